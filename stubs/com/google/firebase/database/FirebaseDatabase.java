// Stand-in replacement for Firebase Realtime Database (not the real library): one in-memory database per URL.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point. Each database URL has its own tree, kept in memory for the life of the process, so
 * every part of the app (and a test) that asks for the same URL sees the same data.
 */
public class FirebaseDatabase {
    private static final String FALLBACK_URL = "https://default.firebaseio.local";
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    final String url;
    final LocalTree tree = new LocalTree();

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    /** The database at the default FirebaseApp's database URL. */
    public static FirebaseDatabase getInstance() {
        // Firebase's getInstance throws IllegalStateException without a default FirebaseApp rather
        // than falling back.
        String url = null;
        try {
            url = FirebaseApp.getInstance().getOptions().getDatabaseUrl();
        } catch (IllegalStateException notInitialized) {
            // No FirebaseApp: the default database lives at a local URL.
        }
        return getInstance(url == null || url.isEmpty() ? FALLBACK_URL : url);
    }

    public static FirebaseDatabase getInstance(String url) {
        if (url == null || url.trim().isEmpty()) {
            throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
        }
        String key = url.trim();
        while (key.endsWith("/")) key = key.substring(0, key.length() - 1);
        synchronized (INSTANCES) {
            FirebaseDatabase db = INSTANCES.get(key);
            if (db == null) {
                db = new FirebaseDatabase(key);
                INSTANCES.put(key, db);
            }
            return db;
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(path));
    }

    static List<String> split(String pathString) {
        List<String> parts = new ArrayList<>();
        for (String part : pathString.split("/")) {
            if (part.isEmpty()) continue;
            Values.validateKey(part);
            parts.add(part);
        }
        return parts;
    }
}
