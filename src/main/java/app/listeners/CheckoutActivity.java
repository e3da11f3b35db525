/*
 * Runs Razorpay checkout for a course or other item and handles its result, and also shows coupon
 * results, purchase notifications, progress and sign-out. Before checkout opens, the chosen item
 * is saved in preferences as LAST_PURCHASE_MODEL. Razorpay later calls onPaymentSuccess or
 * onPaymentError, which read that saved item back. Success records the purchase through
 * razorpayViewModel and posts a notification. Failure shows the failed-payment dialog and reports
 * the status through courseViewModel's api. The view models and session are created in onCreate,
 * so every other method relies on onCreate having run first.
 */
package app.listeners;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.BharatXWebViewActivity;
import com.tornevo.core.activity.CheckActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.utils.PaymentFailedDialog;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.firebase.auth.FirebaseAuth;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.reed.learning.R;

import app.binding.DialogPaymentsBinding;
import config.AppConfig;
import app.contract.BaseView;
import app.contract.BharatXView;
import app.contract.ViewStateCallback;
import app.util.AppUtils;
import app.util.LoginSessionStore;
import app.util.SignInOptionsProvider;
import app.viewmodel.BaseViewModel;
import app.viewmodel.BharatXPaymentViewModel;
import app.viewmodel.CourseViewModel;
import app.viewmodel.MainViewModel;
import app.viewmodel.PaymentStatusCallback;
import app.viewmodel.PaymentViewModel3;

import java.io.File;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * As BaseView, BharatXView and PaymentResultListener, view models and the Razorpay SDK call back
 * into this screen, so these callbacks run against the same fields set up in onCreate.
 */
public class CheckoutActivity extends AppCompatActivity implements BaseView, BharatXView, PaymentResultListener {

    public static final int INITIAL_FLAG = 0;
    /**
     * Despite its name this is a MainViewModel. retryPayment uses its api and loginManager, and
     * hideProgress clears its prefs and removes its login listener.
     */
    public MainViewModel courseViewModel;
    public BharatXPaymentViewModel paymentViewModel;
    /**
     * Supplies the Razorpay order id (RAZORPAY_ORDER_ID in its prefs) and any applied coupon for
     * checkout, and records the purchase after a successful payment.
     */
    public PaymentViewModel3 razorpayViewModel;
    public LoginSessionStore session;
    /**
     * preferences is first assigned in attachBaseContext, which runs before onCreate, and is
     * assigned again in onCreate. It stores LAST_PURCHASE_MODEL, the upsell and installment data,
     * and the sign-in flags.
     */
    public SharedPreferences preferences, userPreferences;
    /**
     * Holds only the most recent dialog from showProgress; showNoInternet dismisses this one.
     */
    public ProgressDialog progressDialog;
    public CourseViewModel supportViewModel;
    public PaymentFailedDialog paymentFailedDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and screen recording of this window while
        // AppConfig.secureScreen is true.
        if (AppConfig.secureScreen) {
            this.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        }
        // Each ViewModelProvider lookup is scoped to this activity, so the same instances survive
        // configuration changes.
        razorpayViewModel = new ViewModelProvider(this).get(PaymentViewModel3.class);
        session = new LoginSessionStore(this);
        preferences = AppUtils.getAppPreferences(this);
        userPreferences = AppUtils.getTilesPreferences(this);
        courseViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(BharatXPaymentViewModel.class);
        supportViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // The dialog gets this activity as both its context and its second argument;
        // showFailureDialog configures and schedules it.
        paymentFailedDialog = new PaymentFailedDialog(this, this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() runs even when super has already handled the back press.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Dismisses any progress dialog left showing, so it does not outlive the screen becoming
        // inactive.
        showNoInternet();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        showNoInternet();
    }

    @Override
    public void showProgress() {
        // A dialog is not shown on an activity that is finishing. Each call creates a new dialog
        // and replaces the reference.
        if (!isFinishing()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.show();
            // The message is set after show(); the dialog cannot be cancelled, so it stays until
            // showNoInternet dismisses it.
            progressDialog.setMessage(this.getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
        }
    }

    public void showFailureDialog() {
        // The dialog is made non-cancellable first, then an ActivityRunnable with argument 0 is
        // posted to the main looper to run 200 ms later.
        paymentFailedDialog.setCancelable(false);
        paymentFailedDialog.setCanceledOnTouchOutside(false);
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(this, 0), 200);
    }

    public void showPurchaseNotification(PurchaseNotificationModel purchaseNotificationModel) {
        // A PurchaseType.None notification is dropped, and nothing is posted.
        if (purchaseNotificationModel.getType() != PurchaseType.None) {
            String channelId = "reed_learning";
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
            builder.setSmallIcon(R.drawable.ic_notification_icon);
            builder.setContentTitle(purchaseNotificationModel.getTitle() + " Purchased Successfully!");
            NotificationCompat.BigTextStyle bigPictureStyle = new NotificationCompat.BigTextStyle();
            bigPictureStyle.bigText(this.getResources().getString(R.string.purchased_notification_message, purchaseNotificationModel.getTitle()));
            builder.setStyle(bigPictureStyle);
            builder.setAutoCancel(true);
            builder.setContentText(this.getResources().getString(R.string.purchased_notification_message, purchaseNotificationModel.getTitle()));
            NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            // From API 26 (O) a notification needs a channel, so a high-importance channel named
            // after its id is created (re-creating an existing channel has no effect) and set on
            // the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
                mNotificationManager.createNotificationChannel(notificationChannel);
                builder.setChannelId(channelId);
            }
            Intent notifyIntent = new Intent();
            notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Course and TestSeries replace the blank intent with one that opens the bought item.
            // Any other type keeps the blank intent.
            switch (purchaseNotificationModel.getType()) {
                case Course:
                    notifyIntent = new Intent(this, MyCourseActivity.class);
                    notifyIntent.putExtra("courseid", purchaseNotificationModel.getId());
                    notifyIntent.putExtra("testid", purchaseNotificationModel.getTestId());
                    notifyIntent.putExtra("isPurchased", "1");
                    notifyIntent.putExtra("is_notification", true);
                    break;

                case TestSeries:
                    notifyIntent = new Intent(this, TestSeriesActivity.class);
                    notifyIntent.putExtra("is_notification", true);
                    break;
            }
            PendingIntent pendingIntent = null;
            // The model id must parse as an int, because it is the PendingIntent request code here
            // and the notification id when posting. The same id reuses and replaces the earlier
            // entry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(purchaseNotificationModel.getId()), notifyIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(purchaseNotificationModel.getId()), notifyIntent, PendingIntent.FLAG_ONE_SHOT);
            }
            builder.setContentIntent(pendingIntent);

            // The notification is posted only from the Glide callback, after the image load ends.
            // Integer.MIN_VALUE for both sizes asks Glide for the image at its original size.
            com.bumptech.glide.Glide.with(this)
                    .asBitmap().load(purchaseNotificationModel.getImage())
                    .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Bitmap image = (Bitmap) resource;
                            builder.setLargeIcon(image);
                            // On success the loaded bitmap becomes the large icon. On failure the
                            // same notification is posted without one, so a purchase is notified
                            // either way.
                            mNotificationManager.notify(Integer.parseInt(purchaseNotificationModel.getId()), builder.build());
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            mNotificationManager.notify(Integer.parseInt(purchaseNotificationModel.getId()), builder.build());
                        }
                    });
        }
    }

    /**
     * The failure dialog appears only when showRetry is true. The status update is always sent,
     * with the logged-in user's id from the view model's loginManager, the given ids, and
     * transactionId, which the callers here pass as a short reason text.
     */
    public void retryPayment(String transactionId, int groupId, int userId, boolean showRetry) {
        if (showRetry) {
            showFailureDialog();
        }
        MainViewModel viewModel = this.courseViewModel;
        // The call runs asynchronously through enqueue, and PaymentStatusCallback handles the
        // response on the view model.
        viewModel.api.updatePaymentStatus(viewModel.loginManager.getUserId(), userId, groupId, transactionId)
                .enqueue(new PaymentStatusCallback(viewModel));
    }

    public void revokeFacebookPermissions() {
        // With no current Facebook token there is nothing to revoke, so the method returns without
        // sending a request.
        if (AccessToken.getCurrentAccessToken() == null) {
            return;
        }
        // Sends an asynchronous DELETE to the Graph API /me/permissions/ with the current token.
        // FacebookLogoutCallback.LOGOUT_FROM_LOGIN receives the response.
        new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, FacebookLogoutCallback.LOGOUT_FROM_LOGIN).executeAsync();
    }

    public void showCouponResult(DialogPaymentsBinding dialog, DiscountModel couponResponse) {
        // A null response means the coupon was rejected: the red icon and text show, and the
        // discount and total rows are hidden.
        if (couponResponse == null) {
            dialog.couponProgress.setVisibility(View.GONE);
            dialog.couponResultLayout.setVisibility(View.VISIBLE);
            ((ImageView) dialog.couponStatusIcon).setImageDrawable(getResources().getDrawable(R.drawable.ic_clear_red, getTheme()));
            dialog.couponStatusText.setTextColor(getResources().getColor(R.color.red_900));
            dialog.couponStatusText.setText(getResources().getString(R.string.invalid_coupon));

            ((LinearLayout) dialog.discountRowLayout).setVisibility(View.GONE);
            ((LinearLayout) dialog.totalRowLayout).setVisibility(View.GONE);
        } else {
            dialog.couponProgress.setVisibility(View.GONE);
            dialog.couponResultLayout.setVisibility(View.VISIBLE);
            ((ImageView) dialog.couponStatusIcon).setImageDrawable(getResources().getDrawable(R.drawable.ic_check_green, getTheme()));
            dialog.couponStatusText.setTextColor(getResources().getColor(R.color.success));
            dialog.couponStatusText.setText(String.format("%s - %s", getResources().getString(R.string.coupon_applied_successfully), couponResponse.getCouponMessage()));

            // A flat discount takes priority over a percentage. If both are empty or "0", the
            // discount and total rows keep their current visibility.
            if (!AppUtils.isNullOrEmpty(couponResponse.getFlatPrice()) && !couponResponse.getFlatPrice().equals("0")) {
                ((LinearLayout) dialog.discountRowLayout).setVisibility(View.VISIBLE);
                ((LinearLayout) dialog.totalRowLayout).setVisibility(View.VISIBLE);

                String actualCost = "";
                // The base price is the current total when the price row is visible, otherwise the
                // item price. "₹" is stripped so the text can parse as a double.
                if (((LinearLayout) dialog.priceRowLayout).getVisibility() == View.VISIBLE) {
                    actualCost = dialog.totalPrice.getText().toString().replace("₹", "").trim();
                } else {
                    actualCost = dialog.itemPrice.getText().toString().replace("₹", "").trim();
                }

                double flatPrice = Double.parseDouble(couponResponse.getFlatPrice());

                dialog.discountAmount.setText("- " + AppUtils.formatRupees(flatPrice));
                // The price after discount is rounded up to a whole rupee. For example, base 500
                // and flat 99.5 give 400.5, which becomes 401, so the total shows 401 while the
                // discount shows 99.5.
                double priceAfterDiscount = Double.parseDouble(actualCost) - flatPrice;
                priceAfterDiscount = Math.ceil(priceAfterDiscount);
                dialog.totalPrice.setText(AppUtils.formatRupees(priceAfterDiscount));
                Timber.d("Percent - %s", Double.parseDouble(actualCost) - flatPrice);
                Timber.d("Percent Ceil - %s", priceAfterDiscount);
            } else if (!AppUtils.isNullOrEmpty(couponResponse.getPercentOff()) && !couponResponse.getPercentOff().equals("0")) {
                ((LinearLayout) dialog.discountRowLayout).setVisibility(View.VISIBLE);
                ((LinearLayout) dialog.totalRowLayout).setVisibility(View.VISIBLE);

                // Same base-price choice as the flat case. AppUtils.percentOf turns the percent
                // and the base price into the rupee amount that is shown as the discount and
                // subtracted.
                String actualCost = "";
                if (((LinearLayout) dialog.priceRowLayout).getVisibility() == View.VISIBLE) {
                    actualCost = dialog.totalPrice.getText().toString().replace("₹", "").trim();
                } else {
                    actualCost = dialog.itemPrice.getText().toString().replace("₹", "").trim();
                }
                double percentValue = AppUtils.percentOf(Double.parseDouble(couponResponse.getPercentOff()), Double.parseDouble(actualCost));
                dialog.discountAmount.setText("- " + AppUtils.formatRupees(percentValue));
                double priceAfterDiscount = Double.parseDouble(actualCost) - percentValue;
                // Rounded up to whole rupees, as in the flat case.
                priceAfterDiscount = Math.ceil(priceAfterDiscount);
                dialog.totalPrice.setText(AppUtils.formatRupees(priceAfterDiscount));
                Timber.d("Percent - %s", Double.parseDouble(actualCost) - percentValue);
                Timber.d("Percent Ceil - %s", priceAfterDiscount);
            }
        }
    }

    /**
     * The order exists: checkout opens for its amount (in paise) as the order callback gives it, 0
     * when that is no number, over activity or, without one, this screen.
     */
    public void openCourseCheckout(Activity activity, int itemId, int itemType, String title, String amount, int studyMaterialSelected, int bookSelected) {
        // Any RuntimeException from parsing, including a null amount, leaves the value at 0, and
        // checkout still opens.
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (RuntimeException e) {
            value = 0;
        }
        openCourseCheckout(activity == null ? this : activity, itemId, itemType, title, value, studyMaterialSelected, bookSelected);
    }

    public void openCourseCheckout(final Activity activity, final int itemId, final int selectedSlot, final String courseName, final double amount, int studyMaterialSelected, int bookSelected) {
        final Checkout co = new Checkout();
        co.setImage(R.drawable.app_logo);
        JSONObject options = new JSONObject();
        JSONObject notes = new JSONObject();
        // Gson.fromJson returns null when the stored JSON is missing, so upsell_items or
        // courseModel may be null. The isMapEmpty check and the null test below turn those cases
        // into empty strings.
        Map<String, String> upsell_items = new Gson().fromJson(preferences.getString("COURSE_UPSELL_ITEMS", null), new TypeToken<Map<String, String>>() {
        }.getType());
        CourseModel courseModel = new Gson().fromJson(preferences.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);
        try {
            notes.put("base_url", "https://courseapi.example/");
            notes.put("user_id", session.getUserId());
            notes.put("item_type", selectedSlot);
            notes.put("item_id", itemId);
            notes.put("amount", amount);
            preferences.getString("SELECTED_STACK", "");
            notes.put("is_studymaterial_selected", studyMaterialSelected);
            notes.put("is_book_selected", bookSelected);
            // upsell_items holds the joined map keys, and upsell_prices holds the whole map as
            // JSON.
            notes.put("upsell_items", AppUtils.isMapEmpty(upsell_items) ? "" : AppUtils.joinKeys(upsell_items));
            notes.put("upsell_prices", AppUtils.isMapEmpty(upsell_items) ? "" : new Gson().toJson(upsell_items));
            // The installment numbers come from the saved installment model, or are empty when
            // none is stored.
            notes.put("installment_no", courseModel == null ? "" : AppUtils.joinSelectableNumbers(courseModel.getInstallationModels()));
            // The pricing plan defaults to "-1" when no plan was chosen.
            notes.put("pricing_plan_id", preferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"));
            // A coupon code is sent only when razorpayViewModel holds a discount model.
            if (razorpayViewModel.getDiscountModel() != null) {
                notes.put("coupon_code", razorpayViewModel.getDiscountModel().getCouponCode());
            }
        } catch (JSONException e) {
            // A failure while building notes is only printed. Checkout still opens with whatever
            // notes were added.
            e.printStackTrace();
        }

        try {
            // The order must already exist: its id is read from the view model's prefs and is
            // empty when none is stored.
            options.put("order_id", razorpayViewModel.prefs.getString("RAZORPAY_ORDER_ID", ""));
            options.put("name", "Course Portal App");
            // The description carries the course name plus an "&&state=" suffix taken from the
            // default shared preferences.
            options.put("description", courseName + "&&state=" + PreferenceManager.getDefaultSharedPreferences(session.context).getString("state", ""));
            options.put("currency", "INR");
            options.put("amount", amount);
            options.put("prefill.email", session.getEmailId());
            options.put("prefill.contact", session.getPhone());
            options.put("payment_capture", 1);
            options.put("notes", notes);

            // The item is saved before the checkout opens, because the payment callbacks read it
            // back from LAST_PURCHASE_MODEL.
            rememberCheckout(itemId, selectedSlot, amount, studyMaterialSelected, bookSelected);
            co.open(activity, options);
            Timber.d(options.toString());

        } catch (final Exception e) {
            // Any error while building options or opening checkout is only logged. Checkout then
            // does not open, and no result callback follows.
            Timber.e(e, this.getResources().getString(R.string.error_razorpay));
        }

    }

    /**
     * Works like the course variant, except the caller supplies the notes, email and phone instead
     * of building them from preferences and the session.
     */
    public void openCheckout(final Activity activity, final int itemId, final int selectedSlot, final String courseName, final double amount, JSONObject notes, final String email, final String number, int studyMaterialSelected, int bookSelected) {
        final Checkout co = new Checkout();
        co.setImage(R.drawable.app_logo);
        JSONObject options = new JSONObject();
        try {
            options.put("order_id", razorpayViewModel.prefs.getString("RAZORPAY_ORDER_ID", ""));
            options.put("name", "Course Portal App");
            options.put("description", courseName + "&&state=" + PreferenceManager.getDefaultSharedPreferences(session.context).getString("state", ""));

            options.put("currency", "INR");
            options.put("amount", amount);
            options.put("prefill.email", email);
            options.put("prefill.contact", number);
            options.put("payment_capture", 1);
            options.put("notes", notes);

            // As in openCourseCheckout, the item is saved before co.open so the result callbacks
            // can find it.
            rememberCheckout(itemId, selectedSlot, amount, studyMaterialSelected, bookSelected);
            co.open(activity, options);
            Timber.d(options.toString());

        } catch (final Exception e) {
            Timber.e(e, this.getResources().getString(R.string.error_razorpay));
        }

    }

    /**
     * Keeps the item that Razorpay checkout is opened for (amount in paise) as LAST_PURCHASE_MODEL,
     * so that the payment result can be recorded against it.
     */
    public void rememberCheckout(int itemId, int itemType, double amount, int studyMaterialSelected, int bookSelected) {
        // The amount is cast to long and drops any fraction, so 49900.7 is stored as "49900". The
        // user id comes from IntParser.parseUserId on the session.
        PurchaseModel purchase = new PurchaseModel(IntParser.parseUserId(session), itemId, "", itemType, String.valueOf((long) amount));
        purchase.setAddOns(studyMaterialSelected, bookSelected);
        // commit writes synchronously, so the model is stored before the checkout screen opens.
        // Each checkout overwrites the previous entry.
        preferences.edit().putString("LAST_PURCHASE_MODEL", new Gson().toJson(purchase)).commit();
    }

    /**
     * Razorpay took the payment: the purchase is recorded with its payment id for the item checkout
     * was opened for, and the purchase notification, which opens the bought item, is posted. A
     * purchase the server does not record is reported as a failed payment.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        Timber.d("Razorpay payment %s", razorpayPaymentId);
        PurchaseModel purchase = new Gson().fromJson(preferences.getString("LAST_PURCHASE_MODEL", null), PurchaseModel.class);
        // With no saved item there is nothing to record against, so the payment id is only logged
        // and no notification is posted.
        if (purchase == null) {
            return;
        }
        // The view model's courseId is set before callPurchase.
        razorpayViewModel.courseId = purchase.getItemId();
        // The callback ties the request's states to this screen: loading shows the progress
        // dialog, hideLoading dismisses it, and errors go to retryPayment.
        razorpayViewModel.callPurchase(new ViewStateCallback() {
            @Override
            public void onStateLoading() {
                showProgress();
            }

            @Override
            public void onStateEmpty() {
            }

            @Override
            public void onStateError() {
                // The item type and item id fill retryPayment's groupId and userId parameters, and
                // true shows the failure dialog.
                retryPayment("Purchase Table not Updated", purchase.getItemType(), purchase.getItemId(), true);
            }

            @Override
            public void onPurchaseRecorded(int purchaseId) {
                CheckoutActivity.this.onPurchaseRecorded(purchaseId);
            }

            @Override
            public void hideLoading() {
                showNoInternet();
            }
        }, razorpayPaymentId, purchase.getItemType(), purchase.getAmount(), purchase.getStudyMaterialSelected(), purchase.getBookSelected());
        // The notification is posted right after the purchase request starts, without waiting for
        // its result.
        showPurchaseNotification(AppUtils.loadPurchaseNotification(this));
    }

    /** The server recorded the purchase paid for; a screen that delivers the item after that overrides this. */
    public void onPurchaseRecorded(int purchaseId) {
    }

    /**
     * Razorpay did not take the payment (failed or cancelled): nothing is recorded as bought; the
     * failed-payment dialog is shown and the server hears of the failure.
     */
    @Override
    public void onPaymentError(int code, String description) {
        Timber.d("Razorpay payment error %d: %s", code, description);
        PurchaseModel purchase = new Gson().fromJson(preferences.getString("LAST_PURCHASE_MODEL", null), PurchaseModel.class);
        // With no saved item, both ids are sent as 0 and the failure is still reported with the
        // dialog shown.
        retryPayment("Payment Failed", purchase == null ? 0 : purchase.getItemType(), purchase == null ? 0 : purchase.getItemId(), true);
    }

    @Override
    public void showBharatXData(BharatXDataModel bharatXDataModel) {
        // The transaction model is saved as JSON (apply writes asynchronously) before the web view
        // opens at its redirect URL.
        preferences.edit().putString("BHARATX_TRANSACTION_MODEL", new Gson().toJson(bharatXDataModel)).apply();
        Intent intent = new Intent(this, BharatXWebViewActivity.class);
        intent.putExtra("url", bharatXDataModel.getRedirectUrl());
        startActivity(intent);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showBharatXError(String message) {

    }

    @Override
    public void onItemUpdated(int itemId, String jobKey, int userId, int duration, int type) {

    }

    @Override
    public void hideProgress() {
        // Despite its name, this method signs the user out completely. Google sign-out runs only
        // if the GOOGLE_SIGN_IN flag is set, and any error is only logged.
        if (preferences.getBoolean("GOOGLE_SIGN_IN", false)) {
            try {
                GoogleSignInOptions gso = SignInOptionsProvider.getInstance().getSignInOptions(getApplicationContext());
                Objects.requireNonNull(gso, "null reference");
                GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(getApplicationContext(), gso);
                googleSignInClient.signOut().addOnCompleteListener(this, new GoogleSignOutListener(this));
            } catch (final Exception e) {
                Timber.d("Google SignOut error:" + e.getMessage());
            }
        }

        try {
            // Firebase sign-out always runs; an exception is logged and the remaining steps
            // continue.
            FirebaseAuth.getInstance().signOut();
        } catch (final Exception e) {
            Timber.d("FirebaseAuth SignOut error:" + e.getMessage());
        }

        if (preferences.getBoolean("FACEBOOK_SIGN_IN", false)) {
            // The flag is cleared before the permissions are revoked, so a later call skips
            // Facebook.
            preferences.edit().putBoolean("FACEBOOK_SIGN_IN", false).apply();
            revokeFacebookPermissions();
        }

        // The session is cleared, then the view model's shared preferences editor is cleared and
        // committed.
        session.clearSession();
        BaseViewModel baseViewModel = this.courseViewModel;
        baseViewModel.prefs.edit().clear();
        baseViewModel.prefs.edit().commit();
        baseViewModel.prefsEditor.clear();
        baseViewModel.prefsEditor.commit();
        // Remove the files stored in the app's folder
        File folder = new File(AppUtils.getStorageDir(this));
        // Only direct children are deleted. File.delete fails on a non-empty subdirectory, so such
        // a folder and its contents remain.
        if (folder.isDirectory()) {
            String[] fileNames = folder.list();
            if (fileNames != null) {
                for (String fileName : fileNames) {
                    new File(folder, fileName).delete();
                }
            }
        }
        Handler handler = new Handler();
        Appx.instance.clearUserData();
        Appx.instance.resetSession();
        // After the app-wide user data and session are reset, an ActivityRunnable with argument 1
        // runs 500 ms later on this thread's looper.
        handler.postDelayed(new ActivityRunnable(this, 1), 500);

        this.courseViewModel.removeUserLoginListener();
    }

    /** Another device signed in to this account (DeviceSessionListener): sign out here as well. */
    @Override
    public void onSessionInvalidated() {
        // Calls signOut(), which must be available to this activity.
        signOut();
    }

    @Override
    public void showEmptyState() {
        // Shows the success toast and then the purchase notification saved through
        // AppUtils.loadPurchaseNotification.
        Toast.makeText(this, this.getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
        showPurchaseNotification(AppUtils.loadPurchaseNotification(this));
    }

    @Override
    public void showError(String errorMessage) {
        // The message is passed to the CourseViewModel, which handles it with this activity as
        // context.
        supportViewModel.handleError(this, errorMessage);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // This runs before onCreate, so preferences is first assigned here to read the saved
        // LANGUAGE, which defaults to "en".
        preferences = AppUtils.getAppPreferences(newBase);
        String languageToLoad = preferences.getString("LANGUAGE", "en");
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        // On API 24 (N) and above, a copied configuration with the new locale is applied to the
        // base resources. Below N, the existing configuration is changed in place and
        // Checkout.preload runs first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Timber.d("Language : " + languageToLoad);
            Locale locale_ = new Locale(languageToLoad);
            Locale.setDefault(locale_);
            Configuration config = newBase.getResources().getConfiguration();
            Configuration conf = new Configuration(config);
            conf.locale = locale_;
            newBase.getResources().updateConfiguration(conf, newBase.getResources().getDisplayMetrics());
        } else {
            Checkout.preload(newBase);
            Resources resources = newBase.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        // The base context is attached only after its resources carry the chosen locale, so this
        // activity's resources use that language.
        super.attachBaseContext(newBase);
    }

    @Override
    public void showNoInternet() {
        // A dialog that is not showing, or an activity that is finishing, leaves the dialog as it
        // is.
        if (!isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onActionResult(String title, String worker, int retryNum) {
        // Opens CheckActivity with the title, the worker text as "message", and retryNum as
        // "type".
        Intent intent = new Intent(this, CheckActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("message", worker);
        intent.putExtra("type", retryNum);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar home button closes the screen, and the item is still passed on to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Like onPause and onDestroy, onStop dismisses any progress dialog still showing.
        showNoInternet();
    }
}
