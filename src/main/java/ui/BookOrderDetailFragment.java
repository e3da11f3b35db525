/*
 * onCreateView copies the arguments into the public fields and builds the whole form in code, with
 * no layout file. The amount and bookAmount fields feed getTotal and formatTotal, and both the
 * header total and the amount handed on at checkout come from them. placeOrder reads the six
 * inputs that onCreateView creates, so it works only after the view has been built. A valid form
 * ends with one preference write and one call into the host screen; an invalid one ends with a
 * field error and nothing saved.
 */
package ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import app.contract.CourseActivityView;
import app.util.AppUtils;

/**
 * The order form for a course bought together with its printed book. Arguments: "id" and
 * "itemType" of the course, "courseName", "amount" (course price), "bookAmount" (book price),
 * "isBookSelected" and "activity" (the screen that opened it). The form shows the two prices and
 * their total and asks for the delivery address; "Place order" saves the address under
 * SELECTED_BOOK_USER_MODEL (the order the server reads with the payment) and hands the purchase to
 * the host screen, which opens the payment.
 */
public class BookOrderDetailFragment extends Fragment {

    public int itemId;
    public int itemType;
    public int isBookSelected;
    public String courseName;
    public String amount;
    public String bookAmount;
    public String caller;

    public EditText nameInput, phoneInput, addressInput, cityInput, stateInput, pincodeInput;
    public TextView totalText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments become an empty bundle, so every field takes its fallback below:
        // itemType 1, isBookSelected 1, both prices "0" and empty text.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // getInt gives 0 when "id" is absent.
        itemId = args.getInt("id");
        itemType = args.getInt("itemType", 1);
        isBookSelected = args.getInt("isBookSelected", 1);
        courseName = args.getString("courseName", "");
        // Prices stay as the strings passed in; they are shown as given and parsed only when the
        // total is worked out.
        amount = args.getString("amount", "0");
        bookAmount = args.getString("bookAmount", "0");
        caller = args.getString("activity", "");

        // A clickable root consumes taps, so they do not fall through to views behind the
        // fragment; the white background hides those views.
        ScrollView scroll = new ScrollView(requireContext());
        scroll.setBackgroundColor(0xFFFFFFFF);
        scroll.setClickable(true);
        LinearLayout form = new LinearLayout(requireContext());
        form.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels; at density 2.0 the padding is 32 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        form.setPadding(pad, pad, pad, pad);
        scroll.addView(form);

        form.addView(text(courseName, 20));
        form.addView(text("Course: \u20B9" + amount, 16));
        form.addView(text("Book: \u20B9" + bookAmount, 16));
        // Example: amount "4999" and bookAmount "350.5" give the text "Total: ₹5349.5"; the total
        // is worked out once, when the view is built.
        totalText = text("Total: \u20B9" + formatTotal(), 18);
        form.addView(totalText);
        form.addView(text("Delivery address", 16));
        // input() adds each field to the form as it is made, so the order of these calls is the
        // order on screen and the order placeOrder checks them in.
        nameInput = input(form, "Full name", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        phoneInput = input(form, "Phone", InputType.TYPE_CLASS_PHONE);
        addressInput = input(form, "Address", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        cityInput = input(form, "City", InputType.TYPE_CLASS_TEXT);
        stateInput = input(form, "State", InputType.TYPE_CLASS_TEXT);
        pincodeInput = input(form, "Pincode", InputType.TYPE_CLASS_NUMBER);

        Button placeOrder = new Button(requireContext());
        placeOrder.setText("Place order");
        placeOrder.setOnClickListener(v -> placeOrder());
        form.addView(placeOrder);
        return scroll;
    }

    /** Course price plus book price; either one unreadable counts as 0. */
    public double getTotal() {
        // BigDecimal.valueOf goes through each double's shortest decimal form, so 0.1 plus 0.2
        // gives 0.3 and not 0.30000000000000004.
        return BigDecimal.valueOf(parse(amount)).add(BigDecimal.valueOf(parse(bookAmount))).doubleValue();
    }

    private String formatTotal() {
        double total = getTotal();
        // Whole totals drop the ".0": 5349.0 becomes "5349", while 5349.5 stays "5349.5".
        return total == Math.floor(total) ? String.valueOf((long) total) : String.valueOf(total);
    }

    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Checks the form, saves the delivery address and asks the host screen to take the payment. */
    public void placeOrder() {
        EditText[] required = {nameInput, phoneInput, addressInput, cityInput, stateInput, pincodeInput};
        for (EditText field : required) {
            // Trimming makes a field holding only spaces count as empty; only the first empty
            // field gets the error and the toast.
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                field.setError("Required");
                Toast.makeText(requireContext(), "Please fill in the delivery address", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Only the length is counted: "110001" passes, while "11000" sets the error on the field
        // and shows no toast.
        if (pincodeInput.getText().toString().trim().length() != 6) {
            pincodeInput.setError("6 digits");
            return;
        }
        // A LinkedHashMap keeps insertion order, so the saved JSON lists its keys in this order.
        Map<String, String> order = new LinkedHashMap<>();
        order.put("name", nameInput.getText().toString().trim());
        order.put("phone", phoneInput.getText().toString().trim());
        order.put("address", addressInput.getText().toString().trim());
        order.put("city", cityInput.getText().toString().trim());
        order.put("state", stateInput.getText().toString().trim());
        order.put("pincode", pincodeInput.getText().toString().trim());
        order.put("course_id", String.valueOf(itemId));
        // book_amount is saved as the raw argument string, and course_id as the decimal text of
        // itemId.
        order.put("book_amount", bookAmount);
        SharedPreferences prefs = AppUtils.getAppPreferences(requireContext());
        // apply writes in the background, and this JSON replaces any order saved earlier under the
        // same key.
        prefs.edit().putString("SELECTED_BOOK_USER_MODEL", new Gson().toJson(order)).apply();

        Activity host = requireActivity();
        // When the host is not a CourseActivityView, the address is still saved but no payment
        // starts; the amount passed on is the formatted total, not the course price.
        if (host instanceof CourseActivityView) {
            ((CourseActivityView) host).onCourseActionStarted(itemId, itemType, courseName, formatTotal(), host, 0, isBookSelected);
        }
    }

    private TextView text(String value, int sp) {
        TextView view = new TextView(requireContext());
        view.setText(value);
        view.setTextSize(sp);
        // This padding is in raw pixels, unlike the text size, which is in sp.
        view.setPadding(0, 8, 0, 8);
        return view;
    }

    private EditText input(LinearLayout form, String hint, int type) {
        EditText field = new EditText(requireContext());
        field.setHint(hint);
        field.setInputType(type);
        form.addView(field);
        return field;
    }
}
