// Stand-in for Firebase Realtime Database (firebase-database), not served by any registry here.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A location, optionally ordered by key or by a child's value and bounded by startAt/endAt. */
public class Query {
    private static final String BY_KEY = ".key";

    final FirebaseDatabase database;
    final String path;
    private final String orderBy;
    private final String start;
    private final String end;

    Query(FirebaseDatabase database, String path, String orderBy, String start, String end) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.start = start;
        this.end = end;
    }

    public Query orderByChild(String childPath) {
        return new Query(database, path, childPath, start, end);
    }

    public Query orderByKey() {
        return new Query(database, path, BY_KEY, start, end);
    }

    public Query startAt(String value) {
        return new Query(database, path, orderBy, value, end);
    }

    public Query endAt(String value) {
        return new Query(database, path, orderBy, start, value);
    }

    /** Fires on the main looper now and again each time the data this query covers changes. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, true);
    }

    /** The listener hears no more changes. */
    public void removeEventListener(ValueEventListener listener) {
        database.stopListening(listener);
    }

    /** The node this query covers: the children in order, within the bounds; null when none. */
    Object read() {
        Object node = database.read(path);
        // Without an order, this stub ignores startAt and endAt. Firebase would order by priority
        // and apply them.
        if (orderBy == null || !(node instanceof Map)) {
            return node;
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            Map.Entry<String, Object> child = Map.entry((String) e.getKey(), e.getValue());
            if ((start == null || compare(child, start) >= 0) && (end == null || compare(child, end) <= 0)) {
                children.add(child);
            }
        }
        if (!BY_KEY.equals(orderBy)) {
            children.sort((a, b) -> {
                int byValue = compareValues(FirebaseDatabase.child(a.getValue(), orderBy),
                        FirebaseDatabase.child(b.getValue(), orderBy));
                return byValue != 0 ? byValue : ClassMapper.KEY_ORDER.compare(a.getKey(), b.getKey());
            });
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            result.put(child.getKey(), child.getValue());
        }
        return result.isEmpty() ? null : result;
    }

    private int compare(Map.Entry<String, Object> child, String bound) {
        return BY_KEY.equals(orderBy) ? ClassMapper.KEY_ORDER.compare(child.getKey(), bound)
                : compareValues(FirebaseDatabase.child(child.getValue(), orderBy), bound);
    }

    /** The database's order: missing, false, true, numbers, strings, then objects. */
    private static int compareValues(Object a, Object b) {
        int byRank = Integer.compare(rank(a), rank(b));
        if (byRank != 0) {
            return byRank;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a instanceof String ? ((String) a).compareTo((String) b) : 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 2 : 1;
        }
        return value instanceof Number ? 3 : value instanceof String ? 4 : 5;
    }
}
