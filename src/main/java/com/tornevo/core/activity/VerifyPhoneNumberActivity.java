/*
 * Shows an OTP entry screen reached with an email in the intent, with a back area, a verify button
 * and a skip link. The back area and the verify button share VerifyPhoneClickListener and differ
 * only in the index passed: 0 for back, 1 for verify. Skip ends the screen directly with result
 * code 111 and Login set to true.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import config.AppConfig;
import app.listeners.CheckoutActivity;
import app.listeners.VerifyPhoneClickListener;
import app.util.LoginSessionStore;
import app.viewmodel.AdminUserChatViewModel;

import com.reed.learning.R;

public class VerifyPhoneNumberActivity extends CheckoutActivity {
    public EditText otpField;
    public LoginSessionStore otpHelper;
    public Button verifyButton;
    public TextView skipView;
    public String email;
    
    public static final int defaultIndex = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Block screenshots and screen recording
        if (AppConfig.secureScreen) getWindow().setFlags(8192, 8192);
        setContentView(R.layout.activity_verify_phone_number);

        AdminUserChatViewModel adminUserChatViewModel =
                new ViewModelProvider(this).get(AdminUserChatViewModel.class);

        String emailestre;
        // email is null when the launching intent has no Email extra.
        emailestre=getIntent().getStringExtra("Email");

        email = emailestre;
        otpHelper = new LoginSessionStore(this);
        // These lookups depend on the layout set above and would return null if made before
        // setContentView.
        verifyButton = findViewById(R.id.verify_otp);
        skipView = findViewById(R.id.skip);
        otpField = findViewById(R.id.otp);


        findViewById(R.id.verify_pass_back_Layout).setOnClickListener(new VerifyPhoneClickListener(this, defaultIndex));
        verifyButton.setOnClickListener(new VerifyPhoneClickListener(this, 1));
         skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity that started this one for a result gets code 111 with the extra
                // Login set to true. The OTP field is not read on this path.
                Activity activity = VerifyPhoneNumberActivity.this;
                Intent intent = new Intent();
                intent.putExtra("Login", true);
                activity.setResult(111, intent);
                activity.finish();
            }
        }); 
    }
}
