/*
 * Success listener for a Remote Config fetch on the ads dialog. It logs the success, starts
 * fetchAndActivate on the dialog's remoteConfig, and reads the value stored under numberUserKey.
 */
package app.inapp.billing;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

import org.json.JSONException;

public class RemoteConfigFetchListener implements OnSuccessListener<Void> {
    public final AdsDialog dialog;

    public RemoteConfigFetchListener(AdsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Void unused) {
        Log.d("TAG", "Fetch Succeeded");
        // Fetch again, honouring the stored minimum fetch interval, then activate
        FirebaseRemoteConfig remoteConfig = this.dialog.remoteConfig;
        // fetchAndActivate returns a Task that is not awaited, so the read below sees whichever
        // values are active before that task completes.
        remoteConfig.fetchAndActivate();
        final FirebaseRemoteConfig config = this.dialog.remoteConfig;
        final String key = this.dialog.numberUserKey;
        config.getString(key);
    }
}
