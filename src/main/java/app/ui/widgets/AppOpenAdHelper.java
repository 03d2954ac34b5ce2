package app.ui.widgets;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall.AppOpenManager;

/**
 * App open ad helper
 */
public class AppOpenAdHelper extends FullScreenContentCallback {

    /**
     * Ad callback bound to an AppOpenManager; it overrides no events.
     */
    public final AppOpenManager appOpenManager;

    /**
     * Instantiates a new App open ad helper.
     *
     * @param appOpenManager the app open manager
     */
    public AppOpenAdHelper(final AppOpenManager appOpenManager) {

        this.appOpenManager = appOpenManager;
    }

}
