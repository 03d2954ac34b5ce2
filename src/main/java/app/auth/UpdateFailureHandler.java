package app.auth;

import androidx.lifecycle.MutableLiveData;

/**
 * Publishes false when the write failed.
 */
public class UpdateFailureHandler extends CreateFailureHandler {
    /**
     * Behaves exactly as CreateFailureHandler; only the type differs.
     */
    public UpdateFailureHandler(FirebaseRepository repository, MutableLiveData data) {
        super(repository, data);
    }
}
