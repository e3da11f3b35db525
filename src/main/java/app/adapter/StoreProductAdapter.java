/*
 * Shows store products in a RecyclerView, with null entries in products rendered as loading rows.
 * getItemViewType separates the two kinds, and onCreateViewHolder inflates a product or loading
 * layout. onBindViewHolder fills the title, image and demo button, and gives four parts of the row
 * a CourseItemClickListener holding the adapter and the position. The three constructors differ in
 * whether the list is supplied and whether a BitmapShareView listener is set.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.BitmapShareView;
import app.util.AppUtils;
import app.util.ImageUtils;
import com.tornevo.core.activity.HomeStoreActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.model.ProductDataItem;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

public class StoreProductAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A null element marks a loading row rather than a product.
     */
    public final List<ProductDataItem> products;
    public Context context;
    public BitmapShareView listener;

    public StoreProductAdapter(List<ProductDataItem> products, Context context) {
        this.products = products;
        this.context = context;
        this.listener = null;
    }

    /**
     * Starts with an empty list and leaves listener null.
     */
    public StoreProductAdapter(Context context) {
        this.context = context;
        this.products = new ArrayList<>();
    }

    public StoreProductAdapter(List<ProductDataItem> products, Context context, BitmapShareView listener) {
        this.products = products;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a product row, and every other type, here 1, gets the loading layout.
        if (viewType == 0)
            return new ProductViewHolder(ViewInflater.inflate(parent, R.layout.element_store_product, parent, false));
        else
            return new LoadingViewHolder(ViewInflater.inflate(parent, R.layout.item_loading, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return products.get(position) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Loading rows have nothing to bind.
        if (getItemViewType(position) == 1)
            return;

        ProductViewHolder productViewHolder = (ProductViewHolder) holder;

        productViewHolder.title.setText(products.get(position).getTitle());
        String imageUrl = products.get(position).getImage();
        ImageUtils.loadImageUrl(context, productViewHolder.image, imageUrl);

        // The demo button appears only when the product has a non-empty demo PDF.
        productViewHolder.demoButton.setVisibility(AppUtils.isNullOrEmpty(products.get(position).getDemoPdf()) ? View.GONE : View.VISIBLE);

        // The listeners carry the position captured at bind time and differ by kind: 0 for demo, 1
        // for buy, 2 for the card and 3 for share.
        productViewHolder.demoButton.setOnClickListener(new CourseItemClickListener(this, position, 0));
        productViewHolder.buyButton.setOnClickListener(new CourseItemClickListener(this, position, 1));
        productViewHolder.cardLayout.setOnClickListener(new CourseItemClickListener(this, position, 2));
        productViewHolder.shareLayout.setOnClickListener(new CourseItemClickListener(this, position, 3));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public Button demoButton;
        public Button buyButton;
        public CardView cardLayout;
        public LinearLayout shareLayout;

        public ProductViewHolder(View view) {
            super(view);
            cardLayout = view.findViewById(R.id.cardLayout);
            // image and title are looked up with ids from com.razorpay.R, so element_store_product
            // must contain views with those ids.
            image = view.findViewById(com.razorpay.R.id.image);
            title = view.findViewById(com.razorpay.R.id.title);
            buyButton = view.findViewById(R.id.buyButton);
            demoButton = view.findViewById(R.id.demo);
            shareLayout = view.findViewById(R.id.share_layout);

            // The share area is hidden when the adapter's context is a StudyMaterialActivity,
            // TeachersActivity or HomeStoreActivity, and otherwise left as the layout sets it.
            if (StoreProductAdapter.this.context instanceof StudyMaterialActivity) {
                shareLayout.setVisibility(View.GONE);
            } else if (StoreProductAdapter.this.context instanceof TeachersActivity) {
                shareLayout.setVisibility(View.GONE);
            } else if (StoreProductAdapter.this.context instanceof HomeStoreActivity) {
                shareLayout.setVisibility(View.GONE);
            }
        }
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View v) {
            super(v);
        }
    }
}
