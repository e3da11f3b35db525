/*
 * Wraps the views of a list item so one holder type can serve three layouts. The layout is picked
 * by which constructor's parameter types match the arguments, first by whether the leading
 * argument is a LinearLayout, FrameLayout or RelativeLayout. Each constructor stores every view
 * under the same set of final fields, and the first two also copy some of them into mutable alias
 * fields with more generic names, such as titleText or badge. Readers must cast the Object fields
 * to the type the building constructor used, and any alias that constructor leaves unset stays
 * null.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

// Shared holder for three layouts; the untyped fields hold different view types per layout.
public final class ItemHolder{

    /**
     * Typed Object because its view class differs per constructor: a TextView from the first and
     * third, a FrameLayout from the second. Casting it to the wrong class throws
     * ClassCastException.
     */
    public final Object rootView;
    public final TextView ad;
    public final LinearLayout adLayout;
    public final Object collapse;
    public final Object header;
    /**
     * Shows how the type varies per layout: an ImageView from the first constructor, a
     * RelativeLayout from the second and a FrameLayout from the third.
     */
    public final Object progressBar;
    public final Object rightEmote;
    public final Object simpleExoplayerControls;
    public final Object statusImage;
    public final TextView textMessage;
    public final LinearLayout textMessageLayout;
    public final Object textMessageLeft;
    public final Object textMessageRight;
    public final LinearLayout textMessageRightLayout;
    public final Object timeLeft;
    public final Object timeLeftLayout;
    public final Object timeRightLayout;
    public final Object timeRightRow;
    public final Object timeRightGroup;
    public final Object timeRight;
    public final Object videoRecall;
    /**
     * These alias fields are not final, so callers may reassign them. The third constructor sets
     * none of them, and the first and second fill different subsets.
     */
    public Object timeText, nameText, dateText, countText, statusText, detailText, badge, icon;
    public Object thumbnail, avatar, labelText, priceText, footerText, card;
    public TextView titleText;
    public View footerLayout;
    public View root, subtitleText;
    public Object moreButton, extraText;

    /**
     * Built for the layout whose leading argument is a LinearLayout. Besides the final fields it
     * sets sixteen aliases, leaving root, subtitleText, moreButton and extraText null.
     */
    public ItemHolder(LinearLayout adLayout, TextView ad, CardView timeLeftLayout, TextView textMessage,
                             TextView rootView, ImageView progressBar, TextView rightEmote,
                             TextView simpleExoplayerControls, TextView statusImage, TextView collapse,
                             TextView header, LinearLayout textMessageLayout, TextView textMessageLeft,
                             ImageView textMessageRight, ImageView timeLeft, TextView timeRightLayout,
                             ImageButton timeRightRow, LinearLayout textMessageRightLayout, TextView timeRightGroup,
                             ImageView timeRight, TextView videoRecall) {
        this.adLayout = adLayout;
        this.ad = ad;
        this.timeLeftLayout = timeLeftLayout;
        this.textMessage = textMessage;
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rightEmote = rightEmote;
        this.simpleExoplayerControls = simpleExoplayerControls;
        this.statusImage = statusImage;
        this.collapse = collapse;
        this.header = header;
        this.textMessageLayout = textMessageLayout;
        this.textMessageLeft = textMessageLeft;
        this.textMessageRight = textMessageRight;
        this.timeLeft = timeLeft;
        this.timeRightLayout = timeRightLayout;
        this.timeRightRow = timeRightRow;
        this.textMessageRightLayout = textMessageRightLayout;
        this.timeRightGroup = timeRightGroup;
        this.timeRight = timeRight;
        this.videoRecall = videoRecall;
        // Each alias points at the same object as the field on the right-hand side, so a view
        // reached through titleText is the one in ad. For instance, thumbnail here is the
        // ImageView timeLeft.
        this.titleText = ad;
        this.card = timeLeftLayout;
        this.priceText = rootView;
        this.icon = progressBar;
        this.nameText = rightEmote;
        this.dateText = simpleExoplayerControls;
        this.countText = statusImage;
        this.statusText = collapse;
        this.detailText = header;
        this.labelText = textMessageLeft;
        this.avatar = textMessageRight;
        this.thumbnail = timeLeft;
        this.timeText = timeRightLayout;
        this.footerLayout = textMessageRightLayout;
        this.badge = timeRight;
        this.footerText = videoRecall;
    }

    /**
     * Used when the leading argument is a FrameLayout. It sets thirteen aliases and leaves
     * titleText, card, priceText, icon, nameText, avatar and footerText null.
     */
    public ItemHolder(FrameLayout rootView, TextView ad, LinearLayout adLayout,
                             RelativeLayout collapse, RelativeLayout header, RelativeLayout progressBar,
                             ImageView rightEmote, RelativeLayout simpleExoplayerControls, ImageView statusImage,
                             TextView textMessage, LinearLayout textMessageLayout, TextView textMessageLeft,
                             TextView textMessageRight, LinearLayout textMessageRightLayout, TextView timeLeft,
                             LinearLayout timeLeftLayout, LinearLayout timeRightLayout, LinearLayout timeRightRow,
                             LinearLayout timeRightGroup, TextView timeRight, TextView videoRecall) {
        this.rootView = rootView;
        this.ad = ad;
        this.adLayout = adLayout;
        this.collapse = collapse;
        this.header = header;
        this.progressBar = progressBar;
        this.rightEmote = rightEmote;
        this.simpleExoplayerControls = simpleExoplayerControls;
        this.statusImage = statusImage;
        this.textMessage = textMessage;
        this.textMessageLayout = textMessageLayout;
        this.textMessageLeft = textMessageLeft;
        this.textMessageRight = textMessageRight;
        this.textMessageRightLayout = textMessageRightLayout;
        this.timeLeft = timeLeft;
        this.timeLeftLayout = timeLeftLayout;
        this.timeRightLayout = timeRightLayout;
        this.timeRightRow = timeRightRow;
        this.timeRightGroup = timeRightGroup;
        this.timeRight = timeRight;
        this.videoRecall = videoRecall;
        this.detailText = header;
        this.statusText = collapse;
        this.timeText = timeRightLayout;
        this.countText = statusImage;
        // An alias can hold a different view class than in the first constructor: thumbnail is a
        // TextView here but an ImageView there, and badge likewise switches from ImageView to
        // TextView.
        this.thumbnail = textMessageRight;
        this.labelText = textMessageLeft;
        // root is typed View, so it can take the LinearLayout adLayout, while rootView keeps the
        // FrameLayout passed first.
        this.root = adLayout;
        this.moreButton = timeRightRow;
        this.extraText = timeRightGroup;
        this.footerLayout = textMessageRightLayout;
        this.dateText = progressBar;
        this.badge = timeLeft;
        this.subtitleText = videoRecall;
    }

    /**
     * Chosen when the leading argument is a RelativeLayout. It fills only the final fields, so
     * every alias field stays null for holders built this way.
     */
    public ItemHolder(RelativeLayout collapse, LinearLayout adLayout, TextView ad, TextView textMessage,
                             TextView rootView, FrameLayout progressBar, LinearLayout textMessageLayout,
                             TextView rightEmote, NestedScrollView simpleExoplayerControls, ImageView statusImage,
                             RelativeLayout header, TextView textMessageRight, LinearLayout textMessageRightLayout,
                             TextView timeLeft, ImageView timeRightLayout, TextView timeRightRow,
                             ImageButton timeRightGroup, LinearLayout timeLeftLayout, TextView timeRight,
                             SwipeRefreshLayout videoRecall, RecyclerView textMessageLeft) {
        this.collapse = collapse;
        this.adLayout = adLayout;
        this.ad = ad;
        this.textMessage = textMessage;
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.textMessageLayout = textMessageLayout;
        this.rightEmote = rightEmote;
        this.simpleExoplayerControls = simpleExoplayerControls;
        this.statusImage = statusImage;
        this.header = header;
        this.textMessageRight = textMessageRight;
        this.textMessageRightLayout = textMessageRightLayout;
        this.timeLeft = timeLeft;
        this.timeRightLayout = timeRightLayout;
        this.timeRightRow = timeRightRow;
        this.timeRightGroup = timeRightGroup;
        this.timeLeftLayout = timeLeftLayout;
        this.timeRight = timeRight;
        // Here videoRecall holds a SwipeRefreshLayout and textMessageLeft a RecyclerView, types
        // the other two constructors never store in these fields.
        this.videoRecall = videoRecall;
        this.textMessageLeft = textMessageLeft;
    }
    }
