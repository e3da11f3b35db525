/*
 * Bridges a Realtime Database value listener to LiveData so observers always see the latest
 * snapshot; cancellation does nothing, leaving the last value in place.
 */
package app.remote;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DataSnapshot;

import com.google.firebase.database.ValueEventListener;

public class DataListener implements ValueEventListener {
    public final MutableLiveData target;

    public DataListener(FirebaseHub firebaseHub, MutableLiveData mutableLiveData) {
        target = mutableLiveData;
    }

    // Publishes every received value to the observed live data.
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // setValue rather than postValue relies on Firebase delivering this callback on the main
        // thread.
        target.setValue(snapshot);
    }

    @Override
    public void onCancelled(com.google.firebase.database.DatabaseError error) {
    }
}
