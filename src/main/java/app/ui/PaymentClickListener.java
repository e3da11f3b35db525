/*
 * Starts a Razorpay Checkout to buy the course held by a FragmentLiveClassYoutubeUnpaid. On click,
 * it converts the course price to the checkout's smaller currency unit and fills a PaymentHelper
 * with the item id, type, description and amount. It also builds a notes object with user and item
 * details, then opens checkout on the fragment's activity. Errors while building the options or
 * opening checkout are only logged.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.listeners.StringAppendUtil;
import timber.log.Timber;

import com.tornevo.core.fragment.FragmentLiveClassYoutubeUnpaid;
import com.tornevo.core.utils.PaymentHelper;
import com.razorpay.Checkout;
import com.reed.learning.R;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentClickListener implements View.OnClickListener {

    public final FragmentLiveClassYoutubeUnpaid fragment;

    public PaymentClickListener(FragmentLiveClassYoutubeUnpaid fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The price must parse as a whole number and is multiplied by 100; for example, "499"
        // becomes 49900. A non-numeric price throws NumberFormatException here, outside either try
        // block.
        PaymentHelper paymentHelper = new PaymentHelper(fragment.getContext(), String.valueOf(Integer.parseInt(fragment.courseModel.getPrice()) * 100));
        int courseId = Integer.parseInt(fragment.courseModel.getId());
        String noteDescription = fragment.courseModel.getCourseName();
        Integer paymentAmount = Integer.parseInt(fragment.courseModel.getPrice()) * 100;
        final FragmentActivity activity = fragment.getActivity();
        // Item type 1 is written both to the helper and to the notes.
        int itemType = 1;

        paymentHelper.itemId = courseId;
        paymentHelper.itemType = itemType;
        Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.app_logo);

        JSONObject notes = new JSONObject();
        try {
            notes.put("base_url", "https://api.coursehub.example/");
            notes.put("user_id", paymentHelper.loginManager.getUserId());
            notes.put("item_type", itemType);
            notes.put("item_id", courseId);
            notes.put("amount", paymentHelper.amount);
        } catch (JSONException e) {
            // A JSONException is only printed, so checkout still opens with whatever notes were
            // added before it.
            e.printStackTrace();
        }

        paymentHelper.description = StringAppendUtil.appendAndGet(noteDescription, new StringBuilder("Buying a Course : "));
        paymentHelper.amount = paymentAmount;
        try {
            JSONObject options = new JSONObject();
            options.put("name", "Coursehub");
            options.put("description", paymentHelper.description);
            options.put("currency", "INR");
            // The amount is in the smaller unit computed above, so 49900 is sent for a price of
            // 499 INR.
            options.put("amount", paymentHelper.amount);
            options.put("prefill.email", paymentHelper.loginManager.getEmail());
            options.put("prefill.contact", paymentHelper.loginManager.getPhone());
            options.put("payment_capture", 1);
            options.put("notes", notes);
            checkout.open(activity, options);
            Timber.d(options.toString());
        } catch (Exception e) {
            Timber.d("Error in starting Razorpay Checkout %s", e.getMessage());
        }
    }
}
