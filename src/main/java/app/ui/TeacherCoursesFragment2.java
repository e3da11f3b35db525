/*
 * Shows one course's teacher area as three tabbed pages over a view pager: video courses,
 * pen-drive items and Google Drive courses. The inner adapter builds each page fragment with the
 * same course id, taken from the fragment arguments when they exist. The adapter's constructor
 * reads the resources field, so onCreateView must set resources before creating it.
 */
package app.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.reed.learning.R;

import java.util.ArrayList;

public class TeacherCoursesFragment2 extends BaseFragment {

    public ViewPager viewPager;
    public TabLayout tabLayout;

    public Resources resources;
    public TeacherCoursesPagerAdapter adapter;
    /**
     * Course id handed to every page fragment. It is null if neither the constructor nor the
     * arguments supplied one.
     */
    public String courseId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_courses, container, false);
        resources = getActivity().getResources();
        // When arguments exist their value replaces the field, so a fragment built through the
        // constructor and one restored by the system end up with the same id.
        if (getArguments() != null) courseId = getArguments().getString("course");
        tabLayout = view.findViewById(R.id.course_tabs);
        viewPager = view.findViewById(R.id.course_tabs_viewPager);

        // The adapter is built on the child fragment manager, so the page fragments live and go
        // with this fragment.
        adapter = new TeacherCoursesPagerAdapter(getChildFragmentManager());
        // Three pages give a limit of 2, so every page stays in memory once it has been created.
        int limit = (adapter.getCount() > 1 ? adapter.getCount() - 1 : 1);
        viewPager.setOffscreenPageLimit(limit);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.setAdapter(adapter);
        return view;
    }

    public TeacherCoursesFragment2(String courseId) {
        this.courseId = courseId;
        // kept in the arguments too, for a fragment the system recreates through the empty constructor
        Bundle args = new Bundle();
        args.putString("course", courseId);
        setArguments(args);
    }

    public TeacherCoursesFragment2() {
    }

    public class TeacherCoursesPagerAdapter extends FragmentPagerAdapter {

        /**
         * Only its size is used, as the page count of 3. getPageTitle supplies its own labels, so
         * position 0 shows video_courses rather than paid_courses.
         */
        public ArrayList<String> titles;

        public TeacherCoursesPagerAdapter(FragmentManager fm) {
            super(fm, 1);
            titles = new ArrayList<>();
            titles.add(resources.getString(R.string.paid_courses));
            titles.add(resources.getString(R.string.pen_drive));
            titles.add(resources.getString(R.string.google_drive_course));
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:

                    return resources.getString(R.string.video_courses);
                case 1:
                    return resources.getString(R.string.pen_drive);
                case 2:
                    return resources.getString(R.string.google_drive_course);
                default:
                    return "";
            }
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new Fragment();
            switch (position) {
                case 0:
                    fragment = new TeacherCourseFragment(courseId);
                    break;
                case 1:
                    fragment = new app.ui.StoreFragment2(true, courseId);
                    break;
                case 2:
                    fragment=new TeacherCourseFragment3(courseId);
            }
            return fragment;
        }

    }

}
