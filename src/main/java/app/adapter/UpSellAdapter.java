/*
 * Shows upsell courses for one main course, each with a checkbox, in one of two layouts chosen by
 * whether the selection map is empty. When the map is empty, rows use upsell_item_layout with a
 * RelativeLayout root; otherwise they use cart_item_layout with a CardView root. Items come from
 * an AsyncListDiffer driven by UpSellDiffCallback, so rows change only through the differ's
 * current list. A checkbox is ticked when selectedIds contains the item's id, and changes go to a
 * CourseSwitchListener built with this adapter, the item and mode 0 or 1.
 */
package app.adapter;

import android.graphics.Paint;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ElementOptionsBinding;
import app.util.AppUtils;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.reed.learning.R;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class UpSellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Receives the toggled item, its new checked state and the main course.
     */
    public interface UpSellListener {
        void onItemChecked(CourseUpSellModel item, boolean isChecked, CourseModel courseModel);
    }

    public final UpSellListener listener;

    public final CourseModel course;

    /**
     * Keyed by item id; the caller's map is kept as is, and its emptiness must stay the same
     * between creating and binding a holder, because binding casts to the holder type chosen at
     * creation.
     */
    public final Map<String, String> selectedIds;

    public final AsyncListDiffer<CourseUpSellModel> differ;

    public UpSellAdapter(UpSellListener listener, CourseModel course, Map<String, String> initialSelected) {
        // The failure message uses the name courseModel for this parameter.
        Intrinsics.checkNotNullParameter(course, "courseModel");
        this.listener = listener;
        this.course = course;
        this.selectedIds = initialSelected;
        new ArrayMap<>();
        DiffUtil.ItemCallback<CourseUpSellModel> diffCallback
                = new UpSellDiffCallback();

        // The differ computes diffs off the main thread and posts the resulting updates to this
        // adapter once a list is submitted through it.
        this.differ = new AsyncListDiffer<>(this,diffCallback);
    }

    @Override
    public int getItemCount() {
        // Zero until a list is submitted, because the differ starts with an empty list.
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CourseUpSellModel item = differ.getCurrentList().get(position);
        // This must give the same answer as the test in onCreateViewHolder, or the cast below
        // fails.
        if (AppUtils.isMapEmpty(selectedIds)) {
            UpSellViewHolder viewholder = (UpSellViewHolder) holder;
            Intrinsics.checkNotNullExpressionValue(item, "item");
            // primaryView shows the discount price, secondaryView is the checkbox, tertiaryView
            // the image, quaternaryView the full price and quinaryView the title. The checked
            // listener is cleared before setChecked so that restoring state on a recycled row does
            // not fire the previous row's listener, and it is then reattached.
            ElementOptionsBinding binding = viewholder.binding;
            ((TextView)binding.quinaryView).setText(item.getTitle());
            com.bumptech.glide.Glide.with(binding.getRelativeLayoutRoot().getContext())
                    .load(item.getImage())
                    .into(((ImageView)binding.tertiaryView));
            ((TextView)binding.primaryView).setText("₹ " + item.getDiscountPrice());
            ((TextView)binding.quaternaryView).setText("₹ " + item.getPrice());
            ((TextView)binding.quaternaryView).setPaintFlags(((TextView)binding.quaternaryView).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((CheckBox)binding.secondaryView).setOnCheckedChangeListener(null);
            ((CheckBox)binding.secondaryView).setChecked(selectedIds.containsKey(item.getId()));

            ((CheckBox)binding.secondaryView).setOnCheckedChangeListener(new CourseSwitchListener(this, item,0));

        } else {
            // The cart branch fills the same fields as above, but its root is a CardView and its
            // listener gets mode 1.
            CartViewHolder cartViewholder = (CartViewHolder) holder;
            Intrinsics.checkNotNullExpressionValue(item, "item");
            ElementOptionsBinding binding = cartViewholder.binding;
            ((TextView)binding.quinaryView).setText(item.getTitle());
            // In both branches, the full price is struck through by OR-ing STRIKE_THRU_TEXT_FLAG
            // into the existing paint flags, which keeps any other flags; both prices are prefixed
            // with "₹ ".
            com.bumptech.glide.Glide.with(binding.getCardViewRoot().getContext())
                    .load(item.getImage())
                    .into(((ImageView)binding.tertiaryView));
            ((TextView)binding.primaryView).setText("₹ " + item.getDiscountPrice());
            ((TextView)binding.quaternaryView).setText("₹ " + item.getPrice());

            ((TextView)binding.quaternaryView).setPaintFlags(((TextView)binding.quaternaryView).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            ((CheckBox)binding.secondaryView).setOnCheckedChangeListener(null);
            ((CheckBox)binding.secondaryView).setChecked(selectedIds.containsKey(item.getId()));

            ((CheckBox)binding.secondaryView).setOnCheckedChangeListener(new CourseSwitchListener(this, item,1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The layout depends on the map at creation time, not on viewType, since getItemViewType
        // is not overridden and every row reports the same type.
        if (AppUtils.isMapEmpty(selectedIds)) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View binding = inflater.inflate(R.layout.upsell_item_layout, parent, false);
            // The message is used only if inflate returned null.
            Intrinsics.checkNotNullExpressionValue(binding, "from(parent.context)\n   …em_layout, parent, false)");
            return new UpSellViewHolder(binding);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View binding = inflater.inflate(R.layout.cart_item_layout, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "from(parent.context)\n   …em_layout, parent, false)");
            return new CartViewHolder(binding);
        }
    }

    public final class UpSellViewHolder extends RecyclerView.ViewHolder {

        public final ElementOptionsBinding binding;

        /**
         * Checks each required child in turn, updating id before each lookup so the exception
         * names the first missing view; the root must be a RelativeLayout.
         */
        public UpSellViewHolder(View binding) {
            super(binding);
            int id = R.id.check_box;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(binding, R.id.check_box);
            if (checkBox != null) {
                id = R.id.discount_price;
                TextView discountPrice = (TextView) ViewBindings.findChildViewById(binding, R.id.discount_price);
                if (discountPrice != null) {
                    id = com.razorpay.R.id.image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(binding, com.razorpay.R.id.image);
                    if (image != null) {
                        id = R.id.price;
                        TextView price = (TextView) ViewBindings.findChildViewById(binding, R.id.price);
                        if (price != null) {
                            id = com.razorpay.R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(binding, com.razorpay.R.id.title);
                            if (title != null) {
                                this.binding = new ElementOptionsBinding((RelativeLayout) binding, checkBox, discountPrice, image, price, title);
                                return;
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, so the constructor throws before binding
            // is assigned.
            String missingId = binding.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    public final class CartViewHolder extends RecyclerView.ViewHolder{

        public final ElementOptionsBinding binding;

        /**
         * Runs the same checks as UpSellViewHolder, except that the root must be a CardView.
         */
        public CartViewHolder(View binding) {
            super(binding);
            int id = R.id.check_box;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(binding, R.id.check_box);
            if (checkBox != null) {
    
                id = R.id.discount_price;
                TextView discountPrice = (TextView) ViewBindings.findChildViewById(binding, R.id.discount_price);
                if (discountPrice != null) {
    
                    id = com.razorpay.R.id.image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(binding, com.razorpay.R.id.image);
                    if (image != null) {
                        id = R.id.price;
                        TextView price = (TextView) ViewBindings.findChildViewById(binding, R.id.price);
                        if (price != null) {
                            id = com.razorpay.R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(binding, com.razorpay.R.id.title);
                            if (title != null) {
                                this.binding = new ElementOptionsBinding((CardView) binding, checkBox, discountPrice, image, price, title);
                                return;
                            }
                        }
                    }
                }
            }
            String missingId = binding.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
