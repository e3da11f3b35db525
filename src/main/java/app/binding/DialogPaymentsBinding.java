/*
 * Holds the views of a payment dialog in one object that four constructors fill, each taking its
 * own view types in its own argument order and setting variant to say which one ran. inflate is
 * the only factory: it inflates dialog_payments, looks up each required view by id, and stops at
 * the first one missing. It then builds a variant 0 holder, fills the optional coupon result
 * fields with plain findViewById and shows the coupon entry. Slots whose view type differs between
 * variants are typed Object, so a reader must cast them to the type its variant's constructor
 * took.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.reed.learning.R;

import androidx.viewbinding.ViewBindings;

// Field names are the ones the screens use (variant 0 is dialog_payments, see inflate); other
// variants reuse the same slots.
public final class DialogPaymentsBinding {
  /**
   * Holds 0, 1, 2 or 3, set by the constructor used, and is the only guide to what the Object
   * slots hold. For example, totalLayout is the coupon EditText in variant 0, a TextView in
   * variants 1 and 3 and a SwipeRefreshLayout in variant 2.
   */
  public final int variant;
  public final LinearLayout root;
  public final TextView applyCoupon;
  public final LinearLayout bharatxLayout;
  /**
   * An ImageView in variants 0 to 2 and a TextView in variant 3.
   */
  public final Object couponIcon;
  public final LinearLayout couponLayout;
  public final TextView couponMessage;
  public final LinearLayout couponMessageLayout;
  /**
   * The EditText in variant 0, a TextView in variants 1 and 3 and a RecyclerView in variant 2.
   */
  public final Object couponText;
  public final TextView discount;
  public final Object discountLayout;
  public final Object image;
  public final TextView kicker;
  public final Object kickerLayout;
  public final TextView price;
  public final Object priceLayout;
  /**
   * A LinearLayout in variant 0, a CardView in variant 1, an ImageButton in variant 2 and a
   * TextView in variant 3.
   */
  public final Object razorpayLayout;
  /**
   * A LinearLayout in variant 0, any View in variant 1 and a TextView in variants 2 and 3.
   */
  public final Object submitCoupon;
  public final TextView title;
  public final TextView total;
  public final Object totalLayout;
  /** The coupon result views of dialog_payments, which the checkout screens update. */
  public View couponProgress;
  /**
   * Only inflate assigns these non-final fields, after construction. Each is null when its id is
   * absent from the layout, and in every holder built by calling a constructor directly.
   */
  public View couponResultLayout;
  public ImageView couponStatusIcon;
  public TextView couponStatusText;
  public LinearLayout discountRowLayout;
  public LinearLayout totalRowLayout;
  /**
   * inflate sets this to the fee_layout view, the same object as submitCoupon.
   */
  public LinearLayout priceRowLayout;
  public TextView totalPrice;
  /**
   * inflate sets this to the same TextView as price.
   */
  public TextView itemPrice;
  public TextView discountAmount;
  /**
   * Set only by the variant 0 constructor; null in variants 1 to 3.
   */
  public EditText couponInput;

  /**
   * Variant 0, the one inflate uses; its arguments follow the order of the field list.
   */
  public DialogPaymentsBinding(
      LinearLayout rootView, TextView applyCoupon, LinearLayout bharatxLayout, ImageView couponIcon,
      LinearLayout couponLayout, TextView couponMessage, LinearLayout couponMessageLayout,
      EditText couponText, TextView discount, LinearLayout discountLayout, ImageView image,
      TextView kicker, LinearLayout kickerLayout, TextView price, LinearLayout priceLayout,
      LinearLayout razorpayLayout, LinearLayout submitCoupon, TextView title,
      TextView total, LinearLayout totalLayout) {
    variant = 0;
    this.root = rootView;
    this.applyCoupon = applyCoupon;
    this.bharatxLayout = bharatxLayout;
    this.couponIcon = couponIcon;
    this.couponLayout = couponLayout;
    this.couponMessage = couponMessage;
    this.couponMessageLayout = couponMessageLayout;
    this.couponText = couponText;
    // Gives the screens a typed EditText reference to the view that couponText holds only as
    // Object.
    this.couponInput = couponText;
    this.discount = discount;
    this.discountLayout = discountLayout;
    this.image = image;
    this.kicker = kicker;
    this.kickerLayout = kickerLayout;
    this.price = price;
    this.priceLayout = priceLayout;
    this.razorpayLayout = razorpayLayout;
    this.submitCoupon = submitCoupon;
    this.title = title;
    this.total = total;
    // The payment screens read the coupon the user typed through totalLayout.
    this.totalLayout = couponText;
  }

  /**
   * Variant 2. The overloads are told apart only by parameter types, so callers must follow this
   * exact order, with discountLayout first and root second. This constructor leaves couponInput
   * and the coupon result fields null.
   */
  public DialogPaymentsBinding(
          RelativeLayout discountLayout,
          LinearLayout root,
          TextView applyCoupon,
          TextView couponMessage,
          TextView discount,
          LinearLayout bharatxLayout,
          TextView kicker,
          NestedScrollView kickerLayout,
          ImageView couponIcon,
          RelativeLayout priceLayout,
          TextView price,
          LinearLayout couponLayout,
          TextView title,
          ImageView image,
          TextView total,
          ImageButton razorpayLayout,
          LinearLayout couponMessageLayout,
          TextView submitCoupon,
          SwipeRefreshLayout totalLayout,
          RecyclerView couponText) {
      variant = 2;
      this.discountLayout = discountLayout;
      this.root = root;
      this.applyCoupon = applyCoupon;
      this.couponMessage = couponMessage;
      this.discount = discount;
      this.bharatxLayout = bharatxLayout;
      this.kicker = kicker;
      this.kickerLayout = kickerLayout;
      this.couponIcon = couponIcon;
      this.priceLayout = priceLayout;
      this.price = price;
      this.couponLayout = couponLayout;
      this.title = title;
      this.image = image;
      this.total = total;
      this.razorpayLayout = razorpayLayout;
      this.couponMessageLayout = couponMessageLayout;
      this.submitCoupon = submitCoupon;
      this.totalLayout = totalLayout;
      this.couponText = couponText;
  }

  /**
   * Variant 1: priceLayout comes first and root second. priceLayout and razorpayLayout are
   * CardViews, and submitCoupon may be any View.
   */
  public DialogPaymentsBinding(CardView priceLayout, LinearLayout root, TextView applyCoupon, TextView couponMessage,
                               ImageView couponIcon, ImageView image, CardView razorpayLayout, TextView discount,
                               TextView kicker, TextView price, TextView title, LinearLayout bharatxLayout,
                               LinearLayout couponLayout, LinearLayout couponMessageLayout, View submitCoupon,
                               TextView total, TextView totalLayout, LinearLayout discountLayout,
                               TextView couponText, LinearLayout kickerLayout) {
    variant = 1;
    this.priceLayout = priceLayout;
    this.root = root;
    this.applyCoupon = applyCoupon;
    this.couponMessage = couponMessage;
    this.couponIcon = couponIcon;
    this.image = image;
    this.razorpayLayout = razorpayLayout;
    this.discount = discount;
    this.kicker = kicker;
    this.price = price;
    this.title = title;
    this.bharatxLayout = bharatxLayout;
    this.couponLayout = couponLayout;
    this.couponMessageLayout = couponMessageLayout;
    this.submitCoupon = submitCoupon;
    this.total = total;
    this.totalLayout = totalLayout;
    this.discountLayout = discountLayout;
    this.couponText = couponText;
    this.kickerLayout = kickerLayout;
  }

  /**
   * Returns root for every variant; no case of the switch returns anything else.
   */
  public LinearLayout getRootLayout(){
      switch (variant) {
          case 0: return root;
          default: return root;
      }
  }

  public static DialogPaymentsBinding inflate(LayoutInflater inflater) {
    // A null parent with attach false returns the unattached dialog_payments root for the caller
    // to place.
    View root = inflater.inflate(R.layout.dialog_payments, null, false);
    int id;
    // Each failed lookup leaves this block with one break. id always holds the last id tried, so
    // the exception after the block names the view that was missing. Example: if coupon_text is
    // absent, the block exits with id set to R.id.coupon_text.
    missingId: {
      id = R.id.apply_coupon;
      // findChildViewById searches the descendants of root, not root itself.
      TextView applyCoupon = (TextView) ViewBindings.findChildViewById(root, R.id.apply_coupon);
      if (applyCoupon == null) {
        break missingId;
      }

      // The fields keep the names the screens use; the views they stand for in dialog_payments
      // are: bharatxLayout the pay options (price_layout), couponLayout the instalment option
      // (bharatx_layout), priceLayout "Pay now" (razorpay_layout), razorpayLayout the coupon's
      // "Apply" (submit_coupon) and submitCoupon the fees row (fee_layout). The screens that look
      // the views up by id take the ids as named.
      id = R.id.price_layout;
      LinearLayout bharatxLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.price_layout);
      if (bharatxLayout == null) {
        break missingId;
      }

      id = R.id.coupon_icon;
      ImageView couponIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.coupon_icon);
      if (couponIcon == null) {
        break missingId;
      }

      id = R.id.bharatx_layout;
      LinearLayout couponLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.bharatx_layout);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_message;
      TextView couponMessage = (TextView) ViewBindings.findChildViewById(root, R.id.coupon_message);
      if (couponMessage == null) {
        break missingId;
      }

      id = R.id.coupon_message_layout;
      LinearLayout couponMessageLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.coupon_message_layout);
      if (couponMessageLayout == null) {
        break missingId;
      }

      id = R.id.coupon_text;
      EditText couponText = (EditText) ViewBindings.findChildViewById(root, R.id.coupon_text);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = (TextView) ViewBindings.findChildViewById(root, R.id.discount);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      LinearLayout discountLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.discount_layout);
      if (discountLayout == null) {
        break missingId;
      }

      // The image and title ids are the constants of com.razorpay.R rather than the app's R class;
      // both the lookup and the error message use that constant.
      id = com.razorpay.R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(root, com.razorpay.R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.kicker;
      TextView kicker = (TextView) ViewBindings.findChildViewById(root, R.id.kicker);
      if (kicker == null) {
        break missingId;
      }

      id = R.id.kicker_layout;
      LinearLayout kickerLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.kicker_layout);
      if (kickerLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(root, R.id.price);
      if (price == null) {
        break missingId;
      }

      id = R.id.razorpay_layout;
      LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.razorpay_layout);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.submit_coupon;
      LinearLayout razorpayLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.submit_coupon);
      if (razorpayLayout == null) {
        break missingId;
      }

      id = R.id.fee_layout;
      // fee_layout is bound as a LinearLayout; the cast throws if the layout declares another
      // class there.
      LinearLayout submitCoupon = (LinearLayout) ViewBindings.findChildViewById(root, R.id.fee_layout);
      if (submitCoupon == null) {
        break missingId;
      }

      id = com.razorpay.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, com.razorpay.R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = (TextView) ViewBindings.findChildViewById(root, R.id.total);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_layout;
      LinearLayout totalLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.total_layout);
      if (totalLayout == null) {
        break missingId;
      }

      // The dialog_payments root must be a LinearLayout here, or the cast throws
      // ClassCastException.
      DialogPaymentsBinding binding = new DialogPaymentsBinding((LinearLayout) root, applyCoupon, bharatxLayout, couponIcon, couponLayout,
          couponMessage, couponMessageLayout, couponText, discount, discountLayout, image, kicker,
              kickerLayout, price, priceLayout, razorpayLayout, submitCoupon, title, total, totalLayout);
      // Unlike the checked lookups above, these findViewById calls throw nothing when a view is
      // absent and just leave its field null. Screens reading these fields must allow for that.
      binding.couponProgress = root.findViewById(R.id.coupon_progress);
      binding.couponResultLayout = root.findViewById(R.id.coupon_result_layout);
      binding.couponStatusIcon = root.findViewById(R.id.coupon_status_icon);
      binding.couponStatusText = root.findViewById(R.id.coupon_status_text);
      binding.discountRowLayout = root.findViewById(R.id.discount_row_layout);
      binding.totalRowLayout = root.findViewById(R.id.total_row_layout);
      // priceRowLayout and submitCoupon now refer to the same fee_layout view.
      binding.priceRowLayout = submitCoupon;
      binding.totalPrice = root.findViewById(R.id.total_price);
      binding.itemPrice = price;
      binding.discountAmount = root.findViewById(R.id.discount_amount);
      // These screens have no step that shows the coupon entry: it shows from the start.
      root.findViewById(R.id.coupon_layout).setVisibility(View.VISIBLE);
      return binding;
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingIdName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }

  /**
   * Variant 3: most slots are TextViews here, couponIcon, image and couponText included, so
   * readers cast them to TextView.
   */
  public DialogPaymentsBinding(LinearLayout rootView, TextView applyCoupon, TextView couponMessage, TextView discount,
                               LinearLayout bharatxLayout, LinearLayout couponLayout, LinearLayout couponMessageLayout,
                               LinearLayout discountLayout, LinearLayout kickerLayout, TextView kicker, TextView price,
                               TextView title, TextView total, TextView priceLayout, TextView razorpayLayout,
                               TextView submitCoupon, TextView totalLayout, TextView couponIcon, TextView image,
                               TextView couponText) {
    this.variant = 3;
    this.root = rootView;
    this.applyCoupon = applyCoupon;
    this.couponMessage = couponMessage;
    this.discount = discount;
    this.bharatxLayout = bharatxLayout;
    this.couponLayout = couponLayout;
    this.couponMessageLayout = couponMessageLayout;
    this.discountLayout = discountLayout;
    this.kickerLayout = kickerLayout;
    this.kicker = kicker;
    this.price = price;
    this.title = title;
    this.total = total;
    this.priceLayout = priceLayout;
    this.razorpayLayout = razorpayLayout;
    this.submitCoupon = submitCoupon;
    this.totalLayout = totalLayout;
    this.couponIcon = couponIcon;
    this.image = image;
    this.couponText = couponText;
  }
}
