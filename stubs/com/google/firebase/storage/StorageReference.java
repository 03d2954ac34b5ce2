// Stand-in for Cloud Storage for Firebase (firebase-storage), not served by any registry here.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {
    final FirebaseStorage storage;
    final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(storage, (path + "/" + pathString).replaceAll("/+", "/").replaceAll("^/|/$", ""));
    }

    File file() {
        return new File(storage.bucket, path);
    }

    /** Starts writing the bytes to this object's file; the upload finishes on the main looper. */
    public UploadTask putBytes(byte[] bytes) {
        if (bytes == null) {
            throw new IllegalArgumentException("bytes cannot be null");
        }
        return new UploadTask(this, bytes.clone());
    }

    /** The object's file Uri; fails while nothing is stored here. */
    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (!file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location."));
        }
        // This stub gives a file Uri. Firebase gives an https download URL carrying a token.
        return Tasks.forResult(Uri.fromFile(file));
    }
}
