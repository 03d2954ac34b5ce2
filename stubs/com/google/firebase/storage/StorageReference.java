// Stand-in for Cloud Storage for Firebase (firebase-storage), not served by any registry here.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileNotFoundException;

public class StorageReference {
    final FirebaseStorage storage;
    final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String joined = (path + "/" + pathString).replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new StorageReference(storage, joined);
    }

    /** Starts keeping the bytes at this path; the upload finishes on the main looper. */
    public UploadTask putBytes(byte[] bytes) {
        if (bytes == null) {
            throw new IllegalArgumentException("bytes cannot be null");
        }
        return new UploadTask(this, bytes);
    }

    /** A gs:// Uri naming the stored object; fails while nothing is stored here. */
    public Task<Uri> getDownloadUrl() {
        synchronized (storage) {
            if (!storage.objects.containsKey(path)) {
                return Tasks.forException(new FileNotFoundException("Object does not exist at location."));
            }
        }
        String bucket = storage.app.getApplicationContext().getPackageName() + ".appspot.com";
        return Tasks.forResult(new Uri.Builder().scheme("gs").authority(bucket).path(path).build());
    }
}
