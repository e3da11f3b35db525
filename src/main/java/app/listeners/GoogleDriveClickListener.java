/*
 * Handles two taps on the Google Drive course screen by action code. Code 0 dismisses the
 * activity's dialog, and any other code makes its hidden layout visible (setVisibility(0) is
 * View.VISIBLE).
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.GoogleDriveCourseActivity;

public final class GoogleDriveClickListener implements View.OnClickListener {
    public final int action;
    public final GoogleDriveCourseActivity activity;

    public GoogleDriveClickListener(GoogleDriveCourseActivity googleDriveCourseActivity, int i) {
        this.action = i;
        this.activity = googleDriveCourseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.dialog.dismiss();
                return;
            default:
                this.activity.hiddenLayout.setVisibility(0);
                return;
        }
    }
}
