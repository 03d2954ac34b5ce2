// Stand-in for Firebase Realtime Database (firebase-database), not served by any registry here.
package com.google.firebase.database;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Turns values into the tree (maps of children; String, Long, Double, Boolean leaves) and back.
 * Plain objects go by their public fields.
 */
final class ClassMapper {
    /** Keys that are 32-bit integers come first, in numeric order, then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a);
        Integer y = asInt(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        return x != null ? -1 : y != null ? 1 : a.compareTo(b);
    };

    private ClassMapper() {
    }

    private static Integer asInt(String key) {
        try {
            return key.matches("0|-?[1-9][0-9]*") ? Integer.valueOf(key) : null;
        } catch (NumberFormatException tooLong) {
            return null;
        }
    }

    /** A tree node for the value: null for nothing, a sorted map for a map or an object. */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        Map<String, Object> node = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                put(node, String.valueOf(e.getKey()), toTree(e.getValue()));
            }
        } else {
            // A List or an enum also lands in this branch and, having no public instance fields,
            // usually yields null, so writing one clears the location. The real library stores a
            // list as children keyed 0, 1, 2 and an enum by its name.
            try {
                for (Field f : properties(value.getClass())) {
                    put(node, name(f), toTree(f.get(value)));
                }
            } catch (IllegalAccessException e) {
                throw new DatabaseException(e.getMessage());
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void put(Map<String, Object> node, String key, Object child) {
        if (child != null) {
            node.put(key, child);
        }
    }

    /** The tree node as an instance of type; primitive types come back boxed. */
    static Object convert(Object node, Class<?> type) {
        Class<?> boxed = MethodType.methodType(type).wrap().returnType();
        if (node == null) {
            return null;
        }
        if (boxed == Object.class) {
            return plain(node);
        }
        if (boxed.isInstance(node)) {
            return node;
        }
        if (node instanceof Number && boxed == Integer.class) {
            return ((Number) node).intValue();
        }
        if (node instanceof Map && boxed != String.class && boxed != Boolean.class && !Number.class.isAssignableFrom(boxed)) {
            return toObject((Map<?, ?>) node, type);
        }
        throw new DatabaseException("Failed to convert value of type " + node.getClass().getName() + " to " + type.getName());
    }

    private static Object toObject(Map<?, ?> node, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object object = constructor.newInstance();
            for (Field f : properties(type)) {
                Object child = node.get(name(f));
                if (child != null) {
                    f.set(object, convert(child, f.getType()));
                }
            }
            return object;
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + type.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException(e.toString());
        }
    }

    private static Object plain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) e.getKey(), plain(e.getValue()));
        }
        return copy;
    }

    /**
     * Only public instance fields count here. The real library also maps public getters and
     * setters and honours its property annotations, so a class that exposes its data through
     * accessors writes as null here and reads back with its fields unset.
     */
    private static List<Field> properties(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field f : type.getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                fields.add(f);
            }
        }
        return fields;
    }

    private static String name(Field f) {
        return f.getName();
    }
}
