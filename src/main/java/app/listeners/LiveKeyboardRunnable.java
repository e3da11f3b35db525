/*
 * Runs one of the actions on a LivePlayer1Activity, chosen by mode: 1 opens the soft keyboard on
 * the chat comment box, and 2 reloads the comments for the current live item. Mode 0 and any other
 * value set isReady.
 */
package app.listeners;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tornevo.core.activity.LivePlayer1Activity;

public final class LiveKeyboardRunnable implements Runnable {
    /**
     * Unlike ExoLiveRunnable, here mode 0 sets isReady and mode 1 opens the keyboard, so the mode
     * numbers can't be swapped between the two classes.
     */
    public final int mode;
    public final LivePlayer1Activity activity;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.activity.isReady = true;
                break;
            case 1: {
                // shows the soft keyboard for the comment box
                final LivePlayer1Activity activity = this.activity;
                final EditText editText = (EditText) activity.chatBinding.commentInput;
                final InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInputFromWindow(editText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                editText.requestFocus();
                break;
            }
            case 2:
                // Comments for the live item's id are delivered to the activity's commentListener.
                activity.liveViewModel.loadComments(activity.commentListener, activity.liveItem.getId());
                break;
            default:
                // Same effect as mode 0.
                this.activity.isReady = true;
        }
    }


    public LiveKeyboardRunnable(final LivePlayer1Activity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
