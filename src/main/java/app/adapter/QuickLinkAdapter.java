/*
 * Shows quick links in a RecyclerView as cards, each with a title, an image and a view button.
 * onCreateViewHolder inflates a card and looks up its four child views before wrapping them in
 * ElementOptionsBinding. onBindViewHolder fills them from the item and attaches
 * QuickLinkClickListener with code 0 to the card and code 1 to the button.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ElementOptionsBinding;
import timber.log.Timber;
import app.util.AppUtils;
import app.util.ImageUtils;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.QuickLinkDataModel;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

public class QuickLinkAdapter extends RecyclerView.Adapter{
    public List<QuickLinkDataModel> items;
    /**
     * The listener the adapter was created with; its interface declares no methods.
     */
    public QuickLinkListener listener;

    public interface QuickLinkListener{

    }

    public QuickLinkAdapter(QuickLinkListener listener) {
        this.listener = listener;
        // Starts empty, so the count stays 0 until items is filled and the adapter is notified.
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever AppUtils.isListEmpty reports the list empty, and the list's size
        // otherwise.
        return AppUtils.isListEmpty(items) ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuickLinkViewHolder viewHolder = (QuickLinkViewHolder) holder;
        QuickLinkDataModel item = items.get(position);
        Timber.d("");
        ((TextView) viewHolder.binding.primaryView).setText(item.getTitle());
        // The image is loaded through the card root view rather than through a stored activity or
        // context.
        ImageUtils.loadImageUrlForView(viewHolder.binding.getCardViewRoot(), (ImageView) viewHolder.binding.tertiaryView, item.getImage());
        ((CardView) viewHolder.binding.quaternaryView).setOnClickListener(new QuickLinkClickListener(this, item, 0));
        ((Button) viewHolder.binding.quinaryView).setOnClickListener(new QuickLinkClickListener(this, item, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the view itself.
        View view = ViewInflater.inflate2(parent, R.layout.quick_link_item, parent, false);

        // Binds the item's child views; a missing one fails with its resource name
        int id = R.id.home_layout;
        // id names the lookup in progress, so a failure reports the first missing view: if only
        // the button is absent, the message names R.id.view.
        RelativeLayout homeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.home_layout);
        if (homeLayout != null) {
            id = com.razorpay.R.id.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.image);
            if (imageView != null) {
                // The root must be a CardView; it fills both the root slot and the card slot of
                // the binding.
                CardView cardView = (CardView) view;
                id = com.razorpay.R.id.title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                if (titleView != null) {
                    id = R.id.view;
                    Button viewButton = (Button) ViewBindings.findChildViewById(view, R.id.view);
                    if (viewButton != null) {
                        ElementOptionsBinding binding = new ElementOptionsBinding(cardView, homeLayout, imageView, cardView, titleView, viewButton);
                        QuickLinkViewHolder viewHolder = new QuickLinkViewHolder(binding);
                        return viewHolder;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Its itemView is the card root of the binding.
     */
    public static class QuickLinkViewHolder extends RecyclerView.ViewHolder {
        public ElementOptionsBinding binding;

        public QuickLinkViewHolder(ElementOptionsBinding binding) {
            super(binding.getCardViewRoot());
            this.binding = binding;
        }
    }
}
