/*
 * Signs a user in with email or phone and a password. onCreate creates the view model, session
 * store, user holder and progress dialog, and then wires the sign-in and forgot-password buttons.
 * signIn reads both fields and hands them to SignInViewModel.signIn with this activity as the
 * view. The category callback it must implement does nothing here.
 */
package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseUser;
import com.reed.learning.R;
import com.tornevo.core.model.AppCategoryDataModel;

import java.util.List;

import app.contract.AppCategoryPageView;
import app.listeners.CheckoutActivity;
import app.util.LoginSessionStore;
import app.viewmodel.SignInViewModel;

/**
 * Email/phone + password sign-in. SignInViewModel.signIn shows progressLayout and opens MainActivity
 * on success; the Google path (SocialLinkCallback, CallbackDispatcher kind 1) reads firebaseUser,
 * userModel, tokenStore, progressBar and progressDialog.
 */
public class SignInActivity extends CheckoutActivity implements AppCategoryPageView {

    public SignInViewModel signInViewModel;
    public LoginSessionStore tokenStore;
    public FirebaseUser firebaseUser;
    public UserModel userModel;
    public View progressLayout;
    public ProgressBar progressBar;
    public EditText emailInput;
    public EditText passwordInput;
    /** Extra "otp" (OtpSignInClickListener): came here from the OTP screen. */
    public boolean fromOtp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // It defaults to false when the extra is absent.
        fromOtp = getIntent().getBooleanExtra("otp", false);
        signInViewModel = new ViewModelProvider(this).get(SignInViewModel.class);
        tokenStore = new LoginSessionStore(this);
        userModel = new UserModel();
        // This fills the inherited progressDialog field, so the inherited hideProgress has a
        // dialog to close.
        progressDialog = new ProgressDialog(this);
        progressLayout = findViewById(R.id.sign_in_progress_layout);
        progressBar = findViewById(R.id.sign_in_progress_bar);
        emailInput = findViewById(R.id.sign_in_email);
        passwordInput = findViewById(R.id.sign_in_password);
        findViewById(R.id.sign_in_button).setOnClickListener(v -> signIn());
        findViewById(R.id.sign_in_forgot_password).setOnClickListener(
                v -> startActivity(new Intent(this, ForgotPasswordActivity.class)));
    }

    public void signIn() {
        // Both values are trimmed, so input of only spaces counts as empty and no request is sent.
        String email = emailInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        // When either field is empty, a toast is shown and nothing is sent.
        if (email.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "Enter your email and password", Toast.LENGTH_SHORT).show();
            return;
        }
        signInViewModel.signIn(this, email, password);
    }

    /**
     * Sign-in does not use the category list, so it is ignored.
     */
    @Override
    public void showAppCategories(List<AppCategoryDataModel> categories) {
    }

    /** The social account's details sent to the social sign-in. */
    public static class UserModel {
        /**
         * These fields start null and are filled in by the social sign-in path before it reads
         * them.
         */
        public String name, email, phone, deviceId;

        public String getName() { return name; }

        public String getEmail() { return email; }

        public String getPhone() { return phone; }

        public String getDeviceId() { return deviceId; }
    }
}
