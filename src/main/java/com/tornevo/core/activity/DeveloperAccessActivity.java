/*
 * Reads two global developer settings and shows them as a list. The labels and their values are
 * gathered into two lists in matching order. A RecyclerView then shows them through
 * DeveloperOptionAdapter, and the back view closes the screen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.provider.Settings;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DeveloperOptionAdapter;
import app.listeners.CheckoutActivity;

/**
 * Opened from settings (SettingsClickListener 3): lists the device's developer settings as
 * "label - value" rows through DeveloperOptionAdapter (1 = on, 0 = off).
 */
public class DeveloperAccessActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_access);
        // The two lists are read by position, so every label must be added together with its value
        // and in the same order.
        List<Integer> options = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        labels.add("Developer options");
        // If the setting is absent, getInt returns the default 0, so the row shows as off rather
        // than failing.
        options.add(Settings.Global.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0));
        labels.add("USB debugging");
        options.add(Settings.Global.getInt(getContentResolver(), Settings.Global.ADB_ENABLED, 0));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new DeveloperOptionAdapter(options, labels));
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
