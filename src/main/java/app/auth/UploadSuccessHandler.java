package app.auth;

import androidx.lifecycle.MutableLiveData;

/**
 * Publishes true once the write succeeded.
 */
public class UploadSuccessHandler extends CreateSuccessHandler {
    /**
     * Behaves exactly as CreateSuccessHandler; only the type differs.
     */
    public UploadSuccessHandler(FirebaseRepository holder, MutableLiveData data) {
        super(holder, data);
    }
}
