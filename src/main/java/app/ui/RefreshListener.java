/*
 * On pull-to-refresh, asks AllCourseFragment's courseViewModel for one course list, chosen by the
 * action given at construction. Action 0 loads courses for fragment.classNumber, 1 loads
 * subscription courses, and any other value calls fetchAllCoursesAndSubscribe. Each call passes
 * fragment.fragment as the receiver of the result.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AllCourseFragment owner;
    public final int action;

    public RefreshListener(AllCourseFragment fragment, int action) {
        super();
        this.action = action;
        this.owner = fragment;
    }

    @Override
    public final void onRefresh() {
        int action = this.action;
        switch (action) {
            default: {
                AllCourseFragment fragment = owner;
                fragment.courseViewModel.fetchAllCoursesAndSubscribe(fragment.fragment);
                break;
            }
            case 1: {
                AllCourseFragment fragment = owner;
                fragment.courseViewModel.fetchSubscriptionCourses(fragment.fragment);
                break;
            }
            case 0: {
                AllCourseFragment fragment = owner;
                fragment.courseViewModel.fetchCourseListById(fragment.classNumber, fragment.fragment);
                break;
            }
        }
    }
}
