/*
 * Handles taps on the OTP sign-in screen by a mode code: 0 requests an OTP for the entered phone
 * number, 1 goes back, and any other mode opens the sign-in screen with an otp extra set to true.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tornevo.core.activity.OTPSignInActivity;
import com.tornevo.core.activity.SignInActivity;

import app.util.AppUtils;

import java.util.Objects;

public final class OtpSignInClickListener implements View.OnClickListener {

    public final int mode;
    public final OTPSignInActivity activity;

    public OtpSignInClickListener(OTPSignInActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                OTPSignInActivity otpSignInActivity = this.activity;
                // The number is stored on the activity untrimmed, so leading or trailing spaces
                // count toward the length check.
                otpSignInActivity.phoneNumber = ((EditText) otpSignInActivity.binding.phoneInput).getText().toString();
                // Exactly 10 characters are required. For example, a 9-character entry, or 10
                // digits with a trailing space, is rejected with a toast.
                if (AppUtils.isNullOrEmpty(otpSignInActivity.phoneNumber) || otpSignInActivity.phoneNumber.length() != 10) {
                    Toast.makeText(otpSignInActivity, "Invalid Phone Number", Toast.LENGTH_SHORT).show();
                    return;
                }
                otpSignInActivity.viewModel.requestOtp(otpSignInActivity.phoneNumber,
                        otpSignInActivity);
                // The progress dialog is shown after requestOtp is called, and it cannot be
                // dismissed by touching outside it.
                otpSignInActivity.progressDialog.setMessage("Sending OTP...");
                otpSignInActivity.progressDialog.setCanceledOnTouchOutside(false);
                otpSignInActivity.progressDialog.show();
                break;
            case 1:
                OTPSignInActivity otpSignInActivity1 = this.activity;
                otpSignInActivity1.onBackPressed();
                break;
            default:
                Activity forgotPasswordActivity = this.activity;
                Objects.requireNonNull(forgotPasswordActivity);
                Intent intent1 = new Intent(forgotPasswordActivity, SignInActivity.class);
                intent1.putExtra("otp", true);
                forgotPasswordActivity.startActivity(intent1);
        }
    }
}
