/*
 * Holds the views of a card-style item: a card root, a logo image and a title text, plus an int
 * recording which layout built it. All four are final and set once, and getRoot and getCardView
 * both return rootView.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class CardItemHolder {
  // Tells which layout this holder was built for.
  public final int type;

  public final CardView rootView;

  public final ImageView courseLogo;

  public final TextView courseTitle;

  public CardItemHolder(CardView rootView, ImageView courseLogo,
                        TextView courseTitle, int type) {
    this.type = type;
    this.rootView = rootView;
    this.courseLogo = courseLogo;
    this.courseTitle = courseTitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  public CardView getCardView() {
    return rootView;
  }

}
