/*
 * Interstitial listener for AdManager. On close it runs the pending AdLoadedCallback and then
 * requests the next interstitial. On a failed load it retries once and records the failure in the
 * manager's loaded flag. The other events are ignored.
 */
package app.ui.widgets;

import com.google.android.gms.ads.AdListener;

/**
 * Ad event adapter.
 */
public class AdEventAdapter extends AdListener {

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
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdClosed() {

        // The callback is the one last passed to AdManager.show, so closing the ad continues the
        // action the ad interrupted.
        final AdManager.AdLoadedCallback callback = manager.callback;
        if (callback != null) {
            callback.onLoaded();
        }
        manager.loadAd();
    }

    @Override
    public void onAdFailedToLoad(final int code) {

        final AdManager adManager = manager;
        // The flag limits retries: after one failure it stays true until AdManager.show displays
        // an ad, so later failures do not request again.
        if (!adManager.loaded) {
            adManager.loaded = true;
            adManager.loadAd();
        }
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClicked() {

    }
}
