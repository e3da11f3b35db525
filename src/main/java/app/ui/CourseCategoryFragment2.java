/*
 * Shows the courses of one category either as a single embedded child fragment or as a tabbed
 * pager of sub-categories. onCreateView binds four required views into a MultiLayoutBinding.
 * onViewCreated wires the pager, swipe-to-refresh and tabs, then either asks the activity-scoped
 * CourseViewModel to fetch all courses (passing itself as the CourseListLoadView callback) or,
 * when courses are already loaded, observes sub-category data straight away. showFilteredCourses
 * re-observes that data after a fetch, and showSubCategories picks the layout from a sub-category
 * response.
 */
package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.adapter.SubCategoryPagerAdapter;
import app.binding.MultiLayoutBinding;
import app.contract.CourseListLoadView;
import app.util.AppUtils;
import app.viewmodel.CourseViewModel;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.SubCategoryType;
import com.google.android.material.tabs.TabLayout;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import util.FragmentHelper;
import util.ViewFinder;

public class CourseCategoryFragment2 extends BaseFragment implements CourseListLoadView {
    /**
     * Used both as the ViewPager idle scroll state (0) and as the first list index.
     */
    public static final int ZERO_VALUE = 0;

    public MultiLayoutBinding binding;
    public CourseViewModel courseViewModel;
    public Activity activity;
    /**
     * Set by the one-argument constructor, or restored from the "category" argument in
     * onViewCreated; passed to the view model and to child fragments.
     */
    public String category;

    public CourseCategoryFragment2() {
    }

    /**
     * The category goes into the arguments bundle as well as the field, so it can be read back
     * when the framework recreates the fragment through the no-argument constructor.
     */
    public CourseCategoryFragment2(String category) {
        this.category = category;
        Bundle args = new Bundle();
        args.putString("category", category);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the root must be a LinearLayout because the binding casts it.
        View view = inflater.inflate(R.layout.fragment_category_course_2, null, false);
        // id always holds the view being looked up, so if, for example, swipe_layout is missing,
        // the loop falls through with id set to swipe_layout and the exception names it.
        int id = R.id.fragment_layout;
        FrameLayout fragmentLayout = (FrameLayout) ViewFinder.findDescendantView(view, R.id.fragment_layout);
        if (fragmentLayout != null) {
            id = R.id.subcategory_viewpager;
            ViewPager subcategoryViewPager = (ViewPager) ViewFinder.findDescendantView(view, R.id.subcategory_viewpager);
            if (subcategoryViewPager != null) {
                id = R.id.swipe_layout;
                SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewFinder.findDescendantView(view, R.id.swipe_layout);
                if (swipeLayout != null) {
                    id = R.id.test_series_tabs;
                    TabLayout testSeriesTabs = (TabLayout) ViewFinder.findDescendantView(view, R.id.test_series_tabs);
                    if (testSeriesTabs != null) {
                        binding = new MultiLayoutBinding((LinearLayout) view, fragmentLayout, subcategoryViewPager,
                                swipeLayout, testSeriesTabs);
                        return binding.getLinearLayout();
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The constructor-supplied value wins; the argument is read only when the field is null.
        if (category == null && getArguments() != null) {
            category = getArguments().getString("category");
        }
        // Scoped to the activity, so course data is shared with other fragments in the same
        // activity.
        courseViewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);

        ProgressDialog progressDialog = new ProgressDialog(getContext());

        ((ViewPager) binding.thirdView).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Do nothing
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Refresh is allowed only while the pager is idle (state 0), so a horizontal swipe
                // between pages does not also start a pull-to-refresh.
                boolean enable = (state == ZERO_VALUE);
                if(!AppUtils.isNull((SwipeRefreshLayout) binding.fourthView)) {
                    ((SwipeRefreshLayout) binding.fourthView).setEnabled(enable);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Do nothing
            }
        });
        ((SwipeRefreshLayout) binding.fourthView).setOnRefreshListener(
                new CourseSubCategoryObserver(CourseCategoryFragment2.this, 1));

        ((TabLayout) binding.fifthView).setupWithViewPager((ViewPager) binding.thirdView);
        // With no courses cached, a progress indicator is shown and a fetch starts; otherwise
        // sub-category data is observed at once, tied to the view lifecycle.
        if(AppUtils.isListEmpty(courseViewModel.getAllCourses())) {
            showProgress();
            courseViewModel.fetchAllCoursesAndSubscribe(this);
        } else {
            if(getActivity() != null) {
                // Category Observer
                courseViewModel.getSubCategoryCourses(category).observe(getViewLifecycleOwner(),
                        new CourseSubCategoryObserver(CourseCategoryFragment2.this, 2));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showCourse(@NotNull CourseModel courseModel) {

    }

    @Override
    public void showCourses(@Nullable List<CourseModel> courseList) {

    }

    @Override
    public void showCourseEmpty() {

    }

    @Override
    public void hideCourses() {

    }

    /**
     * Counts real sub-categories by dropping the "all" type (any letter case). Exactly one left
     * gives an embedded CategorizedCourseFragment; zero or several give the pager. Example: [All,
     * Maths] leaves [Maths], so one fragment with sub_category "Maths" is shown; [All, Maths,
     * Physics] leaves two, so the pager is used.
     */
    public void showSubCategories(CourseSubCategoryResponse response) {
        List<SubCategoryType> list = response.getTypes();
        List<SubCategoryType> tempList = new ArrayList<>();
        for(SubCategoryType subCategoryType : list) {
            if(!subCategoryType.getType().equalsIgnoreCase("all")) {
                tempList.add(subCategoryType);
            }
        }
        activity = getActivity();
        if(!AppUtils.isListEmpty(tempList) && tempList.size() == 1) {
            // Guards against the response arriving after the fragment is detached, when
            // requireActivity() would throw.
            if(isAdded() && !AppUtils.isNull(activity)) {
                Fragment fragment = new CategorizedCourseFragment();
                Bundle bundle = new Bundle();
                bundle.putString("category", category);
                bundle.putString("sub_category", tempList.get(ZERO_VALUE).getType());
                fragment.setArguments(bundle);
                ((FrameLayout) binding.secondView).setVisibility(View.VISIBLE);
                ((SwipeRefreshLayout) binding.fourthView).setVisibility(View.GONE);
                // The frame layout is shown and the swipe area hidden before the child is placed
                // into the frame by FragmentHelper under the tag "COURSE_CATEGORY".
                FragmentHelper.replaceFragment(requireActivity(), ((FrameLayout) binding.secondView).getId(), fragment, "COURSE_CATEGORY");
            }
        } else{
            if(isAdded() && !AppUtils.isNull(activity)) {
                ((FrameLayout) binding.secondView).setVisibility(View.GONE);
                ((SwipeRefreshLayout) binding.fourthView).setVisibility(View.VISIBLE);
                // The adapter gets the unfiltered types from the response, so an "all" entry is
                // kept as a page here.
                SubCategoryPagerAdapter pagerAdapter = new SubCategoryPagerAdapter(getChildFragmentManager(), response.getTypes(), category, false);
                ((ViewPager) binding.thirdView).setAdapter(pagerAdapter);
            }
        }
    }

    @Override
    public void showFilteredCourses(List<CourseModel> courseModels) {
        // Ends the refresh spinner started by a pull before loading sub-category data again.
        if (((SwipeRefreshLayout) binding.fourthView).isRefreshing()) {
            ((SwipeRefreshLayout) binding.fourthView).setRefreshing(false);
        }
        showNoInternet();

        // getView() is checked because getViewLifecycleOwner() throws when there is no view.
        if(getActivity() != null && getView() != null) {
            // Category Observer
            courseViewModel.getSubCategoryCourses(category).observe(getViewLifecycleOwner(), new CourseSubCategoryObserver(CourseCategoryFragment2.this, 0));
        }
    }
}
