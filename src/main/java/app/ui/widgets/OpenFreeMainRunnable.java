/*
 * Runnable that starts FreeMainActivity from the given CameraPermissionActivity, unless that
 * activity is already finishing.
 */
package app.ui.widgets;

import android.content.Intent;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall.CameraPermissionActivity;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall.FreeMainActivity;

/**
 * Runnable that opens FreeMainActivity.
 */
public class OpenFreeMainRunnable implements Runnable {

    public final CameraPermissionActivity activity;

    /**
     * Instantiates a new OpenFreeMainRunnable
     *
     * @param activity the activity
     */
    public OpenFreeMainRunnable(final CameraPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // By the time this runs, the activity may be closing; skipping the start keeps a new
        // screen from opening after the user has left.
        if (activity.isFinishing()) {
            return;
        }
        activity.startActivity(new Intent(activity, FreeMainActivity.class));
    }
}
