/*
 * Base screen that the app's fragments extend, implementing the shared view callbacks for
 * progress, coupon results, payment redirects, errors and sign-out. onViewCreated builds the
 * fragment-scoped view models, reads the preference stores and casts the host activity to
 * CheckoutActivity, so subclasses must call super.onViewCreated before using any of those fields.
 * Network callbacks then drive the UI: showProgress opens a blocking dialog, and hideProgress,
 * showNoInternet and the pause, stop and destroy hooks dismiss it. Coupon results are drawn into a
 * payment dialog binding, with the discount and total recomputed from the price text already shown
 * there.
 */
package app.ui;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.DialogPaymentsBinding;
import app.contract.BaseView;
import app.contract.BharatXView;
import app.listeners.CheckoutActivity;
import app.util.AppUtils;
import app.util.LoginSessionStore;
import app.viewmodel.BharatXPaymentViewModel;
import app.viewmodel.CourseViewModel;
import app.viewmodel.MainViewModel;
import app.viewmodel.PaymentViewModel3;
import com.tornevo.core.activity.BharatXWebViewActivity;
import com.tornevo.core.activity.CheckActivity;
import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.model.DiscountModel;
import com.reed.learning.R;
import com.google.gson.Gson;
import timber.log.Timber;

public class BaseFragment extends Fragment implements BaseView, BharatXView {

    /**
     * Fragment-scoped view model that showError hands messages to; null until onViewCreated runs.
     */
    public CourseViewModel paymentModel;

    /**
     * Created in onViewCreated from the attached context.
     */
    public LoginSessionStore session;
    public PaymentViewModel3 accountModel;
    /**
     * Receives purchases from submitPurchase; it is set in onViewCreated, so calling
     * submitPurchase before then throws NullPointerException.
     */
    public MainViewModel purchaseModel;
    /**
     * Holds only the dialog from the latest showProgress call, since each call replaces it;
     * showNoInternet dismisses whatever is held here.
     */
    public ProgressDialog progressDialog;
    public BharatXPaymentViewModel cartModel;

    /**
     * Set in onAttach and cleared in onDetach, so it is null outside the attached span;
     * showEmptyState and onViewCreated read it directly.
     */
    public Context context;
    /**
     * App preferences; showBharatXData writes the serialized transaction here, and subclasses read
     * settings such as the selected stack.
     */
    public SharedPreferences prefs;
    public SharedPreferences userPrefs;
    /**
     * The host activity, cast in onViewCreated; it is null until then, and each use here checks
     * for null first.
     */
    public CheckoutActivity sessionListener;

    @Override
    public void showProgress() {
        // requireActivity throws IllegalStateException when detached; a finishing activity gets no
        // dialog, because showing a window on it would fail.
        if (!requireActivity().isFinishing()) {
            this.progressDialog = new ProgressDialog(getActivity());
            this.progressDialog.show();
            this.progressDialog.setMessage(getResources().getString(R.string.please_wait));
            // Not cancelable, so the user cannot close it; it stays until showNoInternet runs,
            // directly or through hideProgress or a lifecycle hook.
            this.progressDialog.setCancelable(false);
        }
    }

    @Override
    public void onItemUpdated(int position, String itemType, int itemId, int price, int courseId) {

    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Forwards to purchaseModel with the arguments reordered as coupon, price, course.
     */
    public void submitPurchase(String couponCode, int courseId, int currentPrice) {
        purchaseModel.purchase(couponCode, currentPrice, courseId);
    }

    /**
     * Draws a coupon check into the dialog. A null model means rejected: red icon, invalid text,
     * and the discount and total rows hidden. Otherwise the success text is followed by a flat
     * discount if one is set, else a percentage discount; with neither, the rows keep their
     * previous visibility.
     */
    public void applyCouponResult(DialogPaymentsBinding paymentsBinding, DiscountModel discountModel) {
        if (discountModel == null) {
            paymentsBinding.couponProgress.setVisibility(GONE);
            paymentsBinding.couponResultLayout.setVisibility(VISIBLE);
            ((ImageView) paymentsBinding.couponStatusIcon).setImageDrawable(getResources().getDrawable(R.drawable.ic_clear_red, getResources().newTheme()));
            paymentsBinding.couponStatusText.setTextColor(getResources().getColor(R.color.red_900));
            paymentsBinding.couponStatusText.setText(getResources().getString(R.string.invalid_coupon));
            ((LinearLayout) paymentsBinding.discountRowLayout).setVisibility(GONE);
            ((LinearLayout) paymentsBinding.totalRowLayout).setVisibility(GONE);
        } else {
            paymentsBinding.couponProgress.setVisibility(GONE);
            paymentsBinding.couponResultLayout.setVisibility(VISIBLE);
            ((ImageView) paymentsBinding.couponStatusIcon).setImageDrawable(getResources().getDrawable(R.drawable.ic_check_green, getResources().newTheme()));
            paymentsBinding.couponStatusText.setTextColor(getResources().getColor(R.color.success));
            paymentsBinding.couponStatusText.setText(String.format("%s - %s", getResources().getString(R.string.coupon_applied_successfully), discountModel.getCouponMessage()));

            // Only the exact string "0" counts as no flat discount, and the flat price is checked
            // first, so it wins whenever both are set.
            if (!AppUtils.isNullOrEmpty(discountModel.getFlatPrice()) && !discountModel.getFlatPrice().equals("0")) {
                ((LinearLayout) paymentsBinding.discountRowLayout).setVisibility(VISIBLE);
                ((LinearLayout) paymentsBinding.totalRowLayout).setVisibility(VISIBLE);

                String price;
                // The base price is the shown total when the price row is visible, else the item
                // price. After removing ₹ and spaces the text must parse as a plain number, or
                // parseDouble throws NumberFormatException.
                if (((LinearLayout) paymentsBinding.priceRowLayout).getVisibility() == VISIBLE) {
                    price = paymentsBinding.totalPrice.getText().toString().replace("₹", "").trim();
                } else {
                    price = paymentsBinding.itemPrice.getText().toString().replace("₹", "").trim();
                }
                double discount = Double.parseDouble(discountModel.getFlatPrice());
                paymentsBinding.discountAmount.setText(new StringBuilder("- ").append(AppUtils.formatRupees(discount)).toString());
                // Rounded up to a whole rupee: a flat "10.5" off "₹199" gives 188.5, which is
                // shown as 189.
                double priceAfter = Math.ceil(Double.parseDouble(price) - discount);
                paymentsBinding.totalPrice.setText(AppUtils.formatRupees(priceAfter));
                Timber.d("Percent - %s", Double.parseDouble(price) - discount);
                Timber.d("Percent Ceil - %s", priceAfter);
            } else if (!AppUtils.isNullOrEmpty(discountModel.getPercentOff()) && !discountModel.getPercentOff().equals("0")) {
                ((LinearLayout) paymentsBinding.discountRowLayout).setVisibility(VISIBLE);
                ((LinearLayout) paymentsBinding.totalRowLayout).setVisibility(VISIBLE);

                String price;
                if (((LinearLayout) paymentsBinding.priceRowLayout).getVisibility() == VISIBLE) {
                    price = paymentsBinding.totalPrice.getText().toString().replace("₹", "").trim();
                } else {
                    price = paymentsBinding.itemPrice.getText().toString().replace("₹", "").trim();
                }
                // The amount comes from AppUtils.percentOf of the percent and the base price, and
                // is then subtracted and rounded up as in the flat case.
                double discount = AppUtils.percentOf(Double.parseDouble(discountModel.getPercentOff()), Double.parseDouble(price));
                paymentsBinding.discountAmount.setText(new StringBuilder("- ").append(AppUtils.formatRupees(discount)).toString());
                double priceAfter = Math.ceil(Double.parseDouble(price) - discount);
                paymentsBinding.totalPrice.setText(AppUtils.formatRupees(priceAfter));
                Timber.d("Percent - %s", Double.parseDouble(price) - discount);
                Timber.d("Percent Ceil - %s", priceAfter);
            }

        }
    }

    @Override
    public void showBharatXData(BharatXDataModel bharatXData) {
        // The model is stored as JSON under BHARATX_TRANSACTION_MODEL before the redirect URL
        // opens in the web-view activity; apply writes it asynchronously.
        prefs.edit().putString("BHARATX_TRANSACTION_MODEL", new Gson().toJson(bharatXData)).apply();
        Intent intent = new Intent(getActivity(), BharatXWebViewActivity.class);
        intent.putExtra("url", bharatXData.getRedirectUrl());
        startActivity(intent);
    }

    @Override
    public void showBharatXError(String msg) {
    }

    /**
     * The dialog is dismissed only once onViewCreated has set sessionListener; before that this
     * call leaves the dialog showing.
     */
    @Override
    public void hideProgress() {
        // Closes the please-wait dialog; a refused session signs out through signOut().
        if (sessionListener != null)
            showNoInternet();
    }

    @Override
    public void showEmptyState() {
        // Uses the cached context, so it must run while attached; the host then shows the stored
        // purchase notification.
        Toast.makeText(context, getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
        if (sessionListener != null)
            sessionListener.showPurchaseNotification(AppUtils.loadPurchaseNotification(context));
    }

    @Override
    public void showError(String msg) {
        // Passes this fragment and the message to the course view model's purchaseCourse.
        paymentModel.purchaseCourse(BaseFragment.this, msg);
    }

    @Override
    public void showNoInternet() {
        // The catch covers requireActivity throwing when the fragment is no longer attached, so
        // the lifecycle hooks can call this at any point.
        try {
            if (!requireActivity().isFinishing()) {
                // The isShowing check makes repeated calls from pause, stop and destroy do nothing
                // after the first dismissal.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActionResult(String title, String message, int actionCode) {
        // Opens CheckActivity with the title, message and action code under the extras title,
        // message and type.
        Intent intent = new Intent(getActivity(), CheckActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("type", actionCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
    }

    @Override
    public void signOut() {
        logout();
    }

    /**
     * Sign-out is delegated to the host; without a listener the call does nothing.
     */
    public void logout() {
        if (sessionListener != null) {
            sessionListener.signOut();
        }
    }

    /** The host activity, as the context that screens start activities and dialogs from. */
    public Context getHostContext() {
        return requireActivity();
    }

    public Context getBaseContext() {
        // Falls back to requireContext, which throws when the fragment is not attached.
        return context != null ? context : requireContext();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        showNoInternet();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    /**
     * Pause, stop and destroy each dismiss the dialog, so it does not outlive the visible screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        showNoInternet();
    }

    @Override
    public void onStop() {
        super.onStop();
        showNoInternet();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProvider(this) scopes each model to this fragment, so every subclass instance
        // gets its own models.
        accountModel = new ViewModelProvider(this).get(PaymentViewModel3.class);
        purchaseModel = new ViewModelProvider(this).get(MainViewModel.class);
        cartModel = new ViewModelProvider(this).get(BharatXPaymentViewModel.class);
        paymentModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // Uses the context from onAttach, which is already set because attach comes before view
        // creation.
        prefs = AppUtils.getAppPreferences(context);
        userPrefs = AppUtils.getTilesPreferences(context);
        session = new LoginSessionStore(context);
        // The host must implement CheckoutActivity, or this cast throws ClassCastException; a null
        // activity leaves the listener null.
        sessionListener = (CheckoutActivity) getActivity();
    }
}
