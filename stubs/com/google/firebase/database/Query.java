// Stand-in replacement for Firebase Realtime Database (not the real library): a location with optional limits.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** A view of a location's children, ordered by key, optionally limited to the first or last few. */
public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private final int limitFirst;
    private final int limitLast;

    Query(FirebaseDatabase database, List<String> path, int limitFirst, int limitLast) {
        this.database = database;
        this.path = path;
        this.limitFirst = limitFirst;
        this.limitLast = limitLast;
    }

    public Query limitToLast(int limit) {
        if (limit <= 0) throw new IllegalArgumentException("Limit must be a positive integer!");
        if (hasLimit()) throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
        return new Query(database, path, 0, limit);
    }

    public Query limitToFirst(int limit) {
        if (limit <= 0) throw new IllegalArgumentException("Limit must be a positive integer!");
        if (hasLimit()) throw new IllegalArgumentException("Can't call limitToFirst on query with previously set limit!");
        return new Query(database, path, limit, 0);
    }

    /** Attaches a listener that hears the current data now and every later change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        if (listener == null) throw new NullPointerException("listener must not be null");
        database.tree.addListener(this, listener, false);
        return listener;
    }

    /** Attaches a listener that hears the current data once and is then detached. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        if (listener == null) throw new NullPointerException("listener must not be null");
        database.tree.addListener(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        if (listener == null) throw new NullPointerException("listener must not be null");
        database.tree.removeListener(this, listener);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    boolean hasLimit() {
        return limitFirst > 0 || limitLast > 0;
    }

    boolean sameLimit(Query other) {
        return limitFirst == other.limitFirst && limitLast == other.limitLast;
    }

    /** The part of a location's value this query shows. */
    Object view(Object node) {
        if (!hasLimit() || !(node instanceof Map)) return node;
        List<String> keys = new ArrayList<>(((Map<String, Object>) node).keySet());
        int from = limitLast > 0 ? Math.max(0, keys.size() - limitLast) : 0;
        int to = limitFirst > 0 ? Math.min(keys.size(), limitFirst) : keys.size();
        TreeMap<String, Object> out = Values.newNode();
        for (String key : keys.subList(from, to)) out.put(key, ((Map<String, Object>) node).get(key));
        return out.isEmpty() ? null : out;
    }
}
