package app.auth;

import androidx.lifecycle.MutableLiveData;

/**
 * Publishes every snapshot of the query it listens to into the given LiveData.
 */
public class ReloadResultForwarder extends SnapshotForwarder {
    /**
     * Behaves exactly as SnapshotForwarder; only the type differs.
     */
    public ReloadResultForwarder(FirebaseRepository holder, MutableLiveData data) {
        super(holder, data);
    }
}
