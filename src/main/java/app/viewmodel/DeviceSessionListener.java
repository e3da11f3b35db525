package app.viewmodel;

import app.contract.BaseView;
import app.listeners.ToastHelper2;
import app.util.AppUtils;
import com.reed.learning.R;
import uc.p_2;
import xk.Timber;

public class DeviceSessionListener implements p_2 {

    public final MainViewModel owner;
    public final BaseView view;

    public DeviceSessionListener(MainViewModel mainViewModel, BaseView baseView) {
        this.owner = mainViewModel;
        this.view = baseView;
    }

    @Override
    public void a(uc.a_2 error) {
        Timber.a(error.toString());
    }

    @Override
    public void b(com.google.firebase.database.a_2 snapshot) {
        if (snapshot.c() != null) {
            Timber.a(snapshot.c().toString());
            // Another device has taken over this account's session
            if (!snapshot.c().equals(AppUtils.getDeviceId(this.owner.application))) {
                this.owner.loginManager.signOut();
                MainViewModel mainViewModel = this.owner;
                ToastHelper2.show(mainViewModel.application, R.string.id_has_been_logged_into_another_device, mainViewModel.application, 0);
                this.view.onSessionInvalidated();
            }
        }
    }
}
