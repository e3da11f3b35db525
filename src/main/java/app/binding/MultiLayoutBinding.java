/*
 * Gives one holder type to many unrelated layouts. Each constructor takes five views of its own
 * types, writes them into the five Object slots in its own order, and stamps variant with a number
 * from 0 to 14. Three factories inflate activity_exo, course_upsell_dialog_layout or dialog_pop_up
 * themselves, check four children in turn and build variants 1, 4 and 6; callers fill the rest.
 * The typed getters cast firstView or secondView, so each works only for the variants whose
 * constructor put that type in that slot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.reed.learning.R;

import in.aabhasjindal.otptextview.OtpTextView;

import androidx.viewbinding.ViewBindings;
import app.binding.ContentHolder;
import app.binding.ToolbarBinding;

// Shared holder for several layouts; variant records which constructor filled the view fields.
public final class MultiLayoutBinding {
    /**
     * A View argument in every constructor, and the inflated root in the three factories.
     */
    public final Object firstView;
    public final Object secondView;
    public final Object thirdView;
    public final Object fourthView;
    /**
     * Holds a ToolbarBinding rather than a View in variants 0, 1 and 3, so it must not be cast to
     * View there.
     */
    public final Object fifthView;
    /** Variant 8, the study row: its button under the names the screens use. */
    public Object viewButton;
    /**
     * Set only by the variant 8 constructor, to the same Button as viewButton and secondView; null
     * in every other variant.
     */
    public Object actionText;
    /**
     * The value tells readers which constructor filled the slots and thus what to cast each one
     * to; getLinearLayout and getRelativeLayout switch on it.
     */
    public final int variant;


    /**
     * Variant 7 fills the slots out of argument order: the first TextView goes to thirdView, the
     * second LinearLayout to secondView, the third to fourthView, and the last TextView to
     * fifthView.
     */
    public MultiLayoutBinding(LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView toolbarBinding){
        variant = 7;
        this.firstView = linearLayout;
        this.thirdView = textView;
        this.secondView = linearLayout2;
        this.fourthView = linearLayout3;
        this.fifthView = toolbarBinding;
    }

    /**
     * Each child is looked up only after the previous one was found, and id is updated before each
     * lookup. So when a lookup fails, the exception after the nested ifs names the first missing
     * view.
     */
    public static MultiLayoutBinding inflateExo(LayoutInflater layoutInflater){
        View view = layoutInflater.inflate(R.layout.activity_exo, null, false);
        int id = R.id.player_view;
        PlayerView player_view = (PlayerView)ViewBindings.findChildViewById(view, R.id.player_view);
        if (player_view != null) {
            id = R.id.resolution_textView;
            TextView resolution_textView = (TextView)ViewBindings.findChildViewById(view, R.id.resolution_textView);
            if (resolution_textView != null) {
                id = R.id.spinner;
                com.jaredrummler.materialspinner.MaterialSpinner spinner = (com.jaredrummler.materialspinner.MaterialSpinner)ViewBindings.findChildViewById(view, R.id.spinner);
                if (spinner != null) {
                    id = R.id.toolbar;
                    // The toolbar is found as a plain View and wrapped by ToolbarBinding.bind, so
                    // fifthView holds that binding, not the view.
                    View toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
                        // Resolves to the variant 1 constructor; the activity_exo root must be a
                        // RelativeLayout or the cast throws.
                        return new MultiLayoutBinding((RelativeLayout)view, player_view, resolution_textView, spinner, toolbarBinding);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MultiLayoutBinding inflateUpsellDialog(LayoutInflater layoutInflater){
        View view = layoutInflater.inflate(R.layout.course_upsell_dialog_layout, null, false);
        int id = R.id.final_price;
        android.widget.TextView final_price = (android.widget.TextView)ViewBindings.findChildViewById(view, R.id.final_price);
        if (final_price != null) {
            id = R.id.header;
            android.widget.FrameLayout header = (android.widget.FrameLayout)ViewBindings.findChildViewById(view, R.id.header);
            if (header != null) {
                id = R.id.proceed;
                android.widget.Button proceed = (android.widget.Button)ViewBindings.findChildViewById(view, R.id.proceed);
                if (proceed != null) {
                    id = R.id.up_sell_recycler;
                    androidx.recyclerview.widget.RecyclerView up_sell_recycler = (androidx.recyclerview.widget.RecyclerView)ViewBindings.findChildViewById(view, R.id.up_sell_recycler);
                    if (up_sell_recycler != null) {
                        // Resolves to the variant 4 constructor: final_price goes to thirdView,
                        // header to fourthView, proceed to fifthView and the recycler to
                        // secondView.
                        return new MultiLayoutBinding(
                                (RelativeLayout)view,
                                final_price,
                                header,
                                proceed,
                                up_sell_recycler
                        );
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    public static MultiLayoutBinding inflatePopUp(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.dialog_pop_up, null, false);
        int id = R.id.close;
        android.widget.ImageView close = (android.widget.ImageView)ViewBindings.findChildViewById(view, R.id.close);
        if (close != null) {
            id = com.razorpay.R.id.image;
            android.widget.ImageView image = (android.widget.ImageView)ViewBindings.findChildViewById(view, com.razorpay.R.id.image);
            if (image != null) {
                id = R.id.layout;
                androidx.cardview.widget.CardView layout = (androidx.cardview.widget.CardView)ViewBindings.findChildViewById(view, R.id.layout);
                if (layout != null) {
                    id = com.razorpay.R.id.title;
                    android.widget.TextView title = (android.widget.TextView)ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                    if (title != null) {
                        // Resolves to the variant 6 constructor: close goes to secondView, title
                        // to thirdView, image to fourthView and the CardView to fifthView.
                        return new MultiLayoutBinding(
                                (RelativeLayout)view,
                                close,
                                image,
                                layout,
                                title
                        );
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * Variant 0 fills the slots in argument order; fourthView holds a ContentHolder and fifthView
     * a ToolbarBinding.
     */
    public MultiLayoutBinding(LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, ContentHolder constraintLayout, ToolbarBinding toolbarBinding) {
        variant = 0;
        this.firstView = linearLayout;
        this.secondView = recyclerView;
        this.thirdView = textView;
        this.fourthView = constraintLayout;
        this.fifthView = toolbarBinding;
    }

    /**
     * Every constructor puts a View in firstView, so this cast holds for all variants.
     */
    public android.view.View getRoot() {
        return (android.view.View) firstView;
    }

    /**
     * Every case casts firstView to LinearLayout. That works for variants 0, 2, 7, 9, 11, 12 and
     * 14, whose firstView is a LinearLayout, and throws ClassCastException for the others, such as
     * variant 1 with its RelativeLayout.
     */
    public LinearLayout getLinearLayout() {
        switch (variant) {
            case 0: return (LinearLayout) firstView;
            case 2: return (LinearLayout) firstView;
            case 7: return (LinearLayout) firstView;
            case 9: return (LinearLayout) firstView;
            case 11: return (LinearLayout) firstView;
            default: return (LinearLayout) firstView;
        }
    }

    /**
     * Variant 1, used by inflateExo, fills the slots in argument order.
     */
    public MultiLayoutBinding(RelativeLayout relativeLayout, PlayerView playerView, TextView textView, com.jaredrummler.materialspinner.MaterialSpinner spinner, ToolbarBinding toolbarBinding) {
        variant = 1;
        this.firstView = relativeLayout;
        this.secondView = playerView;
        this.thirdView = textView;
        this.fourthView = spinner;
        this.fifthView = toolbarBinding;
    }

    /**
     * Variant 2: the Toolbar goes to fourthView and the second LinearLayout to fifthView, while
     * the RecyclerView and TextView take secondView and thirdView.
     */
    public MultiLayoutBinding(LinearLayout firstView, Toolbar toolbar, LinearLayout secondView, RecyclerView recyclerView, TextView textView) {
        this.variant = 2;
        this.firstView = firstView;
        this.fourthView = toolbar;
        this.fifthView = secondView;
        this.secondView = recyclerView;
        this.thirdView = textView;
    }

    /**
     * Variant 3 fills the slots in argument order, so the second RelativeLayout lands in
     * fourthView.
     */
    public MultiLayoutBinding(RelativeLayout relativeLayout, CircularProgressBar circularProgressBar, TextView textView, RelativeLayout secondView, ToolbarBinding toolbarBinding) {
        variant = 3;
        this.firstView = relativeLayout;
        this.secondView = circularProgressBar;
        this.thirdView = textView;
        this.fourthView = secondView;
        this.fifthView = toolbarBinding;
    }

    public MultiLayoutBinding(RelativeLayout firstView, TextView textView, android.widget.FrameLayout frameLayout, Button button, RecyclerView recyclerView) {
        this.variant = 4;
        this.firstView = firstView;
        this.thirdView = textView;
        this.fourthView = frameLayout;
        this.fifthView = button;
        this.secondView = recyclerView;
    }

    /**
     * Variant 5 fills the slots in argument order; firstView is a CardView, so getCardView works
     * here.
     */
    public MultiLayoutBinding(CardView cardView, android.widget.ImageView imageView, OtpTextView otpTextView, RelativeLayout relativeLayout, Button button) {
        this.variant = 5;
        this.firstView = cardView;
        this.secondView = imageView;
        this.thirdView = otpTextView;
        this.fourthView = relativeLayout;
        this.fifthView = button;
    }

    public MultiLayoutBinding(RelativeLayout firstView, ImageView secondView, ImageView linearLayout2, CardView linearLayout3, TextView textView) {
        this.variant = 6;
        this.firstView = firstView;
        this.secondView = secondView;
        this.fourthView = linearLayout2;
        this.fifthView = linearLayout3;
        this.thirdView = textView;
    }

    /**
     * Variants 1, 3, 4 and 6 keep a RelativeLayout in firstView. For any other variant the default
     * casts secondView instead, which holds a RelativeLayout only in variant 12, so the rest throw
     * ClassCastException.
     */
    public RelativeLayout getRelativeLayout() {
        switch (variant){
            case 1: return (RelativeLayout) firstView;
            case 3: return (RelativeLayout) firstView;
            case 4: return (RelativeLayout) firstView;
            case 6: return (RelativeLayout) firstView;
            default: return (RelativeLayout) secondView;
        }
    }

    /**
     * Variant 8: the Button goes to secondView, the ImageView to fourthView, the second
     * ConstraintLayout to fifthView and the TextView to thirdView.
     */
    public MultiLayoutBinding(ConstraintLayout constraintLayout, Button button, ImageView imageView, ConstraintLayout constraintLayout2, TextView textView) {
        variant = 8;
        this.firstView = constraintLayout;
        this.secondView = button;
        this.fourthView = imageView;
        this.fifthView = constraintLayout2;
        this.thirdView = textView;
        this.viewButton = button;
        this.actionText = button;
    }

    /**
     * Works only for variants 5 and 10, whose firstView is a CardView; every other variant throws
     * ClassCastException.
     */
    public CardView getCardView(){
        return (CardView) firstView;
    }

    /**
     * Variant 9: the second LinearLayout goes to fourthView, the first TextView to thirdView and
     * the last TextView to fifthView.
     */
    public MultiLayoutBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout textInputLayout2, TextView textInputLayout, TextView appCompatButton) {
        variant = 9;
        this.firstView = linearLayout;
        this.secondView = imageView;
        this.fourthView = textInputLayout2;
        this.thirdView = textInputLayout;
        this.fifthView = appCompatButton;
    }

    /**
     * Variant 10: the first CardView goes to firstView, the ImageView to secondView, the two
     * TextViews to thirdView and fourthView, and the second CardView to fifthView.
     */
    public MultiLayoutBinding(CardView textView, TextView imageView, ImageView imageButton, TextView textInputEditText, CardView textInputEditText2) {
        variant = 10;
        this.firstView = textView;
        this.thirdView = imageView;
        this.secondView = imageButton;
        this.fourthView = textInputEditText;
        this.fifthView = textInputEditText2;
    }

    /**
     * Variant 11 fills the slots in argument order.
     */
    public MultiLayoutBinding(LinearLayout linearLayout, FrameLayout frameLayout, ViewPager viewPager, SwipeRefreshLayout swipeRefreshLayout, TabLayout nestedScrollView) {
        variant = 11;
        this.firstView = linearLayout;
        this.secondView = frameLayout;
        this.thirdView = viewPager;
        this.fourthView = swipeRefreshLayout;
        this.fifthView = nestedScrollView;
    }

    /**
     * Variant 12: firstView gets the LinearLayout passed last, and the RelativeLayout goes to
     * secondView, which is why getRelativeLayout's default reads secondView.
     */
    public MultiLayoutBinding(RelativeLayout linearLayout, FrameLayout linearLayout2, TabLayout textView, ViewPager linearLayout3, LinearLayout tabLayout) {
        variant = 12;
        this.secondView = linearLayout;
        this.thirdView = linearLayout2;
        this.fourthView = textView;
        this.fifthView = linearLayout3;
        this.firstView = tabLayout;
    }

    /**
     * Variant 14: the second LinearLayout goes to secondView, the ImageView to fourthView, the
     * CardView to fifthView and the TextView to thirdView.
     */
    public MultiLayoutBinding(LinearLayout linearLayout, LinearLayout linearLayout3, ImageView imageView2, CardView linearLayout4, TextView toolbar) {
        variant = 14;
        this.firstView = linearLayout;
        this.secondView = linearLayout3;
        this.fourthView = imageView2;
        this.fifthView = linearLayout4;
        this.thirdView = toolbar;
    }

    /**
     * Variant 13 fills the slots in argument order; it is numbered below variant 14 though written
     * after it, so readers must match on the value, not the position.
     */
    public MultiLayoutBinding(ConstraintLayout relativeLayout, FrameLayout frameLayout, TextView textView, TabLayout viewPager, ViewPager tabLayout) {
        variant = 13;
        this.firstView = relativeLayout;
        this.secondView = frameLayout;
        this.thirdView = textView;
        this.fourthView = viewPager;
        this.fifthView = tabLayout;
    }
}
