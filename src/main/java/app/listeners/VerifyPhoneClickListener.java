/*
 * Handles two taps on the phone verification screen by action code. Code 0 closes the activity.
 * Any other code checks the entered OTP and, when a network is active, shows a progress dialog and
 * sends the OTP for sign-up verification.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.VerifyPhoneNumberActivity;
import com.reed.learning.R;

import app.api.ApiClient;

public final class VerifyPhoneClickListener implements View.OnClickListener {
    public final int action;
    public final VerifyPhoneNumberActivity activity;

    public VerifyPhoneClickListener(VerifyPhoneNumberActivity verifyPhoneNumberActivity, int i) {
        this.action = i;
        this.activity = verifyPhoneNumberActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                VerifyPhoneNumberActivity verifyPhoneNumberActivity = this.activity;
                int i = VerifyPhoneNumberActivity.defaultIndex;
                verifyPhoneNumberActivity.finish();
                return;
            default:
                VerifyPhoneNumberActivity verifyPhoneNumberActivity2 = this.activity;
                String otp = verifyPhoneNumberActivity2.otpField.getText().toString();
                // An empty OTP shows a toast and sends nothing. The text is not trimmed, so spaces
                // count as input.
                if (otp.isEmpty()) {
                    Toast.makeText(verifyPhoneNumberActivity2, verifyPhoneNumberActivity2.getResources().getString(R.string.please_enter_otp_you_received), 0).show();
                    return;
                } else if (Boolean.valueOf(((ConnectivityManager) verifyPhoneNumberActivity2.getSystemService("connectivity")).getActiveNetworkInfo() != null).booleanValue()) {
                    ProgressDialog progressDialog = new ProgressDialog(verifyPhoneNumberActivity2);
                    progressDialog.setTitle(verifyPhoneNumberActivity2.getResources().getString(R.string.please_wait_));
                    progressDialog.setMessage(verifyPhoneNumberActivity2.getResources().getString(R.string.verifying_otp));
                    // The user cannot cancel the dialog, so it stays up until code that holds it
                    // dismisses it. It is passed to VerifyOtpCallback together with the activity.
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // The request sends the activity's email and the OTP. enqueue runs it
                    // asynchronously and returns at once.
                    ApiClient.getInstance().getApi().verifySignUpOtp(verifyPhoneNumberActivity2.email, otp).enqueue(new VerifyOtpCallback(verifyPhoneNumberActivity2, progressDialog));
                    return;
                } else {
                    Toast.makeText(verifyPhoneNumberActivity2, verifyPhoneNumberActivity2.getResources().getString(R.string.no_internet_connection), 0).show();
                    return;
                }
        }
    }
}
