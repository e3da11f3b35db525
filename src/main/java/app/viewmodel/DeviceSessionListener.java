/*
 * Watches a Firebase database value that is compared against this device's Android id. When the
 * stored value differs, the user is signed out, told by toast that the account was logged in on
 * another device, and the view is notified through onSessionInvalidated. A missing value or a
 * cancelled listener only logs.
 */
package app.viewmodel;

import app.contract.BaseView;
import app.listeners.ToastHelper2;
import app.util.AppUtils;
import com.reed.learning.R;
import com.google.firebase.database.ValueEventListener;
import timber.log.Timber;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

public class DeviceSessionListener implements ValueEventListener {

    public final MainViewModel owner;
    public final BaseView view;

    public DeviceSessionListener(MainViewModel mainViewModel, BaseView baseView) {
        this.owner = mainViewModel;
        this.view = baseView;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Timber.d(error.toString());
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (snapshot.getValue() != null) {
            Timber.d(snapshot.getValue().toString());
            // Another device has taken over this account's session
            if (!snapshot.getValue().equals(AppUtils.getAndroidId(this.owner.application))) {
                this.owner.loginManager.signOut();
                MainViewModel mainViewModel = this.owner;
                ToastHelper2.showToast(mainViewModel.application, R.string.id_has_been_logged_into_another_device, mainViewModel.application, 0);
                this.view.onSessionInvalidated();
            }
        }
    }
}
