package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;

import app.contract.FeedEmptyView;
import app.listeners.ChangePasswordClickListener;
import app.listeners.CheckoutActivity;
import app.listeners.ViewState;
import app.viewmodel.MainViewModel;

/**
 * Sets a new password after the forgot-password OTP (started by OtpSignInCallback with the extras
 * "userEmail" and "otp"). ChangePasswordClickListener 0 validates and sends it
 * (changePasswordWithOtp → UpdateNameCallback, which closes the screen); 1 goes back.
 */
public class ChangePasswordActivity extends CheckoutActivity implements FeedEmptyView, ViewState {

    /** The views ChangePasswordClickListener reads. */
    public static final class Views {
        public final View newPasswordInput;
        public final View confirmPasswordInput;
        public final View submitButton;
        public final View backButton;

        /**
         * Built after setContentView; built earlier, every lookup would find nothing and return
         * null.
         */
        Views(ChangePasswordActivity activity) {
            newPasswordInput = activity.findViewById(R.id.new_password);
            confirmPasswordInput = activity.findViewById(R.id.confirm_password);
            submitButton = activity.findViewById(R.id.change_password);
            backButton = activity.findViewById(R.id.back);
        }
    }

    public Views binding;
    public MainViewModel viewModel;
    public String userId;
    public String authToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        binding = new Views(this);
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // Missing extras leave these fields null.
        userId = getIntent().getStringExtra("userEmail");
        authToken = getIntent().getStringExtra("otp");
        binding.submitButton.setOnClickListener(new ChangePasswordClickListener(this, 0));
        binding.backButton.setOnClickListener(new ChangePasswordClickListener(this, 1));
    }

    /** The request failed: the progress dialog goes and the user may try again. */
    public void onUpdateFailed() {
        // Dismissal is skipped while the screen is finishing, or when no dialog is showing, so a
        // late failure does not touch a closing window.
        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The screen stays open so the user can send the password again.
        Toast.makeText(this, getResources().getString(R.string.failure_message), Toast.LENGTH_SHORT).show();
    }
}
