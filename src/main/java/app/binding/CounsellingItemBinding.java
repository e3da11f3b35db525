/*
 * Keeps the three views of a counselling card as given. Here content is the Button and title is
 * the TextView.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** A counselling card (counselling_data_item): title and the buy button. */
public final class CounsellingItemBinding {

    public final CardView root;
    public final Button content;
    public final TextView title;

    public CounsellingItemBinding(CardView root, Button content, TextView title) {
        this.root = root;
        this.content = content;
        this.title = title;
    }

    public CardView getRoot() {
        return root;
    }
}
