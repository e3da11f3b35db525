package app.viewmodel;

import com.tornevo.core.model.FirebaseLiveDoubtModel;

import app.contract.LiveDoubtView;

public final class LiveDoubtCallback implements uc.p_2 {
    public final LiveDoubtView listener;
    public final String userId;

    public LiveDoubtCallback(String userId, LiveDoubtView listener) {
        this.userId = userId;
        this.listener = listener;
    }

    @Override
    public void b(com.google.firebase.database.a_2 dataSnapshot) {
        l4.d_2.o(dataSnapshot, "dataSnapshot");
        for (com.google.firebase.database.a_2 dataSnapshot2 : dataSnapshot.a()) {
            String userIdFromData = dataSnapshot2.b();
            if (userIdFromData != null) {
                // Only the child stored under this user's key is shown
                if (l4.d_2.g(userIdFromData, this.userId)) {
                    FirebaseLiveDoubtModel liveDoubt = dd.b_2.b(dataSnapshot2.a.q.getValue(), FirebaseLiveDoubtModel.class);
                    xk.a_2.a(String.valueOf(liveDoubt));
                    if (liveDoubt != null) {
                        this.listener.showFirebaseLiveDoubt(liveDoubt);
                    }
                }
            }
        }
    }

    @Override
    public void a(uc.a_2 databaseError) {
        l4.d_2.o(databaseError, "databaseError");
    }
}
