// Stand-in for Firebase's core library (firebase-common), not served by any registry here.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

/**
 * The default app of this process. Each Firebase stand-in keeps its state in memory per app, so a
 * new Application (a new process) starts with empty accounts, database, storage and config.
 */
public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new FirebaseApp(app);
        }
        return instance;
    }

    /** The real library starts the default app from a provider at process start; here the running Application does. */
    public static synchronized FirebaseApp getInstance() {
        return initializeApp(ActivityThread.currentApplication());
    }

    public Context getApplicationContext() {
        return context;
    }
}
