/*
 * Hosts a course's content as swipeable tabs whose set and order depend on the arguments and on
 * the live and upcoming sessions loaded for the course. onViewCreated reads the course ID, test ID
 * and purchase flag, sets up the ordering flags and asks the view model to load live and upcoming
 * data, with this fragment as the receiving view. The load answers through showUpcomingLive or
 * setLiveUpcomingRefreshing. showUpcomingLive turns the flags into tabTitles, and the nested
 * adapter maps each title back to a child fragment that gets the same three arguments.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchasedTabOrderingClass;
import com.tornevo.core.model.UpcomingLiveModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import timber.log.Timber;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BrowseCourseListener;
import app.binding.CompletePurchasedCourseBinding;
import app.contract.LiveUpcomingView;
import app.util.AppUtils;
import app.viewmodel.BlockedAppViewModel;
import app.viewmodel.CourseViewModel;
import app.viewmodel.CourseListType;

public class PurchasedCourseFragment extends BaseFragment implements LiveUpcomingView {

    /**
     * Not read anywhere in this class; tab selection is left to the ViewPager's default.
     */
    public static final int INITIAL_TAB_INDEX = 0;
    public CompletePurchasedCourseBinding binding;
    public String courseId;
    public String testId;
    public BlockedAppViewModel purchasedViewModel;
    public CourseViewModel courseViewModel;
    /**
     * Created once in onViewCreated and only appended to by showUpcomingLive, so each call of that
     * method adds its titles after any already present.
     */
    public List<String> tabTitles;
    public PurchasedTabsAdapter pagerAdapter;
    public String isPurchased;
    public Activity activity;
    /**
     * Thirteen flags that decide which tabs appear; showUpcomingLive reads them in a fixed order
     * to build tabTitles.
     */
    public PurchasedTabOrderingClass tabOrdering;

    public PurchasedCourseFragment() {
        new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.complete_purchased_course_fragment_layout, null, false);
        int i = R.id.fragment_tabs;
        // Each required child is looked up in turn, and i is updated before each lookup, so the
        // exception at the end names the first view that is missing.
        TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.fragment_tabs);
        if (tabs != null) {
            i = R.id.fragment_viewpager;
            ViewPager pager = (ViewPager) ViewBindings.findChildViewById(view, R.id.fragment_viewpager);
            if (pager != null) {
                i = R.id.no_internet_layout;
                RelativeLayout noInternetLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.no_internet_layout);
                if (noInternetLayout != null) {
                    i = R.id.no_live_course_image;
                    ImageView noLiveCourseImage = (ImageView) ViewBindings.findChildViewById(view, R.id.no_live_course_image);
                    if (noLiveCourseImage != null) {
                        i = R.id.requestFormFAB;
                        FloatingActionButton requestFormButton = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.requestFormFAB);
                        if (requestFormButton != null) {
                            // The binding is created only when all five views were found; the root
                            // cast needs the layout root to be a RelativeLayout.
                            return (binding = new CompletePurchasedCourseBinding((RelativeLayout) view, tabs, pager, noInternetLayout, noLiveCourseImage, requestFormButton)).getRoot();
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        AppUtils.prepareActivity(activity);
        tabTitles = new ArrayList<>();

        // getArguments() must be non-null here; the three values are also forwarded to every tab
        // fragment by the adapter.
        this.courseId = getArguments().getString("courseid");
        this.testId = getArguments().getString("testid");
        this.isPurchased = getArguments().getString("isPurchased");
        this.courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        this.purchasedViewModel = new ViewModelProvider(this).get(BlockedAppViewModel.class);
        // The child fragment manager ties the tab fragments to this fragment's lifecycle rather
        // than to the activity's.
        this.pagerAdapter = new PurchasedTabsAdapter(getChildFragmentManager());
        ((ViewPager) binding.viewPager).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) binding.tabLayout));
        ((TabLayout) binding.tabLayout).addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener((ViewPager) binding.viewPager));
        // Every flag starts false; the setters below switch on only the tabs this screen uses.
        this.tabOrdering = new PurchasedTabOrderingClass(false, false, false, false, false, false, false, false, false, false, false,
                false, false);

        courseViewModel.type = new CourseListType(courseViewModel).getType();
        CourseModel courseModel = (CourseModel) new Gson().fromJson(courseViewModel.prefs.getString("SELECTED_COURSE", null), courseViewModel.type);

        showProgress();
        Timber.d("OrderingTabsFromBuild");

        this.tabOrdering.setVodAsFirst(false);
        this.tabOrdering.setRecordedAsFirst(false);
        // The Live tab is always included, whatever the load returns.
        this.tabOrdering.setLiveAndUpcoming(true);

        // A test ID of "0" (in any case) hides the Tests tab; any other value, null included,
        // shows it.
        this.tabOrdering.setTest(!"0".equalsIgnoreCase(testId));

        this.tabOrdering.setRecordedUpcoming(false);

        // these checks are evaluated but their results are not used
        if (!AppUtils.isOpenAccess()) {
            "1".equals(this.isPurchased);
        }
        this.tabOrdering.setTelegram(false);

        if (!AppUtils.isOpenAccess()) {
            "1".equals(this.isPurchased);
        }
        // The "1".equals(...) results in these blocks are not kept, so the purchase flag has no
        // effect on the tabs chosen here.
        this.tabOrdering.setAllDoubts(false);
        if (!AppUtils.isOpenAccess()) {
            "1".equals(this.isPurchased);
        }
        this.tabOrdering.setMyDoubts(false);

        "0".equals(this.isPurchased);
        this.tabOrdering.setDemoAsFirst(false);

        this.tabOrdering.setFeed(false);
        this.tabOrdering.setOnlyUpcoming(false);
        this.tabOrdering.setLiveDoubts(false);
        this.tabOrdering.setQuiz(false);

        // The load only starts while the fragment is attached; otherwise the progress shown above
        // is hidden at once.
        if (isAdded()) {
            this.purchasedViewModel.loadLiveUpcoming(this.courseId, this);
        } else {
            // No load runs on this path, so tabTitles stays empty and no adapter is set.
            hideProgress();
        }

        ((FloatingActionButton) binding.requestFormButton).setVisibility(View.GONE);
        ((FloatingActionButton) binding.requestFormButton).setOnClickListener(new BrowseCourseListener(this));
    }

    @Override
    public void setLiveUpcomingRefreshing(boolean flag) {
        // The progress is hidden on both outcomes of the load.
        hideProgress();
        // A true flag hides the tabs, pager and button and shows the no-internet layout; false
        // leaves all views as they are.
        if (flag) {
            ((RelativeLayout) binding.noInternetLayout).setVisibility(View.VISIBLE);
            ((TabLayout) binding.tabLayout).setVisibility(View.GONE);
            ((ViewPager) binding.viewPager).setVisibility(View.GONE);
            ((FloatingActionButton) binding.requestFormButton).setVisibility(View.GONE);
        }
    }

    /**
     * Despite its name, the result is true only when AppUtils.isListEmpty holds for both the live
     * and the upcoming lists, meaning there is nothing live or upcoming.
     */
    public final boolean hasLiveOrUpcoming(UpcomingLiveModel upcomingLiveModel) {
        return AppUtils.isListEmpty(upcomingLiveModel.getLive()) &&
                AppUtils.isListEmpty(upcomingLiveModel.getUpcoming());
    }

    @Override
    public void showUpcomingLive(UpcomingLiveModel upcomingLiveModel) {
        Timber.d("isLiveAndUpcomingDataEmpty: %s", hasLiveOrUpcoming(upcomingLiveModel));
        // When there is nothing live or upcoming, Recorded becomes the first tab. For example,
        // with empty lists and test ID "5" the titles are Recorded, Live, Tests; with a live
        // session and test ID "0" they are Live, Recorded.
        this.tabOrdering.setRecordedAsFirst(hasLiveOrUpcoming(upcomingLiveModel));

        Timber.d("Populating Fragments - %s", this.tabOrdering.toString());

        if (this.tabOrdering.getDemoAsFirst()) {
            tabTitles.add("Demo");
        }

        // Recorded is added either here or in the later check, never both, because the two checks
        // read the same flag with opposite signs.
        if (this.tabOrdering.getRecordedAsFirst()) {
            tabTitles.add("Recorded");
        }

        if (this.tabOrdering.getLiveAndUpcoming()) {
            tabTitles.add("Live");
        }

        if (this.tabOrdering.getTest()) {
            tabTitles.add("Tests");
        }

        if (!this.tabOrdering.getRecordedAsFirst()) {
            tabTitles.add("Recorded");
        }

        if (this.tabOrdering.getRecordedUpcoming()) {
            tabTitles.add("All");
        }

        if (this.tabOrdering.getOnlyUpcoming()) {
            tabTitles.add("Timetable");
        }

        if (this.tabOrdering.getTelegram()) {
            // Titles taken from string resources must match the same lookups in the adapter's
            // getItem, or the fallback fragment is used instead.
            tabTitles.add(activity.getResources().getString(R.string.telegram));
        }

        if (this.tabOrdering.getAllDoubts()) {
            tabTitles.add("All Doubts");
        }

        if (this.tabOrdering.getMyDoubts()) {
            tabTitles.add(AppUtils.getStringRes(R.string.my_doubts));
        }

        if (this.tabOrdering.getFeed()) {
            tabTitles.add(activity.getResources().getString(R.string.feed_tab_title));
        }

        if (this.tabOrdering.getLiveDoubts()) {
            tabTitles.add(activity.getResources().getString(R.string.live_doubts));
        }

        if (this.tabOrdering.getQuiz()) {
            tabTitles.add(activity.getResources().getString(R.string.quiz));
        }

        hideProgress();
        Timber.d("Setting Adapter");
        ((ViewPager) binding.viewPager).setAdapter(pagerAdapter);

        // With more than three tabs, the tab strip is made scrollable. Each child is measured with
        // unspecified specs (the 0 values), and their widths are summed into a minimum width, so
        // the tabs keep their natural size.
        if (pagerAdapter.getCount() > 3) {
            HorizontalScrollView scrollView = (TabLayout) binding.tabLayout;
            int reqWidth = 0;
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                View v = scrollView.getChildAt(i);
                v.measure(0, 0);
                reqWidth += v.getMeasuredWidth();
            }
            scrollView.setMinimumWidth(reqWidth);
            ((TabLayout) binding.tabLayout).setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            ((TabLayout) binding.tabLayout).setTabMode(TabLayout.MODE_FIXED);
        }
        ((TabLayout) binding.tabLayout).setTabGravity(TabLayout.GRAVITY_FILL);
        // Keeps every other page alive: 4 tabs give a limit of 3; with 1 or 0 tabs the limit is 1.
        int offset = pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1;
        ((ViewPager) binding.viewPager).setOffscreenPageLimit(offset);
        ((TabLayout) binding.tabLayout).setupWithViewPager((ViewPager) binding.viewPager);
    }

    public class PurchasedTabsAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        public PurchasedTabsAdapter(FragmentManager fm) {
            // 1: only the current fragment is resumed
            super(fm, 1);
        }

        @Override
        public int getCount() {
            // Mirrors tabTitles exactly, so tab positions and titles stay in step with the list
            // built in showUpcomingLive.
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Chooses the fragment by the title string, not by position, so the tab order in
            // tabTitles alone decides where each fragment appears.
            String type = tabTitles.get(position);
            Fragment fragment = null;
            // A fresh bundle per page passes along the course ID, test ID and purchase flag read
            // in onViewCreated.
            Bundle args = new Bundle();
            args.putString("courseid", courseId);
            args.putString("testid", testId);
            args.putString("isPurchased", isPurchased);
            // Branches are tried in order, so if a resource string equalled one of the literal
            // titles, the earlier branch would win.
            if (type.equals("Recorded")) {
                fragment = new StudyMyCourseFragment();
                fragment.setArguments(args);
            } else if (type.equals("All")) {
                fragment = new RecordedUpcomingFragment();
                fragment.setArguments(args);
            } else if (type.equals("Live")) {
                fragment = new LiveUpcomingFragment();
                fragment.setArguments(args);
            } else if (type.equals(activity.getResources().getString(R.string.telegram))) {
                fragment = new TelegramFragment();
                fragment.setArguments(args);
            } else if (type.equals("Demo")) {
                fragment = new DemoFragment();
                fragment.setArguments(args);
            } else if (type.equals("Tests")) {
                fragment = new CourseTestSeriesFragment();
                fragment.setArguments(args);
            } else if (type.equals("All Doubts")) {
                fragment = new CustomDoubtsFragment().newInstance(false, true);
                fragment.setArguments(args);
            } else if (type.equals(AppUtils.getStringRes(R.string.my_doubts))) {
                fragment = new CustomDoubtsFragment().newInstance(true, true);
                fragment.setArguments(args);
            } else if (type.equals(activity.getResources().getString(R.string.feed_tab_title))) {
                fragment = new FeedFragment();
                fragment.setArguments(args);
            } else if (type.equals("Timetable")) {
                fragment = new UpcomingCourseFragment();
                fragment.setArguments(args);
            } else if (type.equals(AppUtils.getStringRes(R.string.live_doubts))) {
                fragment = new InstantDoubtsFragment();
                fragment.setArguments(args);
            } else if (type.equals(AppUtils.getStringRes(R.string.quiz))) {
                fragment = new CourseQuizFragment();
                fragment.setArguments(args);
            } else {
                // Any title that matches no branch opens the live and upcoming list.
                fragment = new LiveUpcomingFragment();
                fragment.setArguments(args);
            }
            return fragment;
        }
    }

}
