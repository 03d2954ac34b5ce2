package app.auth;

import androidx.lifecycle.MutableLiveData;

/**
 * Publishes true when the write succeeded.
 */
public class UpdateSuccessHandler extends CreateSuccessHandler {
    /**
     * Behaves exactly as CreateSuccessHandler; only the type differs.
     */
    public UpdateSuccessHandler(FirebaseRepository repository, MutableLiveData data) {
        super(repository, data);
    }
}
