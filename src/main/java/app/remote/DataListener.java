package app.remote;

import androidx.lifecycle.u_2;

import com.google.firebase.database.a_2;

import uc.p_2;

public class DataListener implements p_2 {
    public final u_2 target;

    /**
     * Only the live data is stored; every snapshot received is pushed into it.
     */
    public DataListener(FirebaseHub firebaseHub, u_2 mutableLiveData) {
        target = mutableLiveData;
    }

    // Publishes every received value to the observed live data.
    @Override
    public void b(a_2 snapshot) {
        target.j(snapshot);
    }

    /**
     * Errors are not forwarded, so the live data keeps its last value.
     */
    @Override
    public void a(uc.a_2 error) {
    }
}
