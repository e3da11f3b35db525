/*
 * Spinner listener for the live player screen that maps a chosen position to an option and passes
 * it to selectOption. Kind 0 looks every position up with getOptionAt; any other kind reserves
 * position 0 for the activity's defaultOption.
 */
package app.listeners;

import com.tornevo.core.activity.ExoLiveActivity;
import com.jaredrummler.materialspinner.MaterialSpinner;

public final class ExoLiveSpinnerListener implements MaterialSpinner.OnItemSelectedListener {
    // Selects which selection behaviour this listener uses.
    public final int kind;

    public final ExoLiveActivity activity;

    public ExoLiveSpinnerListener(ExoLiveActivity exoLiveActivity, int kind) {
        this.kind = kind;
        this.activity = exoLiveActivity;
    }

    @Override
    public final void onItemSelected(MaterialSpinner materialSpinner, int position, long id, Object item) {
        switch (this.kind) {
            case 0:
                ExoLiveActivity exoLiveActivity = this.activity;
                exoLiveActivity.selectOption(exoLiveActivity.getOptionAt(position));
                return;
            default:
                ExoLiveActivity exoLiveActivity2 = this.activity;
                // The first entry falls back to the default option.
                if (position == 0) {
                    exoLiveActivity2.selectOption(exoLiveActivity2.defaultOption);
                } else {
                    // Other positions map straight through, e.g. position 3 selects
                    // getOptionAt(3).
                    exoLiveActivity2.selectOption(exoLiveActivity2.getOptionAt(position));
                }
                return;
        }
    }
}
