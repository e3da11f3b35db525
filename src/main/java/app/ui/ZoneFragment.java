/*
 * Hosts three tabbed pages for courses, live classes and recent classes in a ViewPager tied to a
 * TabLayout. onCreateView keeps the binding in a field. onViewCreated then builds the pager
 * adapter on the child fragment manager and gives every page this fragment's arguments.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.adapter.TabPagerAdapter;
import app.binding.TabPagerBinding;
import com.reed.learning.R;

public class ZoneFragment extends BaseFragment {

    public TabPagerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TabPagerBinding binding = TabPagerBinding.inflate(inflater, container, false);
        this.binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // TabLayout follows adapter changes on the pager after setupWithViewPager, so the tabs are
        // created when setAdapter runs below.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());

        Fragment myCourse = new MyCourseFragment();
        Fragment zoneFragment = new LiveClassFragment();
        Fragment examZoneFragment = new RecentClassesFragment();
        myCourse.setArguments(getArguments());
        zoneFragment.setArguments(getArguments());
        examZoneFragment.setArguments(getArguments());

        String titleCourse = getActivity().getResources().getString(R.string.zone_my_course_title);
        // Fragments and titles go into parallel lists, so each title must be added at the same
        // index as its page.
        adapter.fragments.add(myCourse);
        adapter.titles.add(titleCourse);
        String titleZone = getActivity().getResources().getString(R.string.zone_live_class_title);
        adapter.fragments.add(zoneFragment);
        adapter.titles.add(titleZone);
        String titleExamZone = getActivity().getResources().getString(R.string.zone_recent_class_title);
        adapter.fragments.add(examZoneFragment);
        adapter.titles.add(titleExamZone);
        // With three pages, a limit of 2 keeps every page alive whichever tab is showing.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(adapter);
    }
}
