// Stand-in for Firebase Authentication (firebase-auth), not served by any registry here.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String detailMessage) {
        super(detailMessage);
    }
}
