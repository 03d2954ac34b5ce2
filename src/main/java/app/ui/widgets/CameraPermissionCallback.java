/*
 * Each time onLoaded runs, starts CameraPermissionActivity from the MicroPhonePermission activity
 * given at construction, letting an ad-loaded callback move on to that screen; the current
 * activity is not finished here.
 */
package app.ui.widgets;

import android.content.Intent;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall.CameraPermissionActivity;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall.MicroPhonePermission;

public class CameraPermissionCallback
implements AdManager.AdLoadedCallback {
    public final MicroPhonePermission activity;
    public CameraPermissionCallback(MicroPhonePermission activity) {
        this.activity = activity;
    }
    @Override
    public void onLoaded() {
        activity.startActivity(new Intent(activity, CameraPermissionActivity.class));
    }
}
