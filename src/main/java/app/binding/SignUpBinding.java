/*
 * Binds the sign-up form's root and its twelve child views, either by inflate or by bind on an
 * existing view, and both paths end in bind. bind looks the children up in a fixed order and stops
 * at the first one missing with a NullPointerException that names it, so a returned binding holds
 * no null view. The root is cast to LinearLayout, so a layout with another root type throws
 * ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.viewbinding.ViewBindings;

import com.reed.learning.R;

/** The sign-up form of NewSignUpActivity (activity_new_sign_up). */
public final class SignUpBinding {

    public final LinearLayout root;
    public final EditText firstNameInput;
    public final EditText lastNameInput;
    public final EditText phoneInput;
    public final EditText emailInput;
    public final EditText passwordInput;
    public final Spinner genderSpinner;
    public final EditText dobInput;
    public final EditText heightInput;
    public final EditText weightInput;
    public final CheckBox termsCheckBox;
    public final ProgressBar progressBar;
    public final Button signUpButton;

    public SignUpBinding(LinearLayout root, EditText firstNameInput, EditText lastNameInput, EditText phoneInput, EditText emailInput,
                         EditText passwordInput, Spinner genderSpinner, EditText dobInput, EditText heightInput, EditText weightInput,
                         CheckBox termsCheckBox, ProgressBar progressBar, Button signUpButton) {
        this.root = root;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.genderSpinner = genderSpinner;
        this.dobInput = dobInput;
        this.heightInput = heightInput;
        this.weightInput = weightInput;
        this.termsCheckBox = termsCheckBox;
        this.progressBar = progressBar;
        this.signUpButton = signUpButton;
    }

    public static SignUpBinding inflate(LayoutInflater inflater) {
        // With a null parent, no container supplies layout parameters and there is nothing to
        // attach to.
        return inflate(inflater, null, false);
    }

    public static SignUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view afterwards, instead of passing attachToParent through,
        // makes inflate return the layout root rather than the parent, which is the view bind
        // needs.
        View view = inflater.inflate(R.layout.activity_new_sign_up, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(view);
        }
        return bind(view);
    }

    public static SignUpBinding bind(View view) {
        // id always holds the id of the last lookup, so after a break it names the view that was
        // missing; the first lookup overwrites the 0 before it can be read.
        int id = 0;
        // Each failed check breaks out of this labeled block to the throw. Example: with no
        // phone_input, the first two lookups succeed, id becomes R.id.phone_input, the check
        // breaks, and the message names phone_input.
        missing: {
            id = R.id.first_name_input;
            // findChildViewById searches the root's children, not the root itself.
            EditText firstNameInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (firstNameInput == null) break missing;
            id = R.id.last_name_input;
            EditText lastNameInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (lastNameInput == null) break missing;
            id = R.id.phone_input;
            EditText phoneInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (phoneInput == null) break missing;
            id = R.id.email_input;
            EditText emailInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (emailInput == null) break missing;
            id = R.id.password_input;
            EditText passwordInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (passwordInput == null) break missing;
            id = R.id.gender_spinner;
            Spinner genderSpinner = (Spinner) ViewBindings.findChildViewById(view, id);
            if (genderSpinner == null) break missing;
            id = R.id.dob_input;
            EditText dobInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (dobInput == null) break missing;
            id = R.id.height_input;
            EditText heightInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (heightInput == null) break missing;
            id = R.id.weight_input;
            EditText weightInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (weightInput == null) break missing;
            id = R.id.terms_check_box;
            CheckBox termsCheckBox = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (termsCheckBox == null) break missing;
            id = R.id.sign_up_progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) break missing;
            id = R.id.sign_up_button;
            Button signUpButton = (Button) ViewBindings.findChildViewById(view, id);
            if (signUpButton == null) break missing;
            // Reached only when all twelve lookups found their view.
            return new SignUpBinding((LinearLayout) view, firstNameInput, lastNameInput, phoneInput, emailInput, passwordInput, genderSpinner, dobInput, heightInput, weightInput, termsCheckBox, progressBar, signUpButton);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
