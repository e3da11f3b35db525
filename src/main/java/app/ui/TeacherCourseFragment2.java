/*
 * Shows a teacher's courses as subcategory tabs over a ViewPager, with swipe-to-refresh above
 * them. The CourseViewModel is scoped to the activity, so categories and subcategory data loaded
 * earlier are reused instead of fetched again. onCreateView wires the pager, tabs and refresh
 * layout. onViewCreated then decides whether to fetch or filter the data and attaches observers
 * that hand results to TeacherCourseActions.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.reed.learning.R;

import app.viewmodel.CourseFilterTask;
import app.viewmodel.CourseViewModel;

public class TeacherCourseFragment2 extends BaseFragment {

    /**
     * Pull-to-refresh is allowed only while this page is selected.
     */
    public static final int DEFAULT_PAGE = 0;

    public ViewPager subcategoryPager;
    public SwipeRefreshLayout swipeLayout;

    public CourseViewModel viewModel;

    /**
     * Set only by the one-argument constructor and not kept in the arguments, so an instance made
     * through the empty constructor has a null categoryId.
     */
    public String categoryId;

    public TeacherCourseFragment2() { }

    public TeacherCourseFragment2(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_course, container, false);

        subcategoryPager = view.findViewById(R.id.subcategory_viewpager);
        TabLayout subcategoryTab = view.findViewById(R.id.test_series_tabs);
        swipeLayout = view.findViewById(R.id.swipe_layout);

        viewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);

        // The one-second delay below also applies when the data arrives sooner, since nothing here
        // cancels the posted task.
        showProgress();
        // The please-wait dialog is closed one second after the view is created.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showNoInternet();
            }
        }, 1000);

        subcategoryPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                SwipeRefreshLayout layout = swipeLayout;
                if (layout != null) {
                    // Turning refresh off on other pages keeps a vertical drag on those pages from
                    // starting a refresh.
                    layout.setEnabled(position == DEFAULT_PAGE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Action 0 of TeacherCourseActions handles the refresh gesture; actions 1 and 2 are the
        // observers added in onViewCreated.
        swipeLayout.setOnRefreshListener(new TeacherCourseActions(this, 0));

        subcategoryTab.setupWithViewPager(subcategoryPager);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Categories are fetched only when the shared view model has none yet.
        if (viewModel.categoriesLiveData.getValue() == null) {
            viewModel.fetchCategories();
        }

        viewModel.categoriesLiveData.observe(getViewLifecycleOwner(), new TeacherCourseActions(this, 1));

        // There are three cases: no subcategory data yet means fetch; data present but not cached
        // for this category means clear and fetch; otherwise clear and rebuild from the cache with
        // CourseFilterTask, run at once on this thread.
        if (viewModel.bookSubCategoryLiveData.getValue() == null) {
            viewModel.fetchBookSubCategory(categoryId);
        } else if (viewModel.bookSubCategoryLiveData.getValue() != null && !viewModel.bookSubCategoryCache.containsKey(categoryId)) {
            // Clearing first stops another category's subcategories from reaching the observer
            // added below.
            viewModel.bookSubCategoryLiveData.setValue(null);
            viewModel.fetchBookSubCategory(categoryId);
        } else {
            viewModel.bookSubCategoryLiveData.setValue(null);
            CourseFilterTask task = new CourseFilterTask(viewModel, categoryId, 1);
            task.call();
        }
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        viewModel.bookSubCategoryLiveData.observe(getViewLifecycleOwner(), new TeacherCourseActions(this, 2));
    }

}
