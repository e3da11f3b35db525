/*
 * One class that serves either as a refresh listener or as a LiveData observer for
 * TeacherCourseFragment2, with mode deciding what onChanged does. A refresh asks the fragment's
 * CourseViewModel to fetch courses. As an observer, mode 1 only stops the swipe spinner. Any other
 * mode builds a SubCategoryPagerAdapter from the response's types and the fragment's category id
 * and installs it in the subcategory pager.
 */
package app.ui;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.SubCategoryPagerAdapter;
import app.viewmodel.CourseViewModel;
import com.tornevo.core.model.CourseSubCategoryResponse;

public final class ResponseObserver implements SwipeRefreshLayout.OnRefreshListener, Observer {
    public final int mode;
    public final TeacherCourseFragment2 fragment;

    public ResponseObserver(final TeacherCourseFragment2 teacherCourseFragment2, final int mm) {
        mode = mm;
        fragment = teacherCourseFragment2;
    }

    @Override
    public void onRefresh() {
        final CourseViewModel viewModel = fragment.viewModel;
        viewModel.fetchGoogleDriveCourses(null);
        // request again while no value is present
        if (viewModel.googleDriveCoursesLiveData.getValue() == null) {
            viewModel.fetchGoogleDriveCourses(null);
        }
    }

    @Override
    public final void onChanged(final Object p0) {
        switch (mode) {
            case 1:
                fragment.swipeLayout.setRefreshing(false);
                return;
            default:
                final CourseSubCategoryResponse response = (CourseSubCategoryResponse) p0;
                // A null value is ignored, which leaves the current pager adapter in place.
                if (response != null) {
                    final SubCategoryPagerAdapter pagerAdapter = new SubCategoryPagerAdapter(fragment.getChildFragmentManager(), response.getTypes(), fragment.categoryId, Boolean.TRUE);
                    fragment.subcategoryPager.setAdapter(pagerAdapter);
                }
                return;
        }
    }
}
