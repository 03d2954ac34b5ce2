// Stand-in for Cloud Storage for Firebase (firebase-storage), not served by any registry here.
package com.google.firebase.storage;

import com.google.android.gms.tasks.TaskExecutors;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    UploadTask(StorageReference reference, byte[] bytes) {
        byte[] copy = bytes.clone();
        TaskExecutors.MAIN_THREAD.execute(() -> {
            synchronized (reference.storage) {
                reference.storage.objects.put(reference.path, copy);
            }
            complete(new TaskSnapshot(), null);
        });
    }

    public static class TaskSnapshot {
    }
}
