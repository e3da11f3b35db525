/*
 * Turns a swipe-to-refresh gesture into a reload of one course list for a CategoryCourseFragment:
 * it asks the fragment's view model for the list and passes the result to showCourses. The list
 * kind is fixed by type at construction, so each dispatcher instance always reloads the same kind.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshDispatcher implements SwipeRefreshLayout.OnRefreshListener {

    // Selects which course list gets reloaded on refresh
    public final int type;
    public final CategoryCourseFragment fragment;

    public RefreshDispatcher(CategoryCourseFragment categoryCourseFragment, int i2) {
        this.type = i2;
        this.fragment = categoryCourseFragment;
    }

    @Override
    public final void onRefresh() {
        switch(this.type) {
            case 0:
                CategoryCourseFragment categoryCourseFragment = this.fragment;
                // The fragment's category is read at refresh time, not at construction, so a later
                // change to it is picked up.
                categoryCourseFragment.showCourses(categoryCourseFragment.viewModel.getSubCoursesByExamCategory(categoryCourseFragment.category));
                return;
            case 1:
                CategoryCourseFragment categoryCourseFragment2 = this.fragment;
                categoryCourseFragment2.showCourses(categoryCourseFragment2.viewModel.getAllCourses());
                return;
            case 2:
                CategoryCourseFragment categoryCourseFragment3 = this.fragment;
                categoryCourseFragment3.showCourses(categoryCourseFragment3.viewModel.getCoursesByExamCategory(categoryCourseFragment3.category));
                return;
            // Type 2 and any unlisted value, such as 3 or -1, both reload the courses for the
            // fragment's category.
            default:
                CategoryCourseFragment categoryCourseFragment4 = this.fragment;
                categoryCourseFragment4.showCourses(categoryCourseFragment4.viewModel.getCoursesByExamCategory(categoryCourseFragment4.category));
                return;
        }
    }
}
