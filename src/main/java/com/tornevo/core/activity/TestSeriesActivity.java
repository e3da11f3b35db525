package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.reed.learning.R;

import app.contract.CounterView;
import app.listeners.CheckoutActivity;
import app.listeners.TestSeriesTask;
import app.ui.TestSeriesDetailFragment;
import app.ui.TestSeriesFragment2;
import com.tornevo.core.listener.TestSeriesListener;

/**
 * Test series (home tiles 4/27 with "title", the purchase notification with "is_notification",
 * the quiz result): the test-series tabs (TestSeriesFragment2) in R.id.layout, through
 * TestSeriesTask. A series row (TestSeriesAdapter3) reports its id and paid state here, and the
 * series' test titles (TestSeriesDetailFragment) open over the tabs.
 */
public class TestSeriesActivity extends CheckoutActivity implements CounterView, TestSeriesListener {
    public FragmentTransaction fragmentTransaction;
    public Fragment testSeriesFragment;
    public Dialog dialog;
    public String title;
    public String selectedTestSeriesId;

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
    public void onCounterAction(int action, int position, String value, String text, int position1) {
    }

    @Override
    public void onCounterDetail(int action, int position, String type, String title) {
    }

    /** A series row was tapped (action 0): its id; the series itself is saved as the selected one. */
    @Override
    public void onCounterUpdated(int action, String value) {
        selectedTestSeriesId = value;
    }

    /**
     * The tapped series' paid state ("0" = not bought): opens its test titles over the tabs. The
     * detail screen loads the titles (get/test_titleV2) when it resumes after onRetry.
     */
    @Override
    public void showCounterMessage(String isPaid) {
        TestSeriesDetailFragment detail = new TestSeriesDetailFragment();
        Bundle args = new Bundle();
        args.putString("isPurchased", isPaid);
        detail.setArguments(args);
        detail.onRetry();
        getSupportFragmentManager().beginTransaction().replace(R.id.layout, detail, "TEST_TITLES")
                .addToBackStack("TEST_TITLES").commit();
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
