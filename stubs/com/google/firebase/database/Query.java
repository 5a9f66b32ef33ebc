/*
 * Reads the tree at once through getChildren, which the real client lacks, since it hands data to
 * listeners instead; orderByChild here drops children whose value at the key is not a string,
 * where the real client keeps them and orders them by type.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in: the children of a path, by key, or by the string at one child key between a start and
 * an end (both included) when {@link #orderByChild} is set.
 */
public class Query {

    final FirebaseDatabase database;
    final String[] path;
    private final String orderBy, start, end;

    Query(FirebaseDatabase database, String[] path, String orderBy, String start, String end) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.start = start;
        this.end = end;
    }

    public Query orderByChild(String key) {
        return new Query(database, path, key, start, end);
    }

    public Query startAt(String value) {
        return new Query(database, path, orderBy, value, end);
    }

    public Query endAt(String value) {
        return new Query(database, path, orderBy, start, value);
    }

    /** The matching children, each a map of its keys to values, in the query's order. */
    public List<Map<String, Object>> getChildren() {
        List<Map<String, Object>> children = new ArrayList<>();
        synchronized (database) {
            Object node = database.root;
            for (String key : path) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
            }
            if (!(node instanceof Map)) {
                return children;
            }
            for (Object child : ((Map<?, ?>) node).values()) {
                if (child instanceof Map && (orderBy == null || matches(((Map<?, ?>) child).get(orderBy)))) {
                    children.add((Map<String, Object>) child);
                }
            }
        }
        if (orderBy != null) {
            Collections.sort(children, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> a, Map<String, Object> b) {
                    return ((String) a.get(orderBy)).compareTo((String) b.get(orderBy));
                }
            });
        }
        return children;
    }

    private boolean matches(Object value) {
        return value instanceof String
                && (start == null || ((String) value).compareTo(start) >= 0)
                && (end == null || ((String) value).compareTo(end) <= 0);
    }
}
