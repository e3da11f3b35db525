/*
 * Listens to a Firebase Realtime Database location whose children are keyed by user id. It passes
 * the child stored under this callback's user id, read as a FirebaseLiveDoubtModel, to the view.
 * Other children are ignored, and a cancellation is not reported to the view.
 */
package app.viewmodel;

import com.tornevo.core.model.FirebaseLiveDoubtModel;

import app.contract.LiveDoubtView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class LiveDoubtCallback implements ValueEventListener {
    public final LiveDoubtView listener;
    public final String userId;

    public LiveDoubtCallback(String userId, LiveDoubtView listener) {
        this.userId = userId;
        this.listener = listener;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
        for (DataSnapshot dataSnapshot2 : dataSnapshot.getChildren()) {
            // Keys are unique among a snapshot's children, so at most one child matches per
            // change.
            String userIdFromData = dataSnapshot2.getKey();
            if (userIdFromData != null) {
                // Only the child stored under this user's key is shown
                if (Intrinsics.areEqual(userIdFromData, this.userId)) {
                    FirebaseLiveDoubtModel liveDoubt = dataSnapshot2.getValue(FirebaseLiveDoubtModel.class);
                    Timber.d(String.valueOf(liveDoubt));
                    // getValue returns null when the child holds no data, and in that case the
                    // view is not called.
                    if (liveDoubt != null) {
                        this.listener.showFirebaseLiveDoubt(liveDoubt);
                    }
                }
            }
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // Only the null check runs here, so a cancelled listener gives the view no signal.
        Intrinsics.checkNotNullParameter(databaseError, "databaseError");
    }
}
