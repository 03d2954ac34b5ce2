// Stand-in for Firebase Authentication (firebase-auth), not served by any registry here.
package com.google.firebase.auth;

import android.text.TextUtils;
import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** Email and password accounts held in memory for the app's process. */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final FirebaseApp app;
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    /**
     * This is kept only in memory, so every new process starts signed out. The real library saves
     * the signed-in user on the device and restores it at the next start.
     */
    private FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** Creates the account and signs it in. */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        String key = accountKey(email);
        checkNotEmpty(password);
        if (!Patterns.EMAIL_ADDRESS.matcher(key).matches()) {
            return Tasks.forException(badEmail());
        }
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseAuthWeakPasswordException(
                    "The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        if (users.containsKey(key)) {
            return Tasks.forException(new FirebaseAuthUserCollisionException(
                    "The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", "").substring(0, 28));
        users.put(key, user);
        passwords.put(key, password);
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String key = accountKey(email);
        checkNotEmpty(password);
        Exception failure = accountFailure(key);
        if (failure == null && !password.equals(passwords.get(key))) {
            failure = new FirebaseAuthInvalidCredentialsException(
                    "The password is invalid or the user does not have a password.");
        }
        return failure == null ? signedIn(users.get(key)) : Tasks.forException(failure);
    }

    /** Succeeds for a known account; no mail leaves this machine. */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        Exception failure = accountFailure(accountKey(email));
        return failure == null ? Tasks.forResult(null) : Tasks.forException(failure);
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        // The task comes back already complete, because accounts live in this in-memory map. The
        // real library completes these tasks later, once its server answers.
        return Tasks.forResult(new AuthResult() {
        });
    }

    private Exception accountFailure(String key) {
        if (!Patterns.EMAIL_ADDRESS.matcher(key).matches()) {
            return badEmail();
        }
        if (!users.containsKey(key)) {
            return new FirebaseAuthInvalidUserException(
                    "There is no user record corresponding to this identifier. The user may have been deleted.");
        }
        return null;
    }

    private static Exception badEmail() {
        return new FirebaseAuthInvalidCredentialsException("The email address is badly formatted.");
    }

    private static String accountKey(String email) {
        checkNotEmpty(email);
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private static void checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }
}
