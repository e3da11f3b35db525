/*
 * Shows courses in tabs, starting with an "All courses" tab and followed by one tab per exam
 * category fetched from a URL built from the SELECTED_STACK preference. onViewCreated builds the
 * pager adapter with the all-courses fragment, then starts an asynchronous request through
 * CourseViewModel's API service. That request is handed a CategoriesCallback that holds the view
 * model and this fragment. showFilteredCategories appends any new categories and attaches the
 * adapter to the ViewPager and TabLayout. With no network, only a toast is shown here.
 */
package app.ui;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.util.AppUtils;

import com.tornevo.core.model.CourseCategoryItem;
import com.google.android.material.tabs.TabLayout;
import com.reed.learning.R;

import app.viewmodel.CategoriesCallback;
import app.viewmodel.ComboViewModel;
import app.viewmodel.CourseViewModel;
import androidx.viewbinding.ViewBindings;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import app.listeners.ToastHelper2;
import app.binding.TabPagerHolder;
import kotlin.text.StringsKt;
import timber.log.Timber;
import app.contract.CourseCategoryFilterView;

public final class StackCourseFragment extends BaseFragment implements CourseCategoryFilterView {
    public TabPagerHolder binding;
    public CourseViewModel courseViewModel;
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public CategoryPagerAdapter viewPagerAdapter;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ViewModel courseModel = new ViewModelProvider(this).get(CourseViewModel.class);
        this.courseViewModel = (CourseViewModel) courseModel;
        ViewModel comboModel = new ViewModelProvider(this).get(ComboViewModel.class);
        ComboViewModel comboViewModel = (ComboViewModel) comboModel;
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Titles and fragments are kept in step: each title is the key of its fragment, and the
        // order of the title list is the tab order.
        CategoryPagerAdapter categoryPagerAdapter = new CategoryPagerAdapter(childFragmentManager);
        this.viewPagerAdapter = categoryPagerAdapter;
        AllCourseFragment allCourseFragment = new AllCourseFragment();
        allCourseFragment.setArguments(getArguments());
        String string = getResources().getString(R.string.all_courses);
        categoryPagerAdapter.titles.add(string);
        categoryPagerAdapter.fragments.put(string, allCourseFragment);
        showProgress();
        CourseViewModel courseViewModel = this.courseViewModel;
        // The stack base URL defaults to an empty string. A trailing slash is added when it is
        // missing, so a base of "stack" becomes "stack/get/coursecategories".
        String string2 = this.prefs.getString("SELECTED_STACK", "");
        if (AppUtils.isNetworkAvailable(courseViewModel.application)) {
            if (!string2.endsWith("/")) {
                string2 = string2 + "/";
            }
            courseViewModel.apiService.getCourseCategoriesByUrl(string2 + "get/coursecategories").enqueue(new CategoriesCallback(courseViewModel, this));
            return;
        }
        Timber.d("fetchCategories No Network");
        // On this path the pager gets no adapter, because the categories request is never made.
        ToastHelper2.showToast(courseViewModel.application, R.string.no_connection, courseViewModel.application, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // missingId starts at the tabs id and moves to the pager id only after the tabs are found,
        // so the exception names the first view that is missing.
        View inflate = layoutInflater.inflate(R.layout.fragment_stack_course_layout, (ViewGroup) null, false);
        int missingId = R.id.tabs;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, missingId);
        if (tabLayout != null) {
            int pagerId = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(inflate, pagerId);
            if (viewPager != null) {
                // The holder is built with type 1, and both switch branches return the same root
                // view.
                this.binding = new TabPagerHolder((ConstraintLayout) inflate, tabLayout, viewPager, 1);
                switch (this.binding.type) {
                    case 0:
                        return this.binding.rootView;
                    default:
                        return this.binding.rootView;
                }
            }
            missingId = pagerId;
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Pages are looked up in the fragments map by title, so getItem relies on titles and fragments
     * holding the same keys. The 1 passed to the super constructor is
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
     */
    public static final class CategoryPagerAdapter extends FragmentStatePagerAdapter {
        public List<String> titles = new ArrayList();
        public ArrayMap<String, Fragment> fragments = new ArrayMap<>();

        public CategoryPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, 1);
        }

        @Override
        public int getCount() {
            // Counts the map entries. Titles are only added when they are not yet in the list,
            // which keeps this count equal to the size of the title list.
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            Object obj = this.fragments.get(this.titles.get(position));
            return (Fragment) obj;
        }
    }

    @Override
    public void showFilteredCategories(List<? extends CourseCategoryItem> list) {
        showNoInternet();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            CourseCategoryItem courseCategoryItem = (CourseCategoryItem) iterator.next();
            // Categories named "For All", in any letter case, are skipped, and so are titles
            // already present. As a result, repeated calls add no duplicate tabs.
            if (!StringsKt.equals(courseCategoryItem.getExamCategory(), "For All", true)) {
                CategoryPagerAdapter categoryPagerAdapter = this.viewPagerAdapter;
                if (!categoryPagerAdapter.titles.contains(courseCategoryItem.getExamCategory())) {
                    CategoryPagerAdapter categoryPagerAdapter2 = this.viewPagerAdapter;
                    String examCategory = courseCategoryItem.getExamCategory();
                    CategoryCourseFragment categoryCourseFragment = new CategoryCourseFragment(courseCategoryItem.getExamCategory());
                    categoryPagerAdapter2.titles.add(examCategory);
                    categoryPagerAdapter2.fragments.put(examCategory, categoryCourseFragment);
                }
            }
        }
        // The pager is wired up only while the fragment is attached. Otherwise the new categories
        // stay in the adapter without being shown.
        if (isAdded()) {
            TabPagerHolder tabPagerHolder = this.binding;
            // With two or more pages, the offscreen limit is the page count minus one, so every
            // page is kept alive. For example, 5 tabs give a limit of 4, and a single tab leaves
            // the limit at 1.
            int offscreenLimit = 1;
            ViewPager viewPager = tabPagerHolder.viewPager;
            CategoryPagerAdapter categoryPagerAdapter3 = this.viewPagerAdapter;
            viewPager.setAdapter(categoryPagerAdapter3);
            CategoryPagerAdapter categoryPagerAdapter4 = this.viewPagerAdapter;
            if (categoryPagerAdapter4.getCount() > 1) {
                CategoryPagerAdapter categoryPagerAdapter5 = this.viewPagerAdapter;
                offscreenLimit = categoryPagerAdapter5.getCount() - 1;
            }
            CategoryPagerAdapter categoryPagerAdapter6 = this.viewPagerAdapter;
            // Up to three tabs use mode 1 (TabLayout.MODE_FIXED); four or more use mode 0
            // (MODE_SCROLLABLE).
            if (categoryPagerAdapter6.getCount() <= 3) {
                TabPagerHolder tabPagerHolder2 = this.binding;
                tabPagerHolder2.tab.setTabMode(1);
            } else {
                TabPagerHolder tabPagerHolder3 = this.binding;
                tabPagerHolder3.tab.setTabMode(0);
            }
            TabPagerHolder tabPagerHolder4 = this.binding;
            tabPagerHolder4.viewPager.setOffscreenPageLimit(offscreenLimit);
            TabPagerHolder tabPagerHolder5 = this.binding;
            // setupWithViewPager links the tabs to the pages. The two listeners added after it
            // sync the selected tab and the current page in both directions.
            tabPagerHolder5.tab.setupWithViewPager(tabPagerHolder5.viewPager);
            TabPagerHolder tabPagerHolder6 = this.binding;
            tabPagerHolder6.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabPagerHolder6.tab));
            TabPagerHolder tabPagerHolder7 = this.binding;
            tabPagerHolder7.tab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(tabPagerHolder7.viewPager));
        }
    }
}
