/*
 * Shows one product passed in the fragment's "data" argument and lets the user pick colour, size
 * and quantity. Size and colour choices come from splitting the product's comma-separated strings,
 * and quantity runs from 1 to 10. Picking a quantity recomputes the displayed total as the product
 * price times that quantity. Each spinner writes its current choice into a field, and the buy
 * button gets a listener built with this fragment.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.BrowseCourseListener;
import timber.log.Timber;
import app.util.AppUtils;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.utils.SeeMoreTextView;
import com.bumptech.glide.Glide;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ProductInfoFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Set in onAttach and cleared in onDetach; inflation, spinner adapters and image loading all
     * use it.
     */
    public Context context;

    public ImageView productImage;

    public TextView productName;

    public SeeMoreTextView descView;

    public Spinner colorSpinner;

    public Spinner sizeSpinner;

    public Spinner quantitySpinner;

    public Button buyButton;

    public TextView quantityChangeView;

    public TextView priceView;

    public TextView totalView;

    public TextView shippingView;

    public ArrayAdapter colorAdapter;

    public ArrayAdapter sizeAdapter;

    public ArrayAdapter quantityAdapter;

    public List<String> sizes;

    public List<String> colors;

    public List<String> quantities;

    /**
     * One tokenizer is reused, first for sizes and then for colours.
     */
    public StringTokenizer tokenizer;

    /**
     * Starts as the product's price and is replaced by price times quantity whenever a quantity is
     * picked, so it holds the current total as a string.
     */
    public String price;

    public ProductDataItem product;

    public String selectedSize;

    public String selectedColor;

    /**
     * "1" matches the first quantity entry, giving a value before any selection event arrives.
     */
    public String selectedQuantity = "1";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the stored context rather than the inflater argument; attachToRoot is
        // false so the fragment system adds the view.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_product_info, container, false);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires arguments containing a ProductDataItem under "data"; a null argument bundle
        // throws here.
        product = (ProductDataItem) getArguments().get("data");

        productImage = (ImageView) view.findViewById(R.id.productImage);
        productName = (TextView) view.findViewById(R.id.productName);
        descView = (SeeMoreTextView) view.findViewById(R.id.productDesc);
        colorSpinner = (Spinner) view.findViewById(R.id.productColor);
        sizeSpinner = (Spinner) view.findViewById(R.id.productSize);
        totalView = (TextView) view.findViewById(R.id.productTotal);
        quantitySpinner = (Spinner) view.findViewById(R.id.productQuantity);
        quantityChangeView = (TextView) view.findViewById(R.id.quantityChange);
        priceView = (TextView) view.findViewById(R.id.productPrice);
        buyButton = (Button) view.findViewById(R.id.buyBtn);
        shippingView = (TextView) view.findViewById(R.id.shippingPrice);

        this.sizes = new ArrayList<>();
        this.colors = new ArrayList<>();
        this.quantities = new ArrayList<>();

        // Fills quantities with "1" through "10".
        for(int i = 1; i <= 10; i++) {
            this.quantities.add(String.valueOf(i));
        }

        // Splits on commas and trims each piece, so "S, M ,L" gives S, M and L; StringTokenizer
        // skips empty pieces, so "S,,M" gives only S and M.
        tokenizer = new StringTokenizer(this.product.getSizes(), ",");
        while (tokenizer.hasMoreTokens()) {
            this.sizes.add(tokenizer.nextToken().trim());
        }

        tokenizer = new StringTokenizer(this.product.getColors(), ",");
        while (tokenizer.hasMoreTokens()) {
            this.colors.add(tokenizer.nextToken().trim());
        }

        colorAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, colors);
        sizeAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, sizes);
        quantityAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, quantities);

        colorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        quantityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Each Spinner reports its first item to its listener after layout, so the selected fields
        // get starting values without user input.
        sizeSpinner.setAdapter(sizeAdapter);
        colorSpinner.setAdapter(colorAdapter);
        quantitySpinner.setAdapter(quantityAdapter);

        // Set Data
        Glide.with(context)
                .load(this.product.getImage())
                .into(productImage);

        productName.setText(
                this.product.getTitle()
        );

        AppUtils.setHtmlContent(this.product.getDescription(), descView);
        price = product.getPrice();

        priceView.setText(String.format("%s %s", getActivity().getResources().getString(R.string.rs), this.product.getPriceWithoutShipping()));

        shippingView.setText(String.format("%s %s", getActivity().getResources().getString(R.string.rs), this.product.getShippingPrice()));

        // The first total shown is the single-item price, matching the default quantity of 1.
        totalView.setText(String.format("%s %s", getActivity().getResources().getString(R.string.rs), this.price));

        quantitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Timber.d("onItemSelected: %s", parent.getSelectedItem());
                selectedQuantity = String.valueOf(parent.getSelectedItem());
                quantityChangeView.setText(String.valueOf(parent.getSelectedItem()));

                // Always starts from the product's base price, so totals never compound; a price
                // of "250" with quantity 3 gives "750". A price that is not an integer string
                // throws NumberFormatException.
                int currentPrice = Integer.parseInt(product.getPrice());
                int quantity = Integer.parseInt(String.valueOf(parent.getSelectedItem()));

                price = String.valueOf(currentPrice * quantity);

                // Uses getActivity, so the fragment must still be attached when a selection
                // arrives.
                totalView.setText(String.format("%s %s", getActivity().getResources().getString(R.string.rs), price));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the size text, e.g. "M", for later use by the fragment.
                selectedSize = String.valueOf(parent.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        colorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedColor = String.valueOf(parent.getSelectedItem());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The listener receives this fragment, giving it access to the product and the selected
        // values kept in its fields.
        buyButton.setOnClickListener(new BrowseCourseListener(this));
    }
}
