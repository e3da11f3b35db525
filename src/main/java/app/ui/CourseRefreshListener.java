package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of the category course list. Mode 0 reloads the purchased (subscription)
 * courses; modes 1 (all courses), 2 (one exam category) and 3 (a selected stack) reload the full
 * course list, which the fragment then filters by its category.
 */
public final class CourseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int mode;
    public final CategoryCourseFragment fragment;

    public CourseRefreshListener(CategoryCourseFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onRefresh() {
        // Results go to the host fragment when one is set. The view model is always this
        // fragment's own.
        CategoryCourseFragment host = fragment.host != null ? fragment.host : fragment;
        // Every mode other than 0 reloads the full course list.
        if (mode == 0) {
            fragment.viewModel.fetchSubscriptionCourses(host);
        } else {
            fragment.viewModel.fetchAllCoursesAndSubscribe(host);
        }
    }
}
