package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;
import com.tornevo.core.listener.TestSeriesListener;

import app.adapter.TestSeriesAdapter2;
import app.contract.CounterView;
import app.listeners.CheckoutActivity;
import app.ui.QuizTestTitleFragment;
import app.ui.RetryableView;
import app.viewmodel.TestSeriesViewModel;

/** Quiz test series (tile 8, extra "title"): the quiz series list (RetryableView) in R.id.content. */
public class QuizTestSeriesActivity extends CheckoutActivity implements TestSeriesListener, TestSeriesAdapter2.PaidStatusListener, CounterView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_test_series);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.quiz_test_series_title)).setText(title == null ? "Quiz Test Series" : title);
        findViewById(R.id.quiz_test_series_back).setOnClickListener(v -> onBackPressed());
        // First create only. On recreation the fragment manager restores the list, or the title
        // fragment over it.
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
        // The back stack entry lets Back return to the series list.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).addToBackStack(null).commit();
    }

    /** The quiz series list (RetryableView) reports a tapped series through onPaidStatus instead. */
    @Override
    public void onCounterAction(int action, int position, String value, String text, int position1) {
    }

    /** A buy-now has started the purchase; the next onCounterDetail is its created order. */
    public boolean awaitingOrder;

    /**
     * Buy-now of a quiz series' payment sheet (series id, item type, title, price in rupees with
     * the coupon taken off): the purchase is started and a Razorpay order created
     * (initiatePayment), which reports back here with the amount in paise; checkout then opens.
     */
    @Override
    public void onCounterDetail(int itemId, int itemType, String title, String price) {
        // Activity-scoped, so both calls of one purchase get the same view model and its selected
        // series.
        TestSeriesViewModel viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // Called twice per purchase, first by buy-now and then with the created order; the flag
        // tells the calls apart.
        if (!awaitingOrder) {
            awaitingOrder = true;
            TestSeriesActivity.startSeriesPurchase(this, viewModel, itemId, itemType, title, price,
                    viewModel.getSelectedQuizTestSeries().getLogo());
            return;
        }
        // Cleared before checkout so the next buy-now starts a new purchase.
        awaitingOrder = false;
        // Here price is the order's amount in paise, not the rupees of the first call.
        TestSeriesActivity.openSeriesCheckout(this, viewModel, itemId, itemType, title, price);
    }

    @Override
    public void onCounterUpdated(int action, String value) {
    }

    @Override
    public void showCounterMessage(String message) {
    }
}
