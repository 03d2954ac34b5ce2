// Stand-in for Google Analytics for Firebase (firebase-analytics), not served by any registry here.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Nothing is kept or sent. */
    public void logEvent(String name, Bundle params) {
    }
}
