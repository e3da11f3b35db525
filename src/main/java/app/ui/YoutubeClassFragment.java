/*
 * Shows an exam's name above three tabs backed by a ViewPager: live, timetable and subjects. The
 * exam id and name are read from the fragment arguments in onCreateView, so the fragment must be
 * created with a bundle or the getArguments() call fails. The inner pager adapter reads examId
 * from the outer fragment and gives each tab page a fresh bundle carrying that id.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.reed.learning.R;

public class YoutubeClassFragment extends BaseFragment {

    public String examId;
    public String examName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        examId = this.getArguments().getString("examid");
        examName = this.getArguments().getString("examName");
        return inflater.inflate(R.layout.fragment_youtubeclass, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textView = view.findViewById(R.id.youTubeTitle);
        textView.setText(examName);

        Fragment liveClassFragment = new ExamClassesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("examid", examId);
        liveClassFragment.setArguments(bundle);

        TabLayout tabLayout = view.findViewById(R.id.youtube_tabs);
        ViewPager viewPager = view.findViewById(R.id.youtube_tabs_viewPager);
        viewPager.setAdapter(new YoutubeTabsAdapter(getChildFragmentManager()));
        // With three pages, a limit of 2 keeps every page alive from any position, e.g. from page
        // 0 pages 1 and 2 are retained.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        TabLayout.ViewPagerOnTabSelectedListener tabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(viewPager);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

    }

    public class YoutubeTabsAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        public YoutubeTabsAdapter(androidx.fragment.app.FragmentManager fm) {
            // Behavior value 1 lets only the visible page's fragment reach the resumed state.
            super(fm, 1);
        }


        @Override
        public int getCount() {
            // Must match the cases handled in getPageTitle and getItem.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    // getActivity() must be non-null when titles are requested, that is while the
                    // fragment is attached.
                    return getActivity().getResources().getString(R.string.live);


                case 1:
                    return getActivity().getResources().getString(R.string.timetable);

                case 2:
                    return getActivity().getResources().getString(R.string.subjects);
            }


            // Positions outside 0 to 2 get no title.
            return null;
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment exists yet for a position. The
         * plain Fragment default is returned only for positions outside 0 to 2, which getCount
         * never produces.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new Fragment();
            Bundle args = new Bundle();
            args.putString("examid", examId);
            switch (position) {
                case 0:
                    fragment = new ExamClassFragment();
                    fragment.setArguments(args);
                    break;
                case 1:
                    fragment = new ClassListFragment();
                    fragment.setArguments(args);
                    break;
                case 2:
                    fragment = new ExamClassesFragment();
                    fragment.setArguments(args);
                    break;
            }
            return fragment;
        }


    }

}
