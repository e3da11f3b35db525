package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.chip.Chip;

/**
 * A course or exam card: thumbnail, title, category chip, price and a button. The recorded, live
 * and free course rows pass their views in three orders; each constructor puts them in the same
 * fields.
 */
public final class ExamRowHolder {

    public final CardView root;
    public final CardView card;
    public final Chip category;
    public final TextView price;
    public final ImageView thumbnail;
    public final TextView title;
    public final Button viewButton;

    /** Recorded course row: root, category, price, card, thumbnail, title, button. */
    public ExamRowHolder(CardView root, Chip category, TextView price, CardView card, ImageView thumbnail, TextView title, Button viewButton) {
        this.root = root;
        this.card = card;
        this.category = category;
        this.price = price;
        this.thumbnail = thumbnail;
        this.title = title;
        this.viewButton = viewButton;
    }

    /**
     * Live course row: root, category, card, thumbnail, title, button, price. In this row the
     * adapter writes the course name into price and the price into title, so the two are swapped
     * here to land each text in its own view.
     */
    public ExamRowHolder(CardView root, Chip category, CardView card, ImageView thumbnail, TextView title, Button viewButton, TextView price) {
        // The title argument lands in the price field and the price argument in the title field.
        this(root, category, title, card, thumbnail, price, viewButton);
    }

    /** Free course / exam row: root, category, card, price, thumbnail, title, button. */
    public ExamRowHolder(CardView root, Chip category, CardView card, TextView price, ImageView thumbnail, TextView title, Button viewButton) {
        // Only reorders the arguments to the recorded row's order. No swap happens here.
        this(root, category, price, card, thumbnail, title, viewButton);
    }

    public CardView getRoot() {
        return root;
    }

    /**
     * Returns the same root as getRoot, under the one-letter name some callers read.
     */
    public CardView a() {
        return root;
    }
}
