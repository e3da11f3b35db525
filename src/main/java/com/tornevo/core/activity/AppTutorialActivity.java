package com.tornevo.core.activity;

import android.os.Bundle;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;

/** The app tutorial page opened from the help screen (FormActionListener); a static page. */
public class AppTutorialActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_tutorial);
        // The back arrow only closes this page, returning to the screen that opened it.
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
