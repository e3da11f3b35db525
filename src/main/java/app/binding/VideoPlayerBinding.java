/*
 * Holds the twenty-six references of a video player screen: the player, its control and quality
 * layouts, buttons, texts, and objects of other types from this package. The single constructor
 * takes every reference by position and assigns each to a final field, with no lookup, null check
 * or variant.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevo.core.utils.quality_selection.QualitySelectionSpinner;
import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.ToolbarBinding;

public final class VideoPlayerBinding {
    public final ImageView logoImage;
    public final ImageButton backButton;
    public final LinearLayout bottomBar;
    public final TextView captionText;
    public final RelativeLayout controlsLayout;
    public final Button actionButton;
    public final CircleImageView avatarImage;
    /**
     * This field, like header, optionsView, sliderView, extraHolder and viewsHolder, is typed as
     * another class of this package rather than an android widget, so its views are reached
     * through that object.
     */
    public final ContentBinding listItemView;
    public final TextView nameText;
    public final LinearLayout infoLayout;
    public final ImageButton fullscreenButton;
    public final LinearLayout root;
    public final PlayerView playerView;
    public final TextView subtitleText;
    public final LiveChatBinding header;
    public final PlayerOptionsBinding optionsView;
    public final RelativeLayout overlayLayout;
    public final CommentItemHolder sliderView;
    public final ImageView imageView;
    public final TextView timeText;
    public final TextView titleText;
    public final Button retryButton;
    public final DialogMaxTestAttemptBinding extraHolder;
    public final RelativeLayout qualityLayout;
    public final QualitySelectionSpinner qualitySpinner;
    public final ToolbarBinding viewsHolder;

    /**
     * Several parameters share a type, so order alone picks the field. The two ImageButtons become
     * backButton then fullscreenButton, and the two Buttons become retryButton then actionButton.
     * The TextViews become titleText, nameText, timeText, subtitleText and captionText, in that
     * order. Swapping arguments compiles and silently swaps the views.
     */
    public VideoPlayerBinding(LinearLayout linearLayout, LiveChatBinding liveChatBinding, CircleImageView circleImageView, TextView textView, ImageButton imageButton, ImageButton imageButton2, RelativeLayout relativeLayout, LinearLayout linearLayout2, ImageView imageView, TextView textView2, LinearLayout linearLayout3, PlayerOptionsBinding playerOptionsBinding, ContentBinding contentBinding,
                              TextView textView3, LinearLayout linearLayout4, CommentItemHolder commentItemHolder, LinearLayout linearLayout5, RelativeLayout relativeLayout2, QualitySelectionSpinner qualitySelectionSpinner, ImageView imageView2, Button button, PlayerView playerView, RelativeLayout relativeLayout3, TextView textView4, ToolbarBinding toolbarBinding, TextView textView5, Button button2, DialogMaxTestAttemptBinding dialogMaxTestAttemptBinding) {
        this.root = linearLayout;
        this.header = liveChatBinding;
        this.avatarImage = circleImageView;
        this.titleText = textView;
        this.backButton = imageButton;
        this.fullscreenButton = imageButton2;
        this.controlsLayout = relativeLayout;
        this.bottomBar = linearLayout2;
        this.logoImage = imageView;
        this.nameText = textView2;
        this.infoLayout = linearLayout3;
        this.optionsView = playerOptionsBinding;
        this.listItemView = contentBinding;
        this.timeText = textView3;
        this.sliderView = commentItemHolder;
        this.qualityLayout = relativeLayout2;
        this.qualitySpinner = qualitySelectionSpinner;
        this.imageView = imageView2;
        this.retryButton = button;
        this.playerView = playerView;
        this.overlayLayout = relativeLayout3;
        this.subtitleText = textView4;
        this.viewsHolder = toolbarBinding;
        this.captionText = textView5;
        this.actionButton = button2;
        this.extraHolder = dialogMaxTestAttemptBinding;
    }
}
