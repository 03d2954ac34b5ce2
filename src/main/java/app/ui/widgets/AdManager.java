package app.ui.widgets;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import c.d.b.c.f.a.ln2;
import c.d.b.c.f.a.sl2;

import com.google.android.ads.nativetemplates.TemplateView;

import java.util.Objects;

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
    public c.d.b.c.a.m interstitial;
    /**
     * The Native ad.
     */
    public c.d.b.c.a.w.j_2 nativeAd;
    /**
     * The Ad loader.
     */
    public c.d.b.c.a.d_2 adLoader;
    /**
     * The Native style.
     */
    public c.d.b.a.a.a_2 nativeStyle;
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
            final AdManager adManager = new AdManager();
            instance = adManager;
            return adManager;
        }
        return instance;
    }

    /**
     * Requests a new interstitial only when one exists, is not loading and is not already loaded.
     * A remote error is logged and treated as not loading.
     */
    public final void loadAd() {

        final c.d.b.c.a.m ad = interstitial;
        if (ad != null) {
            final ln2 delegate = ad.a;
            Objects.requireNonNull(delegate);
            boolean loading = false;
            try {
                final sl2 service = delegate.e;
                if (service != null) {
                    loading = service.u();
                }
            } catch (RemoteException e) {
                c.d.b.c.c.k_2.l3("#007 Could not call remote method.", e);
            }
            if (!loading && !ad.a()) {
                final c.d.b.c.a.e_2 adRequest = new c.d.b.c.a.e_2.a_2().a();
                ad.a.b(adRequest.a);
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
        final int i;
        if (state == 1) {
            System.out.println("48484848");
            adTemplate.setStyles(nativeStyle);
            adTemplate.setNativeAd(nativeAd);
            i = View.VISIBLE;
        } else {
            System.out.println("4848484811111");
            i = View.GONE;
        }
        adTemplate.setVisibility(i);
    }

    /**
     * Show.
     *
     * @param callback the callback
     */
    public void show(final AdLoadedCallback callback) {

        this.callback = callback;
        final c.d.b.c.a.m ad = interstitial;
        if (ad != null && ad.a()) {
            // Clears the failure flag so the next failed load can retry again.
            loaded = false;
            interstitial.f();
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
