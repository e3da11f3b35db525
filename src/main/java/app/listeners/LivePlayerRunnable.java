/*
 * Runs one of two deferred actions on a live player activity, chosen by the mode given to the
 * constructor.
 */
package app.listeners;

import com.tornevo.core.activity.LivePlayer2Activity;

public final class LivePlayerRunnable implements Runnable {
    public final int mode;
    public final LivePlayer2Activity activity;

    public LivePlayerRunnable(LivePlayer2Activity livePlayer2Activity, int mode) {
        this.mode = mode;
        this.activity = livePlayer2Activity;
    }

    @Override
    public final void run() {
        // Mode 0 only marks the activity ready; every other mode asks the chat sender to load
        // comments for the current live video's id, passing the activity's callback.
        switch (this.mode) {
            case 0: {
                this.activity.ready = true;
                return;
            }
            default: {
                LivePlayer2Activity livePlayer2Activity = this.activity;
                livePlayer2Activity.chatSender.loadComments(livePlayer2Activity.callback, livePlayer2Activity.liveVideo.getId());
                return;
            }
        }
    }
}
