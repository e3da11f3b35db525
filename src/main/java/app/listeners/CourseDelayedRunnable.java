/*
 * Runs one of three small actions on an ExampurStyleCourseActivity, chosen by mode: 0 clears the
 * activity's isBusy flag, 1 shows its loading dialog, and any other value calls hideLoading.
 */
package app.listeners;

import com.tornevo.core.activity.ExampurStyleCourseActivity;

public final class CourseDelayedRunnable implements Runnable {
    public final int mode;
    public final ExampurStyleCourseActivity activity;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                this.activity.isBusy = false;
                break;
            }
            case 1: {
                this.activity.loadingDialog.show();
                break;
            }
            default: {
                this.activity.hideLoading();
                break;
            }
        }
    }

    public CourseDelayedRunnable(ExampurStyleCourseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
