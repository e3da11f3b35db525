/*
 * Click handler for TeacherDetailsActivity. Mode 0 dismisses the activity's dialog, and any other
 * mode makes the details view visible (0 is View.VISIBLE). Nothing is toggled back, so repeated
 * clicks leave the same state.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.TeacherDetailsActivity;

public final class TeacherDetailsClickListener2 implements View.OnClickListener {
    public final int mode;
    public final TeacherDetailsActivity activity;

    public TeacherDetailsClickListener2(TeacherDetailsActivity teacherDetailsActivity, int mode) {
        this.mode = mode;
        this.activity = teacherDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.dialog.dismiss();
                return;
            default:
                this.activity.detailsView.setVisibility(0);
                return;
        }
    }
}
