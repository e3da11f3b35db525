/*
 * Shows the courses for one class number as tabs: a "Class N" title over a ViewPager whose pages
 * are fragments for all courses and the user's courses for that class. The class number is kept in
 * the fragment arguments so it survives recreation, and onViewCreated reads it back before
 * building the pager. The inner adapter builds its titles from string resources and loads a saved
 * category list from app preferences; it maps the first position to all courses and the last to my
 * courses. The adapter sits in a static field that is cleared when this fragment's view is
 * destroyed.
 */
package app.ui;

import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.util.AppUtils;
import app.viewmodel.ComboViewModel;
import app.viewmodel.CourseViewModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.google.android.material.tabs.TabLayout;
import com.reed.learning.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ClassCourseFragment extends BaseFragment {

    /**
     * Set in onAttach and cleared in onDetach; onViewCreated takes resources from it.
     */
    public Context hostContext;
    public Resources resources;

    /**
     * Static, so every instance shares it; onDestroyView clears it only if it is still this
     * pager's adapter.
     */
    public static CoursePagerAdapter pagerAdapter;
    /**
     * Replaced by the adapter constructor with the saved category list, and never null once the
     * constructor has run.
     */
    public ArrayList<CourseCategoryItem> courses;

    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * The no-argument constructor is used when the system recreates the fragment. classId then
     * comes back from the arguments.
     */
    public ClassCourseFragment() {
    }

    public int classId;

    /**
     * Stores classId both in the field and in the arguments under "class".
     */
    public ClassCourseFragment(int classId) {
        this.classId = classId;
        Bundle args = new Bundle();
        args.putInt("class", classId);
        setArguments(args);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.hostContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_class_course, container, false);
    }

    @Override
    public void onDetach() {
        hostContext = null;
        super.onDetach();
    }

    public TextView titleText;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the adapter is built, because its constructor and page titles read resources.
        resources = hostContext.getResources();
        courses = new ArrayList<>();
        // The argument wins over the field; the field is the default only when no "class" key
        // exists.
        classId = requireArguments().getInt("class", classId);
        titleText = view.findViewById(com.razorpay.R.id.title);
        titleText.setVisibility(VISIBLE);
        // A classId of 8 shows "Class 8".
        titleText.setText(String.format("Class %s", classId));
        CourseViewModel paymentModel = new ViewModelProvider(ClassCourseFragment.this).get(CourseViewModel.class);
        ComboViewModel comboModel = new ViewModelProvider(ClassCourseFragment.this).get(ComboViewModel.class);
        tabLayout = view.findViewById(R.id.course_tabs);
        viewPager = view.findViewById(R.id.course_tabs_viewPager);
        if (getActivity() != null) {
            pagerAdapter = new CoursePagerAdapter(getChildFragmentManager());
            // With the adapter's two titles this gives 1, which keeps the other page alive; a
            // single page would also get 1.
            int offscreenLimit = pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1;
            viewPager.setOffscreenPageLimit(offscreenLimit);
            // setupWithViewPager runs before setAdapter; the tabs are filled when the pager
            // reports its new adapter.
            tabLayout.setupWithViewPager(viewPager);
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
            viewPager.setAdapter(pagerAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Comparing against this pager's adapter keeps a newer adapter from another instance in
        // the shared static field from being cleared.
        if (pagerAdapter != null && viewPager.getAdapter() == pagerAdapter) {
            pagerAdapter = null;
        }
    }

    public class CoursePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

        public ArrayList<String> titles;

        public CoursePagerAdapter(FragmentManager fm) {
            // behavior 1: only the current page is resumed
            super(fm, 1);
            titles = new ArrayList<>();
            titles.add(resources.getString(R.string.all_courses));
            Type type = new TypeToken<List<CourseCategoryItem>>() {
            }.getType();
            courses = new ArrayList<>();
            // With no saved list, the default "" makes Gson return null, which the check below
            // replaces with an empty list.
            courses = new Gson().fromJson(AppUtils.getAppPreferences(getContext()).getString("ALL_CATEGORIES_LIST", ""), type);
            if (courses == null) {
                courses = new ArrayList<>();
            }
            titles.add(resources.getString(R.string.my_courses));
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 is all courses and the last position is my courses; only the positions
            // between them read from titles, and with two titles there are none.
            if (position == 0) {
                return resources.getString(R.string.all_courses);
            }
            if (position == titles.size() - 1) {
                return resources.getString(R.string.my_courses);
            }
            for (int i = 1; i < titles.size() - 1; i++) {
                if (position == i) {
                    return titles.get(i);
                }
            }
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            // Returned only when a position matches none of the cases below.
            Fragment fragment = new Fragment();
            if (position == 0) {
                // Each page gets a new fragment for the class number held when the page is
                // created.
                return new AllCourseFragment(classId);
            } else if (position == titles.size() - 1) {
                return new MyCourseFragment(classId);
            } else {
                for (int i = 1; i < titles.size() - 1; i++) {
                    if (position == i) {
                        return new CategoryCourseFragment(titles.get(i));
                    }
                }
            }
            return fragment;
        }
    }
}
