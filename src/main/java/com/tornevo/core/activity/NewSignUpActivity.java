/*
 * Builds the sign-up screen from SignUpBinding and fills the gender spinner with three fixed
 * choices. It routes the date field and the sign-up button to SignUpClickListener. The outcome
 * comes back through the SignUpView methods: an error restores the button and shows a toast, and a
 * success returns a result to the caller and closes the screen.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.NewSignUpPostModel;
import com.tornevo.core.model.SignUpModel;

import app.binding.SignUpBinding;
import app.contract.SignUpView;
import app.listeners.SignUpClickListener;
import app.viewmodel.SignInViewModel;

/**
 * Sign-up form with gender, date of birth, height and weight. SignUpClickListener kind 0 opens the
 * date picker, kind 1 checks the form into postModel and posts it (SignUpCallback2 answers here).
 */
public class NewSignUpActivity extends ScreenActivity implements SignUpView {

    public SignUpBinding binding;
    public SignInViewModel viewModel;
    public NewSignUpPostModel postModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SignUpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(SignInViewModel.class);
        // The spinner's first entry, "Male", is selected until the user picks another.
        binding.genderSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                new String[]{"Male", "Female", "Other"}));
        // The field is not focusable, so a tap raises no keyboard and only fires the click
        // listener. The date can then only be set through the picker.
        binding.dobInput.setFocusable(false);
        binding.dobInput.setOnClickListener(new SignUpClickListener(this, 0));
        binding.signUpButton.setOnClickListener(new SignUpClickListener(this, 1));
    }

    /**
     * Hides the progress bar and makes the button usable again, so the form can be sent once more
     * after either outcome.
     */
    private void resetButton() {
        binding.progressBar.setVisibility(View.GONE);
        binding.signUpButton.setEnabled(true);
        binding.signUpButton.setClickable(true);
    }

    @Override
    public void showSignUpError(String error) {
        resetButton();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /** Registered: hand "Login" back like the other sign-up screens and close. */
    @Override
    public void onSignUpSuccess(SignUpModel userModel) {
        resetButton();
        Intent intent = new Intent();
        intent.putExtra("Login", true);
        intent.putExtra("activity", "NewSignUpActivity");
        // The launching activity receives result code 111 together with these two extras.
        setResult(111, intent);
        finish();
    }
}
