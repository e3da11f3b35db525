/*
 * Keeps two cards, an image and a label, plus the caller's variant, for a layout whose constructor
 * takes a LinearLayout argument. Both switch branches in the constructor assign identical views,
 * and getFirstCard returns firstCard for variant 0 and for every other value alike.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardViewBinding {
    public final CardView firstCard;
    public final ImageView image;
    public final TextView label;
    public final int variant;
    public final CardView secondCard;

    public CardViewBinding(CardView cardView, LinearLayout linearLayout, ImageView imageView, CardView cardView2, TextView textView, int i) {
        this.variant = i;
        switch (i) {
            case 1:
                this.firstCard = cardView;
                this.image = imageView;
                this.secondCard = cardView2;
                this.label = textView;
                return;
            default:
                this.firstCard = cardView;
                this.image = imageView;
                this.secondCard = cardView2;
                this.label = textView;
                return;
        }
    }

    /**
     * Gives the same card for any variant, so callers need not check variant first.
     */
    public CardView getFirstCard() {
        switch (this.variant) {
            case 0:
                return this.firstCard;
            default:
                return this.firstCard;
        }
    }
}
