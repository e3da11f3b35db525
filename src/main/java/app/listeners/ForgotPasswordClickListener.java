/*
 * Handles taps on the forgot-password screen, with a mode code picking one of three actions on the
 * same activity. Mode 0 sends the entered email or phone for a reset check. Mode 1 steps back from
 * the OTP view to the input view, or leaves the screen. Any other mode submits the OTP for
 * verification. Both request paths show a progress dialog and hand the reply to a callback holding
 * the view model and activity; when isLoggedIn is false they call handleErrorResponse with 1001
 * instead.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tornevo.core.activity.ForgotPasswordActivity;
import com.reed.learning.R;

import app.viewmodel.ForgotPasswordNameCallback;
import app.viewmodel.MainViewModel;
import app.viewmodel.OtpSignInCallback;

public final class ForgotPasswordClickListener implements View.OnClickListener {

    public final int mode;
    public final ForgotPasswordActivity activity;

    public ForgotPasswordClickListener(ForgotPasswordActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ForgotPasswordActivity activity = this.activity;
                // Emptiness is checked on the raw text, so input of only spaces passes here and is
                // sent as an empty string after trim.
                if (((EditText) activity.binding.emailOrPhoneInput).getText().toString().isEmpty()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.please_enter_email_id_or_phn), 0).show();
                } else {
                    // 8 is View.GONE, which hides any earlier message before a new request.
                    activity.binding.messageText.setVisibility(8);
                    String emailOrNumber = ((EditText) activity.binding.emailOrPhoneInput).getText().toString().trim();
                    activity.showProgressDialog(activity.getResources().getString(R.string.sending_otp));
                    MainViewModel mainViewModel = activity.viewModel;

                    if (mainViewModel.isLoggedIn()) {
                        mainViewModel.api.checkEmailForResetPassword(emailOrNumber)
                                .enqueue(new ForgotPasswordNameCallback(mainViewModel, activity));
                    } else {
                        mainViewModel.handleErrorResponse(activity, 1001);
                    }
                }
                break;
            case 1:
                ForgotPasswordActivity activity1 = this.activity;
                // 0 is View.VISIBLE: while the OTP layout shows, back returns to the input layout
                // instead of closing the screen.
                if (((LinearLayout) activity1.binding.otpLayout).getVisibility() == 0) {
                    ((LinearLayout) activity1.binding.otpLayout).setVisibility(8);
                    activity1.binding.inputLayout.setVisibility(0);
                    return;
                }
                activity1.onBackPressed();
                break;
            default:
                ForgotPasswordActivity activity2 = this.activity;
                if (((EditText) activity2.binding.otpInput).getText().toString().isEmpty()) {
                    Toast.makeText(activity2, activity2.getResources().getString(R.string.otp_message_email_phone), 0).show();
                } else {
                    activity2.binding.messageText.setVisibility(8);
                    // Both values are stored on the activity before the request. The email or
                    // phone is read again from its field rather than reused from mode 0.
                    activity2.emailOrPhone = ((EditText) activity2.binding.emailOrPhoneInput).getText().toString().trim();
                    activity2.otp = ((EditText) activity2.binding.otpInput).getText().toString().trim();
                    activity2.showProgressDialog(activity2.getResources().getString(R.string.verifying_otp));
                    MainViewModel mainViewModel1 = activity2.viewModel;

                    String oldStringPassword = activity2.emailOrPhone;
                    String newPassword = activity2.otp;
                    if (mainViewModel1.isLoggedIn()) {
                        mainViewModel1.api.verifyOtp(oldStringPassword, newPassword)
                                .enqueue(new OtpSignInCallback(mainViewModel1, activity2));
                    } else {
                        mainViewModel1.handleErrorResponse(activity2, 1001);
                    }
                }
        }
    }
}
