package app.ui.widgets;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Native ad load listener
 */
public class NativeAdLoadListener implements c.d.b.c.a.w.j_2.a_2 {

    public final AdManager manager;

    /**
     * Instantiates a new Native ad load listener.
     *
     * @param manager the manager
     */
    public NativeAdLoadListener(final AdManager manager) {

        this.manager = manager;
    }

    /**
     * Stores the loaded native ad with a white background style for bindTemplate to apply.
     */
    @Override
    public void c(final c.d.b.c.a.w.j_2 nativeAd) {

        final ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        final c.d.b.a.a.a_2 nativeStyle = new c.d.b.a.a.a_2();
        nativeStyle.a = colorDrawable;
        final AdManager adManager = manager;
        adManager.nativeStyle = nativeStyle;
        adManager.nativeAd = nativeAd;
    }
}
