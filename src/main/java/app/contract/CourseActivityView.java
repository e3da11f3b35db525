/*
 * Screen contract for course actions that redeclares BaseView.onItemUpdated and adds a callback
 * for starting a course action with an Activity.
 */
package app.contract;

import android.app.Activity;

public interface CourseActivityView extends BaseView {
    /**
     * The parameter types and their order match BaseView.onItemUpdated, so this is the same
     * method; only the names differ, and callers pass values by position, not by name.
     */
    @Override
    void onItemUpdated(int action, String title, int type, int position, int position1);

    void onCourseActionStarted(int action, int position, String status, String url, Activity activity, int position1, int position2);
}
