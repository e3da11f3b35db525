/*
 * Binds a horizontal list of study items, each as a card with a title, a thumbnail and, for items
 * that are neither free nor purchased, a price. onCreateViewHolder inflates the item layout, and
 * EbookViewHolder resolves each child view once into a CommentItemHolder, throwing if one is
 * absent. onBindViewHolder reads the StudyModel at the position, fills the views and gives the
 * card a DispatchClickListener carrying the item, the bound views and this adapter.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.CommentItemHolder;
import app.listeners.DispatchClickListener;
import app.util.AppUtils;
import app.util.ImageUtils;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.StudyModel;
import com.reed.learning.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HorizontalEbookAdapter extends RecyclerView.Adapter<HorizontalEbookAdapter.EbookViewHolder> {
    public final List<StudyModel> items;
    public final MainActivity activity;

    public HorizontalEbookAdapter(List<? extends StudyModel> list, MainActivity mainActivity) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The unchecked cast keeps the caller's list object rather than a copy, so edits to that
        // list reach the adapter but need a notify call before they are drawn.
        this.items = (List<StudyModel>) list;
        this.activity = mainActivity;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public EbookViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new EbookViewHolder(LayoutInflaters.inflateChecked(viewGroup, R.layout.horizontal_home_ebook_item, viewGroup, false, "from(parent.context).inf…book_item, parent, false)"));
    }

    @Override
    public void onBindViewHolder(EbookViewHolder ebookViewHolder, int i) {
        Intrinsics.checkNotNullParameter(ebookViewHolder, "holder");
        StudyModel es = items.get(i);
        CommentItemHolder itemHolder = ebookViewHolder.binding;
        ((TextView) itemHolder.septenary).setText(es.getTitle());
        ((TextView) itemHolder.septenary).setSelected(true);
        ImageUtils.loadImageUrl(itemHolder.getCardView().getContext(), (ImageView) itemHolder.tertiary, es.getImage());
        // Integer.parseInt throws NumberFormatException for an empty or non-numeric status, so
        // both status strings must hold integers. For example, freeStatus "0" with purchasedStatus
        // "0" sets the price text, while "1" in either leaves that text unchanged.
        String freeStatus = es.getFreeStatus();
        Intrinsics.checkNotNullExpressionValue(freeStatus, "studyModel.freeStatus");
        // Price is shown only for items that are neither free nor purchased
        if (Integer.parseInt(freeStatus) != 1) {
            String purchasedStatus = es.getPurchasedStatus();
            Intrinsics.checkNotNullExpressionValue(purchasedStatus, "studyModel.purchasedStatus");
            if (Integer.parseInt(purchasedStatus) != 1) {
                ((TextView) itemHolder.quaternary).setText(AppUtils.prefixRs(es.getPrice()));
            }
        }
        ((CardView) itemHolder.secondary).setOnClickListener(new DispatchClickListener(es, itemHolder, this));
    }

    public final class EbookViewHolder extends RecyclerView.ViewHolder {
        public final CommentItemHolder binding;

        public EbookViewHolder(View view) {
            super(view);
            // The root view is itself the card and is passed as both of the binding's first two
            // arguments.
            CardView cardView = (CardView) view;

            // resId always holds the id about to be looked up, so the exception below names the
            // first missing child; for example, with the price present but no thumbnail, the
            // message names the thumbnail id.
            int resId = R.id.price;
            TextView priceView = ViewBindings.findChildViewById(view, R.id.price);
            if (priceView != null) {
                resId = R.id.thumbnail;
                ImageView thumbnailView = ViewBindings.findChildViewById(view, R.id.thumbnail);
                if (thumbnailView != null) {
                    resId = R.id.thumbnail_holder;
                    CardView thumbnailHolderView = ViewBindings.findChildViewById(view, R.id.thumbnail_holder);
                    if (thumbnailHolderView != null) {
                        // The title id comes from another library's R class rather than the app's,
                        // so the layout must use that id for the title view.
                        resId = com.razorpay.R.id.title;
                        TextView titleView = ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                        if (titleView != null) {
                            resId = R.id.viewButton;
                            Button button = ViewBindings.findChildViewById(view, R.id.viewButton);
                            if (button != null) {
                                binding = new CommentItemHolder(cardView, cardView, priceView, thumbnailView, thumbnailHolderView, titleView, button);
                                return;
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returns null; getResourceName turns the stored id into
            // its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(resId)));
        }
    }
}
