/*
 * Handles taps on the OTP authentication screen by a mode code: 0 verifies the entered code, 1
 * goes back, 2 asks for a new code, and any other mode feeds the activity a fixed successful
 * response. Verification sends the phone number, the code and the device's Android id, and its
 * result comes back through a callback holding the view model and activity.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.tornevo.core.activity.OTPAuthenticationActivity;
import com.tornevo.core.model.OTPSignInResponse;

import in.aabhasjindal.otptextview.OtpTextView;

import app.util.AppUtils;
import app.viewmodel.MainViewModel;
import app.viewmodel.OtpVerifyCallback;

import java.util.Objects;

public final class OtpAuthClickListener implements View.OnClickListener {

    public final int mode;
    public final OTPAuthenticationActivity activity;

    public OtpAuthClickListener(OTPAuthenticationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                OTPAuthenticationActivity activity = this.activity;
                String enteredOtp = ((OtpTextView) activity.binding.otpView).getOTP();

                // Only a code of exactly four characters goes on. A null or empty code, or one of
                // any other length, marks the OTP view in error and sends nothing, so no loading
                // is shown.
                if (AppUtils.isNullOrEmpty(enteredOtp) || enteredOtp.length() != 4) {
                    ((OtpTextView) activity.binding.otpView).showError();
                    return;
                }
                activity.showLoading();
                MainViewModel mainViewModel = activity.viewModel;
                String phoneNumber = activity.phoneNumber;
                if (AppUtils.isNetworkAvailable(mainViewModel.context)) {
                    mainViewModel.api.verifyOtpWithDevice(phoneNumber,
                            enteredOtp,
                            AppUtils.getAndroidId(mainViewModel.context)
                    ).enqueue(new OtpVerifyCallback(mainViewModel, activity));
                } else {
                    // With no network the request is skipped and 1001 is passed to
                    // handleErrorResponse; showLoading has already run by this point.
                    mainViewModel.handleErrorResponse(activity, 1001);
                }
                break;
            case 1:
                OTPAuthenticationActivity otpAuthenticationActivity = this.activity;
                otpAuthenticationActivity.onBackPressed();
                break;
            case 2:
                OTPAuthenticationActivity otpAuthenticationActivity1 = this.activity;
                ((TextView) otpAuthenticationActivity1.binding.resendOtpText).setEnabled(false);
                MainViewModel mainViewModel1 = otpAuthenticationActivity1.viewModel;
                mainViewModel1.requestOtp(otpAuthenticationActivity1.phoneNumber, otpAuthenticationActivity1);

                break;
            default:
                OTPAuthenticationActivity otpAuthenticationActivity2 = this.activity;
                Objects.requireNonNull(otpAuthenticationActivity2);
                otpAuthenticationActivity2.handleOtpResponse(
                        new OTPSignInResponse(200, "Valid", null));
        }
    }
}
