package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * A horizontal home card: thumbnail, title and a button on a CardView. The category, featured video
 * and test series rows build it from their own layouts (variant 0, 1 and 2) and read it under
 * different names; the aliases point at the same views.
 */
public final class CategoryItemBinding {

    public final int variant;
    public final CardView rootView;
    public final CardView cardView;
    public final CardView card;
    public final ImageView thumbnailView;
    public final ImageView thumbnail;
    public final TextView titleView;
    public final TextView title;
    public final Button viewButton;
    public final Button actionButton;
    public final Button button;

    /**
     * root and card are separate arguments. rootView holds root, while cardView and card both hold
     * card. variant records which row built the binding.
     */
    public CategoryItemBinding(CardView root, CardView card, ImageView thumbnail, TextView title, Button button, int variant) {
        this.variant = variant;
        this.rootView = root;
        this.cardView = card;
        this.card = card;
        this.thumbnailView = thumbnail;
        this.thumbnail = thumbnail;
        this.titleView = title;
        this.title = title;
        this.viewButton = button;
        this.actionButton = button;
        this.button = button;
    }

    public CardView getRoot() {
        return rootView;
    }

    /**
     * Same view as getRoot, under the name some callers use.
     */
    public CardView getRootView() {
        return rootView;
    }
}
