package app.auth;

import androidx.lifecycle.MutableLiveData;

/**
 * Publishes false once the write failed.
 */
public class DeleteFailureHandler extends CreateFailureHandler {
    public DeleteFailureHandler(UploadStorageHolder holder, MutableLiveData data) {
        super(holder, data);
    }
}
