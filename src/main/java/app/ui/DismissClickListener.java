/*
 * Dismisses the owning GoogleDriveCourseDetailFragment's otpDialog whenever the view this listener
 * is attached to is clicked.
 */
package app.ui;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final GoogleDriveCourseDetailFragment dialog;

    public DismissClickListener(GoogleDriveCourseDetailFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.otpDialog.dismiss();
    }
}
