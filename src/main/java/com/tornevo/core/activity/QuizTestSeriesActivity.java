package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;
import com.tornevo.core.listener.TestSeriesListener;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;

import app.adapter.TestSeriesAdapter2;
import app.contract.CounterView;
import app.listeners.CheckoutActivity;
import app.ui.QuizTestTitleFragment;
import app.ui.RetryableView;
import app.util.AppUtils;
import app.viewmodel.TestSeriesViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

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

    /** A buy-now has started the purchase; the next onCounterDetail is its created order. */
    public boolean awaitingOrder;

    /**
     * Buy-now of a quiz series' payment sheet (series id, item type, title, price in rupees with
     * the coupon taken off): the purchase is started and a Razorpay order created
     * (initiatePayment), which reports back here with the amount in paise; checkout then opens.
     */
    @Override
    public void onCounterDetail(int itemId, int itemType, String title, String price) {
        TestSeriesViewModel viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        if (!awaitingOrder) {
            awaitingOrder = true;
            AppUtils.savePurchaseNotification(this, new PurchaseNotificationModel(title, String.valueOf(itemId),
                    viewModel.getSelectedQuizTestSeries().getLogo(), String.valueOf(itemId), PurchaseType.TestSeries));
            long paise = Math.round(Double.parseDouble(price) * 100.0);
            viewModel.initiatePayment(this, itemId, itemType, title, String.valueOf(paise), 0);
            return;
        }
        awaitingOrder = false;
        JSONObject notes = new JSONObject();
        try {
            notes.put("user_id", session.getUserId());
            notes.put("item_type", itemType);
            notes.put("item_id", itemId);
            notes.put("amount", price);
            if (viewModel.getDiscountModel() != null) {
                notes.put("coupon_code", viewModel.getDiscountModel().getCouponCode());
            }
        } catch (JSONException e) {
            Timber.e(e);
        }
        openCheckout(this, itemId, itemType, title, Double.parseDouble(price), notes, session.getEmailId(), session.getPhone(), 0, 0);
    }

    @Override
    public void onCounterUpdated(int action, String value) {
    }

    @Override
    public void showCounterMessage(String message) {
    }
}
