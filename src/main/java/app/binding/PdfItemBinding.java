package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * A test card with logo, lock, name, subtitle, question/mark/minute counts and one action row:
 * "view PDF" in the test PDF list, "attempt" in the subjective test list (same view, two names).
 */
public final class PdfItemBinding {

    public final RelativeLayout rootView;
    public final ImageView image;
    public final ImageView lock;
    public final CardView mainCard;
    public final TextView marks;
    public final TextView minutes;
    public final TextView name;
    public final TextView questions;
    public final TextView subtitle;
    public final LinearLayout viewPdf;
    /**
     * This is the same object as viewPdf, with one name for each of the two lists.
     */
    public final LinearLayout attempt;

    /** Test PDF row: root, image, lock, card, marks, minutes, name, questions, subtitle, view-PDF row. */
    public PdfItemBinding(RelativeLayout root, ImageView image, ImageView lock, CardView mainCard, TextView marks, TextView minutes,
                          TextView name, TextView questions, TextView subtitle, LinearLayout action) {
        this.rootView = root;
        this.image = image;
        this.lock = lock;
        this.mainCard = mainCard;
        this.marks = marks;
        this.minutes = minutes;
        this.name = name;
        this.questions = questions;
        this.subtitle = subtitle;
        this.viewPdf = action;
        this.attempt = action;
    }

    /** Subjective test row: root, attempt row, image, lock, card, marks, minutes, name, questions, subtitle. */
    public PdfItemBinding(RelativeLayout root, LinearLayout action, ImageView image, ImageView lock, CardView mainCard, TextView marks,
                          TextView minutes, TextView name, TextView questions, TextView subtitle) {
        // Differs only in taking the action row second. It reorders and delegates, so both forms
        // set viewPdf and attempt alike.
        this(root, image, lock, mainCard, marks, minutes, name, questions, subtitle, action);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
