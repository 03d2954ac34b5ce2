// Stand-in for Firebase Authentication (firebase-auth), not served by any registry here.
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {
    public FirebaseAuthException(String detailMessage) {
        super(detailMessage);
    }
}
