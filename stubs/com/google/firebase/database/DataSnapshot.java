// Stand-in for Firebase Realtime Database (firebase-database), not served by any registry here.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The data at a location (or covered by a query) at one moment. */
public class DataSnapshot {
    private final Object node;

    DataSnapshot(Object node) {
        this.node = node;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(FirebaseDatabase.child(node, path));
    }

    /** The children in the query's order (by key when it has none). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                children.add(new DataSnapshot(e.getValue()));
            }
        }
        return children;
    }

    /** The data as valueType: a String, number or Boolean, or an object filled by its public fields. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) ClassMapper.convert(node, valueType);
    }
}
