/*
 * Registers a new account from a form of name, email, phone, password and state. submit checks the
 * fields and sends them straight through signInViewModel.api. SignUpCallback2 reports back through
 * showSignUpError or onSignUpSuccess. Success opens VerifyPhoneNumberActivity, and when that
 * returns result 111 this screen passes the same result and data to its own caller and closes.
 */
package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseUser;
import com.reed.learning.R;
import com.tornevo.core.model.SignUpModel;

import java.util.Arrays;

import app.contract.SignUpView;
import app.listeners.OfflineCenterAdapter;
import app.util.LoginSessionStore;
import app.viewmodel.SignInViewModel;
import app.viewmodel.SignUpCallback2;

/**
 * Sign-up form, started by OpeningActivity for result 111. A registered account goes on to
 * VerifyPhoneNumberActivity; its result 111 ("Login") is handed back to the opening screen. The
 * Google path (CompletionListener, CallbackDispatcher kind 2) reads currentUser, userModel,
 * tokenStore, signInViewModel, binding.progressBar and progressDialog.
 */
public class SignUpActivity extends ScreenActivity implements SignUpView {

    public Context context;
    public SignInViewModel signInViewModel;
    public LoginSessionStore tokenStore;
    public FirebaseUser currentUser;
    public SignInActivity.UserModel userModel;
    public Binding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Alias of this activity, kept for code that reads the field.
        context = this;
        signInViewModel = new ViewModelProvider(this).get(SignInViewModel.class);
        tokenStore = new LoginSessionStore(this);
        userModel = new SignInActivity.UserModel();
        progressDialog = new ProgressDialog(this);
        // Binding looks views up with findViewById, so it must be built after setContentView.
        binding = new Binding(this);
        // The spinner lists OTPSignUpActivity.STATES, and submit treats position 0 as no choice.
        binding.stateSpinner.setAdapter(new OfflineCenterAdapter(this, this,
                android.R.layout.simple_spinner_dropdown_item, Arrays.asList(OTPSignUpActivity.STATES)));
        binding.submitButton.setOnClickListener(v -> submit());
    }

    public void submit() {
        String name = binding.nameInput.getText().toString().trim();
        String email = binding.emailInput.getText().toString().trim();
        String phone = binding.phoneInput.getText().toString().trim();
        String password = binding.passwordInput.getText().toString().trim();
        // All four text fields are required after trimming. Any blank one stops the request with a
        // message.
        if (name.isEmpty() || email.isEmpty() || phone.isEmpty() || password.isEmpty()) {
            showMessage("All fields are required");
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("phone", phone);
        params.put("password", password);
        // The email is sent again as the username, so the two are always equal.
        params.put("username", email);
        // Position 0 sends an empty state. For example, with the first entry selected "state" is
        // "".
        params.put("state", binding.stateSpinner.getSelectedItemPosition() > 0
                ? binding.stateSpinner.getSelectedItem().toString() : "");
        // The device token comes from the LoginSessionStore singleton and not from the tokenStore
        // field.
        params.put("devicetoken", LoginSessionStore.getInstance().getFbToken());
        // The device's Android ID from secure settings is sent as "mydeviceid".
        params.put("mydeviceid", Settings.Secure.getString(getContentResolver(), "android_id"));
        // The progress bar shows and submit is disabled so a second tap cannot send the form
        // twice. Both error and success callbacks undo these two steps.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.submitButton.setEnabled(false);
        signInViewModel.api.signUpUser(params).enqueue(new SignUpCallback2(signInViewModel, this, this));
    }

    @Override
    public void showSignUpError(String error) {
        binding.progressBar.setVisibility(View.INVISIBLE);
        binding.submitButton.setEnabled(true);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSignUpSuccess(SignUpModel userModel) {
        binding.progressBar.setVisibility(View.INVISIBLE);
        binding.submitButton.setEnabled(true);
        Intent intent = new Intent(this, VerifyPhoneNumberActivity.class);
        // It uses the email from the server's model, or the typed one when the model is null.
        intent.putExtra("Email", userModel != null ? userModel.getEmail() : binding.emailInput.getText().toString().trim());
        startActivityForResult(intent, 111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked and requestCode is ignored. Any result other than 111
        // leaves the user on the form.
        if (resultCode == 111) {
            setResult(111, data);
            finish();
        }
    }

    /** The form's views. */
    public static class Binding {
        /**
         * The fields are final and looked up once. A view missing from the layout stays null here.
         */
        public final View root;
        public final EditText nameInput, emailInput, phoneInput, passwordInput;
        public final Spinner stateSpinner;
        public final ProgressBar progressBar;
        public final Button submitButton;

        Binding(SignUpActivity activity) {
            root = activity.findViewById(R.id.sign_up_root);
            nameInput = activity.findViewById(R.id.sign_up_name);
            emailInput = activity.findViewById(R.id.sign_up_email);
            phoneInput = activity.findViewById(R.id.sign_up_phone);
            passwordInput = activity.findViewById(R.id.sign_up_password);
            stateSpinner = activity.findViewById(R.id.sign_up_state);
            progressBar = activity.findViewById(R.id.sign_up_progress);
            submitButton = activity.findViewById(R.id.sign_up_submit);
        }

        public View getRoot() {
            return root;
        }
    }
}
