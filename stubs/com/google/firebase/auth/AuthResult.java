// Stand-in for Firebase Authentication (firebase-auth), not served by any registry here.
package com.google.firebase.auth;

/** The outcome of a sign-in; the project reads the user from FirebaseAuth.getCurrentUser(). */
public interface AuthResult {
}
