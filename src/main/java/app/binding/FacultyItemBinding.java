/*
 * Holds a faculty card's photo, name and subject views as passed.
 */
package app.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import de.hdodenhof.circleimageview.CircleImageView;

/** A faculty card (faculty_item_layout): photo, name and subject. */
public final class FacultyItemBinding {

    public final CardView root;
    public final CircleImageView image;
    public final TextView name;
    public final TextView subject;

    public FacultyItemBinding(CardView root, CircleImageView image, TextView name, TextView subject) {
        this.root = root;
        this.image = image;
        this.name = name;
        this.subject = subject;
    }

    public CardView getRoot() {
        return root;
    }

    /**
     * getView returns the same CardView as getRoot, so code may use either name.
     */
    public CardView getView() {
        return root;
    }
}
