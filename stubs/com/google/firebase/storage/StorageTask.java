// Stand-in for Cloud Storage for Firebase (firebase-storage), not served by any registry here.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public abstract class StorageTask<ResultT> extends Task<ResultT> {
    public boolean isInProgress() {
        return !isComplete();
    }
}
