/*
 * Shows subscribed courses as tabs: an "All Courses" page plus one page per category that has at
 * least one subscribed course. onCreateView binds a ViewInflater with the no-data view, the tabs
 * and the pager. onViewCreated creates a fragment-scoped CourseViewModel and an empty adapter,
 * wires the tabs, shows progress and starts the subscription fetch with this fragment as the
 * CourseListLoadView. showCourses fills the page titles from the view model; showCourseEmpty swaps
 * the pager for the no-data layout.
 */
package app.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.ViewInflater;
import app.contract.CourseListLoadView;
import app.viewmodel.CourseViewModel;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.google.android.material.tabs.TabLayout;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import util.ViewFinder;

public final class SubscriptionCoursesFragment extends BaseFragment implements CourseListLoadView {

    public ViewInflater binding;

    public CourseViewModel courseViewModel;

    public SubscriptionPagerAdapter viewPagerAdapter;

    public ArrayList<String> courseCategories;

    /**
     * Only cleared in onDestroyView.
     */
    public Map<Integer, View> viewCache;

    public SubscriptionCoursesFragment() {
        super();
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public void showCourses(@Nullable List<CourseModel> courseList) {
        ((ViewPager) binding.fourth).setVisibility(View.VISIBLE);
        ((TabLayout) binding.third).setVisibility(View.VISIBLE);
        ((ViewInflater) binding.second).getRelativeLayout().setVisibility(View.GONE);
        // Rebuilt on each call, lowercased with Locale.ROOT so matching does not depend on the
        // device locale.
        this.courseCategories = new ArrayList<>();
        SubscriptionPagerAdapter subscriptionPagerAdapter = this.viewPagerAdapter;
        // Appended to the adapter's existing titles. This must be the first title, because getItem
        // treats index 0 as the all-courses page.
        subscriptionPagerAdapter.pageTitles.add("All Courses");
        subscriptionPagerAdapter.notifyDataSetChanged();
        for (CourseModel courseModel : courseViewModel.getAllSubCourses()) {
            ArrayList<String> arrayList = this.courseCategories;
            String examCategory = courseModel.getExamCategory();
            Locale locale = Locale.ROOT;
            String lowerCase = examCategory.toLowerCase(locale);
            arrayList.add(lowerCase);
        }
        // A category becomes a tab only if it matches a subscribed course's category, ignoring
        // case; the tab keeps the category's own spelling and order. Courses in "Banking" and
        // "ssc" with categories [Banking, Railway, SSC] give tabs [All Courses, Banking, SSC].
        for (CourseCategoryItem courseCategoryItem : courseViewModel.getCategories()) {
            ArrayList<String> arrayList2 = this.courseCategories;
            String examCategory2 = courseCategoryItem.getExamCategory();
            Locale locale2 = Locale.ROOT;
            String lowerCase2 = examCategory2.toLowerCase(locale2);
            if (arrayList2.contains(lowerCase2)) {
                SubscriptionPagerAdapter subscriptionPagerAdapter2 = this.viewPagerAdapter;
                String examCategory3 = courseCategoryItem.getExamCategory();
                subscriptionPagerAdapter2.pageTitles.add(examCategory3);
                subscriptionPagerAdapter2.notifyDataSetChanged();
            }
        }
        showNoInternet();
    }

    @Override
    public void showCourseEmpty() {
        showNoInternet();
        ((ViewPager) binding.fourth).setVisibility(View.GONE);
        ((TabLayout) binding.third).setVisibility(View.GONE);
        ((ViewInflater) binding.second).getRelativeLayout().setVisibility(View.VISIBLE);
        // The nested binding's fourth view holds the no-data message.
        TextView textView = (TextView) ((ViewInflater) binding.second).fourth;
        Resources resources = requireActivity().getResources();
        textView.setText(resources.getString(R.string.no_sub_courses));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_subscription_courses_layout, null, false);
        // id tracks the view being looked up, so the final exception names the first missing one.
        int id = R.id.no_data_layout;
        View findDescendantView = ViewFinder.findDescendantView(inflate, id);
        if (findDescendantView != null) {
            // The no-data include is bound into its own ViewInflater and nested as the second
            // view.
            ViewInflater bind = ViewInflater.bindNoDataView(findDescendantView);
            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewFinder.findDescendantView(inflate, id);
            if (tabLayout != null) {
                id = R.id.view_pager;
                ViewPager viewPager = (ViewPager) ViewFinder.findDescendantView(inflate, id);
                if (viewPager != null) {
                    this.binding = new ViewInflater((LinearLayout) inflate, bind, tabLayout, viewPager);
                    LinearLayout root = this.binding.getLinearLayout();
                    return root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Scoped to this fragment, so course data is not shared with the activity.
        ViewModel viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        this.courseViewModel = (CourseViewModel) viewModel;
        // The adapter has no titles yet, so getCount() is 0 and the limit stays 1. Titles added
        // later in showCourses do not change it.
        int i2 = 1;
        SubscriptionPagerAdapter subscriptionPagerAdapter = new SubscriptionPagerAdapter(getChildFragmentManager());
        this.viewPagerAdapter = subscriptionPagerAdapter;
        ((ViewPager) binding.fourth).setAdapter(subscriptionPagerAdapter);
        if (viewPagerAdapter.getCount() > 1) {
            i2 = viewPagerAdapter.getCount() - 1;
        }
        ((ViewPager) binding.fourth).setOffscreenPageLimit(i2);
        ((TabLayout) binding.third).setupWithViewPager((ViewPager) binding.fourth);
        ViewPager viewPager = (ViewPager) binding.fourth;
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) binding.third));
        TabLayout tabLayout = (TabLayout) binding.third;
        TabLayout.ViewPagerOnTabSelectedListener tabSelectedListener =
                new TabLayout.ViewPagerOnTabSelectedListener((ViewPager) binding.fourth);
        // register the tab listener only once
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        showProgress();
        // This fragment is passed in as the CourseListLoadView that receives the results.
        courseViewModel.fetchSubscriptionCourses(this);
    }

    @Override
    public void showCourse(@NotNull CourseModel courseModel) {
    }

    @Override
    public void hideCourses() {
    }

    @Override
    public void showFilteredCourses(@NotNull List<CourseModel> list) {
    }

    public static final class SubscriptionPagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<String> pageTitles = new ArrayList<>();

        public SubscriptionPagerAdapter(@Nullable FragmentManager fm) {
            // Flag 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page's fragment
            // is resumed.
            super(fm, 1);
        }

        @Override
        public int getCount() {
            return this.pageTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int i2) {
            Object obj = this.pageTitles.get(i2);
            return (CharSequence) obj;
        }

        @Override
        public Fragment getItem(int i2) {
            // Every page gets course_subscription set to true. Index 0 is the all-courses page;
            // any other index gets a category fragment built from its title.
            Bundle bundle = new Bundle();
            bundle.putBoolean("course_subscription", true);
            if (i2 == 0) {
                AllCourseFragment allCoursesFragment = new AllCourseFragment();
                allCoursesFragment.setArguments(bundle);
                return allCoursesFragment;
            } else {
                CategoryCourseFragment categoryCourseFragment = new CategoryCourseFragment(this.pageTitles.get(i2));
                categoryCourseFragment.setArguments(bundle);
                return categoryCourseFragment;
            }
        }
    }
}
