/*
 * Handles clicks on the store search screen: mode 0 goes back, and any other mode calls
 * loadResults with 0.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.StoreSearchActivity;

public final class StoreSearchClickListener implements View.OnClickListener {
    /**
     * Selects the action: 0 goes back, and any other value runs the search.
     */
    public final int mode;
    public final StoreSearchActivity activity;

    @Override
    public final void onClick(final View view) {
        StoreSearchActivity activity;
        switch (this.mode) {
            default: {
                activity = this.activity;
                activity.loadResults(0);
                break;
            }

            case 0:
                activity = this.activity;
                ((ViewState) activity).onBackPressed();
        }
    }


    public StoreSearchClickListener(final StoreSearchActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
