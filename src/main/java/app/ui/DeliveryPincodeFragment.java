/*
 * Takes the delivery details for a store order, built on PincodeFragment's pincode views. The
 * pincode check runs through BrowseCourseListener. hideProductEmpty reveals Buy now, which hands
 * the order to StoreActivity.startPurchase. The host then calls submitOrder with the recorded
 * purchase id, which sends every trimmed field through the view model. showProductEmpty ends the
 * flow once the order is placed.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.reed.learning.R;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.PurchaseType;

import app.adapter.BrowseCourseListener;
import app.listeners.EditTextUtil2;

/**
 * Delivery of a store order (args "order" and "originalProduct"): the pincode check and the
 * address. Once the pincode is served, Buy now opens the payment sheet; once the purchase is
 * recorded, the order is submitted with this address.
 */
public class DeliveryPincodeFragment extends PincodeFragment {

    /**
     * The item being bought; its id, status (shown as quantity) and price come from here.
     */
    public ProductDataItem order;
    /**
     * The product as listed in the store; only its title is used.
     */
    public ProductDataItem originalProduct;
    public Button placeOrder;
    public EditText addressInput;
    public EditText landmarkInput;
    public EditText postOfficeInput;
    public EditText cityInput;
    public EditText stateInput;
    public EditText careOfInput;
    public EditText secondPhoneInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delivery_pincode, container, false);
        // Must run first so that pincodeInput and the status views from the base class exist
        // before they are used.
        bindPincodeViews(view);
        // Both arguments are required. A missing bundle throws, and a missing key leaves null,
        // which fails at the summary line.
        order = (ProductDataItem) requireArguments().getSerializable("order");
        originalProduct = (ProductDataItem) requireArguments().getSerializable("originalProduct");
        TextView summary = view.findViewById(R.id.order_summary);
        summary.setText(originalProduct.getTitle() + "\nQuantity: " + order.getStatus() + "\nPrice: " + order.getPrice());
        placeOrder = view.findViewById(R.id.place_order);
        addressInput = view.findViewById(R.id.delivery_address);
        landmarkInput = view.findViewById(R.id.delivery_landmark);
        postOfficeInput = view.findViewById(R.id.delivery_post_office);
        cityInput = view.findViewById(R.id.delivery_city);
        stateInput = view.findViewById(R.id.delivery_state);
        careOfInput = view.findViewById(R.id.delivery_care_of);
        secondPhoneInput = view.findViewById(R.id.delivery_phone_2);
        placeOrder.setOnClickListener(v -> placeOrder());
        // The pincode check button. Its result reaches this screen through hideProductEmpty or
        // showProductEmpty.
        view.findViewById(R.id.check_pincode).setOnClickListener(new BrowseCourseListener(this));
        return view;
    }

    /**
     * Extends the base behaviour: when the product area is shown, Buy now becomes available too.
     */
    @Override
    public void hideProductEmpty() {
        super.hideProductEmpty();
        placeOrder.setVisibility(View.VISIBLE);
    }

    public void placeOrder() {
        // Does nothing unless the host is StoreActivity. The order id must be numeric text, or
        // parseInt throws.
        if (getActivity() instanceof StoreActivity) {
            ((StoreActivity) getActivity()).startPurchase(Integer.parseInt(order.getId()), PurchaseType.Store.getKey(), originalProduct.getTitle(), order.getPrice());
        }
    }

    /** The book's purchase is recorded under purchaseId: the order goes to the server with this address. */
    public void submitOrder(int purchaseId) {
        // Fields are passed trimmed, in the order the view model expects. The pincode comes from
        // the base class's input.
        viewModel.submitOrder(this, purchaseId, order, EditTextUtil2.getTrimmedText(addressInput),
                EditTextUtil2.getTrimmedText(landmarkInput), EditTextUtil2.getTrimmedText(cityInput),
                EditTextUtil2.getTrimmedText(stateInput), EditTextUtil2.getTrimmedText(pincodeInput),
                EditTextUtil2.getTrimmedText(postOfficeInput), EditTextUtil2.getTrimmedText(careOfInput),
                EditTextUtil2.getTrimmedText(secondPhoneInput));
    }

    /** The order was placed (SubmitOrderCallback): nothing is left to buy here. */
    @Override
    public void showProductEmpty() {
        // Overrides the base class without calling it and hides Buy now, so the order cannot be
        // started twice.
        showPincodeStatus("Order placed");
        placeOrder.setVisibility(View.GONE);
    }
}
