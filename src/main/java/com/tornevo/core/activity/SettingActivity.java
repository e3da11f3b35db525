/*
 * Hosts the settings pages. onCreate titles the screen, wires back, and shows the app's version
 * name with the a_2 tap listener on it. On a fresh start only, it places GeneralProfileFragment in
 * the container and passes on the caller's "showPassword" flag. Back first pops pages on the
 * fragment back stack, and it leaves the screen only when none remain.
 */
package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.amplifyframework.devmenu.a_2;
import com.reed.learning.R;

import app.listeners.CheckoutActivity;
import app.ui.GeneralProfileFragment;

/**
 * Settings (MainActivityClickHandler 5): GeneralProfileFragment in setting_fragment_container, which
 * puts SecurityFragment on top of itself with extra "showPassword". Seven taps on the version line (a_2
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
        // Both fields point at the inherited preferences object and are not separate stores.
        prefs = preferences;
        sharedPreferences = prefs;
        ((TextView) findViewById(R.id.setting_title)).setText("Settings");
        findViewById(R.id.setting_back).setOnClickListener(v -> onBackPressed());
        TextView version = findViewById(R.id.setting_version);
        try {
            // versionName comes from the installed package. The lookup exception falls back to
            // plain "Version".
            version.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            version.setText("Version");
        }
        version.setOnClickListener(new a_2(this));
        // After a recreation, the fragment manager restores the profile itself, and replacing it
        // again would reset its state.
        if (savedInstanceState == null) {
            // The profile opens the password section itself when "showPassword" is asked for.
            GeneralProfileFragment profile = new GeneralProfileFragment();
            Bundle args = new Bundle();
            args.putBoolean("showPassword", getIntent().getBooleanExtra("showPassword", false));
            profile.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.setting_fragment_container, profile)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Each press removes one stacked page, such as a section opened on top of the profile.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
