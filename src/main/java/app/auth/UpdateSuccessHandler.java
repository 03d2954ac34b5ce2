package app.auth;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Publishes true when the write succeeded.
 */
public class UpdateSuccessHandler implements OnSuccessListener {
    public final MutableLiveData data;

    public UpdateSuccessHandler(UploadStorageHolder repository, MutableLiveData data) {
        this.data = data;
    }

    @Override
    public void onSuccess(Object result) {
        data.setValue(true);
    }
}
