// Stand-in replacement for Firebase Realtime Database (not the real library): a location that can be written.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A location in the database: read it through listeners, write it with setValue or updateChildren. */
public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static final int[] lastRandom = new int[12];

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, Collections.unmodifiableList(new ArrayList<>(path)), 0, 0);
    }

    public DatabaseReference child(String pathString) {
        if (pathString == null) throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(FirebaseDatabase.split(pathString));
        return new DatabaseReference(database, childPath);
    }

    /** A child with a new key that sorts after every key pushed before it. */
    public DatabaseReference push() {
        return child(nextPushId());
    }

    /** Writes value here (null deletes); beans are stored through their getters and public fields. */
    public Task<Void> setValue(Object value) {
        Object stored = Values.toStored(value, System.currentTimeMillis());
        // Applied at once and the task is already complete; Firebase completes it when the server
        // acknowledges the write.
        database.tree.write(Collections.singletonList(path), Collections.singletonList(stored));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** Writes each value at its relative path below this location, all as one change. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        if (update == null) throw new NullPointerException("Can't pass null for argument 'update' in updateChildren()");
        long now = System.currentTimeMillis();
        List<List<String>> paths = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            List<String> relative = FirebaseDatabase.split(e.getKey());
            for (List<String> other : paths) {
                List<String> otherRelative = other.subList(path.size(), other.size());
                int n = Math.min(otherRelative.size(), relative.size());
                if (otherRelative.subList(0, n).equals(relative.subList(0, n))) {
                    throw new DatabaseException("Path '" + String.join("/", otherRelative) + "' and '"
                            + e.getKey() + "' overlap in an update.");
                }
            }
            List<String> full = new ArrayList<>(path);
            full.addAll(relative);
            paths.add(full);
            values.add(Values.toStored(e.getValue(), now));
        }
        database.tree.write(paths, values);
        return Tasks.forResult(null);
    }

    /** The last part of the path, or null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public DatabaseReference getParent() {
        return path.isEmpty() ? null : new DatabaseReference(database, path.subList(0, path.size() - 1));
    }

    public DatabaseReference getRoot() {
        return new DatabaseReference(database, Collections.emptyList());
    }

    public FirebaseDatabase getDatabase() {
        return database;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DatabaseReference && ((DatabaseReference) o).database == database
                && ((DatabaseReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return database.hashCode() * 31 + path.hashCode();
    }

    @Override
    public String toString() {
        return database.url + "/" + String.join("/", path);
    }

    /** 8 characters of time, then 12 random ones; within one millisecond the random part counts up. */
    private static synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] time = new char[8];
        for (int i = 7; i >= 0; i--) {
            time[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) lastRandom[i] = RANDOM.nextInt(64);
        } else {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) {
                lastRandom[i] = 0;
                i--;
            }
            if (i >= 0) lastRandom[i]++;
        }
        StringBuilder id = new StringBuilder(20).append(time);
        for (int i = 0; i < 12; i++) id.append(PUSH_CHARS.charAt(lastRandom[i]));
        return id.toString();
    }
}
