package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.reed.learning.R;
import com.tornevo.core.listener.TestSeriesListener;

import app.listeners.CheckoutActivity;
import app.ui.FreeTestSeriesFragment;

/** Previous years' papers (tile 11, extra "title"): FreeTestSeriesFragment in R.id.content. */
public class PreviousYearsPaperActivity extends CheckoutActivity implements TestSeriesListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_years_paper);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.previous_years_paper_title)).setText(title == null ? "Previous Year Papers" : title);
        findViewById(R.id.previous_years_paper_back).setOnClickListener(v -> onBackPressed());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new FreeTestSeriesFragment()).commit();
        }
    }
}
