/*
 * Shows a profile form for a number already verified by OTP, with that number locked in place.
 * onCreate reads the "phone" extra and builds Binding after setContentView, so its lookups find
 * the views. It fills the state spinner from STATES and gives submit and back one
 * OtpSignUpClickListener each, told apart by an int. showMessage is the reset point after a
 * request ends: it hides the loader and re-enables submit before showing the text.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;

import java.util.Arrays;

import app.contract.YoutubeSpareView;
import app.listeners.CheckoutActivity;
import app.listeners.OtpSignUpClickListener;
import app.listeners.StateSpinnerAdapter;
import app.util.LoginSessionStore;
import app.viewmodel.MainViewModel;

/**
 * Completes the profile (name, state, email) of a phone number verified by OTP (extra "phone");
 * OtpSignUpCallback opens MainActivity when the profile is saved and shows a refusal's message here.
 */
public class OTPSignUpActivity extends CheckoutActivity implements YoutubeSpareView {

    public static int flag = 0;

    /** First entry is the placeholder StateSpinnerAdapter disables. */
    public static final String[] STATES = {"Select State", "Andaman and Nicobar Islands", "Andhra Pradesh",
            "Arunachal Pradesh", "Assam", "Bihar", "Chandigarh", "Chhattisgarh",
            "Dadra and Nagar Haveli and Daman and Diu", "Delhi", "Goa", "Gujarat", "Haryana",
            "Himachal Pradesh", "Jammu and Kashmir", "Jharkhand", "Karnataka", "Kerala", "Ladakh",
            "Lakshadweep", "Madhya Pradesh", "Maharashtra", "Manipur", "Meghalaya", "Mizoram", "Nagaland",
            "Odisha", "Puducherry", "Punjab", "Rajasthan", "Sikkim", "Tamil Nadu", "Telangana", "Tripura",
            "Uttar Pradesh", "Uttarakhand", "West Bengal"};

    public MainViewModel viewModel;
    public LoginSessionStore loginManager;
    public String phoneNumber;
    public Binding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_sign_up);
        // A missing extra gives null, which setText below shows as empty text.
        phoneNumber = getIntent().getStringExtra("phone");
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        loginManager = new LoginSessionStore(this);
        binding = new Binding(this);
        binding.phoneInput.setText(phoneNumber);
        // Disabled so the verified number cannot be edited before submit.
        binding.phoneInput.setEnabled(false);
        // Arrays.asList gives a fixed-size list backed by STATES, so the adapter cannot add or
        // remove entries.
        binding.stateSpinner.setAdapter(new StateSpinnerAdapter(this, this,
                android.R.layout.simple_spinner_dropdown_item, Arrays.asList(STATES)));
        // In the shared listener, 0 selects the submit action and 1 the back action.
        binding.submitButton.setOnClickListener(new OtpSignUpClickListener(this, 0));
        findViewById(R.id.otp_sign_up_back).setOnClickListener(new OtpSignUpClickListener(this, 1));
    }

    @Override
    public void showMessage(String message) {
        // Undoes the busy state so a failed submit can be retried.
        binding.loader.setVisibility(View.GONE);
        binding.submitButton.setEnabled(true);
        binding.submitButton.setClickable(true);
        // A null message only resets the form: no toast is made, but the null is still passed to
        // the superclass.
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        super.showMessage(message);
    }

    /** The form's views. */
    public static class Binding {
        public final View root;
        public final EditText nameInput, emailInput, phoneInput;
        public final Spinner stateSpinner;
        public final ProgressBar loader;
        public final Button submitButton;

        /**
         * Must run after setContentView, since findViewById returns null for views not yet in the
         * layout.
         */
        Binding(OTPSignUpActivity activity) {
            root = activity.findViewById(R.id.otp_sign_up_root);
            nameInput = activity.findViewById(R.id.otp_sign_up_name);
            emailInput = activity.findViewById(R.id.otp_sign_up_email);
            phoneInput = activity.findViewById(R.id.otp_sign_up_phone);
            stateSpinner = activity.findViewById(R.id.otp_sign_up_state);
            loader = activity.findViewById(R.id.otp_sign_up_loader);
            submitButton = activity.findViewById(R.id.otp_sign_up_submit);
        }

        /**
         * The root view of the inflated form.
         */
        public View getRoot() {
            return root;
        }
    }
}
