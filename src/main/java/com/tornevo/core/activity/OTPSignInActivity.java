/*
 * Collects a phone number for OTP sign-in and reacts to the view-model's answers through the
 * OtpView callbacks. onCreate wires three buttons to one OtpSignInClickListener, with an int
 * picking each button's action. Every callback first dismisses the shared progress dialog, and
 * showOtpError then moves on to the code-entry screen carrying phoneNumber.
 */
package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;
import com.tornevo.core.model.OTPSignInResponse;

import app.contract.OtpView;
import app.listeners.OtpSignInClickListener;
import app.viewmodel.MainViewModel;

/**
 * Phone number entry for OTP sign-in (OpeningActivity). MainViewModel.requestOtp answers
 * showOtpError(message) once the OTP is sent; that opens OTPAuthenticationActivity.
 */
public class OTPSignInActivity extends ScreenActivity implements OtpView {

    public MainViewModel viewModel;
    /**
     * Read by showOtpError as the "phone" extra; nothing in this class assigns it, so if it is
     * still null at that point the extra is null.
     */
    public String phoneNumber;
    public Binding binding;
    /** Extra "activity": the screen that opened this one. */
    public String openedFrom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_sign_in);
        openedFrom = getIntent().getStringExtra("activity");
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // progressDialog is inherited from ScreenActivity; it is created here so dismissProgress
        // always has an object to check.
        progressDialog = new ProgressDialog(this);
        binding = new Binding();
        binding.phoneInput = findViewById(R.id.otp_sign_in_phone);
        // The int tells the shared listener which action to run: 0 for send, 1 for back, 2 for the
        // password button.
        findViewById(R.id.otp_sign_in_send).setOnClickListener(new OtpSignInClickListener(this, 0));
        findViewById(R.id.otp_sign_in_back).setOnClickListener(new OtpSignInClickListener(this, 1));
        findViewById(R.id.otp_sign_in_password).setOnClickListener(new OtpSignInClickListener(this, 2));
    }

    /**
     * Checks both null and isShowing, so each callback can call it without knowing whether the
     * dialog was ever shown.
     */
    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    public void showOtpError(String error) {
        dismissProgress();
        Intent intent = new Intent(this, OTPAuthenticationActivity.class);
        intent.putExtra("phone", phoneNumber);
        startActivity(intent);
    }

    @Override
    public void showOtpSent() {
        dismissProgress();
    }

    @Override
    public void onOtpSignIn(OTPSignInResponse response) {
        dismissProgress();
    }

    @Override
    public void showMessage(String message) {
        // The dialog is dismissed first so it does not stay over the message.
        dismissProgress();
        super.showMessage(message);
    }

    /** The screen's phone field. */
    public static class Binding {
        public EditText phoneInput;
    }
}
