/*
 * Shows current-affairs content as tabs over a ViewPager, with one child fragment per tab title.
 * onCreateView builds the ordered title list from string resources and caches Resources.
 * onViewCreated then creates the inner adapter, which reads tabTitles and resources from the outer
 * fragment, so onCreateView must have run first. getItem turns a title back into a fragment by
 * comparing it against the same resource strings.
 */
package app.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.AppUtils;

import com.google.android.material.tabs.TabLayout;
import com.reed.learning.R;

import java.util.ArrayList;

public class CurrentAffairsFragment extends BaseFragment {
    /**
     * Order here is page order; five titles are added in onCreateView.
     */
    public ArrayList<String> tabTitles;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public TextView currentAffairsText;
    public String title;

    /**
     * Cached in onCreateView for the title comparisons in the adapter's getItem.
     */
    public Resources resources;
    public CurrentAffairsFragment() {

    }
    /**
     * The title is kept only in the field; a null or empty value falls back to "Current Affairs".
     */
    public CurrentAffairsFragment(String title) {
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View  view = inflater.inflate(R.layout.fragment_current_affairs, container, false);

        resources = getActivity().getResources();
        tabTitles = new ArrayList<>();
        currentAffairsText = view.findViewById(R.id.textCurrentAffairs);

        tabTitles.add(getContext().getResources().getString(R.string.video_title_in_current_affairs));
        tabTitles.add(getContext().getResources().getString(R.string.daily_title_in_current_affairs));
        tabTitles.add(getContext().getResources().getString(R.string.monthly_title_in_current_affairs));
        tabTitles.add(getContext().getResources().getString(R.string.quiz_title_in_current_affairs));
        tabTitles.add(getContext().getResources().getString(R.string.bytes_title_in_current_affairs));

        return view;
    }

    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.ca_tabs);
        viewPager = view.findViewById(R.id.ca_tabs_viewPager);

        currentAffairsText.setText(AppUtils.isNullOrEmpty(this.title) ? "Current Affairs" : this.title);

        // A single title gets a plain heading instead of a tab strip; with five titles the tabs
        // stay visible.
        if (tabTitles.size() == 1) {
            currentAffairsText.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
        }
        CurrentAffairsPagerAdapter authenticationPagerAdapter = new CurrentAffairsPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(authenticationPagerAdapter);
        // Keeps every page alive offscreen: five pages give a limit of 4. With zero or one page
        // the limit is 1.
        int limit = (authenticationPagerAdapter.getCount() > 1
                ? authenticationPagerAdapter.getCount() - 1
                : 1);

        // Up to three tabs share the width; five tabs scroll.
        if (authenticationPagerAdapter.getCount() <= 3) tabLayout.setTabMode(TabLayout.MODE_FIXED);
        else tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        viewPager.setOffscreenPageLimit(limit);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        TabLayout.ViewPagerOnTabSelectedListener tabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(viewPager);
        // register the tab listener only once
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    public class CurrentAffairsPagerAdapter extends FragmentStatePagerAdapter {

        public CurrentAffairsPagerAdapter(FragmentManager fm) {
            // Flag 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page's fragment
            // reaches the resumed state.
            super(fm, 1);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are chosen by title text rather than position, so reordering tabTitles
            // reorders the pages. Any title that matches no branch gets a DailyCaFragment.
            String currentPageTitle = tabTitles.get(position);
            if(currentPageTitle.equals(resources.getString(R.string.video_title_in_current_affairs))){
                return new ExamSpecialFragment();
            } else if(currentPageTitle.equals(resources.getString(R.string.daily_title_in_current_affairs))){
                return new DailyCaFragment();
            } else if(currentPageTitle.equals(resources.getString(R.string.monthly_title_in_current_affairs))){
                return new MonthlyFragment();
            } else if(currentPageTitle.equals(resources.getString(R.string.quiz_title_in_current_affairs))){
                // The quiz list gets a fixed "current affairs" label and a container id for its
                // own navigation.
                return new QuizListFragment("current affairs", null, R.id.cf_fragment_container);
            }else if(currentPageTitle.equals(resources.getString(R.string.pdf_title_in_current_affairs))){
                return new PdfListFragment();
            } else if(currentPageTitle.equals(resources.getString(R.string.bytes_title_in_current_affairs))){
                return new CurrentAffairBytesFragment();
            }
            return new DailyCaFragment();
        }
    }
}
