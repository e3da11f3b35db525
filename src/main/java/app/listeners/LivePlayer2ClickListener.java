/*
 * Handles clicks on the second live player screen. The mode given at construction picks the
 * action, and each action reads and changes fields of the shared activity. Modes cover sending a
 * chat comment, seeking, play and pause, entering and leaving fullscreen, opening a two-option
 * poll dialog and showing or hiding the chat. Any other mode shows the chat container in place of
 * the footer. The player actions first check the activity's player for null, so a tap before the
 * player exists does nothing.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import app.binding.ContentBinding;
import app.binding.LiveChatBinding;
import com.google.firebase.database.ServerValue;
import app.binding.PollDialogBinding;
import app.util.AppUtils;

import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.model.LiveChatModel;
import com.google.android.youtube.player.YouTubePlayer;
import com.reed.learning.R;

import java.util.Objects;

public final class LivePlayer2ClickListener implements View.OnClickListener {
    public final LivePlayer2Activity activity;
    /**
     * Selects the branch in onClick; any value outside 0 to 8 falls to the default branch.
     */
    public final int mode;

    public LivePlayer2ClickListener(LivePlayer2Activity liveplayer2activity, int mode) {
        this.mode = mode;
        this.activity = liveplayer2activity;
    }

    @Override
    public final void onClick(View view) {
        int currentMode = this.mode;
        LivePlayer2Activity liveplayer2activity = this.activity;
        switch (currentMode) {
            case 0:
                // Disabled comments take priority: the box is cleared and a notice shown even if
                // it held text, so nothing is sent.
                if (liveplayer2activity.commentSettings.isCommentDisabled()) {
                    ((LiveChatBinding) liveplayer2activity.binding.liveChatBinding).commentBox.setText("");
                    Toast.makeText(liveplayer2activity, liveplayer2activity.getResources().getString(R.string.comment_disabled), 0).show();
                } else if (((LiveChatBinding) liveplayer2activity.binding.liveChatBinding).commentBox.getText().toString().trim().length() > 0) {
                    if (liveplayer2activity.commentAllowed) {
                        // Cleared before sending, so later taps show the wait notice instead of
                        // sending again until commentAllowed becomes true again. The runnable is
                        // posted with zero delay, so it runs on a later pass of the current
                        // thread's looper, after this handler returns.
                        liveplayer2activity.commentAllowed = false;
                        new Handler().postDelayed(new LivePlayerRunnable(liveplayer2activity, 0), 0);
                        // The model carries the trimmed text and Firebase's server timestamp
                        // placeholder, which the database replaces with its own time on write.
                        LiveChatModel model = new LiveChatModel(liveplayer2activity.currentUser.getUserId(), liveplayer2activity.currentUser.getUserName(), ((LiveChatBinding) liveplayer2activity.binding.liveChatBinding).commentBox.getText().toString().trim(), ServerValue.TIMESTAMP);
                        // For live type "2" the message is also added to the local list, and the
                        // adapter is pointed at that list. Any other type only sends it, and that
                        // includes a null liveType, which Objects.equals treats as unequal.
                        if (Objects.equals(liveplayer2activity.liveType, "2")) {
                            liveplayer2activity.chatItems.add(model);
                            liveplayer2activity.chatSender.sendChatMessage(model, liveplayer2activity.liveId);
                            liveplayer2activity.chatAdapter.messages = liveplayer2activity.chatItems;
                        } else {
                            liveplayer2activity.chatSender.sendChatMessage(model, liveplayer2activity.liveId);
                        }
                    } else {
                        Toast.makeText(liveplayer2activity, liveplayer2activity.getResources().getString(R.string.wait_30secs), 0).show();
                    }
                } else {
                    Toast.makeText(liveplayer2activity, liveplayer2activity.getResources().getString(R.string.enter_comment_first), 0).show();
                }
                break;
            // Example: at 12000 ms the player seeks to 17000 ms.
            case 1:
                // Seek forward 5 seconds
                if (liveplayer2activity.youTubePlayer != null) {
                    ((YouTubePlayer) liveplayer2activity.youTubePlayer).seekToMillis(((YouTubePlayer) liveplayer2activity.youTubePlayer).getCurrentTimeMillis() + 5000);
                }
                break;
            // Example: at 12000 ms the player seeks to 7000 ms.
            case 2:
                // Seek back 5 seconds
                if (liveplayer2activity.youTubePlayer != null) {
                    ((YouTubePlayer) liveplayer2activity.youTubePlayer).seekToMillis(((YouTubePlayer) liveplayer2activity.youTubePlayer).getCurrentTimeMillis() - 5000);
                }
                break;
            case 3:
                // Play and pause swap which of the two buttons is visible (8 is GONE), so only the
                // control for the opposite action shows.
                if (liveplayer2activity.youTubePlayer != null) {
                    ((YouTubePlayer) liveplayer2activity.youTubePlayer).play();
                    liveplayer2activity.binding.playButton.setVisibility(8);
                    liveplayer2activity.binding.pauseButton.setVisibility(0);
                    break;
                }
                break;
            case 4:
                if (liveplayer2activity.youTubePlayer != null) {
                    // The buttons swap before pause runs, so they change even if pause throws;
                    // that exception is rethrown wrapped in a new IllegalStateException.
                    liveplayer2activity.binding.pauseButton.setVisibility(8);
                    liveplayer2activity.binding.playButton.setVisibility(0);
                    try {
                        ((YouTubePlayer) liveplayer2activity.youTubePlayer).pause();
                    } catch (IllegalStateException e) {
                        throw new IllegalStateException(e);
                    }
                    break;
                }
                break;
            case 5:
                // The flag is set first, and any failure from setFullscreen is swallowed, so the
                // layout below still switches to fullscreen.
                liveplayer2activity.isFullscreen = true;

                try {
                    liveplayer2activity.getPlayerController().setFullscreen(true);
                } catch (Exception e) {
                }
                liveplayer2activity.chatSender.refreshChat(liveplayer2activity.liveId);
                liveplayer2activity.chatSender.refreshLiveStatus(liveplayer2activity.liveId);
                // 4102 is IMMERSIVE_STICKY, FULLSCREEN and HIDE_NAVIGATION (4096 + 4 + 2), which
                // hides both system bars; orientation 0 forces landscape.
                liveplayer2activity.getWindow().getDecorView().setSystemUiVisibility(4102);
                liveplayer2activity.setRequestedOrientation(0);
                ((LinearLayout) liveplayer2activity.binding.rootLayout).setBackground(liveplayer2activity.getResources().getDrawable(R.color.black));
                liveplayer2activity.binding.controlsLayout.setBackground(liveplayer2activity.getResources().getDrawable(R.color.black));
                liveplayer2activity.binding.titleText.setTextColor(liveplayer2activity.getResources().getColor(R.color.white));
                liveplayer2activity.binding.subtitleText.setTextColor(liveplayer2activity.getResources().getColor(R.color.white));
                liveplayer2activity.binding.playButton.setImageDrawable(liveplayer2activity.getResources().getDrawable(R.drawable.ayp_ic_play_36dp));
                liveplayer2activity.binding.pauseButton.setImageDrawable(liveplayer2activity.getResources().getDrawable(R.drawable.ayp_ic_pause_36dp));
                ((ImageView) liveplayer2activity.binding.forwardButton).setImageDrawable(liveplayer2activity.getResources().getDrawable(R.drawable.ic_forward_5_white_36dp));
                ((ImageView) liveplayer2activity.binding.replayButton).setImageDrawable(liveplayer2activity.getResources().getDrawable(R.drawable.ic_replay_5_white_36dp));
                ((LinearLayout) liveplayer2activity.binding.playerContainer).getLayoutParams().height = -1;
                ((LinearLayout) liveplayer2activity.binding.playerContainer).getLayoutParams().width = -1;
                // The player container was just sized -1, MATCH_PARENT, both ways, so hiding the
                // normal layout leaves the player filling the fullscreen layout.
                liveplayer2activity.binding.normalLayout.setVisibility(8);
                liveplayer2activity.binding.fullscreenLayout.setVisibility(0);
                break;
            case 6:
                // Leaving fullscreen only clears the flag and passes the rest to
                // restoreOrientation.
                liveplayer2activity.isFullscreen = false;
                liveplayer2activity.restoreOrientation();
                break;
            case 7:
                // Each tap builds a new dialog and replaces the activity's dialogBinding with a
                // freshly inflated poll layout.
                Dialog dialog = new Dialog(liveplayer2activity.activityContext);
                dialog.setCancelable(true);
                Drawable drawable = AppCompatResources.getDrawable(liveplayer2activity, R.drawable.ic_warning);
                // Feature 1 is FEATURE_NO_TITLE, and Android requires it to be requested before
                // setContentView.
                dialog.requestWindowFeature(1);
                liveplayer2activity.dialogBinding = PollDialogBinding.inflate(liveplayer2activity.getLayoutInflater());
                dialog.setContentView(liveplayer2activity.dialogBinding.getRoot());
                ((TextView) liveplayer2activity.dialogBinding.optionOne).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                ((TextView) liveplayer2activity.dialogBinding.optionTwo).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                // One flag shared by the options and the confirm button
                Boolean[] selected = {Boolean.FALSE};
                ((TextView) liveplayer2activity.dialogBinding.optionOne).setOnClickListener(new OptionClickListener2(liveplayer2activity, "", selected, 0));
                ((TextView) liveplayer2activity.dialogBinding.optionTwo).setOnClickListener(new OptionClickListener2(liveplayer2activity, "", selected, 1));
                ((Button) liveplayer2activity.dialogBinding.confirmButton).setOnClickListener(new DispatchClickListener(liveplayer2activity, selected, dialog));
                // The dialog is shown only after both options and the confirm button have their
                // listeners.
                dialog.show();
                break;
            case 8:
                // A visible chat becomes GONE and the label reads show; a hidden one becomes
                // visible and the label reads hide. Either way flag 8, UNDERLINE_TEXT_FLAG, is
                // ORed into the label's paint flags, so repeating it changes nothing.
                if (((RelativeLayout) ((LiveChatBinding) liveplayer2activity.binding.liveChatBinding).liveChat).getVisibility() == 0) {
                    ((LiveChatBinding) liveplayer2activity.binding.liveChatBinding).hideText.setText(AppUtils.getStringRes(R.string.show));
                    ((RelativeLayout) ((LiveChatBinding) liveplayer2activity.binding.liveChatBinding).liveChat).setVisibility(8);
                } else {
                    ((LiveChatBinding) liveplayer2activity.binding.liveChatBinding).hideText.setText(AppUtils.getStringRes(R.string.hide));
                    ((RelativeLayout) ((LiveChatBinding) liveplayer2activity.binding.liveChatBinding).liveChat).setVisibility(0);
                }
                ((LiveChatBinding) liveplayer2activity.binding.liveChatBinding).hideText.setPaintFlags(((LiveChatBinding) liveplayer2activity.binding.liveChatBinding).hideText.getPaintFlags() | 8);
                break;
            // Any mode outside 0 to 8 hides the footer view and shows the chat container.
            default:
                ((RelativeLayout) ((ContentBinding) liveplayer2activity.binding.contentBinding).footerView).setVisibility(8);
                ((RelativeLayout) ((LiveChatBinding) liveplayer2activity.binding.liveChatBinding).container).setVisibility(0);
                break;
        }
    }
}
