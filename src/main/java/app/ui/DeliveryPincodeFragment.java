package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.reed.learning.R;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.PurchaseType;

import app.adapter.BrowseCourseListener;

/** Delivery check for a store order (args "order" and "originalProduct"); once the pincode is served, Buy now opens the payment sheet. */
public class DeliveryPincodeFragment extends PincodeFragment {

    public ProductDataItem order;
    public ProductDataItem originalProduct;
    public Button placeOrder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delivery_pincode, container, false);
        bindPincodeViews(view);
        order = (ProductDataItem) requireArguments().getSerializable("order");
        originalProduct = (ProductDataItem) requireArguments().getSerializable("originalProduct");
        TextView summary = view.findViewById(R.id.order_summary);
        summary.setText(originalProduct.getTitle() + "\nQuantity: " + order.getStatus() + "\nPrice: " + order.getPrice());
        placeOrder = view.findViewById(R.id.place_order);
        placeOrder.setOnClickListener(v -> placeOrder());
        view.findViewById(R.id.check_pincode).setOnClickListener(new BrowseCourseListener(this));
        return view;
    }

    @Override
    public void hideProductEmpty() {
        super.hideProductEmpty();
        placeOrder.setVisibility(View.VISIBLE);
    }

    public void placeOrder() {
        if (getActivity() instanceof StoreActivity) {
            ((StoreActivity) getActivity()).startPurchase(Integer.parseInt(order.getId()), PurchaseType.Store.getKey(), originalProduct.getTitle(), order.getPrice());
        }
    }
}
