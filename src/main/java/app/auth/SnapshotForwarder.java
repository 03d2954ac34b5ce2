package app.auth;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Publishes every snapshot of the query it listens to into the given LiveData.
 */
public class SnapshotForwarder implements ValueEventListener {
    public final MutableLiveData data;

    public SnapshotForwarder(FirebaseRepository holder, MutableLiveData data) {
        this.data = data;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Each change replaces the previous value. setValue needs the main thread, where database
        // callbacks arrive.
        data.setValue(snapshot);
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
