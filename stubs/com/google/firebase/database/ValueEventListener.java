// Stand-in replacement for Firebase Realtime Database (not the real library): value listener interface.
package com.google.firebase.database;

/** Told the data at a location (or query) each time it changes, and once when it is attached. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
