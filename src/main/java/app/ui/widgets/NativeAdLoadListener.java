/*
 * Native ad load listener that stores the loaded ad and a white-background template style on
 * AdManager, where bindTemplate later applies both to a TemplateView.
 */
package app.ui.widgets;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Native ad load listener
 */
public class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final AdManager manager;

    /**
     * Instantiates a new Native ad load listener.
     *
     * @param manager the manager
     */
    public NativeAdLoadListener(final AdManager manager) {

        this.manager = manager;
    }

    @Override
    public void onUnifiedNativeAdLoaded(final UnifiedNativeAd nativeAd) {

        // The load state is not set here; AdStateListener sets state 1, and bindTemplate shows the
        // ad only in that state.
        manager.nativeStyle = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        manager.nativeAd = nativeAd;
    }
}
