/*
 * Restores a live chat panel after a dialog closes: it scrolls the chat list to the newest
 * message, shows the bottom input bar and toggles the soft keyboard. One class serves two activity
 * types. The constructor used sets the mode, and onDismiss uses that mode to pick which cast it
 * applies to the stored activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LiveChatBinding;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.LivePlayer1Activity;

public final class ChatDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Typed as Object because it holds either activity type; mode must match its real class, or
     * the cast in onDismiss fails.
     */
    public final Object activity;
    public final int mode;

    public ChatDismissListener(ExoLiveActivity exoliveactivity) {
        this.mode = 0;
        this.activity = exoliveactivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Mode 0 comes only from the ExoLiveActivity constructor, and every other value takes the
        // LivePlayer1Activity path.
        int currentMode = this.mode;
        Object obj = this.activity;
        switch (currentMode) {
            case 0:
                ExoLiveActivity exoLiveActivity = (ExoLiveActivity) obj;
                // The size check keeps the target valid: with 5 items the list scrolls to position
                // 4, and with none it does not scroll. Visibility 0 is VISIBLE.
                if (exoLiveActivity.chatItems.size() > 0) {
                    ((RecyclerView) exoLiveActivity.binding.liveChatBinding.chatList).smoothScrollToPosition(exoLiveActivity.chatItems.size() - 1);
                }
                exoLiveActivity.binding.liveChatBinding.bottomLayout.setVisibility(0);
                ((InputMethodManager) exoLiveActivity.getSystemService("input_method")).toggleSoftInput(1, 0);
                break;
            default:
                LivePlayer1Activity livePlayer1Activity = (LivePlayer1Activity) obj;
                if (livePlayer1Activity.chatItems.size() > 0) {
                    ((RecyclerView) ((LiveChatBinding) livePlayer1Activity.binding.liveChatBinding).chatList).smoothScrollToPosition(livePlayer1Activity.chatItems.size() - 1);
                }
                ((LiveChatBinding) livePlayer1Activity.binding.liveChatBinding).bottomLayout.setVisibility(0);
                ((InputMethodManager) livePlayer1Activity.getSystemService("input_method")).toggleSoftInput(1, 0);
                break;
        }
    }

    public ChatDismissListener(LivePlayer1Activity livePlayer1Activity) {
        this.mode = 1;
        this.activity = livePlayer1Activity;
    }
}
