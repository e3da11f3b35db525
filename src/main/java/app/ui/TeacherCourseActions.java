package app.ui;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Actions of the teacher course screen, picked by kind: 0 is the pull-to-refresh, which reloads
 * the category's courses; 1 observes the categories and 2 the courses, each ending the wait
 * state once data has arrived and redrawing the subcategory pages.
 */
public final class TeacherCourseActions implements SwipeRefreshLayout.OnRefreshListener, Observer<Object> {
    public final int kind;
    public final TeacherCourseFragment2 fragment;

    public TeacherCourseActions(TeacherCourseFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        // Same for every kind: reloads the subcategories of the fragment's current categoryId.
        fragment.viewModel.fetchBookSubCategory(fragment.categoryId);
    }

    @Override
    public void onChanged(Object value) {
        if (value == null) {
            // A cleared value means a load is on its way.
            return;
        }
        fragment.showNoInternet();
        // Only the courses (kind 2) stop the spinner, since a pull reloads courses; categories
        // arriving leave it running.
        if (kind == 2 && fragment.swipeLayout != null) {
            fragment.swipeLayout.setRefreshing(false);
        }
        // Data can arrive before the pager or its adapter exists.
        if (fragment.subcategoryPager != null && fragment.subcategoryPager.getAdapter() != null) {
            fragment.subcategoryPager.getAdapter().notifyDataSetChanged();
        }
    }
}
