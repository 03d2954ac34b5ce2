/*
 * Turns a successful task into true on the given LiveData, pairing with CreateFailureHandler's
 * false; the Rename, Update and Upload success handlers reuse it.
 */
package app.auth;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Publishes true once the write succeeded.
 */
public class CreateSuccessHandler implements OnSuccessListener {
    public final MutableLiveData data;

    public CreateSuccessHandler(FirebaseRepository holder, MutableLiveData data) {
        this.data = data;
    }

    @Override
    public void onSuccess(Object result) {
        data.setValue(true);
    }
}
