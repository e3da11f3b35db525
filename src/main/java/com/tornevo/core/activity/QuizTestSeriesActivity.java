package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.reed.learning.R;
import com.tornevo.core.listener.TestSeriesListener;

import app.adapter.TestSeriesAdapter2;
import app.contract.CounterView;
import app.listeners.CheckoutActivity;
import app.ui.QuizTestTitleFragment;
import app.ui.RetryableView;

/** Quiz test series (tile 8, extra "title"): the quiz series list (RetryableView) in R.id.content. */
public class QuizTestSeriesActivity extends CheckoutActivity implements TestSeriesListener, TestSeriesAdapter2.PaidStatusListener, CounterView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_test_series);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.quiz_test_series_title)).setText(title == null ? "Quiz Test Series" : title);
        findViewById(R.id.quiz_test_series_back).setOnClickListener(v -> onBackPressed());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new RetryableView()).commit();
        }
    }

    @Override
    public void onPaidStatus(String isPaid) {
        QuizTestTitleFragment fragment = new QuizTestTitleFragment();
        Bundle args = new Bundle();
        args.putString("isPaid", isPaid);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).addToBackStack(null).commit();
    }

    /** The quiz series list (RetryableView) reports a tapped series through onPaidStatus instead. */
    @Override
    public void onCounterAction(int action, int position, String value, String text, int position1) {
    }

    @Override
    public void onCounterDetail(int action, int position, String type, String title) {
    }

    @Override
    public void onCounterUpdated(int action, String value) {
    }

    @Override
    public void showCounterMessage(String message) {
    }
}
