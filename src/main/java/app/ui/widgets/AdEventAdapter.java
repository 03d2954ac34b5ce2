package app.ui.widgets;

/**
 * Ad event adapter.
 */
public class AdEventAdapter extends c.d.b.c.a.c_2 {

    /**
     * Shared ad manager whose flags and load calls this listener drives.
     */
    public final AdManager manager;

    /**
     * Instantiates a new Ad event adapter.
     *
     * @param manager the manager
     */
    public AdEventAdapter(final AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void j() {

    }

    /**
     * After an interstitial closes, the pending callback runs first, then the next ad is requested
     * so one is ready for the next tap.
     */
    @Override
    public void n() {

        final AdManager adManager = manager;
        final AdManager.AdLoadedCallback callback = adManager.callback;
        if (callback != null) {
            callback.onLoaded();
        }
        adManager.loadAd();
    }

    /**
     * A failed load sets loaded once and retries a single time; later failures skip the retry
     * until a show clears the flag.
     */
    @Override
    public void u(final int code) {

        final AdManager adManager = manager;
        if (!adManager.loaded) {
            adManager.loaded = true;
            adManager.loadAd();
        }
    }

    @Override
    public void A() {

    }

    @Override
    public void C() {

    }

    @Override
    public void J() {

    }
}
