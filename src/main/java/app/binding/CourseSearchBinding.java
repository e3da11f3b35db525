package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * A card with a thumbnail, a title, a second line (expiry date or description) and a button. The
 * course search list passes (root, card, date, ...), the study material list (root, description,
 * card, ...); both give the same fields.
 */
public final class CourseSearchBinding {

    public final CardView rootView;
    public final CardView cardView;
    public final CardView cardContainer;
    public final TextView expiryDate;
    public final TextView description;
    public final ImageView thumbnail;
    public final TextView title;
    public final TextView titleView;
    public final Button viewDetails;
    public final Button viewButton;

    /** Course search row: root, card, expiry date, thumbnail, title, details button. */
    public CourseSearchBinding(CardView root, CardView card, TextView date, ImageView thumbnail, TextView title, Button button) {
        // expiryDate and description are one TextView. Whether it shows a date or a description
        // depends on the row that built the binding.
        this.rootView = root;
        this.cardView = card;
        this.cardContainer = card;
        this.expiryDate = date;
        this.description = date;
        this.thumbnail = thumbnail;
        this.title = title;
        this.titleView = title;
        this.viewDetails = button;
        this.viewButton = button;
    }

    /** Study material row: root, description, card, thumbnail, title, view button. */
    public CourseSearchBinding(CardView root, TextView description, CardView card, ImageView thumbnail, TextView title, Button button) {
        // Only the argument order differs. The description goes where the course row passes its
        // date, so both rows fill the same fields.
        this(root, card, description, thumbnail, title, button);
    }

    public CardView getRoot() {
        return rootView;
    }
}
