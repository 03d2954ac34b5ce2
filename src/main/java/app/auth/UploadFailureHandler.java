package app.auth;

import androidx.lifecycle.MutableLiveData;

/**
 * Publishes false once the write failed.
 */
public class UploadFailureHandler extends CreateFailureHandler {
    /**
     * Behaves exactly as CreateFailureHandler; only the type differs.
     */
    public UploadFailureHandler(FirebaseRepository holder, MutableLiveData data) {
        super(holder, data);
    }
}
