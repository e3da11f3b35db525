/*
 * Shows an exam's classes in tabs. onViewCreated reads the exam id and name, sets the tab ordering
 * to live-and-upcoming only and asks the view model for live classes. The view model answers
 * through showFreeClasses or hideYoutubeClassLoading, and both call populateTabs. populateTabs
 * turns the ordering flags into tab titles, and PagerAdapter maps each title back to a child
 * fragment by comparing it with the same string resources. tabTitles is the state these share, so
 * the pager's page count and pages follow whatever that list holds when the pager asks.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.binding.MultiLayoutBinding;
import app.contract.YoutubeClassView;
import app.util.AppUtils;
import app.viewmodel.YoutubeClassViewModel;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.FreeCourseTabOrdering;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.google.android.material.tabs.TabLayout;
import com.reed.learning.R;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class YoutubeClassTabsFragment extends BaseFragment implements YoutubeClassView {
    public MultiLayoutBinding binding;
    
    public String examId, examName;
    public List<String> tabTitles;
    public Activity activity;

    /**
     * Three flags, recorded-first, only-live and live-and-upcoming, which populateTabs turns into
     * tab titles.
     */
    public FreeCourseTabOrdering tabOrdering;
    public YoutubeClassViewModel viewModel;

    @Override
    public void showExamList(List<? extends YoutubeClassExamListModel> list) {

    }

    @Override
    public void showStudyClasses(List<? extends YoutubeClassStudyModel> list) {

    }

    @Override
    public void showFreeClasses(List<? extends FreeClassModel> list) {
        // A null or empty list puts the recorded tab first; a non-empty list puts it last.
        tabOrdering.setRecordedAsFirst(AppUtils.isListEmpty(list));

        populateTabs();
    }

    public final void populateTabs() {
        Timber.d("Populating Fragments - %s", tabOrdering.toString());

        ((TabLayout) binding.fourthView).setVisibility(View.VISIBLE);
        ((ViewPager) binding.fifthView).setVisibility(View.VISIBLE);
        ((FrameLayout) binding.secondView).setVisibility(View.GONE);

        if (tabOrdering.getRecordedAsFirst()) tabTitles.add(activity.getResources().getString(R.string.recorded));
        if (tabOrdering.getOnlyLive()) tabTitles.add(activity.getResources().getString(R.string.live));
        if (tabOrdering.getLiveAndUpcoming()) tabTitles.add(activity.getResources().getString(R.string.live_upcoming));
        if (!tabOrdering.getRecordedAsFirst()) tabTitles.add(activity.getResources().getString(R.string.recorded));

        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager());
        ((ViewPager) binding.fifthView).setAdapter(adapter);

        // Set OffScreeLimit to count-1
        int limit = 1;
        // Example: 2 tabs give limit 1 and 4 tabs give 3; with 0 or 1 tab the limit stays 1.
        if (adapter.getCount()>1)
            limit = adapter.getCount() -1;

        ((ViewPager) binding.fifthView).setOffscreenPageLimit(limit);

        // Setup with ViewPager
        ((TabLayout) binding.fourthView).setupWithViewPager((ViewPager) binding.fifthView);

        ((ViewPager) binding.fifthView).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) binding.fourthView));
        ((TabLayout) binding.fourthView).addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener((ViewPager) binding.fifthView));

        // showNoInternet runs after the tabs are built, on every call.
        showNoInternet();
    }

    @Override
    public void hideYoutubeClassLoading() {
        // Also builds tabs when loading ends, whatever data arrived.
        showNoInternet();
        populateTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each required child is looked up in turn, and missingId tracks the last id tried, so the
        // exception names the first view that is absent.
        View root = getLayoutInflater().inflate(R.layout.fragment_youtubeclass, null, false);
        int missingId = com.karumi.dexter.R.id.container;
        FrameLayout frameLayout = ViewBindings.findChildViewById(root, com.karumi.dexter.R.id.container);
        if (frameLayout != null) {
            missingId = R.id.youTubeTitle;
            TextView titleView = ViewBindings.findChildViewById(root, R.id.youTubeTitle);
            if (titleView != null) {
                missingId = R.id.youtube_tabs;
                TabLayout tabLayout = ViewBindings.findChildViewById(root, R.id.youtube_tabs);
                if (tabLayout != null) {
                    missingId = R.id.youtube_tabs_viewPager;
                    ViewPager viewPager = ViewBindings.findChildViewById(root, R.id.youtube_tabs_viewPager);
                    if (viewPager != null) {
                        ConstraintLayout rootLayout = (ConstraintLayout) root;
                        // The rest of the class reads these back as secondView (frame), thirdView
                        // (title), fourthView (tabs) and fifthView (pager).
                        binding = new MultiLayoutBinding(rootLayout, frameLayout, titleView, tabLayout, viewPager);
                        return rootLayout;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();

        // Arguments must be present here, or getArguments() returns null and this line throws.
        examId = getArguments().getString("examid");
        examName = getArguments().getString("examName");

        tabTitles = new ArrayList<>();

        ((TextView) binding.thirdView).setText(examName);

        // The ordering built here is overwritten just below with live-and-upcoming only.
        tabOrdering = new FreeCourseTabOrdering(false, false, false);
        viewModel = new ViewModelProvider(this).get(YoutubeClassViewModel.class);

        showProgress();
        if(isAdded()) {
            tabOrdering.setRecordedAsFirst(false);
            tabOrdering.setLiveAndUpcoming(true);
            tabOrdering.setOnlyLive(false);
            viewModel.loadLiveClassesForExam(examId, this);
        }
    }

    public class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            // With this behaviour only the visible page reaches RESUMED; the other pages stay at
            // STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
            // Each page gets only the exam id, and its title decides which fragment is built.
            String title = tabTitles.get(position);

            Fragment fragment;
            Bundle b = new Bundle();
            b.putString("examid", examId);

            // Recorded
            if (title.equals(activity.getResources().getString(R.string.recorded))) {
                fragment = new ExamClassesFragment();
                fragment.setArguments(b);
            }
            // Live and upcoming
            else if (title.equals(activity.getResources().getString(R.string.live_upcoming))) {
                fragment = new YoutubeClassFragment2();
                fragment.setArguments(b);
            }
            // Live
            else if (title.equals(activity.getResources().getString(R.string.live))) {
                fragment = new ExamClassFragment();
                fragment.setArguments(b);
            }

            else {
                // A title matching none of the three resources falls back to ExamClassFragment,
                // the same as the live tab.
                fragment = new ExamClassFragment();
                fragment.setArguments(b);
            }

            return fragment;
        }
    }
}
