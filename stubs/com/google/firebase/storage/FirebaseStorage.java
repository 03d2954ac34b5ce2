// Stand-in for Cloud Storage for Firebase (firebase-storage), not served by any registry here.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;

/** The bucket is a folder of the app's files: each object is a file under its path. */
public class FirebaseStorage {
    private static FirebaseStorage instance;

    final FirebaseApp app;
    final File bucket;

    private FirebaseStorage(FirebaseApp app) {
        this.app = app;
        bucket = new File(app.getApplicationContext().getFilesDir(), "firebase-storage");
    }

    public static synchronized FirebaseStorage getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseStorage(app);
        }
        return instance;
    }

    /** The bucket's root. */
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
