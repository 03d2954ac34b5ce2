package app.auth;

import androidx.lifecycle.MutableLiveData;

/**
 * Publishes true once the write succeeded.
 */
public class DeleteSuccessHandler extends CreateSuccessHandler {
    public DeleteSuccessHandler(UploadStorageHolder holder, MutableLiveData data) {
        super(holder, data);
    }
}
