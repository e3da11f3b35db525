/*
 * Passes a tap on a poll option to the live player's selectOption, using the index fixed at
 * construction.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.LivePlayer2Activity;

public final class LivePlayerOptionClickListener implements View.OnClickListener {
    public final LivePlayer2Activity activity;
    public final int index;

    public LivePlayerOptionClickListener(LivePlayer2Activity livePlayer2Activity, int index, int mode) {
        this.mode = mode;
        this.activity = livePlayer2Activity;
        this.index = index;
    }

    public final int mode;

    @Override
    public final void onClick(View view) {
        int currentMode = this.mode;
        LivePlayer2Activity livePlayer2Activity = this.activity;
        // All three branches make the same call, so mode does not change the result: index 2
        // always reaches selectOption(2), whatever mode was given.
        switch (currentMode) {
            case 0:
                livePlayer2Activity.selectOption(this.index);
                break;
            case 1:
                livePlayer2Activity.selectOption(this.index);
                break;
            default:
                livePlayer2Activity.selectOption(this.index);
                break;
        }

    }
}
