package app.auth;

import androidx.lifecycle.MutableLiveData;

/**
 * Publishes true once the write succeeded.
 */
public class RenameSuccessHandler extends CreateSuccessHandler {
    public RenameSuccessHandler(UploadStorageHolder holder, MutableLiveData data) {
        super(holder, data);
    }
}
