/*
 * Makes a teacher-details screen's hidden view appear when the attached view is tapped.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.TeacherDetailsActivity;

public class ShowVisibilityListener implements View.OnClickListener {
    public final TeacherDetailsActivity activity;

    public ShowVisibilityListener(TeacherDetailsActivity teacherDetailsActivity) {
        this.activity = teacherDetailsActivity;
    }

    @Override
    public void onClick(View view) {
        // 0 is View.VISIBLE, so each tap shows the view; nothing in this listener hides it again.
        this.activity.hiddenView.setVisibility(0);
    }
}
