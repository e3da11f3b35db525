/*
 * Click listener for PreferenceCategoryActivity whose handler returns at once for every mode, so
 * the stored activity and mode are never read when a click arrives.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.PreferenceCategoryActivity;

public final class PreferenceCategoryClickListener implements View.OnClickListener {
    public final int mode;
    public final PreferenceCategoryActivity activity;

    public PreferenceCategoryClickListener(PreferenceCategoryActivity preferenceCategoryActivity, int mode) {
        this.mode = mode;
        this.activity = preferenceCategoryActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default:
                // Clicking performs no action.
                return;
        }
    }
}
