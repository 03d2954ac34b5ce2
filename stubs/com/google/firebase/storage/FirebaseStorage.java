// Stand-in for Cloud Storage for Firebase (firebase-storage), not served by any registry here.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

/** A bucket held in memory for the app's process: object path to bytes. */
public class FirebaseStorage {
    private static FirebaseStorage instance;

    final FirebaseApp app;
    final Map<String, byte[]> objects = new HashMap<>();

    private FirebaseStorage(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseStorage getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseStorage(app);
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }
}
