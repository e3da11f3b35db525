/*
 * Inflates the pincode layout, binds the input and status views and takes the StoreViewModel from
 * the activity's provider. Answers to a check come back through the ProductListView callbacks:
 * hideProductEmpty reports delivery to the typed pincode and showProductEmpty reports the area as
 * not serviceable. Both go through showPincodeStatus, which writes the text and makes the status
 * visible. The product-list callbacks have empty bodies.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;
import com.tornevo.core.model.ProductDataItem;

import java.util.List;

import app.adapter.BrowseCourseListener;
import app.contract.ProductListView;
import app.viewmodel.StoreViewModel;

/** Pincode check: the check button (BrowseCourseListener kind 18) sends the typed pincode to StoreViewModel.checkPincode. */
public class PincodeFragment extends BaseFragment implements ProductListView {

    /**
     * Comes from requireActivity()'s provider, so any component using the same activity's provider
     * gets this same instance.
     */
    public StoreViewModel viewModel;
    public EditText pincodeInput;
    public TextView pincodeStatus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pincode, container, false);
        // The callbacks below read pincodeInput and pincodeStatus, so these fields stay null until
        // this binding has run.
        bindPincodeViews(view);
        view.findViewById(R.id.check_pincode).setOnClickListener(new BrowseCourseListener(this));
        return view;
    }

    public void bindPincodeViews(View view) {
        pincodeInput = view.findViewById(R.id.pincode_input);
        pincodeStatus = view.findViewById(R.id.pincode_status);
        viewModel = new ViewModelProvider(requireActivity()).get(StoreViewModel.class);
    }

    public void showPincodeStatus(String status) {
        pincodeStatus.setText(status);
        pincodeStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProductEmpty() {
        // The message uses the trimmed text in the field when the answer arrives; typing " 110001
        // " shows "Delivery available at 110001", and an edit made before the answer changes the
        // number shown.
        showPincodeStatus("Delivery available at " + pincodeInput.getText().toString().trim());
    }

    @Override
    public void showProductEmpty() {
        showPincodeStatus(getResources().getString(R.string.address_not_serviceable));
    }

    /**
     * A product list, refresh state or product action sent to this fragment is ignored.
     */
    @Override
    public void showProductItems(List<ProductDataItem> products) {
    }

    @Override
    public void setProductRefreshing(boolean isRefreshing) {
    }

    @Override
    public void onProductAction(int action, String title, int position) {
    }

    @Override
    public void onProductPurchase(int action, int position, String title, String type, Activity activity) {
    }
}
