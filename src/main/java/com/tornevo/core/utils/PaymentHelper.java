package com.tornevo.core.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.razorpay.Checkout;
import com.reed.learning.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.CheckoutActivity;
import app.util.AppUtils;
import app.util.LoginSessionStore;
import timber.log.Timber;

/**
 * Opens Razorpay checkout for one item (course, test series, book ...). The screens that sell
 * things keep one helper; each purchase sets the item and amount and calls startPayment. Amounts
 * are in paise, as Razorpay takes them. A Razorpay order created beforehand by a view model is
 * read from the RAZORPAY_ORDER_ID preference.
 */
public class PaymentHelper {

    public final Context context;
    public final LoginSessionStore loginManager;
    public final ProgressDialog dialog;
    /**
     * The constructor and every open call store a String here, whatever the declared type.
     */
    public Object amount;
    /**
     * Goes into the checkout options as given, so set it before startPayment; null is sent as an
     * empty string.
     */
    public String description = "";
    public int itemId;
    public int itemType;

    public PaymentHelper(Context context, String amount) {
        this.context = context;
        this.amount = amount;
        this.loginManager = LoginSessionStore.getInstance();
        this.dialog = new ProgressDialog(context);
        this.dialog.setMessage("Please wait...");
        this.dialog.setCancelable(false);
    }

    /** Pays for an item from a listing; the first argument is the screen that started it. */
    public void startPayment(Activity activity, Object caller, String amount, int itemId, int itemType,
                             int installmentNo, int studyMaterialSelected, int bookSelected) {
        // baseNotes catches its own JSON errors, so notes is never null here.
        JSONObject notes = baseNotes(itemId, itemType, amount);
        try {
            notes.put("installment_no", installmentNo);
            notes.put("is_studymaterial_selected", studyMaterialSelected);
            notes.put("is_book_selected", bookSelected);
        } catch (JSONException e) {
            Timber.e(e);
        }
        open(activity, itemId, itemType, amount, notes);
    }

    /** Pays for an item from a payment sheet (with the study material / book add-ons chosen). */
    public void startPayment(Object caller, int itemId, String amount, Activity activity, int itemType,
                             int studyMaterialSelected, int bookSelected) {
        startPayment(activity, caller, amount, itemId, itemType, 0, studyMaterialSelected, bookSelected);
    }

    public void startPayment(Object caller, int itemId, double amount, Activity activity, int itemType,
                             int studyMaterialSelected, int bookSelected) {
        // The cast drops any fraction: 49999.9 becomes "49999", since Razorpay amounts are whole
        // paise.
        startPayment(caller, itemId, String.valueOf((long) amount), activity, itemType, studyMaterialSelected, bookSelected);
    }

    /** Pays one installment; the note is what the user typed in the installment sheet. */
    public void startPayment(Activity activity, long amount, int itemId, int itemType, String note) {
        JSONObject notes = baseNotes(itemId, itemType, String.valueOf(amount));
        try {
            notes.put("is_installment", 1);
            // org.json drops a key whose value is null, so an empty string keeps "note" in the
            // notes.
            notes.put("note", note == null ? "" : note);
        } catch (JSONException e) {
            Timber.e(e);
        }
        // These notes carry no add-on flags, so rememberCheckout receives 0 for both through
        // optInt.
        open(activity, itemId, itemType, String.valueOf(amount), notes);
    }

    private JSONObject baseNotes(int itemId, int itemType, String amount) {
        JSONObject notes = new JSONObject();
        try {
            notes.put("user_id", loginManager.getUserId());
            notes.put("item_type", itemType);
            notes.put("item_id", itemId);
            notes.put("amount", amount);
        } catch (JSONException e) {
            Timber.e(e);
        }
        return notes;
    }

    private void open(Activity activity, int itemId, int itemType, String amount, JSONObject notes) {
        // Set before the finishing check, so payInstallment later bills this item even if checkout
        // never opened.
        this.itemId = itemId;
        this.itemType = itemType;
        this.amount = amount;
        // No checkout and no progress dialog on a screen that is gone or closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Shown while checkout starts (callers run on the main thread: clicks and Retrofit replies)
        dialog.show();
        SharedPreferences prefs = AppUtils.getAppPreferences(context);
        Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.app_logo);
        try {
            JSONObject options = new JSONObject();
            // Read on every payment; this class never clears it, so a stored order id stays
            // attached until something removes the key.
            String orderId = prefs.getString("RAZORPAY_ORDER_ID", "");
            if (orderId != null && !orderId.isEmpty()) {
                options.put("order_id", orderId);
            }
            options.put("name", activity.getString(R.string.app_name));
            options.put("description", description == null ? "" : description);
            options.put("currency", "INR");
            // A string of paise: "49900" charges ₹499.
            options.put("amount", amount);
            options.put("prefill.email", loginManager.getEmailId());
            options.put("prefill.contact", loginManager.getPhone());
            options.put("payment_capture", 1);
            options.put("notes", notes);
            // Double.parseDouble throws on a non-numeric amount; the catch below then skips
            // checkout.open.
            if (activity instanceof CheckoutActivity) {
                // The payment result is recorded against this item
                ((CheckoutActivity) activity).rememberCheckout(itemId, itemType, Double.parseDouble(amount),
                        notes.optInt("is_studymaterial_selected"), notes.optInt("is_book_selected"));
            }
            // rememberCheckout runs first, so the item is recorded before the payment result can
            // arrive.
            checkout.open(activity, options);
            Timber.d(options.toString());
        } catch (Exception e) {
            Timber.d("Error in starting Razorpay Checkout %s", e.getMessage());
        } finally {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Pays one installment of the item this helper is selling (itemId / itemType), with the
     * add-ons chosen on the payment sheet; the note is what the user typed in the sheet.
     */
    public void payInstallment(Activity activity, long amount, int studyMaterialSelected, int bookSelected, String note) {
        // Bills the item from the last open call; before any payment itemId and itemType are 0.
        JSONObject notes = baseNotes(itemId, itemType, String.valueOf(amount));
        try {
            notes.put("is_installment", 1);
            notes.put("is_studymaterial_selected", studyMaterialSelected);
            notes.put("is_book_selected", bookSelected);
            notes.put("note", note == null ? "" : note);
        } catch (JSONException e) {
            Timber.e(e);
        }
        open(activity, itemId, itemType, String.valueOf(amount), notes);
    }
}
