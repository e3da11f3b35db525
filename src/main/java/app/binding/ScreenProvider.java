/*
 * Gathers nine views or nested bindings of one screen under shared generic names, with a separate
 * constructor per layout. Each constructor records its own variant number from 0 to 8. The
 * argument types decide which constructor runs, so two calls that differ only in one parameter's
 * class build different variants. Each constructor fills every final field, and only variant 7
 * sets the four form fields. Callers read the Object fields by casting to the class that variant
 * stored, and getHeader and getCardView do that cast for them.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smarteist.autoimageslider.SliderView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.IncludedLayoutBinding;
import app.binding.ToolbarBinding;

// Holds either a set of layout views or the providers of a ScreenComponent; variant tells which constructor was used.
public final class ScreenProvider {

  /**
   * Private and only read by the two getters. The constructors write the distinct values 3, 6, 8,
   * 1, 0, 2, 7, 4, 5 in source order.
   */
  private final int variant;
  /**
   * Holds a LinearLayout in every constructor, which is why getHeader's cast holds for each
   * variant.
   */
  private final Object header;
  public final Object textView;
  public final Object labelView;
  public final Object infoView;
  public final Object cardView;
  public final Object imageView;
  public final Object secondView;
  public final Object actionView;
  public final Object footerView;
  /**
   * Null unless the variant 7 constructor ran, which points them at its four EditText arguments.
   */
  public Object examField, subjectField, topicField, commentField;

    public ScreenProvider(LinearLayout header, TextView textView, TextView labelView, TextView infoView,
            TextView cardView, TextView imageView, TextView secondView, TextView actionView, TextView footerView) {
      this.variant = 3;
      this.header = header;
      this.textView = textView;
      this.labelView = labelView;
      this.infoView = infoView;
      this.cardView = cardView;
      this.imageView = imageView;
      this.secondView = secondView;
      this.actionView = actionView;
      this.footerView = footerView;
    }

    /**
     * Variants 6 and 8 share the first two parameter classes and are told apart by the third, a
     * LinearLayout here and a TextView there.
     */
    public ScreenProvider(LinearLayout header, ImageView imageView, LinearLayout cardView, LinearLayout secondView,
            TextView textView, ImageButton actionView, LinearLayout footerView, TextView labelView,
            TextView infoView) {
      this.variant = 6;
      this.header = header;
      this.imageView = imageView;
      this.cardView = cardView;
      this.secondView = secondView;
      this.textView = textView;
      this.actionView = actionView;
      this.footerView = footerView;
      this.labelView = labelView;
      this.infoView = infoView;
    }

    public ScreenProvider(LinearLayout header, ImageView imageView, TextView textView, LinearLayout cardView,
            TextView labelView, ImageView secondView, TextView infoView, LinearLayout actionView,
            TextView footerView) {
      this.variant = 8;
      this.header = header;
      this.imageView = imageView;
      this.textView = textView;
      this.cardView = cardView;
      this.labelView = labelView;
      this.secondView = secondView;
      this.infoView = infoView;
      this.actionView = actionView;
      this.footerView = footerView;
    }

    public ScreenProvider(CardView cardView, TextView textView, ImageView imageView, ImageView secondView,
            ImageView actionView, CardView footerView, LinearLayout header, TextView labelView, TextView infoView) {
      this.variant = 1;
      this.cardView = cardView;
      this.textView = textView;
      this.imageView = imageView;
      this.secondView = secondView;
      this.actionView = actionView;
      this.footerView = footerView;
      this.header = header;
      this.labelView = labelView;
      this.infoView = infoView;
    }

    /**
     * Here imageView holds an IncludedLayoutBinding and footerView a ToolbarBinding rather than
     * views, so casting them to View would fail.
     */
    public ScreenProvider(LinearLayout header, LinearLayout cardView, TextView textView, TextView labelView,
            IncludedLayoutBinding imageView, RecyclerView secondView, SwipeRefreshLayout actionView,
            TextView infoView, ToolbarBinding footerView) {
      this.variant = 0;
      this.header = header;
      this.cardView = cardView;
      this.textView = textView;
      this.labelView = labelView;
      this.imageView = imageView;
      this.secondView = secondView;
      this.actionView = actionView;
      this.infoView = infoView;
      this.footerView = footerView;
    }

    /**
     * Variant 2 stores Buttons in infoView, imageView and footerView, and a second CardView in
     * actionView.
     */
    public ScreenProvider(CardView cardView, Button infoView, Button imageView, ImageView secondView,
            CardView actionView, TextView textView, LinearLayout header, TextView labelView, Button footerView) {
      this.variant = 2;
      this.cardView = cardView;
      this.infoView = infoView;
      this.imageView = imageView;
      this.secondView = secondView;
      this.actionView = actionView;
      this.textView = textView;
      this.header = header;
      this.labelView = labelView;
      this.footerView = footerView;
    }

    /**
     * Here textView holds a ScrollView and infoView a CircleImageView, so those names say nothing
     * about the stored class.
     */
    public ScreenProvider(ScrollView textView, ImageView labelView, CircleImageView infoView, EditText imageView,
            EditText secondView, EditText actionView, EditText footerView, LinearLayout header,
            LinearLayout cardView) {
      this.variant = 7;
      this.textView = textView;
      this.labelView = labelView;
      this.infoView = infoView;
      this.imageView = imageView;
      this.secondView = secondView;
      this.actionView = actionView;
      this.footerView = footerView;
      this.header = header;
      this.cardView = cardView;
      // For example, commentField, examField, subjectField and topicField end up as the same
      // objects as imageView, secondView, actionView and footerView, all of them EditTexts.
      this.commentField = imageView;
      this.examField = secondView;
      this.subjectField = actionView;
      this.topicField = footerView;
    }

    public ScreenProvider(LinearLayout header, LinearLayout cardView, LinearLayout labelView, TextView textView,
            RelativeLayout infoView, ImageView imageView, LinearLayout footerView, RecyclerView secondView,
            SwipeRefreshLayout actionView) {
      this.variant = 4;
      this.header = header;
      this.cardView = cardView;
      this.labelView = labelView;
      this.textView = textView;
      this.infoView = infoView;
      this.imageView = imageView;
      this.footerView = footerView;
      this.secondView = secondView;
      this.actionView = actionView;
    }

    /**
     * cardView here is a ToolbarBinding, so getCardView would throw ClassCastException for variant
     * 5 unless a null was passed.
     */
    public ScreenProvider(LinearLayout header, ToolbarBinding cardView, FrameLayout infoView,
            RecyclerView secondView, RelativeLayout imageView, RecyclerView actionView, SliderView footerView,
            TextView textView, TextView labelView) {
      this.variant = 5;
      this.header = header;
      this.cardView = cardView;
      this.infoView = infoView;
      this.secondView = secondView;
      this.imageView = imageView;
      this.actionView = actionView;
      this.footerView = footerView;
      this.textView = textView;
      this.labelView = labelView;
    }

  /**
   * All three branches perform the same cast, so the result does not depend on variant.
   */
  public LinearLayout getHeader() {
      switch (variant) {
          case 0:
              return (LinearLayout) header;
          case 4:
              return (LinearLayout) header;
          default:
              return (LinearLayout) header;
      }
  }

  /**
   * Only variants 1 and 2 store a CardView. For the others a non-null cardView makes this cast
   * throw ClassCastException, for example the LinearLayout of variant 0.
   */
  public CardView getCardView() {
      switch (variant) {
          case 1:
              return (CardView) cardView;
          default:
              return (CardView) cardView;
      }
  }
}
