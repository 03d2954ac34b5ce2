/*
 * Turns a failed task into false on the given LiveData so an observer can react; the Rename,
 * Update and Upload failure handlers reuse it unchanged.
 */
package app.auth;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Publishes false once the write failed.
 */
public class CreateFailureHandler implements OnFailureListener {
    public final MutableLiveData data;

    public CreateFailureHandler(FirebaseRepository holder, MutableLiveData data) {
        this.data = data;
    }

    @Override
    public void onFailure(Exception e) {
        data.setValue(false);
    }
}
