/*
 * Shows test series in tabs on a ViewPager. onCreateView builds the ordered tab titles from the
 * view model's live and my test series flags, and onViewCreated hands them to a pager adapter that
 * turns each title back into a child fragment by comparing it with resource strings. It then asks
 * the view model to fetch four kinds of test series, passing this fragment as the TestSeriesView.
 * The titles and resources must exist before onViewCreated, because the adapter reads both.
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
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.contract.TestSeriesView;
import app.viewmodel.TestSeriesViewModel;

import com.tornevo.core.fragment.LiveTestSeriesFragment;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.google.android.material.tabs.TabLayout;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

public class TestSeriesFragment2 extends BaseFragment implements TestSeriesView {
    public ArrayList<String> tabTitles;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TestSeriesPagerAdapter pagerAdapter;
    public Resources resources;

    public TestSeriesViewModel viewModel;
    public TestSeriesFragment2 self;
    public String heading;

    public TestSeriesFragment2() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_test_series2, container, false);
        // Kept so the inner adapter and the fetch calls can pass this fragment as the
        // MyTestSeriesFragment argument and as the TestSeriesView.
        self = this;
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        tabTitles = new ArrayList<>();
        // Needs the fragment attached to an activity; the adapter's getItem later compares titles
        // against strings from these same resources.
        resources = getActivity().getResources();
        // Tab order by flags: with both live and my, it is live, my, all; with live only, it is
        // live, all; with my only, it is my, all; with neither, it is all.
        if(viewModel.hasLiveTestSeries() && viewModel.hasMyTestSeries())
        {
            tabTitles.add(resources.getString(R.string.live_test_series));
            tabTitles.add(resources.getString(R.string.my_test_series));
            tabTitles.add(resources.getString(R.string.all_test_series));
        }
        else if(viewModel.hasLiveTestSeries())
        {
            tabTitles.add(resources.getString(R.string.live_test_series));
            tabTitles.add(resources.getString(R.string.all_test_series));
        }else if(viewModel.hasMyTestSeries())
        {
            tabTitles.add(resources.getString(R.string.my_test_series));
            tabTitles.add(resources.getString(R.string.all_test_series));
        }else {
            tabTitles.add(resources.getString(R.string.all_test_series));
        }

        // Appends a my-test-series tab at the end whenever the view model reports none. For
        // example, live only gives live, all, my, and neither gives all, my. So there are always
        // two or three tabs, and my-test-series is always among them.
        if(!viewModel.hasMyTestSeries())
        {
            tabTitles.add(resources.getString(R.string.my_test_series));
        }
        return viewRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.test_series_tabs);
        viewPager = view.findViewById(R.id.test_series_tabs_viewPager);
        TextView textView = (TextView) view.findViewById(R.id.test_series_heading);
        // The heading stays null when the no-arg constructor was used.
        textView.setText(heading);
        pagerAdapter = new TestSeriesPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With 3 tabs the limit is 2, and with 2 tabs it is 1, so every page stays loaded from any
        // position.
        int pagerLimit = pagerAdapter.getCount() > 1 ? pagerAdapter.getCount()-1 : 1;
        viewPager.setOffscreenPageLimit(pagerLimit);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        TabLayout.ViewPagerOnTabSelectedListener tabSelectedListener =
                new TabLayout.ViewPagerOnTabSelectedListener(viewPager);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        // Four fetches are requested, each given this fragment as the TestSeriesView to report
        // back to.
        viewModel.fetchTestSeries(self);
        viewModel.fetchFreeTestSeries(self);
        viewModel.fetchMyTestSeries(self);
        viewModel.fetchLiveTestSeries(self);
    }

    /**
     * The heading is set only here; an instance created through the no-arg constructor has no
     * heading to show.
     */
    public TestSeriesFragment2(String heading) {
        super();
        this.heading = heading;
    }

    /**
     * Each TestSeriesView callback from here down has an empty body, so calling it does nothing in
     * this fragment.
     */
    @Override
    public void showTestSeriesList(List<TestSeriesModel> list) {

    }

    @Override
    public void onTestSeriesSelected(TestSeriesModel testSeriesModel) {

    }

    @Override
    public void showQuizTestSeries(List<QuizTestSeriesDataModel> list) {

    }

    @Override
    public void onQuizTestSeriesSelected(QuizTestSeriesDataModel quizTestSeriesDataModel) {

    }

    @Override
    public void showTestSeriesEmpty() {

    }

    @Override
    public void hideTestSeriesLoading() {

    }

    /**
     * Writes nothing into outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Non-static inner class that reads the outer fragment's tabTitles, resources and self, so it
     * must only be built after onCreateView has filled them.
     */
    public class TestSeriesPagerAdapter extends FragmentPagerAdapter {

        public TestSeriesPagerAdapter(FragmentManager fm) {
            super(fm, 1);
        }

        @Override
        public Fragment getItem(int position) {
            // Matches the title against localized strings, so the titles in tabTitles must come
            // from the same resources. Any unmatched title falls back to a TestSeriesFragment.
            String title = tabTitles.get(position);
            if(title.equals(resources.getString(R.string.live_test_series)))
                return new LiveTestSeriesFragment();
            else if(title.equals(resources.getString(R.string.my_test_series)))
                return new MyTestSeriesFragment(self);
            else if(title.equals(resources.getString(R.string.all_test_series)))
                return new TestSeriesFragment();
            else if(title.equals(resources.getString(R.string.previous_year_papers)))
                return new FreeTestSeriesFragment();
            else if(title.equals(resources.getString(R.string.telegram)))
                return new TelegramFragment2();
            else
                return new TestSeriesFragment();
        }


        @Override
        public int getCount() {
            // Always two or three, given how onCreateView builds tabTitles.
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }
}
