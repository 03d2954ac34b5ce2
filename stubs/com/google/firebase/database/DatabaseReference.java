// Stand-in for Firebase Realtime Database (firebase-database), not served by any registry here.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/** A location in the tree. Writes apply at once; their tasks complete with success. */
public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static int pushCount;

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null, null, null);
    }

    public DatabaseReference child(String pathString) {
        return database.getReference(path + "/" + pathString);
    }

    /** A child with a new key; keys pushed later sort after earlier ones. */
    public DatabaseReference push() {
        return child(pushKey());
    }

    public Task<Void> setValue(Object value) {
        database.write(path, ClassMapper.toTree(value));
        return Tasks.forResult(null);
    }

    /** Sets each child given and leaves the other children as they are, in one write. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        synchronized (database) {
            Map<Object, Object> node = new HashMap<>();
            Object now = database.read(path);
            if (now instanceof Map) {
                node.putAll((Map<?, ?>) now);
            }
            node.putAll(update);
            database.write(path, ClassMapper.toTree(node));
        }
        return Tasks.forResult(null);
    }

    /** 8 characters of time, 4 of a count within the same millisecond, 8 random ones. */
    private static synchronized String pushKey() {
        long now = System.currentTimeMillis();
        pushCount = now == lastPushTime ? pushCount + 1 : 0;
        lastPushTime = now;
        StringBuilder key = new StringBuilder();
        for (int i = 7; i >= 0; i--) {
            key.append(PUSH_CHARS.charAt((int) (now >>> (6 * i)) & 63));
        }
        for (int i = 3; i >= 0; i--) {
            key.append(PUSH_CHARS.charAt((pushCount >>> (6 * i)) & 63));
        }
        for (int i = 0; i < 8; i++) {
            key.append(PUSH_CHARS.charAt(RANDOM.nextInt(64)));
        }
        return key.toString();
    }
}
