/*
 * Each time onLoaded runs, starts FreeMainActivity from the MicroPhonePermission activity given at
 * construction, letting an ad-loaded callback move on to that screen; the current activity is not
 * finished here.
 */
package app.ui.widgets;

import android.content.Intent;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall.FreeMainActivity;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall.MicroPhonePermission;

public class FreePermissionCallback
implements AdManager.AdLoadedCallback {
    public final MicroPhonePermission activity;
    public FreePermissionCallback(MicroPhonePermission activity) {
        this.activity = activity;
    }
    @Override
    public void onLoaded() {
        activity.startActivity(new Intent(activity, FreeMainActivity.class));
    }
}
