// Stand-in for Firebase Realtime Database (firebase-database), not served by any registry here.
package com.google.firebase.database;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * One JSON-like tree in memory for the app's process. Writes replace the maps along their path,
 * so a snapshot once taken never changes.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final FirebaseApp app;
    private final List<Listening> listening = new ArrayList<>();
    private Object root;
    private boolean inUse;

    private FirebaseDatabase(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseDatabase(app);
        }
        return instance;
    }

    /** The tree is kept in memory for the process either way; as the real one, only allowed before first use. */
    public synchronized void setPersistenceEnabled(boolean enabled) {
        if (inUse) {
            throw new DatabaseException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
        }
    }

    public DatabaseReference getReference() {
        return getReference("");
    }

    public synchronized DatabaseReference getReference(String path) {
        inUse = true;
        // The path is only split on slashes and never checked. The real library throws
        // DatabaseException for a key containing '.', '#', '$', '[' or ']'.
        return new DatabaseReference(this, String.join("/", segments(path)));
    }

    static List<String> segments(String path) {
        List<String> segments = new ArrayList<>(Arrays.asList(path.split("/")));
        segments.removeIf(String::isEmpty);
        return segments;
    }

    /** The node at path below node, or null. */
    static Object child(Object node, String path) {
        for (String key : segments(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    synchronized Object read(String path) {
        return child(root, path);
    }

    /** Puts the tree node at path, then tells listeners whose data changed. */
    synchronized void write(String path, Object node) {
        root = replace(root, segments(path), 0, node);
        for (Listening l : listening) {
            Object now = l.query.read();
            if (!Objects.equals(now, l.last)) {
                l.last = now;
                deliver(l.listener, now);
            }
        }
    }

    private static Object replace(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) {
            return value;
        }
        Map<String, Object> copy = new TreeMap<>(ClassMapper.KEY_ORDER);
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                copy.put((String) e.getKey(), e.getValue());
            }
        }
        String key = path.get(depth);
        Object child = replace(copy.get(key), path, depth + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    synchronized void listen(Query query, ValueEventListener listener, boolean once) {
        Listening l = new Listening(query, listener);
        deliver(listener, l.last);
        if (!once) {
            listening.add(l);
        }
    }

    synchronized void stopListening(ValueEventListener listener) {
        // This drops the listener from every query it was added to, whichever query
        // removeEventListener was called on. The real library removes it only from that query's
        // registration.
        listening.removeIf(l -> l.listener == listener);
    }

    private static void deliver(ValueEventListener listener, Object value) {
        DataSnapshot snapshot = new DataSnapshot(value);
        TaskExecutors.MAIN_THREAD.execute(() -> listener.onDataChange(snapshot));
    }

    private static final class Listening {
        final Query query;
        final ValueEventListener listener;
        Object last;

        Listening(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
            last = query.read();
        }
    }
}
