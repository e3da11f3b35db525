/*
 * Acts as both a LiveData observer and a swipe-to-refresh listener for a course category fragment.
 * As an observer it passes each sub-category response to the fragment for display. As a refresh
 * listener it asks the fragment's view model to fetch sub-categories again for the fragment's
 * stored category.
 */
package app.ui;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.CourseSubCategoryResponse;

public final class CourseSubCategoryObserver implements Observer, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Selects the onChanged branch, but both branches run the same steps, so the value changes
     * nothing there.
     */
    public final int type;
    public final CourseCategoryFragment2 fragment;
    public CourseSubCategoryObserver(CourseCategoryFragment2 fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    // Both observer variants hand a non-null response to the fragment
    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 0:
                CourseCategoryFragment2 fragment = this.fragment;
                CourseSubCategoryResponse response = (CourseSubCategoryResponse) value;
                if (response != null) {
                    fragment.showSubCategories(response);
                }
                break;
            default:
            fragment = this.fragment;
            response = (CourseSubCategoryResponse) value;
            if (response != null) {
                fragment.showSubCategories(response);
            }

        }
    }

    @Override
    public void onRefresh() {
                CourseCategoryFragment2 fragment = this.fragment;
                // Reads the category from the fragment at refresh time, so whatever category the
                // fragment holds then is the one reloaded; type plays no part here.
                fragment.courseViewModel.fetchSubCategory(fragment.category);
    }
}
