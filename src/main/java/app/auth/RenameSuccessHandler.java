package app.auth;

import androidx.lifecycle.MutableLiveData;

/**
 * Publishes true once the write succeeded.
 */
public class RenameSuccessHandler extends CreateSuccessHandler {
    /**
     * Behaves exactly as CreateSuccessHandler; only the type differs.
     */
    public RenameSuccessHandler(FirebaseRepository holder, MutableLiveData data) {
        super(holder, data);
    }
}
