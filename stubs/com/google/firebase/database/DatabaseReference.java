/*
 * Writes values into the in-process tree, building maps along the path; setValue here returns
 * nothing and finishes at once, unlike the real client, which returns a Task and writes
 * asynchronously.
 */
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.TreeMap;

/** Stand-in: a path in {@link FirebaseDatabase}'s tree; as a {@link Query} it lists its children. */
public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String[] path) {
        super(database, path, null, null, null);
    }

    public DatabaseReference push() {
        String[] child = Arrays.copyOf(path, path.length + 1);
        child[path.length] = database.nextPushKey();
        return new DatabaseReference(database, child);
    }

    /** Stores the value at this path; an object is stored as a node of its getX() properties. */
    public void setValue(Object value) {
        synchronized (database) {
            TreeMap<String, Object> parent = database.root;
            for (int i = 0; i < path.length - 1; i++) {
                Object next = parent.get(path[i]);
                if (!(next instanceof TreeMap)) {
                    next = new TreeMap<String, Object>();
                    parent.put(path[i], next);
                }
                parent = (TreeMap<String, Object>) next;
            }
            // A null value is stored under the key here, while the real client deletes the node.
            parent.put(path[path.length - 1], toNode(value));
        }
    }

    private static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Number
                || value instanceof Boolean) {
            return value;
        }
        TreeMap<String, Object> node = new TreeMap<>();
        for (Method m : value.getClass().getMethods()) {
            String name = m.getName();
            if (name.startsWith("get") && name.length() > 3 && m.getParameterTypes().length == 0
                    && !Modifier.isStatic(m.getModifiers()) && m.getDeclaringClass() != Object.class) {
                try {
                    Object v = m.invoke(value);
                    if (v != null) {
                        node.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), toNode(v));
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        return node;
    }
}
