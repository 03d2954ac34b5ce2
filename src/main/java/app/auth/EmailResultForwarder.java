package app.auth;

import androidx.lifecycle.MutableLiveData;

/**
 * Publishes every snapshot of the query it listens to into the given LiveData.
 */
public class EmailResultForwarder extends SignInResultForwarder {
    public EmailResultForwarder(UploadStorageHolder holder, MutableLiveData data) {
        super(holder, data);
    }
}
