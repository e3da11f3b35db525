/*
 * Holds the views of one of two layouts, picked by which constructor runs. There is no variant
 * field, but cardView and the other mutable alias fields are set only by the first constructor.
 * Fields typed Object get a TextView, CardView or ImageButton in the first layout, and a layout,
 * an image view, a seek bar or a non-view object such as LiveChatBinding in the second. Callers
 * must therefore know which constructor built the instance before casting them. The alias fields
 * refer to the same views as the final fields under other names.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;

import app.binding.ToolbarBinding;
import app.ui.AllCourseFragment;

public final class MediaControlsBinding {
   public final LinearLayout seekLayout;
   /**
    * This is Object because the first constructor stores a TextView here and the second stores a
    * LiveChatBinding.
    */
   public final Object liveChatBinding;
   public final LinearLayout controlsLayout;
   public final TextView currentTimeText;
   public final TextView durationText;
   public final ImageView playButton;
   public final ImageView nextButton;
   /**
    * It holds a CardView in the first layout and a LinearLayout in the second.
    */
   public final Object overlayLayout;
   public final Object settingsLayer;
   public final Object captionsButton;
   public final Object fullscreenButton;
   public final Object bufferingView;
   public final ImageView previousButton;
   public final ImageView rewindButton;
   public final Object forwardButton;
   public final ImageView shuffleButton;
   public final Object repeatButton;
   /**
    * It holds a TextView from the first constructor and an AppCompatSeekBar from the second.
    */
   public final Object seekBar;
   public final Object volumeButton;
   public final TextView titleText;
   public final Object extraLayer;
   /**
    * cardView is non-null only after the first constructor, given a non-null card, which is one
    * way to tell the two layouts apart.
    */
   public CardView cardView;
   public TextView buyButton, priceText, demoButton, nameText, freeText, detailsButton;
   public TextView feature1Text, feature2Text, feature3Text, feature4Text, feature5Text;
   public ImageView logoImage, thumbnailImage, liveGifImage, newBatchImage;
   public LinearLayout shareLayout;

   /**
    * First layout: each argument goes to a final field, and most also go to an alias; for example,
    * currentTimeText becomes buyButton too, and controlsLayout becomes shareLayout.
    */
   public MediaControlsBinding(CardView view, TextView currentTimeText, CardView overlayLayout, TextView durationText, TextView titleText, ImageView playButton, TextView fullscreenButton, TextView bufferingView, TextView forwardButton, TextView liveChatBinding, TextView repeatButton, TextView volumeButton, ImageView nextButton, LinearLayout seekLayout, ImageView previousButton, ImageView rewindButton, TextView settingsLayer, ImageButton captionsButton, ImageButton button, LinearLayout controlsLayout, TextView seekBar, ImageView shuffleButton, TextView extraLayer) {
      this.currentTimeText = currentTimeText;
      this.overlayLayout = overlayLayout;
      this.durationText = durationText;
      this.titleText = titleText;
      this.playButton = playButton;
      this.fullscreenButton = fullscreenButton;
      this.bufferingView = bufferingView;
      this.forwardButton = forwardButton;
      this.liveChatBinding = liveChatBinding;
      this.repeatButton = repeatButton;
      this.volumeButton = volumeButton;
      this.nextButton = nextButton;
      this.seekLayout = seekLayout;
      this.previousButton = previousButton;
      this.rewindButton = rewindButton;
      this.settingsLayer = settingsLayer;
      this.captionsButton = captionsButton;
      this.controlsLayout = controlsLayout;
      this.seekBar = seekBar;
      this.shuffleButton = shuffleButton;
      this.extraLayer = extraLayer;
      this.cardView = view;
      // Aliases share objects with the final fields, so buyButton and currentTimeText are the same
      // TextView; nextButton, seekLayout, overlayLayout, captionsButton and seekBar get no alias.
      this.buyButton = currentTimeText;
      this.priceText = durationText;
      this.demoButton = titleText;
      this.logoImage = playButton;
      this.feature1Text = fullscreenButton;
      this.feature2Text = bufferingView;
      this.feature3Text = forwardButton;
      this.feature4Text = liveChatBinding;
      this.feature5Text = repeatButton;
      this.freeText = volumeButton;
      this.newBatchImage = previousButton;
      this.liveGifImage = rewindButton;
      this.nameText = settingsLayer;
      this.shareLayout = controlsLayout;
      this.thumbnailImage = shuffleButton;
      this.detailsButton = extraLayer;
   }

   /**
    * Second layout: only the final fields are set, so every alias field, cardView included, stays
    * null.
    */
   public MediaControlsBinding(LinearLayout seekLayout, LiveChatBinding liveChatBinding, LinearLayout controlsLayout, TextView currentTimeText, TextView durationText, ImageView playButton, ImageView nextButton, CardView view, LinearLayout overlayLayout, IncludedLayoutBinding settingsLayer, AllCourseFragment captionsButton, LinearLayout fullscreenButton, LinearLayout bufferingView, ImageView previousButton, ImageView rewindButton, LinearLayout forwardButton, FrameLayout layout, ImageView shuffleButton, ImageView repeatButton, AppCompatSeekBar seekBar, ImageView volumeButton, TextView titleText, ToolbarBinding extraLayer) {
      this.seekLayout = seekLayout;
      this.liveChatBinding = liveChatBinding;
      this.controlsLayout = controlsLayout;
      this.currentTimeText = currentTimeText;
      this.durationText = durationText;
      this.playButton = playButton;
      this.nextButton = nextButton;
      this.overlayLayout = overlayLayout;
      this.settingsLayer = settingsLayer;
      this.captionsButton = captionsButton;
      this.fullscreenButton = fullscreenButton;
      this.bufferingView = bufferingView;
      this.previousButton = previousButton;
      this.rewindButton = rewindButton;
      this.forwardButton = forwardButton;
      this.shuffleButton = shuffleButton;
      this.repeatButton = repeatButton;
      this.seekBar = seekBar;
      this.volumeButton = volumeButton;
      this.titleText = titleText;
      this.extraLayer = extraLayer;
   }
}
