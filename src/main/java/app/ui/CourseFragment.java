/*
 * Builds the course screen's tab pager: a Home tab, an All Courses tab, then one tab per exam
 * category from CourseViewModel. onViewCreated reads the live batch flags from the arguments and
 * resolves resources and both view models before creating the adapter, because the inner adapter's
 * constructor reads those outer fields. Tab order comes from tabTitles, and each title is also the
 * key into tabFragments, which getItem uses to find the page. The adapter is kept in a static
 * field and cleared in onDestroyView only when it belongs to this instance.
 */
package app.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.model.CourseCategoryItem;
import com.google.android.material.tabs.TabLayout;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.viewmodel.ComboViewModel;
import app.viewmodel.CourseViewModel;

public class CourseFragment extends Fragment {
    public CourseViewModel categoryViewModel;
    public ComboViewModel courseViewModel;
    /**
     * Static, so every instance shares one slot and the most recently created view's adapter wins.
     */
    public static CourseTabAdapter pagerAdapter;
    public Resources resources;
    public final List<String> tabTitles = new ArrayList<>();

    public ViewPager viewPager;

    /**
     * Both are copied from the arguments in onViewCreated and read by the CourseTabAdapter
     * constructor, so they must be set before the adapter is created.
     */
    public boolean liveBatchEnabled,
            liveBatch2Enabled;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Prefers the activity's Resources and falls back to the fragment's own; the adapter later
        // reads the All Courses label from this field.
        if (requireActivity().getResources() != null) {
            Resources resources = requireActivity().getResources();
            Objects.requireNonNull(resources);
            this.resources = (Resources) resources;
        } else {
            resources = getResources();
        }
        // getArguments() must be non-null here or this line throws; a missing key defaults to
        // false.
        liveBatchEnabled = getArguments().getBoolean("liveBatch", false);
        liveBatch2Enabled = getArguments().getBoolean("liveBatch2", false);

        categoryViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        courseViewModel = new ViewModelProvider(this).get(ComboViewModel.class);

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.course_tabs);
        viewPager = (ViewPager) view.findViewById(R.id.course_tabs_viewPager);
        pagerAdapter = new CourseTabAdapter(getChildFragmentManager(), this);
        // Keeps every page alive off screen: count minus one, with a minimum of one. For example,
        // 5 tabs gives 4 and 1 tab gives 1.
        int offscreenLimit = (pagerAdapter.getCount() > 1)
                ? pagerAdapter.getCount() - 1 : 1;
        viewPager.setOffscreenPageLimit(offscreenLimit);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Another CourseFragment may have replaced the static adapter since; only the adapter
        // created for this instance is cleared.
        if (pagerAdapter != null && pagerAdapter.courseFragment == this) {
            pagerAdapter = null;
        }
    }

    /**
     * A non-static inner class, so it reads the outer fragment's flags, resources, view models and
     * tabTitles directly.
     */
    public class CourseTabAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        public CourseFragment courseFragment;
        public Map<String, Fragment> tabFragments;
        public List<CourseCategoryItem> categoryItems;

        public CourseTabAdapter(FragmentManager fm, CourseFragment courseFragment) {
            // Behavior value 1 resumes only the current page's fragment; the neighbouring pages
            // stay in the started state.
            super(fm, 1);

            this.courseFragment = courseFragment;
            Bundle bundle1 = new Bundle();
            bundle1.putBoolean("liveBatch", liveBatchEnabled);
            bundle1.putBoolean("liveBatch2", liveBatch2Enabled);
            // The Home tab receives the outer fragment and a copy of both live batch flags.
            Fragment fragment = new CourseHomeFragment(this.courseFragment);
            fragment.setArguments(bundle1);
            // Keyed by tab title, so a repeated title would overwrite an earlier fragment; the
            // contains checks below prevent that.
            tabFragments = new ArrayMap<>();
            tabFragments.put("Home", fragment);
            // tabTitles is shared with the outer fragment and is refilled for each new view, so
            // its order defines the tab positions.
            tabTitles.clear();
            tabTitles.add(0, "Home");
            Objects.requireNonNull(courseViewModel);
            // The same string is used as key and title, so getItem finds this fragment at position
            // 1.
            tabFragments.put(resources.getString(R.string.all_courses), new AllCourseFragment());
            tabTitles.add(resources.getString(R.string.all_courses));
            // The list must be non-null, and every item must have a non-null exam category, or the
            // loops below throw.
            categoryItems = categoryViewModel.getCategories();
            // In the live batch modes, category tabs whose name lacks the filter text are removed again.
            if (!liveBatchEnabled) {
                if (!liveBatch2Enabled) {
                    for (CourseCategoryItem item : categoryItems) {
                        String mCat = item.getExamCategory();
                        // "For All" and "My Courses" are skipped ignoring case, but the duplicate
                        // check is case-sensitive. For categories JEE, For All and jee, the result
                        // is two tabs: JEE and jee.
                        if (!mCat.equalsIgnoreCase("For All") && !mCat.equalsIgnoreCase("My Courses") && !tabTitles.contains(mCat)) {
                            CategoryCourseFragment fragmentCategory = new CategoryCourseFragment(mCat);
                            tabFragments.put(mCat, fragmentCategory);
                            tabTitles.add(mCat);
                        }
                    }
                } else {
                    for (CourseCategoryItem item : categoryItems) {
                        String mCat = item.getExamCategory();
                        if (!mCat.equalsIgnoreCase("For All") && !mCat.equalsIgnoreCase("My Courses") && !tabTitles.contains(mCat)) {
                            CategoryCourseFragment fragmentCategory = new CategoryCourseFragment(mCat);
                            tabFragments.put(mCat, fragmentCategory);
                            tabTitles.add(mCat);
                        }
                    }
                    for (CourseCategoryItem item : categoryItems) {
                        String mCat = item.getExamCategory();
                        if (!mCat.toUpperCase().contains("".toUpperCase())) {
                            tabFragments.remove(mCat);
                            tabTitles.remove(mCat);
                        }
                    }
                }
            } else {
                for (CourseCategoryItem item : categoryItems) {
                    String mCat = item.getExamCategory();
                    if (!mCat.equalsIgnoreCase("For All") && !mCat.equalsIgnoreCase("My Courses") && !tabTitles.contains(mCat)) {
                        CategoryCourseFragment fragmentCategory = new CategoryCourseFragment(mCat);
                        tabFragments.put(mCat, fragmentCategory);
                        tabTitles.add(mCat);
                    }
                }
                for (CourseCategoryItem item : categoryItems) {
                    String mCat = item.getExamCategory();
                    if (!mCat.toUpperCase().contains("".toUpperCase())) {
                        tabFragments.remove(mCat);
                        tabTitles.remove(mCat);
                    }
                }
            }
        }

        @Override
        public int getCount() {
            // The page count always equals the number of titles, so tabTitles and tabFragments
            // must stay in step.
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return tabTitles.get(i);
        }

        @Override
        public Fragment getItem(int i) {
            // requireNonNull throws if a title has no fragment stored under the same key.
            Object fragment = tabFragments.get(tabTitles.get(i));
            Objects.requireNonNull(fragment);
            return (Fragment) fragment;
        }
    }
}
