/*
 * Routes clicks on the live-stream screen to actions on one ExoLiveActivity, chosen by an integer
 * mode fixed at construction. Some modes call activity methods (controls, full screen, comments).
 * Others change the bound views directly: they toggle the text and chat panels, open the comment
 * or poll dialog, seek to the live edge, or launch SliderCourseActivity for the current course.
 * The comment dialog depends on call order: mode 4 opens it and installs a mode-14 listener on its
 * send button, and mode 14 sends, dismisses and restores what mode 4 hid.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.binding.PollDialogBinding;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.bumptech.glide.Glide;
import com.reed.learning.R;
import androidx.core.content.ContextCompat;

public final class ExoLiveClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 14 have their own case, and any other value falls
     * to the default branch; pairs 1/10, 9/11 and 12/13 do the same thing.
     */
    public final int mode;
    public final ExoLiveActivity activity;

    public ExoLiveClickListener(ExoLiveActivity exoLiveActivity, int mode) {
        this.mode = mode;
        this.activity = exoLiveActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.handleControlClick();
                return;
            case 1:
                this.activity.toggleFullScreen(true);
                return;
            case 2:
                ExoLiveActivity exoLiveActivity = this.activity;
                exoLiveActivity.prepareGoLive();
                // Moving the bar to getMax() shows it at its far end, matching the seek below.
                exoLiveActivity.seekBar.setProgress(exoLiveActivity.seekBar.getMax());
                // Jump back to the live edge.
                com.google.android.exoplayer2.SimpleExoPlayer player = exoLiveActivity.player;
                // The position equals Long.MIN_VALUE + 1, ExoPlayer's C.TIME_UNSET, so the player
                // seeks to the current window's default position instead of a fixed offset.
                player.seekTo(player.getCurrentWindowIndex(), -9223372036854775807L);
                return;
            case 3:
                ExoLiveActivity exoLiveActivity2 = this.activity;
                // Visibility 0 is VISIBLE and 8 is GONE, so this flips the expandable layout. The
                // label is set to the action the next click will perform: "show" after hiding,
                // "hide" after showing.
                if (((RelativeLayout) exoLiveActivity2.binding.liveLayout.expandableLayout).getVisibility() == 0) {
                    exoLiveActivity2.binding.liveLayout.showHideText.setText(AppUtils.getStringRes(R.string.show));
                    ((RelativeLayout) exoLiveActivity2.binding.liveLayout.expandableLayout).setVisibility(8);
                } else {
                    exoLiveActivity2.binding.liveLayout.showHideText.setText(AppUtils.getStringRes(R.string.hide));
                    ((RelativeLayout) exoLiveActivity2.binding.liveLayout.expandableLayout).setVisibility(0);
                }
                TextView textView = exoLiveActivity2.binding.liveLayout.showHideText;
                // Flag 8 is Paint.UNDERLINE_TEXT_FLAG. OR-ing keeps the existing paint flags, so
                // repeating this on every toggle changes nothing further.
                textView.setPaintFlags(textView.getPaintFlags() | 8);
                return;
            case 4:
                ExoLiveActivity exoLiveActivity3 = this.activity;
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and gravity 80 is Gravity.BOTTOM,
                // so the dialog spans the width and sits at the bottom.
                exoLiveActivity3.commentDialog.getWindow().setLayout(-1, -2);
                exoLiveActivity3.commentDialog.getWindow().setGravity(80);
                // The inline input is disabled and the comment bar removed while the dialog is
                // open; mode 14 restores both after a non-empty send.
                exoLiveActivity3.binding.liveLayout.commentInput.setEnabled(false);
                ((ImageButton) exoLiveActivity3.commentDialogBinding.sendButton).setOnClickListener(new ExoLiveClickListener(exoLiveActivity3, 14));
                exoLiveActivity3.binding.liveLayout.commentBar.setVisibility(8);
                exoLiveActivity3.commentDialog.show();
                ((EditText) exoLiveActivity3.commentDialogBinding.commentInput).postDelayed(new ExoLiveRunnable(exoLiveActivity3, 0), 200L);
                return;
            case 5:
                ExoLiveActivity exoLiveActivity4 = this.activity;
                // A new dialog and binding are built on every click. The new binding replaces
                // activity.pollBinding, so later reads of that field see this dialog's views.
                Dialog dialog = new Dialog(exoLiveActivity4.context);
                dialog.setCancelable(true);
                Drawable warningIcon = ContextCompat.getDrawable(exoLiveActivity4, R.drawable.ic_warning);
                // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before
                // setContentView.
                dialog.requestWindowFeature(1);
                exoLiveActivity4.pollBinding = PollDialogBinding.inflate(exoLiveActivity4.getLayoutInflater());
                dialog.setContentView(exoLiveActivity4.pollBinding.getRoot());
                ((TextView) exoLiveActivity4.pollBinding.optionOne).setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, warningIcon, (Drawable) null);
                ((TextView) exoLiveActivity4.pollBinding.optionTwo).setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, warningIcon, (Drawable) null);
                // A one-element array serves as a mutable flag shared by both option listeners and
                // the submit listener, so all three see the same value.
                Boolean[] answered = {Boolean.FALSE};
                ((TextView) exoLiveActivity4.pollBinding.optionOne).setOnClickListener(new OptionSelectListener(exoLiveActivity4, "", answered, 0));
                ((TextView) exoLiveActivity4.pollBinding.optionTwo).setOnClickListener(new OptionSelectListener(exoLiveActivity4, "", answered, 1));
                ((Button) exoLiveActivity4.pollBinding.submitButton).setOnClickListener(new DispatchClickListener(exoLiveActivity4, answered, dialog));
                dialog.show();
                return;
            case 6:
                ExoLiveActivity exoLiveActivity5 = this.activity;
                // Chat state is judged from the list alone. The input row follows it, and the icon
                // shows chat when collapsed and close when expanded.
                if (((RecyclerView) exoLiveActivity5.binding.chatLayout.chatList).getVisibility() == 0) {
                    ((RecyclerView) exoLiveActivity5.binding.chatLayout.chatList).setVisibility(8);
                    ((RelativeLayout) exoLiveActivity5.binding.chatLayout.chatInputLayout).setVisibility(8);
                    Glide.with(exoLiveActivity5).load(R.drawable.ic_chat).into((ImageView) exoLiveActivity5.binding.chatLayout.chatToggleIcon);
                    return;
                }
                ((RecyclerView) exoLiveActivity5.binding.chatLayout.chatList).setVisibility(0);
                ((RelativeLayout) exoLiveActivity5.binding.chatLayout.chatInputLayout).setVisibility(0);
                Glide.with(exoLiveActivity5).load(R.drawable.ic_close_white).into((ImageView) exoLiveActivity5.binding.chatLayout.chatToggleIcon);
                return;
            case 7:
                ExoLiveActivity exoLiveActivity6 = this.activity;
                // The text is trimmed before the AppUtils.isNullOrEmpty check. If that check
                // rejects it, a short toast appears and the field keeps its text; otherwise the
                // field is cleared and the trimmed text is sent.
                String trim = exoLiveActivity6.binding.liveLayout.commentInput.getText().toString().trim();
                if (AppUtils.isNullOrEmpty(trim)) {
                    Toast.makeText(exoLiveActivity6, exoLiveActivity6.getResources().getString(R.string.enter_comment_first), 0).show();
                    return;
                }
                exoLiveActivity6.binding.liveLayout.commentInput.setText("");
                exoLiveActivity6.sendComment(trim);
                return;
            case 8:
                ExoLiveActivity exoLiveActivity7 = this.activity;
                // Same flow as mode 7, but it reads the chat panel's input.
                String trim2 = ((EditText) exoLiveActivity7.binding.chatLayout.chatInput).getText().toString().trim();
                if (AppUtils.isNullOrEmpty(trim2)) {
                    Toast.makeText(exoLiveActivity7, exoLiveActivity7.getResources().getString(R.string.enter_comment_first), 0).show();
                    return;
                }
                ((EditText) exoLiveActivity7.binding.chatLayout.chatInput).setText("");
                exoLiveActivity7.sendComment(trim2);
                return;
            case 9:
                ExoLiveActivity exoLiveActivity8 = this.activity;
                exoLiveActivity8.toggleControls(true);
                return;
            case 10:
                ExoLiveActivity exoLiveActivity9 = this.activity;
                exoLiveActivity9.toggleFullScreen(true);
                return;
            case 11:
                ExoLiveActivity exoLiveActivity10 = this.activity;
                exoLiveActivity10.toggleControls(true);
                return;
            case 12:
                ExoLiveActivity exoLiveActivity11 = this.activity;
                // The current course id and isSpecial=true are passed to SliderCourseActivity;
                // course must be set, or getId() throws.
                Intent intent = new Intent(exoLiveActivity11, SliderCourseActivity.class);
                intent.putExtra("id", exoLiveActivity11.course.getId());
                intent.putExtra("isSpecial", true);
                exoLiveActivity11.startActivity(intent);
                return;
            case 13:
                ExoLiveActivity exoLiveActivity12 = this.activity;
                Intent intent2 = new Intent(exoLiveActivity12, SliderCourseActivity.class);
                intent2.putExtra("id", exoLiveActivity12.course.getId());
                intent2.putExtra("isSpecial", true);
                exoLiveActivity12.startActivity(intent2);
                return;
            case 14:
                ExoLiveActivity exoLiveActivity13 = this.activity;
                // Empty text leaves the dialog open. Otherwise the input is cleared and the dialog
                // dismissed before sending, and then the bar and input that mode 4 hid are
                // restored.
                String trim3 = ((EditText) exoLiveActivity13.commentDialogBinding.commentInput).getText().toString().trim();
                if (AppUtils.isNullOrEmpty(trim3)) {
                    Toast.makeText(exoLiveActivity13, exoLiveActivity13.getResources().getString(R.string.enter_comment_first), 0).show();
                    return;
                }
                ((EditText) exoLiveActivity13.commentDialogBinding.commentInput).setText("");
                exoLiveActivity13.commentDialog.dismiss();
                exoLiveActivity13.sendComment(trim3);
                exoLiveActivity13.binding.liveLayout.commentBar.setVisibility(0);
                exoLiveActivity13.binding.liveLayout.commentInput.setEnabled(true);
                return;
            default:
                ExoLiveActivity exoLiveActivity14 = this.activity;
                ((RelativeLayout) exoLiveActivity14.binding.overlayLayout.overlayContainer).setVisibility(8);
                ((RelativeLayout) exoLiveActivity14.binding.liveLayout.playerLayout).setVisibility(0);
                return;
        }
    }
}
