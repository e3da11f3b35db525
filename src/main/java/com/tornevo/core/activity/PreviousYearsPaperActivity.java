/*
 * Hosts the previous-years paper list in a single container and swaps in a paper's test titles
 * when a series is picked. The activity serves as the list's TestSeriesListener and CounterView.
 * Of the counter callbacks, only showCounterMessage acts: it replaces the list with a
 * TestSeriesDetailFragment on the back stack.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.reed.learning.R;
import com.tornevo.core.listener.TestSeriesListener;

import app.contract.CounterView;
import app.listeners.CheckoutActivity;
import app.ui.FreeTestSeriesFragment;
import app.ui.TestSeriesDetailFragment;

/** Previous years' papers (tile 11, extra "title"): FreeTestSeriesFragment in R.id.content. */
public class PreviousYearsPaperActivity extends CheckoutActivity implements TestSeriesListener, CounterView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_years_paper);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.previous_years_paper_title)).setText(title == null ? "Previous Year Papers" : title);
        findViewById(R.id.previous_years_paper_back).setOnClickListener(v -> onBackPressed());
        // Runs only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and a second replace would discard it for a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new FreeTestSeriesFragment()).commit();
        }
    }

    @Override
    public void onCounterAction(int action, int position, String value, String text, int position1) {
    }

    @Override
    public void onCounterDetail(int action, int position, String type, String title) {
    }

    @Override
    public void onCounterUpdated(int action, String value) {
    }

    /** A paper series row was tapped with its paid state: its test titles open over the list. */
    @Override
    public void showCounterMessage(String isPaid) {
        TestSeriesDetailFragment detail = new TestSeriesDetailFragment();
        Bundle args = new Bundle();
        args.putString("isPurchased", isPaid);
        detail.setArguments(args);
        detail.onRetry();
        // The fragment is tagged and added to the back stack, so Back pops the titles and the list
        // reappears.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, detail, "TEST_TITLES")
                .addToBackStack("TEST_TITLES").commit();
    }
}
