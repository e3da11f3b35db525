/*
 * Click handler whose caller-chosen mode picks the action: mode 0 dismisses the activity's info
 * dialog, and any other value makes the installment content layout visible (0 is View.VISIBLE).
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.ExampurStyleCourseActivity;

public final class ExampurStyleClickListener implements View.OnClickListener {
    public final int mode;
    public final ExampurStyleCourseActivity activity;

    public ExampurStyleClickListener(ExampurStyleCourseActivity courseActivity, int i) {
        this.mode = i;
        this.activity = courseActivity;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.infoDialog.dismiss();
                return;
            default:
                this.activity.installmentBinding.contentLayout.setVisibility(0);
                return;
        }
    }
}
