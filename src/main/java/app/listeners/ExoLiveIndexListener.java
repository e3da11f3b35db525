/*
 * Forwards a click on an indexed item to ExoLiveActivity.selectOption with the position given at
 * construction. The mode picks one of three branches, but all three make the same call, so the
 * outcome depends only on position.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.ExoLiveActivity;

public final class ExoLiveIndexListener implements View.OnClickListener {
    public final int mode;
    public final ExoLiveActivity activity;
    /**
     * Passed unchanged to selectOption, with no range check here.
     */
    public final int position;

    public ExoLiveIndexListener(ExoLiveActivity exoLiveActivity, int position, int mode) {
        this.mode = mode;
        this.activity = exoLiveActivity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.selectOption(this.position);
                return;
            case 1:
                ExoLiveActivity exoLiveActivity = this.activity;
                int index = this.position;
                exoLiveActivity.selectOption(index);
                return;
            default:
                ExoLiveActivity exoLiveActivity2 = this.activity;
                int index2 = this.position;
                exoLiveActivity2.selectOption(index2);
                return;
        }
    }
}
