/*
 * Click handler that passes its stored index to the activity's selectOption; every mode value,
 * including the caller-chosen 0 and 1, makes the same call, so mode does not change the result.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.LivePlayer1Activity;

public final class LivePlayerIndexClickListener implements View.OnClickListener {
    public final int mode;
    public final LivePlayer1Activity activity;
    /**
     * Set once at construction, so each listener always selects the same option.
     */
    public final int index;

    public LivePlayerIndexClickListener(LivePlayer1Activity liveActivity, int index, int i) {
        this.mode = i;
        this.activity = liveActivity;
        this.index = index;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LivePlayer1Activity firstActivity = this.activity;
                firstActivity.selectOption(this.index);
                return;
            case 1:
                LivePlayer1Activity secondActivity = this.activity;
                int selectedIndex = this.index;
                secondActivity.selectOption(selectedIndex);
                return;
            default:
                LivePlayer1Activity otherActivity = this.activity;
                otherActivity.selectOption(this.index);
                return;
        }
    }
}
