/*
 * Shows grid items as cards, each with an icon and a name. A card click goes to a handler built
 * from this adapter and the clicked item. Rows are read by position from the list passed to the
 * constructor. Each holder resolves its icon and text views once, at creation.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageUtils;

import com.tornevo.core.model.GridModel;
import com.reed.learning.R;

import androidx.viewbinding.ViewBindings;

import app.binding.CardItemHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GridAdapter extends RecyclerView.Adapter {
    public final GridClickListener listener;
    /**
     * Holds the caller's list itself, not a copy; the constructor's unchecked cast lets a list of
     * any GridModel subtype be stored here.
     */
    public final List<GridModel> items;

    public interface GridClickListener {
        void onItemSelected(int position);
    }

    public final class GridViewHolder extends RecyclerView.ViewHolder {
        public final CardItemHolder binding;

        public GridViewHolder(View view) {
            super(view);
            // missingId follows the lookup in progress, so a failure names the first view that is
            // absent.
            int missingId = com.razorpay.R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.icon);
            if (icon != null) {
                missingId = com.razorpay.R.id.text;
                TextView text = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.text);
                if (text != null) {
                    // The row root must be a CardView, or this cast throws.
                    this.binding = new CardItemHolder((CardView) view, icon, text, 1);
                    return;
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public GridAdapter(GridClickListener gridClickListener, List<? extends GridModel> list) {
        this.listener = gridClickListener;
        this.items = (List<GridModel>) list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The inflated row goes directly to GridViewHolder, which throws if the icon or text view
        // is absent.
        return new GridViewHolder(LayoutInflaters.inflateChecked(viewGroup, R.layout.study_pass_item_layout, viewGroup, false,
                "from(parent.context)\n   \u2026em_layout, parent, false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GridViewHolder gridViewHolder = (GridViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(gridViewHolder, "holder");
        GridModel gridModel = this.items.get(position);
        CardItemHolder binding = gridViewHolder.binding;
        binding.courseTitle.setText(gridModel.getName());
        // The value from getImage() is used as a drawable resource id.
        binding.courseLogo.setImageResource(gridModel.getImage());
        // A new handler is set on every bind, carrying this adapter and the item now bound, so a
        // recycled card reports its current item.
        binding.getCardView().setOnClickListener(new ItemClickListener2(this, gridModel));
    }
}
