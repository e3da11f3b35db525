package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;

import app.contract.CounterView;
import app.util.AppUtils;
import app.viewmodel.TestSeriesViewModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestSeriesModel;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;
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
public class TestSeriesActivity extends ScreenActivity implements CounterView, TestSeriesListener {
    public FragmentTransaction fragmentTransaction;
    public Fragment testSeriesFragment;
    public Dialog dialog;
    public String title;
    public String selectedTestSeriesId;
    /** A buy-now has started the purchase; the next onCounterDetail is its created order. */
    public boolean awaitingOrder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_series);
        title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(title == null ? "Test Series" : title);
        dialog = new Dialog(this);
        // The tabs fragment receives the title only when the caller passed one.
        testSeriesFragment = title == null ? new TestSeriesFragment2() : new TestSeriesFragment2(title);
        if (savedInstanceState == null) {
            // Only on first creation, so restored fragments aren't loaded twice.
            new TestSeriesTask(this, 0).run();
        }
    }

    @Override
    public void onCounterAction(int action, int position, String value, String text, int position1) {
    }

    /**
     * Buy-now of a series' payment sheet (series id, item type, title, price in rupees with the
     * coupon taken off): the purchase is started and a Razorpay order created (initiatePayment),
     * which reports back here with the amount in paise; checkout then opens for that order.
     */
    @Override
    public void onCounterDetail(int itemId, int itemType, String title, String price) {
        TestSeriesViewModel viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // The buy-now and its order reply both arrive here. The flag alternates between the two
        // calls: first the purchase starts, then checkout opens.
        if (!awaitingOrder) {
            awaitingOrder = true;
            TestSeriesModel series = viewModel.getSelectedTestSeries();
            // Without a selected series, the notification gets an empty logo.
            startSeriesPurchase(this, viewModel, itemId, itemType, title, price, series == null ? "" : series.getLogo());
            return;
        }
        awaitingOrder = false;
        openSeriesCheckout(this, viewModel, itemId, itemType, title, price);
    }

    /** Starts a series' purchase (its logo goes with the notification); the order comes back to onCounterDetail. */
    static <T extends CheckoutActivity & CounterView> void startSeriesPurchase(T host, TestSeriesViewModel viewModel, int itemId,
                                                                               int itemType, String title, String price, String logo) {
        // The item id fills both id fields of the notification.
        AppUtils.savePurchaseNotification(host, new PurchaseNotificationModel(title, String.valueOf(itemId),
                logo, String.valueOf(itemId), PurchaseType.TestSeries));
        // Rupees to paise, rounded rather than truncated: "19.99" × 100 is 1998.999… in double,
        // and rounding gives 1999. A non-numeric price throws NumberFormatException.
        long paise = Math.round(Double.parseDouble(price) * 100.0);
        viewModel.initiatePayment(host, itemId, itemType, title, String.valueOf(paise), 0);
    }

    /** The series' order exists: Razorpay checkout opens for it, its notes naming the user, item and coupon. */
    static void openSeriesCheckout(CheckoutActivity host, TestSeriesViewModel viewModel, int itemId, int itemType, String title, String price) {
        JSONObject notes = new JSONObject();
        // A JSONException is only logged. Checkout still opens with the notes added before it.
        try {
            notes.put("user_id", host.session.getUserId());
            notes.put("item_type", itemType);
            notes.put("item_id", itemId);
            // The amount is stored as the string received.
            notes.put("amount", price);
            // The coupon code is added only when a discount is applied.
            if (viewModel.getDiscountModel() != null) {
                notes.put("coupon_code", viewModel.getDiscountModel().getCouponCode());
            }
        } catch (JSONException e) {
            Timber.e(e);
        }
        host.openCheckout(host, itemId, itemType, title, Double.parseDouble(price), notes, host.session.getEmailId(), host.session.getPhone(), 0, 0);
    }

    /** A series row was tapped (action 0): its id; the series itself is saved as the selected one. */
    @Override
    public void onCounterUpdated(int action, String value) {
        // Only the id is kept here.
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
        // The paid state passes to the detail screen as "isPurchased".
        args.putString("isPurchased", isPaid);
        detail.setArguments(args);
        // onRetry is called before the fragment is attached; the titles load when it resumes.
        detail.onRetry();
        // Added to the back stack, so Back returns to the series tabs.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout, detail, "TEST_TITLES")
                .addToBackStack("TEST_TITLES").commit();
    }

    @Override
    public void onBackPressed() {
        // A screen opened from a notification goes to MainActivity on Back and finishes itself,
        // instead of the default back handling.
        if (getIntent().getBooleanExtra("is_notification", false)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        super.onBackPressed();
    }
}
