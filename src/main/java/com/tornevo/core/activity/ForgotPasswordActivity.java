/*
 * Runs the forgot-password form, where the user types an email or phone number. Three
 * ForgotPasswordClickListener instances, keyed 0, 1 and 2, are attached to the send, back and
 * verify buttons. A text watcher keeps email equal to the trimmed input. The progress and error
 * helpers give a single way to show a blocking dialog and later close it with a toast.
 */
package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;

import app.contract.InstructorEmptyView;
import app.listeners.CheckoutActivity;
import app.listeners.ForgotPasswordClickListener;
import app.viewmodel.MainViewModel;

/**
 * Forgot password: the email or phone gets an OTP (get/checkemailforresetpassword,
 * ForgotPasswordNameCallback); the OTP is verified (OtpSignInCallback), which opens
 * ChangePasswordActivity with "userEmail" and "otp".
 */
public class ForgotPasswordActivity extends CheckoutActivity implements InstructorEmptyView {

    public static final class Views {
        public LinearLayout formLayout;
        public LinearLayout inputLayout;
        public LinearLayout emailLayout;
        public EditText emailOrPhoneInput;
        public LinearLayout successLayout;
        public LinearLayout otpLayout;
        public TextView messageText;
        public EditText otpInput;
    }

    public Views binding;
    public MainViewModel viewModel;
    public String email = "";
    public String emailOrPhone = "";
    public String otp = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        binding = new Views();
        binding.formLayout = findViewById(R.id.form_layout);
        // inputLayout and emailLayout are the same view as formLayout, so changing the visibility
        // of any one of them changes all three.
        binding.inputLayout = binding.formLayout;
        binding.emailLayout = binding.formLayout;
        binding.emailOrPhoneInput = findViewById(R.id.email_or_phone);
        binding.successLayout = findViewById(R.id.otp_layout);
        // successLayout and otpLayout both point at R.id.otp_layout, so showing one shows the
        // other.
        binding.otpLayout = binding.successLayout;
        binding.messageText = findViewById(R.id.otp_message);
        binding.otpInput = findViewById(R.id.otp_input);
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);

        binding.emailOrPhoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updated after every edit and trimmed; it stays empty until the user types.
                email = s.toString().trim();
            }
        });
        findViewById(R.id.send_otp).setOnClickListener(new ForgotPasswordClickListener(this, 0));
        findViewById(R.id.forgot_back).setOnClickListener(new ForgotPasswordClickListener(this, 1));
        findViewById(R.id.verify_otp).setOnClickListener(new ForgotPasswordClickListener(this, 2));
    }

    public void showProgressDialog(String message) {
        // The dialog is created once and reused, with only its message changing. It cannot be
        // cancelled by the user, so only code can close it, as showErrorMessage does.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        // Showing a dialog on a finishing activity can fail with a window error, so it is skipped
        // then.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void showErrorMessage(String message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String message) {
        // Routes InstructorEmptyView errors through the same dismiss-then-toast path.
        showErrorMessage(message);
    }
}
