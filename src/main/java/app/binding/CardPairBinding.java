/*
 * Holds references to two card views, an image and a label for one card layout, together with a
 * variant number supplied by the caller. The constructor stores the same four views whatever the
 * variant is, and getFirstCard returns the first card for every variant, so the variant is
 * recorded but nothing here acts on it.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardPairBinding {
    public final CardView firstCard;
    public final ImageView image;
    public final TextView label;
    /**
     * Copied from the constructor's last argument; any int is accepted, with no range check.
     */
    public final int variant;
    public final CardView secondCard;

    public CardPairBinding(CardView cardView, RelativeLayout relativeLayout, ImageView imageView, CardView cardView2, TextView textView, int i) {
        this.variant = i;
        switch (i) {
            case 1:
                this.firstCard = cardView;
                this.image = imageView;
                this.secondCard = cardView2;
                this.label = textView;
                return;
            case 2:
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

    public CardView getFirstCard() {
        switch (this.variant) {
            case 0:
                return this.firstCard;
            case 1:
                return this.firstCard;
            default:
                return this.firstCard;
        }
    }
}
