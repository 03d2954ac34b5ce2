// Stand-in for Firebase Realtime Database (firebase-database), not served by any registry here.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
