/*
 * Holds a centre row's views as final fields, set once by the constructor from views found
 * elsewhere: a logo image and a card with a text label, under the LinearLayout that getRoot
 * returns.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** An offline centre row (offline_center_item): logo and the named card. */
public final class OfflineCenterItemBinding {

    public final LinearLayout root;
    public final ImageView logo;
    public final CardView cardView;
    public final TextView textView;

    public OfflineCenterItemBinding(LinearLayout root, ImageView logo, CardView cardView, TextView textView) {
        this.root = root;
        this.logo = logo;
        this.cardView = cardView;
        this.textView = textView;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
