// Stand-in for Cloud Storage for Firebase (firebase-storage), not served by any registry here.
package com.google.firebase.storage;

import com.google.android.gms.tasks.TaskExecutors;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    UploadTask(StorageReference reference, byte[] bytes) {
        // Writes a local file on the main thread; Firebase uploads to a remote bucket.
        TaskExecutors.MAIN_THREAD.execute(() -> {
            File file = reference.file();
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            } catch (IOException e) {
                complete(null, e);
                return;
            }
            complete(new TaskSnapshot(), null);
        });
    }

    public static class TaskSnapshot {
    }
}
