// Stand-in for Firebase Realtime Database (firebase-database), not served by any registry here.
package com.google.firebase.database;

/** Given to onCancelled; the in-memory tree has no access rules, so nothing cancels a listener. */
public class DatabaseError {
    private DatabaseError() {
    }
}
