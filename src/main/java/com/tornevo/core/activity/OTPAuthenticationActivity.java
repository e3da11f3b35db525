/*
 * Shows the phone number from the intent and sends the verify, back and resend taps to
 * OtpAuthClickListener, told apart by kinds 0, 1 and 2. The verification answer arrives in
 * onOtpSignIn and is handled by handleOtpResponse, which decides between signing in and signing
 * up. The screen closes once it has moved on. The error and message callbacks hide the progress
 * and re-enable the resend text.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.reed.learning.R;
import com.tornevo.core.model.OTPSignInResponse;
import com.tornevo.core.model.SignInModel;

import app.contract.OtpView;
import app.listeners.OtpAuthClickListener;
import app.viewmodel.MainViewModel;

/**
 * OTP entry for the phone number in extra "phone" (OTPSignInActivity). A verified OTP of a known
 * user signs in and opens MainActivity; a verified OTP of a new number (its account has no name yet)
 * keeps the account's id and goes to OTPSignUpActivity.
 */
public class OTPAuthenticationActivity extends ScreenActivity implements OtpView {

    public MainViewModel viewModel;
    public String phoneNumber;
    /**
     * Views are stored as Object and cast to a view type wherever they are used.
     */
    public Binding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_authentication);
        phoneNumber = getIntent().getStringExtra("phone");
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        binding = new Binding();
        binding.otpView = findViewById(R.id.otp_auth_otp_view);
        binding.resendOtpText = findViewById(R.id.otp_auth_resend);
        binding.progress = findViewById(R.id.otp_auth_progress);
        ((TextView) findViewById(R.id.otp_auth_phone)).setText(phoneNumber);
        findViewById(R.id.otp_auth_verify).setOnClickListener(new OtpAuthClickListener(this, 0));
        findViewById(R.id.otp_auth_back).setOnClickListener(new OtpAuthClickListener(this, 1));
        ((TextView) binding.resendOtpText).setOnClickListener(new OtpAuthClickListener(this, 2));
    }

    public void showLoading() {
        ((View) binding.progress).setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        ((View) binding.progress).setVisibility(View.GONE);
    }

    /**
     * A null answer, or any status other than 200, keeps the user on this screen. The server's
     * message is shown only when there is one.
     */
    public void handleOtpResponse(OTPSignInResponse response) {
        hideLoading();
        if (response == null || response.getStatus() != 200) {
            if (response != null && response.getMessage() != null) {
                Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        SignInModel user = userOf(response);
        // A non-empty name marks an existing account: the full sign-in is saved and MainActivity
        // starts in a cleared task, so back cannot return to the OTP screens.
        if (user != null && user.getName() != null && !user.getName().isEmpty()) {
            session.saveSignIn(user);
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            // A missing or null "data" member also lands in this branch. In that case nothing is
            // stored and only the phone number is passed on.
            if (user != null) {
                // A new number's account, without a name yet: OTPSignUpActivity signs it up
                session.setUserId(user.getId());
                session.setToken(user.getToken());
                session.setPhone(user.getPhone());
            }
            Intent intent = new Intent(this, OTPSignUpActivity.class);
            intent.putExtra("phone", phoneNumber);
            startActivity(intent);
        }
        // Both successful paths close this screen; the error path returned earlier and keeps it
        // open.
        finish();
    }

    /** The response's "data" (OTPSignInResponse has no getter for it). */
    private static SignInModel userOf(OTPSignInResponse response) {
        Gson gson = new Gson();
        // Gson turns the whole response into a tree, reads its "data" member and converts that
        // member to SignInModel. An absent member or a JSON null gives null.
        JsonElement data = gson.toJsonTree(response).getAsJsonObject().get("data");
        return data == null || data.isJsonNull() ? null : gson.fromJson(data, SignInModel.class);
    }

    @Override
    public void onOtpSignIn(OTPSignInResponse response) {
        handleOtpResponse(response);
    }

    @Override
    public void showOtpSent() {
        // Unlike the error and message paths, this one does not re-enable the resend text.
        hideLoading();
    }

    /** requestOtp answers here once a new OTP is sent. */
    @Override
    public void showOtpError(String error) {
        // Hides the progress and makes the resend text tappable again, so another code can be
        // requested.
        hideLoading();
        ((TextView) binding.resendOtpText).setEnabled(true);
    }

    @Override
    public void showMessage(String message) {
        hideLoading();
        ((TextView) binding.resendOtpText).setEnabled(true);
        super.showMessage(message);
    }

    /** The screen's views (OtpTextView, resend text, progress). */
    public static class Binding {
        public Object otpView;
        public Object resendOtpText;
        public Object progress;
    }
}
