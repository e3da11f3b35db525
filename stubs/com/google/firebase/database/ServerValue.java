// Stand-in replacement for Firebase Realtime Database (not the real library): server-filled placeholder values.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

/** Placeholders that the database replaces when a write is applied. */
public class ServerValue {
    /** Replaced by the time of the write, in milliseconds since the epoch. */
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    private ServerValue() {
    }
}
