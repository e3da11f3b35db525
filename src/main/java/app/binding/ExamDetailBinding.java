/*
 * Keeps view references for either of two screen layouts in one holder, and each constructor
 * records in variant which layout filled it. Variant 1 comes from a constructor taking ten
 * RecyclerViews, a slider and a refresh layout. Variant 0 comes from a layout with a scroll view,
 * an expandable text view, a player and image buttons. Many fields are typed Object or View
 * because the same field holds a different widget type depending on the constructor, so code that
 * reads them must check variant before casting. No method reads or changes the references after
 * construction.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.utils.SeeMoreTextView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.smarteist.autoimageslider.SliderView;

import app.binding.ToolbarBinding;

public final class ExamDetailBinding {
    public final LinearLayout actionLayout;
    public final TextView authorText;
    public final LinearLayout badgeLayout;
    public final LinearLayout bodyLayout;
    public final LinearLayout bottomLayout;
    public final TextView categoryText;
    public final TextView commentText;
    public final View contentLayout;
    public final TextView countText;
    public final TextView dateText;
    /**
     * A RecyclerView when variant is 1 and an expandable text view when variant is 0; casting to
     * either type without checking variant throws ClassCastException for the other layout.
     */
    public final Object descriptionText;
    public final TextView durationText;
    public final View extraContainer;
    public final LinearLayout extraLayout;
    /**
     * Holds a ToolbarBinding object, not a view, in variant 1, and a LinearLayout in variant 0.
     */
    public final Object extraLayoutTwo;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout infoLayout;
    public final TextView likesText;
    public final RecyclerView listView;
    public final LinearLayout metaLayout;
    public final LinearLayout noteLayout;
    public final TextView priceText;
    /**
     * Typed View so that it can take a RecyclerView in variant 1 and a FrameLayout in variant 0;
     * only View methods are usable without a variant check.
     */
    public final View playerHolder;
    /**
     * Variant 0 stores the ExoPlayer PlayerView here, while variant 1 stores a RecyclerView, so
     * player calls belong only on the variant 0 path.
     */
    public final Object playerView;
    /**
     * A SwipeRefreshLayout in variant 1 but an ImageView in variant 0, so refresh listeners can
     * only be attached when variant is 1.
     */
    public final Object refreshLayout;
    public final TextView ratingText;
    public final LinearLayout rootLayout;
    public final TextView subjectText;
    /**
     * A RecyclerView in variant 1 and the ScrollView in variant 0.
     */
    public final Object scrollContent;
    /**
     * A RecyclerView in variant 1 and a TextView in variant 0.
     */
    public final Object secondaryList;
    public final TextView sharesText;
    public final View shareButton;
    public final View sliderHolder;
    public final Object thumbnailView;
    public final TextView tagText;
    public final TextView titleText;
    public final LinearLayout topicLayout;
    /**
     * Set by each constructor itself, never taken from an argument: 1 for the first constructor
     * and 0 for the second. It is the only way to tell which widget types the Object and View
     * fields hold.
     */
    public final int variant;

    /**
     * Builds the variant 1 holder. Arguments are matched by position and many share a type, so
     * swapping two TextViews compiles but fills the wrong fields; for example, textView goes to
     * titleText and textView2 to dateText.
     */
    public ExamDetailBinding(LinearLayout linearLayout, ToolbarBinding toolbarBinding, LinearLayout linearLayout2, RecyclerView recyclerView, TextView textView, TextView textView2, LinearLayout linearLayout3, RecyclerView recyclerView2, TextView textView3, LinearLayout linearLayout4,
                             RecyclerView recyclerView3, TextView textView4, TextView textView5, LinearLayout linearLayout5, RecyclerView recyclerView4, TextView textView6, LinearLayout linearLayout6, RecyclerView recyclerView5, TextView textView7, LinearLayout linearLayout7, RecyclerView recyclerView6, TextView textView8, TextView textView9,
                             SliderView sliderView, LinearLayout linearLayout8, RecyclerView recyclerView7, TextView textView10, LinearLayout linearLayout9, LinearLayout linearLayout10, RecyclerView recyclerView8, TextView textView11, LinearLayout linearLayout11, RecyclerView recyclerView9, TextView textView12, SwipeRefreshLayout swipeRefreshLayout, LinearLayout linearLayout12, RecyclerView recyclerView10, TextView textView13) {
        this.variant = 1;
        this.rootLayout = linearLayout;
        this.extraLayoutTwo = toolbarBinding;
        this.headerLayout = linearLayout2;
        this.listView = recyclerView;
        this.titleText = textView;
        this.dateText = textView2;
        this.infoLayout = linearLayout3;
        this.scrollContent = recyclerView2;
        this.durationText = textView3;
        this.bodyLayout = linearLayout4;
        this.descriptionText = recyclerView3;
        this.authorText = textView4;
        this.categoryText = textView5;
        this.metaLayout = linearLayout5;
        this.secondaryList = recyclerView4;
        this.tagText = textView6;
        this.actionLayout = linearLayout6;
        this.playerHolder = recyclerView5;
        this.commentText = textView7;
        this.footerLayout = linearLayout7;
        this.shareButton = recyclerView6;
        this.likesText = textView8;
        this.sharesText = textView9;
        this.sliderHolder = sliderView;
        this.topicLayout = linearLayout8;
        this.extraContainer = recyclerView7;
        this.subjectText = textView10;
        this.noteLayout = linearLayout9;
        this.badgeLayout = linearLayout10;
        this.playerView = recyclerView8;
        this.priceText = textView11;
        this.bottomLayout = linearLayout11;
        this.thumbnailView = recyclerView9;
        this.ratingText = textView12;
        this.refreshLayout = swipeRefreshLayout;
        this.extraLayout = linearLayout12;
        this.contentLayout = recyclerView10;
        this.countText = textView13;
    }

    /**
     * Builds the variant 0 holder. Its fourteen TextView parameters, like the other same-typed
     * ones, are told apart only by their position in this list.
     */
    public ExamDetailBinding(LinearLayout linearLayout, ScrollView scrollView, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, SeeMoreTextView seeMoreTextView, TextView textView, LinearLayout linearLayout5, RecyclerView recyclerView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, LinearLayout linearLayout6, FrameLayout frameLayout, TextView textView7, TextView textView8, TextView textView9, LinearLayout linearLayout7, ImageButton imageButton, RelativeLayout relativeLayout, PlayerView playerView, TextView textView10, ImageView imageView, ConstraintLayout constraintLayout, LinearLayout linearLayout8, LinearLayout linearLayout9, TextView textView11, TextView textView12, LinearLayout linearLayout10, TextView textView13, LinearLayout linearLayout11, ImageView imageView2, TextView textView14, LinearLayout linearLayout12, LinearLayout linearLayout13, RelativeLayout relativeLayout2) {
        this.variant = 0;
        this.rootLayout = linearLayout;
        this.scrollContent = scrollView;
        this.headerLayout = linearLayout2;
        this.infoLayout = linearLayout3;
        this.bodyLayout = linearLayout4;
        // The expandable text view is stored in the Object field descriptionText, so its own
        // methods need a cast to SeeMoreTextView.
        this.descriptionText = seeMoreTextView;
        this.titleText = textView;
        this.metaLayout = linearLayout5;
        this.listView = recyclerView;
        this.dateText = textView2;
        this.durationText = textView3;
        this.authorText = textView4;
        this.categoryText = textView5;
        this.tagText = textView6;
        this.actionLayout = linearLayout6;
        this.playerHolder = frameLayout;
        this.commentText = textView7;
        this.likesText = textView8;
        this.sharesText = textView9;
        this.footerLayout = linearLayout7;
        this.shareButton = imageButton;
        this.sliderHolder = relativeLayout;
        this.playerView = playerView;
        this.subjectText = textView10;
        this.thumbnailView = imageView;
        this.contentLayout = constraintLayout;
        this.topicLayout = linearLayout8;
        this.noteLayout = linearLayout9;
        this.priceText = textView11;
        this.ratingText = textView12;
        this.badgeLayout = linearLayout10;
        this.countText = textView13;
        this.bottomLayout = linearLayout11;
        this.refreshLayout = imageView2;
        this.secondaryList = textView14;
        this.extraLayout = linearLayout12;
        this.extraLayoutTwo = linearLayout13;
        this.extraContainer = relativeLayout2;
    }
}
