// Stand-in replacement for Firebase Realtime Database (not the real library): the in-memory tree and its listeners.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * One database's data, kept in memory for the life of the process. Writes apply at once; every
 * attached listener whose location overlaps a write and whose view changed is told on the main
 * thread.
 */
final class LocalTree {
    private static final Object NEVER = new Object();

    private final Object lock = new Object();
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    private Handler mainHandler;

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean once;
        Object lastView = NEVER;
        boolean active = true;

        Registration(Query query, ValueEventListener listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }
    }

    Object read(List<String> path) {
        synchronized (lock) {
            return Values.copy(nodeAt(path));
        }
    }

    private Object nodeAt(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(key);
        }
        return node;
    }

    /** Applies several writes (each a path and a stored value) as one change. */
    void write(List<List<String>> paths, List<Object> values) {
        List<Runnable> deliveries = new ArrayList<>();
        synchronized (lock) {
            for (int i = 0; i < paths.size(); i++) {
                root = put(root, paths.get(i), 0, values.get(i));
            }
            for (Registration reg : new ArrayList<>(registrations)) {
                if (!reg.active) continue;
                for (List<String> written : paths) {
                    if (overlaps(written, reg.query.path)) {
                        Runnable r = refresh(reg);
                        if (r != null) deliveries.add(r);
                        break;
                    }
                }
            }
        }
        for (Runnable r : deliveries) post(r);
    }

    private static Object put(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) return value;
        TreeMap<String, Object> map = node instanceof Map ? (TreeMap<String, Object>) node : Values.newNode();
        String key = path.get(depth);
        Object child = put(map.get(key), path, depth + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    private static boolean overlaps(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    void addListener(Query query, ValueEventListener listener, boolean once) {
        Runnable first;
        synchronized (lock) {
            Registration reg = new Registration(query, listener, once);
            registrations.add(reg);
            first = refresh(reg);
        }
        post(first);
    }

    /**
     * Detaches listener at the query's location: from every registration there when the query has
     * no limits, otherwise only from registrations with the same limits.
     */
    void removeListener(Query query, ValueEventListener listener) {
        synchronized (lock) {
            for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
                Registration reg = it.next();
                if (reg.listener == listener && reg.query.path.equals(query.path)
                        && (!query.hasLimit() || query.sameLimit(reg.query))) {
                    reg.active = false;
                    it.remove();
                }
            }
        }
    }

    /** Recomputes a registration's view; returns the delivery to make, or null when unchanged. */
    private Runnable refresh(Registration reg) {
        Object view = reg.query.view(Values.copy(nodeAt(reg.query.path)));
        if (reg.lastView != NEVER && Objects.equals(view, reg.lastView)) return null;
        reg.lastView = view;
        if (reg.once) {
            reg.active = false;
            registrations.remove(reg);
        }
        DataSnapshot snapshot = new DataSnapshot(reg.query.getRef(), view);
        return () -> {
            if (reg.active || reg.once) reg.listener.onDataChange(snapshot);
        };
    }

    private void post(Runnable r) {
        if (r == null) return;
        synchronized (lock) {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }
}
