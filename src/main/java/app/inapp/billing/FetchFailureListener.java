/*
 * Failure listener for a fetch task that writes one debug log line and takes no other action; the
 * exception itself is not logged.
 */
package app.inapp.billing;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

public class FetchFailureListener implements OnFailureListener {
    public FetchFailureListener(AdsDialog dialog) {
    }

    @Override
    public void onFailure(Exception exc) {
        Log.d("TAG", "Fetch failed");
    }
}
