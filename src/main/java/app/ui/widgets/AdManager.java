package app.ui.widgets;

import android.content.Context;
import android.view.View;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;


/**
 * Ad manager
 */
public class AdManager {

    /**
     * Lazily created singleton; getInstance does not synchronize, so it is meant for main-thread
     * use.
     */
    public static AdManager instance;
    /**
     * Set when the interstitial failed to load, cleared when one is shown.
     */
    public boolean loaded = false;
    public AdLoadedCallback callback;
    /**
     * The Context.
     */
    public Context context;
    /**
     * The Interstitial.
     */
    public InterstitialAd interstitial;
    /**
     * The Native ad.
     */
    public UnifiedNativeAd nativeAd;
    /**
     * The Ad loader.
     */
    public AdLoader adLoader;
    /**
     * The Native style.
     */
    public NativeTemplateStyle nativeStyle;
    /**
     * The State.
     */
    public int state;

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Requests a new interstitial only when one exists, is not loading and is not already loaded.
     */
    public final void loadAd() {

        final InterstitialAd ad = interstitial;
        if (ad != null) {
            if (!ad.isLoading() && !ad.isLoaded()) {
                ad.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    /**
     * Bind template.
     *
     * @param adTemplate the ad template
     */
    public void bindTemplate(final TemplateView adTemplate) {

        // Only state 1 shows the native ad; every other state hides the template.
        final int visibility;
        if (state == 1) {
            System.out.println("48484848");
            adTemplate.setStyles(nativeStyle);
            adTemplate.setNativeAd(nativeAd);
            visibility = View.VISIBLE;
        } else {
            System.out.println("4848484811111");
            visibility = View.GONE;
        }
        adTemplate.setVisibility(visibility);
    }

    /**
     * Show.
     *
     * @param callback the callback
     */
    public void show(final AdLoadedCallback callback) {

        this.callback = callback;
        final InterstitialAd ad = interstitial;
        if (ad != null && ad.isLoaded()) {
            // Clears the failure flag so the next failed load can retry again.
            loaded = false;
            interstitial.show();
        } else {
            loadAd();
            callback.onLoaded();
        }
    }

    /**
     * The interface Ad loaded callback.
     */
    public interface AdLoadedCallback {

        /**
         * On loaded.
         */
        void onLoaded();
    }
}
