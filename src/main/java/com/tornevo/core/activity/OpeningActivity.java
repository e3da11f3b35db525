package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;
import app.listeners.OpeningClickListener;

/** Entry choice after onboarding or logout: sign up, sign in, call, or sign in with OTP. */
public class OpeningActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opening);
        // The second argument picks which entry action OpeningClickListener runs.
        findViewById(R.id.opening_sign_up).setOnClickListener(new OpeningClickListener(this, 0));
        findViewById(R.id.opening_sign_in).setOnClickListener(new OpeningClickListener(this, 1));
        findViewById(R.id.opening_call).setOnClickListener(new OpeningClickListener(this, 2));
        findViewById(R.id.opening_otp).setOnClickListener(new OpeningClickListener(this, 3));
    }

    /**
     * Sign-up (request 111) answers 111 with "Login" = true once the account is made: a verified
     * phone has stored the session (VerifyOtpCallback), so MainActivity opens; a skipped
     * verification signs in with the new account first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks are needed. Leaving sign-up by back gives no data or a different result
        // code, and the user stays on this screen.
        if (requestCode == 111 && resultCode == 111 && data != null && data.getBooleanExtra("Login", false)) {
            // "islogin1" holds whether a sign-in is still needed
            startActivity(new Intent(this, session.isLoggedIn() ? SignInActivity.class : MainActivity.class));
            // Finishing removes this choice screen, so back from the next screen does not return
            // here.
            finish();
        }
    }
}
