/*
 * Runnable that re-enables the action text view of one StudyAdapter row when run; each action
 * value, 0 or any other, takes that same step.
 */
package app.adapter;

import android.widget.TextView;

public final class EnableTextRunnable implements Runnable {
    public final int action;
    public final StudyAdapter.StudyViewHolder holder;

    public EnableTextRunnable(StudyAdapter.StudyViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ((TextView) this.holder.binding.actionText).setEnabled(true);
                return;
            default:
                ((TextView) this.holder.binding.actionText).setEnabled(true);
                return;
        }
    }
}
