package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import com.amplifyframework.devmenu.a_2;
import com.reed.learning.R;

import app.listeners.CheckoutActivity;
import app.ui.GeneralProfileFragment;
import app.ui.SecurityFragment;

/**
 * Settings (MainActivityClickHandler 5): GeneralProfileFragment in setting_fragment_container, or
 * SecurityFragment on top of it with extra "showPassword". Seven taps on the version line (a_2
 * kind 14) ask for the screenshot PIN (CallbackDispatcher 0, PinVerifyClickListener).
 */
public class SettingActivity extends CheckoutActivity {

    public static final int DEFAULT_FLAG = 0;

    public SharedPreferences prefs;
    public SharedPreferences sharedPreferences;
    public int tapCount = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        prefs = preferences;
        sharedPreferences = prefs;
        ((TextView) findViewById(R.id.setting_title)).setText("Settings");
        findViewById(R.id.setting_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.setting_version).setOnClickListener(new a_2(this));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.setting_fragment_container, new GeneralProfileFragment())
                    .commit();
            if (getIntent().getBooleanExtra("showPassword", false)) {
                getSupportFragmentManager().beginTransaction()
                        .addToBackStack("Security")
                        .replace(R.id.setting_fragment_container, new SecurityFragment())
                        .commit();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
