/*
 * Runs one of four actions on an ExoLiveActivity, chosen by mode: 0 opens the soft keyboard on the
 * chat comment box, 1 sets isReady, and 2 selects the third tab. Any other value reloads the
 * comments for the current live item.
 */
package app.listeners;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tornevo.core.activity.ExoLiveActivity;

public final class ExoLiveRunnable implements Runnable {
    public final int mode;
    public final ExoLiveActivity activity;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // shows the soft keyboard for the comment box
                final ExoLiveActivity activity = this.activity;
                final EditText editText = (EditText) activity.chatBinding.commentInput;
                final InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is first toggled for the comment box's window and then requested
                // for the box itself. Focus is requested last, so typed text lands in that field.
                inputMethodManager.toggleSoftInputFromWindow(editText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                editText.requestFocus();
                break;
            }
            case 1: {
                this.activity.isReady = true;
                break;
            }
            case 2:
                // Index 2 is the third tab, since indexes start at 0.
                this.activity.binding.tabSelector.setSelectedIndex(2);
                break;
            default: {
                final ExoLiveActivity activity2 = this.activity;
                // Comments are loaded for the live item's id and delivered to the activity's
                // commentListener.
                activity2.liveViewModel.loadComments(activity2.commentListener, activity2.liveItem.getId());
                break;
            }
        }
    }


    public ExoLiveRunnable(final ExoLiveActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
