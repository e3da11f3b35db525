package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;
import app.listeners.TestSeriesTask;
import app.ui.TestSeriesFragment2;

/**
 * Test series (home tiles 4/27 with "title", the purchase notification with "is_notification",
 * the quiz result): the test-series tabs (TestSeriesFragment2) in R.id.layout, through
 * TestSeriesTask.
 */
public class TestSeriesActivity extends CheckoutActivity {
    public FragmentTransaction fragmentTransaction;
    public Fragment testSeriesFragment;
    public Dialog dialog;
    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_series);
        title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(title == null ? "Test Series" : title);
        dialog = new Dialog(this);
        testSeriesFragment = title == null ? new TestSeriesFragment2() : new TestSeriesFragment2(title);
        if (savedInstanceState == null) {
            new TestSeriesTask(this, 0).run();
        }
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("is_notification", false)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        super.onBackPressed();
    }
}
