package com.google.firebase.database;

import java.util.TreeMap;

/**
 * Stand-in for the Firebase Realtime Database client, which is not served: an in-process tree of
 * nodes that lives as long as the app's process. Each node is a map of child keys to values.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;
    final TreeMap<String, Object> root = new TreeMap<>();
    private long lastPushKey;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path.split("/"));
    }

    /** Keys grow with the clock and never repeat, so a newer child sorts after the older ones. */
    synchronized String nextPushKey() {
        lastPushKey = Math.max(System.currentTimeMillis(), lastPushKey + 1);
        return String.format("-%015d", lastPushKey);
    }
}
