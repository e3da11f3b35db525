/*
 * Checks out a course bought together with its book. onViewCreated reads the arguments, shows the
 * name and total, and refills the address fields from the default preferences. pay() validates the
 * fields in a fixed order and saves them back under the same keys. It then converts the rupee
 * amount and hands everything to CheckoutActivity.openCourseCheckout, so the fragment depends on
 * that host activity.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.listeners.CheckoutActivity;
import app.util.FormValidator;

import com.reed.learning.R;

/**
 * Checkout of a course bought together with its printed book: shows the course and the total,
 * takes the delivery address and opens the Razorpay checkout on the host activity. The arguments
 * are "id", "itemType", "courseName", "amount" (rupees, course and book together),
 * "isBookSelected" and "activity" (the name of the screen that opened it).
 */
public class PaymentFragment extends Fragment {

    /**
     * Course id from "id"; -1 when the argument is missing.
     */
    public int itemId;
    public int itemType;
    /**
     * Passed to the checkout unchanged; defaults to 0.
     */
    public int isBookSelected;
    public String courseName;
    /**
     * Rupee total kept as text and parsed only in pay(), so a bad value shows up at payment time.
     */
    public String amount;
    /**
     * Read from "activity"; only recorded here.
     */
    public String openedFrom;

    public EditText nameInput;
    public EditText phoneInput;
    public EditText addressInput;
    public EditText cityInput;
    public EditText stateInput;
    public EditText pincodeInput;

    public PaymentFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments an empty bundle is used, so every field gets its default instead of
        // throwing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        itemId = args.getInt("id", -1);
        itemType = args.getInt("itemType", 1);
        isBookSelected = args.getInt("isBookSelected", 0);
        courseName = args.getString("courseName", "");
        amount = args.getString("amount", "0");
        openedFrom = args.getString("activity", "");

        ((TextView) view.findViewById(R.id.payment_course_name)).setText(courseName);
        ((TextView) view.findViewById(R.id.payment_amount)).setText("₹ " + amount);
        nameInput = view.findViewById(R.id.payment_name);
        phoneInput = view.findViewById(R.id.payment_phone);
        addressInput = view.findViewById(R.id.payment_address);
        cityInput = view.findViewById(R.id.payment_city);
        stateInput = view.findViewById(R.id.payment_state);
        pincodeInput = view.findViewById(R.id.payment_pincode);

        // A saved address fills the form again.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // These keys are the ones pay() writes, so a successful pay refills the form next time.
        nameInput.setText(prefs.getString("address_name", ""));
        phoneInput.setText(prefs.getString("address_phone", ""));
        addressInput.setText(prefs.getString("address", ""));
        cityInput.setText(prefs.getString("city", ""));
        stateInput.setText(prefs.getString("state", ""));
        pincodeInput.setText(prefs.getString("pincode", ""));

        view.findViewById(R.id.payment_pay).setOnClickListener(v -> pay());
    }

    /** Checks the address, keeps it for the next order and opens the checkout. */
    public void pay() {
        // All fields are trimmed, so input made only of spaces counts as empty.
        String name = nameInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();
        String address = addressInput.getText().toString().trim();
        String city = cityInput.getText().toString().trim();
        String state = stateInput.getText().toString().trim();
        String pincode = pincodeInput.getText().toString().trim();
        String error = null;
        // Only the first failing check is reported, in the order name, mobile, address/city,
        // state, pincode.
        if (!FormValidator.isValidName(name)) {
            error = "Invalid Name";
        } else if (!FormValidator.isValidMobile(phone)) {
            error = "Invalid Mobile Number";
        } else if (!FormValidator.isNotEmpty(address) || !FormValidator.isNotEmpty(city)) {
            error = "Invalid Address";
        } else if (!FormValidator.isNotEmpty(state)) {
            error = "Invalid State";
        } else if (!pincode.matches("\\d{6}")) {
            error = "Invalid Pincode";
        }
        if (error != null) {
            Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show();
            return;
        }
        // The checkout sends the state along with the description, read from these preferences.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                .putString("address_name", name)
                .putString("address_phone", phone)
                .putString("address", address)
                .putString("city", city)
                .putString("state", state)
                .putString("pincode", pincode)
                .apply();
        double rupees;
        try {
            // For example "499" parses to 499.0. Text such as "" or "₹499" throws and ends pay()
            // with a toast.
            rupees = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            Toast.makeText(requireContext(), getString(R.string.price_invalid), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!(requireActivity() instanceof CheckoutActivity)) {
            // Returns silently under any other host activity, since only CheckoutActivity can open
            // the checkout.
            return;
        }
        CheckoutActivity activity = (CheckoutActivity) requireActivity();
        // Razorpay takes the amount in paise.
        activity.openCourseCheckout(activity, itemId, itemType, courseName, rupees * 100, 0, isBookSelected);
    }
}
