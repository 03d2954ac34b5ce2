/*
 * Native ad listener that records the load outcome in AdManager.state, which bindTemplate reads: 1
 * loaded (template shown), 2 closed, 3 failed.
 */
package app.ui.widgets;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Ad state listener.
 */
public class AdStateListener extends AdListener {

    public final AdManager manager;

    /**
     * Instantiates a new Ad state listener.
     *
     * @param manager the manager
     */
    public AdStateListener(final AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdClosed() {

        manager.state = 2;
        // Closing requests a replacement through the manager's loader, so adLoader must be set
        // before this event can fire.
        manager.adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdFailedToLoad(final int code) {

        manager.state = 3;
    }

    @Override
    public void onAdLoaded() {

        manager.state = 1;
    }
}
