package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.reed.learning.R;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PurchaseType;

import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

import app.adapter.CounsellingAdapter;
import app.binding.DialogPaymentsBinding;
import app.contract.CounsellingView;
import app.contract.DiscountView;
import app.util.AppUtils;
import app.viewmodel.BharatXPaymentViewModel;
import app.viewmodel.CounsellingCallback;
import app.viewmodel.CounsellingViewModel;
import app.viewmodel.PaymentViewModel3;

/**
 * Tile 45: paid counselling sessions (get/counsellinglist through CounsellingCallback) in a list of
 * CounsellingAdapter rows. "Book" opens the payment sheet (b_2 kind 17) whose buttons are
 * CounsellingClickHandler 0-3 (coupon row, apply coupon, Razorpay, BharatX installment).
 */
public class CounsellingActivity extends ScreenActivity implements CounsellingView, DiscountView {
    public CounsellingViewModel viewModel;
    public PaymentViewModel3 paymentViewModel;
    public BharatXPaymentViewModel bharatXViewModel;
    public CourseActivity.ConfigHelper configHelper;
    public CounsellingAdapter adapter;
    public CounsellingDataModel selectedModel;
    public int selectedId;
    public int itemId;
    public int planId;
    public BottomSheetDialog paymentsDialog;
    public DialogPaymentsBinding paymentsBinding;
    public AppCompatDialog dialog;
    public RecyclerView recyclerView;
    public View noDataLayout;
    public View progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counselling);
        viewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        paymentViewModel = razorpayViewModel;
        // super is needed here: this class's own paymentViewModel field hides ScreenActivity's
        // field, which holds the BharatX view model.
        bharatXViewModel = super.paymentViewModel;
        configHelper = new CourseActivity.ConfigHelper(razorpayViewModel);
        recyclerView = findViewById(R.id.counselling_recycler);
        noDataLayout = findViewById(R.id.no_data_layout);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CounsellingAdapter(this);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // dialog is still null at this point, so this call only shows the spinner and hides the
        // no-data layout.
        showCounsellingLoading();
        if (viewModel.isOnline()) {
            viewModel.api.getCounsellingList().enqueue(new CounsellingCallback(this, viewModel));
        } else {
            viewModel.handleErrorResponse(this, 1001);
            showCounsellingError(null);
        }
    }

    /**
     * The payment sheet (b_2 kind 17) sets selectedModel, selectedId and paymentsDialog; when it
     * takes the focus, the fields its Razorpay and BharatX buttons read follow: the sheet to close,
     * the counselling id and the counselling purchase type; and the sheet shows the session and
     * its price.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus is also lost to other dialogs or when leaving the app; each time, these fields are
        // copied again from the current selection.
        if (!hasFocus && paymentsDialog != null) {
            dialog = paymentsDialog;
            itemId = selectedId;
            planId = PurchaseType.Counselling.getKey();
            if (paymentsBinding != null && selectedModel != null) {
                paymentsBinding.title.setText(selectedModel.getCTitle());
                paymentsBinding.price.setText(AppUtils.prefixRupee(selectedModel.getCPrice()));
            }
        }
    }

    /**
     * Loading the list; once a session's payment sheet has been used (dialog set), this is the
     * Razorpay order created for it (RazorPayOrderCallback7): checkout opens for the session.
     */
    @Override
    public void showCounsellingLoading() {
        // This class never clears dialog once it is set, so every later loading call opens
        // checkout instead of showing the spinner.
        if (dialog != null && selectedModel != null) {
            openCheckout(this, itemId, planId, selectedModel.getCTitle(), paymentViewModel.parseAmount(selectedModel.getCPrice()),
                    checkoutNotes(), session.getEmailId(), session.getPhone(), 0, 0);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
    }

    /** What the payment carries for the server: the user, the session and the coupon. */
    private JSONObject checkoutNotes() {
        JSONObject notes = new JSONObject();
        try {
            notes.put("user_id", session.getUserId());
            notes.put("item_type", planId);
            notes.put("item_id", itemId);
            // With no coupon applied, an empty code is sent rather than leaving the key out.
            notes.put("coupon_code", paymentViewModel.getDiscountModel() == null ? "" : paymentViewModel.getDiscountModel().getCouponCode());
        } catch (JSONException e) {
            Timber.e(e);
        }
        return notes;
    }

    @Override
    public void showCounsellingList(List<CounsellingDataModel> data) {
        progressBar.setVisibility(View.GONE);
        // Rows are replaced, not appended; a null list clears them, so the no-data layout shows.
        adapter.list.clear();
        if (data != null) {
            adapter.list.addAll(data);
        }
        adapter.notifyDataSetChanged();
        noDataLayout.setVisibility(adapter.list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCounsellingError(String message) {
        progressBar.setVisibility(View.GONE);
        // Any error shows the same no-data layout as an empty list.
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCounsellingEmpty() {
        // Empty goes through the list path with null, so old rows are cleared as well.
        showCounsellingList(null);
    }

    /**
     * The coupon check in progress shows on the payment sheet (DiscountView's defaults would call
     * CheckoutActivity's showProgress/hideProgress, whose hideProgress signs the user out).
     */
    @Override
    public void showLoading() {
        if (paymentsBinding != null) {
            paymentsBinding.couponProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismissLoading() {
        if (paymentsBinding != null) {
            // Paired with showLoading, so the coupon spinner hides without going through
            // CheckoutActivity's hideProgress.
            paymentsBinding.couponProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDiscount(DiscountModel discountModel) {
        if (paymentsBinding != null) {
            showCouponResult(paymentsBinding, discountModel);
        }
    }

    @Override
    public void hideDiscount() {
        if (paymentsBinding != null) {
            paymentsBinding.couponMessageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDiscountError() {
        if (paymentsBinding != null) {
            showCouponResult(paymentsBinding, null);
        }
    }
}
