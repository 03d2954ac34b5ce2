// Stand-in for Firebase Authentication (firebase-auth), not served by any registry here.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
