/*
 * Handles the submit and back buttons of OTPSignUpActivity, chosen by variant. Variant 0 checks
 * network, a non-blank name and a state other than the spinner's placeholder at position 0. It
 * then shows the loader, disables submit and sends a profile update through the activity's
 * MainViewModel, with OtpSignUpCallback handling the reply. Each failed check shows a Snackbar and
 * returns. Any other variant calls onBackPressed.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.OTPSignUpActivity;
import com.google.android.material.snackbar.Snackbar;
import com.reed.learning.R;

import java.util.HashMap;
import java.util.Objects;

import app.util.AppUtils;
import app.viewmodel.MainViewModel;
import app.viewmodel.OtpSignUpCallback;

public final class OtpSignUpClickListener implements View.OnClickListener {

    public final int variant;

    public final OTPSignUpActivity activity;

    public OtpSignUpClickListener(OTPSignUpActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        if (variant == 0) {
            OTPSignUpActivity activity = this.activity;
            int flag = OTPSignUpActivity.flag;
            Objects.requireNonNull(activity);
            if (AppUtils.isNetworkAvailable(activity)) {
                // The name is trimmed before the blank check and again when sent, so surrounding
                // spaces never reach the server.
                if (!activity.binding.nameInput.getText().toString().trim().equalsIgnoreCase("")) {
                    // Position 0 is the placeholder row that StateSpinnerAdapter disables and
                    // greys out, so it never counts as a chosen state.
                    if (activity.binding.stateSpinner.getSelectedItemPosition() != 0) {
                        activity.binding.loader.setVisibility(0);
                        // Disabling both enabled and clickable blocks repeat taps while the
                        // request runs; this listener never turns them back on.
                        activity.binding.submitButton.setEnabled(false);
                        activity.binding.submitButton.setClickable(false);
                        MainViewModel mainViewModel = activity.viewModel;
                        String userId = activity.session.getUserId();
                        String phone = activity.phoneNumber;
                        String name = activity.binding.nameInput.getText().toString().trim();
                        String state = activity.binding.stateSpinner.getSelectedItem().toString();
                        Objects.requireNonNull(activity.binding.phoneInput.getText().toString());
                        // Network is checked a second time through the view model's context. If
                        // that check fails, handleErrorResponse gets code 1001 while the loader is
                        // already showing.
                        if (AppUtils.isNetworkAvailable(mainViewModel.context)) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("userid", userId);
                            hashMap.put("name", name);
                            hashMap.put("phone", phone);
                            hashMap.put("state", state);
                            mainViewModel.api.updateProfile(hashMap).enqueue(new OtpSignUpCallback(mainViewModel, name, state, activity));
                            return;
                        }
                        mainViewModel.handleErrorResponse(activity, 1001);
                        return;
                    }
                    Snackbar snackbar = Snackbar.make(activity.binding.getRoot(), activity.getResources().getString(R.string.please_select_state), 0);
                    snackbar.show();
                    return;
                }
                Snackbar snackbar = Snackbar.make(activity.binding.getRoot(), activity.getResources().getString(R.string.enter_your_name), 0);
                snackbar.show();
                return;
            }
            Snackbar snackbar = Snackbar.make(activity.binding.getRoot(), activity.getResources().getString(R.string.no_internet_connection), 0);
            snackbar.show();
            return;
        } else {
            OTPSignUpActivity activity = this.activity;
            int flag = OTPSignUpActivity.flag;
            activity.onBackPressed();
        }
    }
}
