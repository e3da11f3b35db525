/*
 * Handles two kinds of tap on a categorized course screen, chosen by the action code given at
 * construction. Code 0 calls the activity's onBackPressed, and any other code makes its hidden
 * layout visible.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.CategorizedCourseActivity;

public final class CategorizedCourseClickListener implements View.OnClickListener {
    public final int action;
    public final CategorizedCourseActivity activity;

    public CategorizedCourseClickListener(CategorizedCourseActivity categorizedCourseActivity, int i) {
        this.action = i;
        this.activity = categorizedCourseActivity;
    }

    @Override
    public final void onClick(View view) {
        // Case 1 and the default branch do the same thing; setVisibility(0) is View.VISIBLE.
        switch (this.action) {
            case 0:
                CategorizedCourseActivity categorizedCourseActivity = this.activity;
                int i = CategorizedCourseActivity.defaultIndex;
                categorizedCourseActivity.onBackPressed();
                return;
            case 1:
                this.activity.binding.hiddenLayout.setVisibility(0);
                return;
            default:
                this.activity.binding.hiddenLayout.setVisibility(0);
                return;
        }
    }
}
