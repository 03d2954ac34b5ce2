package app.auth;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Publishes false when the write failed.
 */
public class UpdateFailureHandler implements OnFailureListener {
    public final MutableLiveData data;

    public UpdateFailureHandler(UploadStorageHolder repository, MutableLiveData data) {
        this.data = data;
    }

    @Override
    public void onFailure(Exception e) {
        data.setValue(false);
    }
}
