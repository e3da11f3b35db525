/*
 * Gathers the views of two login form layouts into one set of fields, with variant recording which
 * constructor filled them. Each constructor assigns its positional arguments to fields in its own
 * order, so the same field can hold a different view per variant; submitButton, for example, is
 * btnLogin in variant 1 and the Button passed as codeField in variant 0. getRoot returns the same
 * root for both.
 */
package app.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Every field is final, so each must be assigned by each constructor or the class would not
 * compile.
 */
public final class LoginFormBinding {
    public final TextView agreeBox;
    public final EditText codeField;
    /**
     * Object because it holds a CheckBox in variant 1 but a LinearLayout in variant 0.
     */
    public final Object consentView;
    public final LinearLayout container;
    public final Spinner countrySpinner;
    public final EditText emailField;
    /**
     * Object because it holds an EditText in variant 1 but a LinearLayout in variant 0.
     */
    public final Object extraField;
    public final LinearLayout footer;
    public final LinearLayout formLayout;
    public final TextView hintView;
    public final TextInputEditText linkView;
    public final TextView messageView;
    public final EditText passwordField;
    public final EditText phoneField;
    public final ProgressBar progressBar;
    public final RelativeLayout root;
    public final Button submitButton;
    public final TextView titleView;

    /**
     * 1 from the constructor taking btnLogin, 0 from the one taking container.
     */
    public final int variant;

    /**
     * Variant 1: the second TextView argument, named codeField, goes to messageView. The one named
     * codeField2 goes to agreeBox.
     */
    public LoginFormBinding(RelativeLayout root, Button btnLogin, TextView tvReg, EditText edtEmail, LinearLayout llName, EditText edtPassword, LinearLayout fountain, LoginButton facebookLoginButton, LinearLayout adlClicked, ImageView logoImageView, TextView codeField, EditText edtMobileNumber, EditText edtOTP, TextView validateText, TextInputEditText etFullName, ProgressBar pbLoading, LinearLayout logoutLay, Spinner phoneCodeSpinner, CheckBox checkboxAgree, TextView codeField2, TextView validateCode, LinearLayout llMobile, TextView edtPassword2, EditText edtEmail2, LinearLayout btnGoogleLogin) {
        this.variant = 1;
        this.root = root;
        this.submitButton = btnLogin;
        this.titleView = tvReg;
        this.emailField = edtEmail;
        this.container = llName;
        this.passwordField = edtPassword;
        this.formLayout = fountain;
        this.footer = adlClicked;
        this.messageView = codeField;
        this.phoneField = edtMobileNumber;
        this.codeField = edtOTP;
        this.linkView = etFullName;
        this.progressBar = pbLoading;
        this.countrySpinner = phoneCodeSpinner;
        this.consentView = checkboxAgree;
        this.agreeBox = codeField2;
        this.hintView = validateCode;
        this.extraField = edtEmail2;
    }

    /**
     * Variant 0: container comes directly from its parameter, while the Button named codeField
     * becomes submitButton.
     */
    public LoginFormBinding(RelativeLayout root, LinearLayout container, TextView resetEmail, EditText email, LinearLayout resetEmailLayout, EditText name, LinearLayout resetPassLayout, LinearLayout mobileLogin, LoginButton facebookLoginButton, LinearLayout signInLoginTxt, ImageView otp, TextView loginBtn, EditText registerBtn, LinearLayout mobileTV, EditText validateText, TextView goBackTV, TextInputEditText fullNameLayout, LinearLayout phoneNumber, LinearLayout mobileNo, ProgressBar otpLayout, Button codeField, LinearLayout loginLayout, Spinner registerLay, TextView mobileLayout, TextView mainLayout) {
        this.variant = 0;
        this.root = root;
        this.container = container;
        this.titleView = resetEmail;
        this.emailField = email;
        this.formLayout = resetEmailLayout;
        this.passwordField = name;
        this.footer = resetPassLayout;
        this.messageView = loginBtn;
        this.phoneField = registerBtn;
        this.codeField = validateText;
        this.linkView = fullNameLayout;
        this.consentView = phoneNumber;
        this.progressBar = otpLayout;
        this.submitButton = codeField;
        this.extraField = loginLayout;
        this.countrySpinner = registerLay;
        this.agreeBox = mobileLayout;
        this.hintView = mainLayout;
    }

    /**
     * Both branches return root, so the result does not depend on variant.
     */
    public RelativeLayout getRoot() {
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
