/*
 * Builds the home screen in two layers. onCreateView inflates the dashboard layout and runs
 * setUpDashboard for the greeting and an eight-tile grid. It then gathers the required child views
 * into HomeBinding and throws if any is missing. onCreate and onViewCreated obtain the view models
 * and start loads with this fragment passed in, and the contract methods it implements show or
 * hide rows on the binding. Those methods read binding and instructorAdapter, so both are set up
 * before the loads that feed them. Stored YouTube keys are tried one at a time until one succeeds
 * or none remain.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BrowseCourseListener;
import app.adapter.HomeGridAdapter;
import app.adapter.SliderAdapter;
import app.contract.CategoryView;
import app.contract.CounsellingView;
import app.contract.FeedView;
import app.contract.LogoutView;
import app.listeners.SharedPreferencesHelper;
import app.util.AppUtils;
import app.util.GridSpacingDecoration;
import app.util.ImageUtils;
import app.util.LoginSessionStore;
import app.viewmodel.CourseViewModel;
import app.viewmodel.CounsellingViewModel;
import app.viewmodel.FeedViewModel;
import app.viewmodel.MainViewModel;
import app.viewmodel.SettingsViewModel;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.YoutubeApiResponseItem;
import com.github.islamkhsh.CardSliderViewPager;
import com.reed.learning.R;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.adapter.CourseCategoryAdapter2;
import app.adapter.FeaturedVideoAdapter;
import app.adapter.InstructorAdapter3;
import app.adapter.InstructorAdapter4;
import app.adapter.LiveVideoAdapter4;
import app.api.ApiClient2;
import app.binding.HomeBinding;
import app.contract.CourseCategoryFilterView;
import app.contract.CourseListLoadView;
import app.contract.InstructorListView;
import app.contract.LiveClassView;
import app.contract.LiveUpcomingRecordedView;
import app.contract.ViewClickView;
import app.listeners.ToastHelper2;
import app.viewmodel.CategoriesCallback;
import app.viewmodel.LiveClassesCallback;
import app.viewmodel.NavigationLiveClassViewModel;
import app.viewmodel.QuotaCallback;
import app.viewmodel.RecordViewModel;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.LiveUpcomingRecordedModel;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.UpcomingLiveModel;
import com.tornevo.core.model.YoutubeDataApiModel;

import app.config.ApiKeyStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.google.gson.Gson;
import timber.log.Timber;
import com.google.gson.reflect.TypeToken;
import app.binding.ToolbarBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Random;

/**
 * Home screen: greeting, cached image slider and an eight-tile grid. Several contract callbacks
 * are left empty on purpose; only the list-based ones react.
 *
 * The second home form is joined in: course categories with their courses, live and upcoming
 * classes, instructors (paged on scroll) and the study-pass row, bound through HomeBinding.
 */
public class HomeFragment extends BaseFragment implements
    CategoryView,
    CourseListLoadView,
    LiveUpcomingRecordedView,
    ViewClickView,
    InstructorListView,
    LiveClassView,
    LogoutView,
    CounsellingView,
    FeedView,
    CourseCategoryFilterView {
    
    /**
     * Obtained in onCreate from ViewModelProvider(this). categoryViewModel is fetched in
     * onViewCreated with the same owner and class, so both fields hold one instance.
     */
    public CourseViewModel homeViewModel;
    /**
     * Set in onAttach and nulled in onDetach. setUpDashboard and showFeeds read it, so they need
     * the fragment to be attached.
     */
    public Context appContext;
    public View rootView;
    /**
     * Created in setUpDashboard from appContext. onResume and onViewCreated read its name.
     * onCreateView calls setUpDashboard before either of them can run.
     */
    public LoginSessionStore session;
    /**
     * The eight tiles given to HomeGridAdapter and saved as HOME_TILES. allTiles keeps the full
     * catalogue they are cut from.
     */
    public ArrayList<GridModel> gridTiles;
    /**
     * App preferences set in onCreate. Holds HOME_TILES, ALL_CATEGORIES_LIST, YOUTUBE_API_LIST and
     * the selected instructor and stack keys.
     */
    public SharedPreferences prefs;
    public Resources appResources;
    public List<SliderModel> sliderItems;
    public List<YoutubeApiResponseItem> youtubeItems;
    /**
     * The same MainViewModel instance as bannerViewModel, because both come from
     * ViewModelProvider(this) with the same class.
     */
    public MainViewModel feedViewModel;
    public Type sliderListType;
    public SettingsViewModel settingsViewModel;
    public SliderView sliderView;
    public View cardSliderLayout;
    public TextView usernameView;
    public ArrayList<GridModel> allTiles;
    public RecyclerView gridRecycler;
    /**
     * Points at this fragment. onCreate passes it to loadSliders.
     */
    public HomeFragment homeFragment;
    public FrameLayout featuredContainer;
    public RelativeLayout languageHolder;
    /**
     * Static, so every HomeFragment instance shares whichever DashboardItemClickHandler
     * setUpDashboard stored last.
     */
    public static HomeListener homeListener;
    /** The same objects under the names GeneralProfileFragment and BrowseCourseListener use. */
    public LoginSessionStore sessionManager;
    public TextView greetingText;
    /**
     * Captured in onAttach through getActivity(). hostContext holds the same Context as appContext
     * but is not cleared in onDetach.
     */
    public Activity activity;
    public Context hostContext;

    // ── Binding ───────────────────────────────────────────────────────────────
    public HomeBinding binding;

    // ── ViewModels ────────────────────────────────────────────────────────────
    public CourseViewModel categoryViewModel;
    /**
     * Taken from the activity's ViewModelProvider, not the fragment's. The record saved in
     * onUpcomingRecordSelected therefore lives on an instance that other fragments of the same
     * activity receive too.
     */
    public RecordViewModel recordViewModel;
    public MainViewModel   bannerViewModel;
    public NavigationLiveClassViewModel liveClassViewModel;

    // ── State ─────────────────────────────────────────────────────────────────
    public HomeFragment  self;
    /**
     * Filled from YOUTUBE_API_LIST in onViewCreated. searchChannelVideos removes each key that
     * gets an error status, so the list only shrinks while the fragment lives.
     */
    public List<YoutubeApiResponseItem> youtubeApis;
    /**
     * The key picked by the latest searchChannelVideos attempt. It is copied to ApiKeyStore.apiKey
     * only after a successful response.
     */
    public String        youtubeApiKey;
    /**
     * Set by showCategories. If still null, showFilteredCourses fills it from the
     * ALL_CATEGORIES_LIST preference.
     */
    public List<CourseCategoryItem>      categories;
    /**
     * Created in onViewCreated and passed to every LiveVideoAdapter4 this fragment builds.
     */
    public Dialog        dialog;

    /**
     * Built in onViewCreated before loadInstructors is called, because showInstructors reads its
     * item count and appends pages to it.
     */
    public InstructorAdapter3 instructorAdapter;
    /**
     * Cleared each time a page of instructors reaches showInstructors.
     */
    public boolean            instructorsLoading;

    /**
     * Registered on the nested scroll view's observer in onViewCreated. Kept so that onDestroyView
     * can pass it to removeOnScrollChangedListener and drop it.
     */
    private ScrollListener scrollListener;

    /**
     * Sets youtubeApiKey to an empty string, so the field is never null before a key is picked.
     */
    public HomeFragment() {
        new Handler();
        youtubeApiKey = "";
    }

    /**
     * Lower-cases the type for the message. For example, "Counselling" gives "No counselling".
     * type must not be null.
     */
    public final void showNoDataToast(String type) {
        Toast.makeText(getActivity(), "No " + type.toLowerCase(), Toast.LENGTH_SHORT).show();
    }
    
    
    @Override
    public void showCounsellingError(String message) {
        
    }
    
    @Override
    public void showCounsellingEmpty() {
        
    }
    
    /**
     * An empty list, as judged by AppUtils.isListEmpty, gives a toast. Otherwise
     * CounsellingActivity is started and the list itself is not put in the Intent.
     */
    @Override
    public void showCounsellingList(List<CounsellingDataModel> list) {
        if (AppUtils.isListEmpty(list)) {
            showNoDataToast("Counselling");
        } else {
            startActivity(new Intent(getContext(), CounsellingActivity.class));
        }
    }
    
    @Override
    public void showCounsellingLoading() {
        
    }
    @Override
    public void showFeed(FeedDataModel feed) {
        
    }
    /**
     * Follows the same pattern as showCounsellingList, but starts FeedActivity from appContext,
     * which is null after onDetach.
     */
    @Override
    public void showFeeds(List<FeedDataModel> feeds) {
        if (AppUtils.isListEmpty(feeds)) {
            showNoDataToast("Feed");
        } else {
            startActivity(new Intent(this.appContext, FeedActivity.class));
        }
    }
    
    /**
     * Casts the host to MainActivity, so the fragment must sit in a MainActivity when this runs.
     * onViewCreated calls it when no network is available.
     */
    @Override
    public void hideCategories() {
        ((MainActivity)this.getActivity()).hideCategories();
    }
    
    
    
    /**
     * Stores the Context in two fields and keeps the host Activity. onDetach clears only
     * appContext.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.appContext = context;
        this.hostContext = context;
        this.activity = getActivity();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity throws unless the fragment is attached. prefs is then read by
        // setUpDashboard and the later callbacks.
        this.prefs = AppUtils.getAppPreferences(this.requireActivity());
        this.youtubeItems = new ArrayList();
        this.homeFragment = this;
        
        // For one owner, each get returns one instance per class. onViewCreated therefore receives
        // these same CourseViewModel and MainViewModel objects again.
        this.homeViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        this.feedViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        this.settingsViewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        CounsellingViewModel counsellingViewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        FeedViewModel feedListViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        // Both loads start here, before onCreateView has built any view or binding.
        this.homeViewModel.fetchCategories();
        MainViewModel mainViewModel = this.feedViewModel;
        // onViewCreated repeats this call, with this fragment and false, once the binding exists.
        mainViewModel.loadSliders(this.homeFragment, false);
    }
    
    /**
     * The greeting, the tile grid (DashboardItemClickHandler) and the featured row, set up on the
     * root onCreateView inflates.
     */
    public View setUpDashboard(View root) {
        // Needs onAttach to have run, since the resources and the session are built from
        // appContext.
        this.rootView = root;
        this.appResources = this.appContext.getResources();
        this.sliderListType = new com.google.gson.reflect.TypeToken<List<SliderModel>>() {
        }.getType();
        this.session = new LoginSessionStore(this.appContext);
        this.sessionManager = this.session;
        this.usernameView = ((TextView) this.rootView.findViewById(R.id.usernamemain));
        this.greetingText = this.usernameView;
        this.sliderView = ((SliderView) this.rootView.findViewById(R.id.slider));
        this.cardSliderLayout = this.rootView.findViewById(R.id.card_slider_layout);
        View sliderLayout = this.cardSliderLayout;
        CardSliderViewPager cardSliderViewPager = (CardSliderViewPager) sliderLayout.findViewById(R.id.card_slider);
        this.featuredContainer = (FrameLayout) this.rootView.findViewById(R.id.featured_video_container);
        this.languageHolder = (RelativeLayout) this.rootView.findViewById(R.id.language_holder);
        // A null or empty name falls back to hello_blank. Otherwise the first letter is
        // upper-cased and the rest lower-cased, so "sAM" becomes "Sam". The greeting is then the
        // hello_ text, a comma, the name and "!".
        if (this.session.getName() != null && !this.session.getName().isEmpty() && this.session.getName().length() > 0) {
            String name = this.session.getName();
            StringBuilder builder = new StringBuilder();
            String firstLetter = name.substring(0, 1);
            builder.append(firstLetter.toUpperCase()).append(name.substring(1).toLowerCase());
            String finalName = builder.toString();
            // Html.fromHtml turns any markup in the name into a Spanned, and the %s conversion
            // uses its plain text.
            usernameView.setText(String.format("%s, %s!", this.appResources.getString(R.string.hello_), Html.fromHtml(finalName)));
        } else {
            usernameView.setText(this.appResources.getString(R.string.hello_blank));
        }
        
        // The language row starts hidden, although a click listener is still attached to it.
        languageHolder.setVisibility(View.GONE);
        this.gridTiles = new ArrayList();
        this.allTiles = new ArrayList();
        // The full tile catalogue. Each GridModel gets a label, two drawables, 0 and a code
        // number, and some labels and codes appear more than once.
        this.allTiles.add(new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 1));
        this.allTiles.add(new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 16));
        this.allTiles.add(new GridModel("Featured Classes", R.drawable.ic_featured_classes, R.drawable.youtube_class, 0, 3));
        this.allTiles.add(new GridModel("Free Classes", R.drawable.ic_free_class, R.drawable.youtube_class, 0, 2));
        this.allTiles.add(new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.test_series, 0, 4));
        this.allTiles.add(new GridModel("Daily Quiz", R.drawable.ic_daily_quiz, R.drawable.daily_quiz, 0, 7));
        this.allTiles.add(new GridModel("Study Material", R.drawable.ic_study_material, R.drawable.study_material, 0, 5));
        this.allTiles.add(new GridModel("Current Affairs", R.drawable.ic_current_affairs, R.drawable.current_affair, 0, 6));
        this.allTiles.add(new GridModel("Job Alerts", R.drawable.ic_job_alerts, R.drawable.job_alert, 0, 13));
        this.allTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, 0, 11));
        this.allTiles.add(new GridModel("Notes", R.drawable.ic_notes, R.drawable.notes_gradient, 0, 15));
        this.allTiles.add(new GridModel("Books", R.drawable.ic_books, R.drawable.test_series, 0, 12));
        this.allTiles.add(new GridModel("Discussion", R.drawable.ic_discussion, R.drawable.youtube_class, 0, 14));
        this.allTiles.add(new GridModel("Blog", R.drawable.ic_blog, R.drawable.current_affair, 0, 10));
        this.allTiles.add(new GridModel("E-Books", R.drawable.ic_e_books, R.drawable.ebooks_bg, 0, 17));
        this.allTiles.add(new GridModel("QR Code", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 18));
        this.allTiles.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 19));
        this.allTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, 0, 20));
        this.allTiles.add(new GridModel("My TimeTable", R.drawable.ic_timetable, R.drawable.timetable, 0, 9));
        this.allTiles.add(new GridModel("Mock Test PDF", R.drawable.ic_mock_test_pdf, R.drawable.previous_year, 0, 22));
        this.allTiles.add(new GridModel("Syllabus", R.drawable.ic_syllabus, R.drawable.syllabus_bg, 0, 21));
        this.allTiles.add(new GridModel("Telegram Group", R.drawable.ic_telegram_group, R.drawable.previous_year, 0, 23));
        this.allTiles.add(new GridModel("Pen Drive Courses", R.drawable.ic_pen_drive_courses, R.drawable.pen_drive, 0, 24));
        this.allTiles.add(new GridModel("Google Drive Courses", R.drawable.ic_google_drive_courses, R.drawable.google_drive, 0, 25));
        this.allTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, 26));
        this.allTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, 27));
        this.allTiles.add(new GridModel("Timetable", R.drawable.ic_pdf_timetable, R.drawable.pdf_timetable_bg, 0, 28));
        this.allTiles.add(new GridModel("Zoom Classes", R.drawable.ic_zoom_classes, R.drawable.ic_zoom_classes, 0, 30));
        this.allTiles.add(new GridModel("Free Weekly Tests", R.drawable.ic_quiz_series, R.drawable.daily_quiz, 0, 8));
        this.allTiles.add(new GridModel("Audio", R.drawable.ic_audio_home, R.drawable.audio_bg, 0, 33));
        this.allTiles.add(new GridModel("Telegram", R.drawable.ic_previous_year, R.drawable.ic_previous_year, 0, 34));
        this.allTiles.add(new GridModel("PDF Notes", R.drawable.ic_pdf_dynamic, R.drawable.notes_gradient, 0, 35));
        this.allTiles.add(new GridModel("", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 36));
        this.allTiles.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 16));
        this.allTiles.add(new GridModel("External Books", R.drawable.ic_e_books, R.drawable.study_material, 0, 39));
        this.allTiles.add(new GridModel("Quick Links", R.drawable.ic_e_books, R.drawable.study_material, 0, 40));
        this.allTiles.add(new GridModel("", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 41));
        this.allTiles.add(new GridModel("Bytes", R.drawable.ic_current_affairs, R.drawable.bytes_bg, 0, 42));
        this.allTiles.add(new GridModel("Feed", R.drawable.ic_feed, R.drawable.previous_year, 0, 43));
        this.allTiles.add((new GridModel("Offline Centres", R.drawable.ic_offline_center, R.drawable.zoom_classes, 0, 44)));        this.allTiles.add(new GridModel("Counselling", R.drawable.ic_counselling, R.drawable.counselling_bg, 0, 45));
        this.allTiles.add(new GridModel("REDIRECT", R.drawable.ic_redirect, R.drawable.redirect_bg, 0, 46));
        this.allTiles.add(new GridModel("Instant Doubts", R.drawable.ic_instant_doubts, R.drawable.instant_doubts_bg, 0, 47));
        this.allTiles.add(new GridModel("Special Class", R.drawable.ic_special_classes, R.drawable.special_classes_bg, 0, 48));
        // The grid starts as a copy of the whole catalogue, so that indices 0 to 7 exist for the
        // set calls below.
        this.gridTiles.addAll(this.allTiles);
        this.featuredContainer.setVisibility(View.GONE);
        // Positions 0 to 7 are overwritten with a fixed set. By index they are Paid Courses, Free
        // Classes, Test Series, Current Affairs, Daily Quiz, Job Alerts, Previous Year and Study
        // Material. The loop below then removes index 8 until exactly those eight remain.
        this.gridTiles.set(0, new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 1));
        this.gridTiles.set(1, new GridModel("Free Classes", R.drawable.ic_free_class, R.drawable.youtube_class, 0, 2));
        this.gridTiles.set(2, new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.test_series, 0, 4));
        this.gridTiles.set(4, new GridModel("Daily Quiz", R.drawable.ic_daily_quiz, R.drawable.daily_quiz, 0, 7));
        this.gridTiles.set(7, new GridModel("Study Material", R.drawable.ic_study_material, R.drawable.study_material, 0, 5));
        this.gridTiles.set(3, new GridModel("Current Affairs", R.drawable.ic_current_affairs, R.drawable.current_affair, 0, 6));
        this.gridTiles.set(5, new GridModel("Job Alerts", R.drawable.ic_job_alerts, R.drawable.job_alert, 0, 13));
        this.gridTiles.set(6, new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, 0, 11));
        // Only the first eight tiles are shown on the home grid
        while (this.gridTiles.size() > 8) {
            this.gridTiles.remove(8);
        }
        this.gridRecycler = this.rootView.findViewById(R.id.recyclegrid);
        // Two columns with zero-dp spacing, so the eight tiles form four rows.
        this.gridRecycler.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        RecyclerView gridRecycler = this.gridRecycler;
        Context context = this.appContext;
        gridRecycler.addItemDecoration(new GridSpacingDecoration(2, ImageUtils.dpToPx(context, 0), true));
        this.gridRecycler.setHasFixedSize(true);
        // Saves the eight visible tiles as Gson JSON under HOME_TILES. apply() writes them in the
        // background.
        this.prefs.edit().putString("HOME_TILES", new com.google.gson.Gson().toJson(this.gridTiles)).apply();
        HomeGridAdapter gridAdapter = new HomeGridAdapter(this.getContext(), this.gridTiles);
        this.gridRecycler.setAdapter(gridAdapter);
        // The grid's listener is built with 1 as its second argument, while homeListener below is
        // built with 0.
        gridAdapter.gridListener = new DashboardItemClickHandler(this, 1);
        RecyclerView featuredVideoRecycler = rootView.findViewById(R.id.featuredvideorecyle);
        this.homeListener = new DashboardItemClickHandler(this, 0);
        // onViewCreated later sets a new BrowseCourseListener on this same language_holder view,
        // replacing this one.
        this.languageHolder.setOnClickListener(new BrowseCourseListener(this));
        return this.rootView;
    }

    @Override
    public void onDetach() {
        this.appContext = null;
        super.onDetach();
    }
    
    /**
     * && binds tighter than ||. liveEmpty is therefore true for null data, or when live and
     * upcoming are both empty. A single non-empty list is enough to show the row.
     */
    @Override
    public void showUpcomingRecorded(UpcomingLiveModel data) {
        boolean liveEmpty = (data == null)
            || (data.getLive().size()     == 0 || data.getLive().isEmpty())
            && (data.getUpcoming().size() == 0 || data.getUpcoming().isEmpty());

        if (!liveEmpty) {
            binding.liveVideosRecycler.setVisibility(View.VISIBLE);
            binding.liveVideosTitle.setVisibility(View.VISIBLE);

            // A horizontal list with a PagerSnapHelper, so scrolling settles on one card at a
            // time.
            binding.liveVideosRecycler.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

            PagerSnapHelper helper = new PagerSnapHelper();
            helper.attachToRecyclerView(binding.liveVideosRecycler);

            // Upcoming items come first, then live ones. For example, two upcoming and one live
            // give three cards with the live card last. The double-brace form creates an anonymous
            // ArrayList subclass that fills itself on creation.
            LiveVideoAdapter4 liveAdapter = new LiveVideoAdapter4(
                getContext(),
                new ArrayList<>(data.getUpcoming()) {{ addAll(data.getLive()); }},
                dialog, true, self
            );
            binding.liveVideosRecycler.setAdapter(liveAdapter);
        } else {
            binding.liveVideosRecycler.setVisibility(View.GONE);
            binding.liveVideosTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCourse(CourseModel course) {
        // Stores the chosen course on the fragment-scoped CourseViewModel.
        categoryViewModel.saveSelectedCourse(course);
    }

    @Override
    public void onViewClicked(View view, String data, int position) {

    }

    /**
     * Returns at once for a null or empty key list, which is also where the chain of retries
     * stops. The request asks for snippet and id parts, ordered by date, with at most 20 results.
     */
    public void searchChannelVideos() {
        if (AppUtils.isListEmpty(youtubeApis)) return;

        // Picks one of the stored API keys at random
        int currApi = new Random().nextInt(youtubeApis.size());
        // nextInt(size) yields 0 to size minus one, so three keys give 0, 1 or 2. The early return
        // above has already ruled out an empty list.
        if (youtubeApis != null) {
            youtubeApiKey = youtubeApis.get(currApi).getAPIKEY();
            Timber.d("currApi:" + currApi);
        }

        ApiClient2.getInstance().getApiService()
            .getYouTubeInfoWithChannel("snippet,id", youtubeApiKey,
                "YOUR_YOUTUBE_CHANNEL_ID", "date", 20)
            .enqueue(new Callback<YoutubeDataApiModel>() {
                @Override
                public void onResponse(Call<YoutubeDataApiModel> call, Response<YoutubeDataApiModel> response) {
                    Log.d("URL", response.raw().request().url().toString());
                    // isSuccessful covers 2xx codes only. A 1xx or 3xx code matches neither
                    // branch, so no key is stored and no retry happens.
                    if (response.isSuccessful()) {
                        ApiKeyStore.apiKey = youtubeApiKey;
                    } else if (response.raw().code() >= 400) {
                        // Reports the failing key and retries with another one
                        Timber.d("onResponse: " + response.raw().code() + ". Trying again");
                        // Any status of 400 or above reports the key, drops it from the in-memory
                        // list and tries again, so the retries end once every key has been tried.
                        bannerViewModel.api.updateApiQuota(youtubeApiKey, "0").enqueue(new QuotaCallback(bannerViewModel));
                        youtubeApis.remove(currApi);
                        searchChannelVideos();
                    }
                }

                // A transport failure has no HTTP status, so it ends the chain without trying
                // another key.
                @Override
                public void onFailure(Call<YoutubeDataApiModel> call, Throwable t) {
                }
            });
    }

    /**
     * Also called from onViewCreated to show the cached banners. The plain slider is made visible
     * and the card slider hidden. Only a non-empty cache gets a SliderAdapter, so an empty cache
     * leaves a visible slider with no adapter.
     */
    @Override
    public void onLogout() {
        List<SliderModel> sliderList = bannerViewModel.getCachedSliders();

        binding.slider.setVisibility(View.VISIBLE);
        binding.cardSliderLayout.getRoot().setVisibility(View.GONE);

        if (!AppUtils.isListEmpty(sliderList)) {
            SliderAdapter sliderAdapter =
                new SliderAdapter(getActivity(), sliderList, false);
            binding.slider.setSliderAdapter(sliderAdapter);
            binding.slider.setIndicatorAnimation(IndicatorAnimationType.WORM);
            binding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            binding.slider.setAutoCycleDirection(2);
            binding.slider.setIndicatorSelectedColor(Color.WHITE);
            binding.slider.setIndicatorUnselectedColor(Color.GRAY);
            // Auto-cycles every 10 seconds with a worm indicator, white for the selected dot and
            // gray for the rest.
            binding.slider.setScrollTimeInSec(10);
            binding.slider.startAutoCycle();
        }
    }

    /**
     * An empty list hides the title and the list. Otherwise a new horizontal FeaturedVideoAdapter
     * is built on every call.
     */
    @Override
    public void showLiveClasses(List<NavigationLiveClassDataModel> data) {
        if (AppUtils.isListEmpty(data)) {
            binding.liveClassesTitle.setVisibility(View.GONE);
            binding.liveClassesRecycler.setVisibility(View.GONE);
        } else {
            binding.liveClassesTitle.setVisibility(View.VISIBLE);
            binding.liveClassesRecycler.setVisibility(View.VISIBLE);

            binding.liveClassesRecycler.setHasFixedSize(true);
            binding.liveClassesRecycler.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

            FeaturedVideoAdapter featuredAdapter =
                new FeaturedVideoAdapter(data, getActivity(), true);
            binding.liveClassesRecycler.setAdapter(featuredAdapter);
        }
    }

    @Override
    public void onUpcomingRecordSelected(AllRecordModel record) {
        // Saved on the activity-scoped RecordViewModel, the same instance other fragments of this
        // activity get.
        recordViewModel.saveSelectedRecord(record);
    }

    /**
     * Only true has an effect: it hides the live row while a request runs. showUpcomingRecorded or
     * showLiveUpcomingRecorded make it visible again. false leaves the row as it is.
     */
    @Override
    public void setLiveClassRefreshing(boolean refresh) {
        if (refresh) {
            binding.liveVideosRecycler.setVisibility(View.GONE);
            binding.liveVideosTitle.setVisibility(View.GONE);
        }
    }


    @Override
    public void showCourses(List<CourseModel> courses) {
    }

    /**
     * courses must not be null, since its size is logged. Once categories is set it is kept, so
     * later calls skip the preference read.
     */
    @Override
    public void showFilteredCourses(List<CourseModel> courses) {
        if (categories == null) {
            // If the cached JSON yields null, the check below returns before anything is shown.
            categories = new Gson().fromJson(
                prefs.getString("ALL_CATEGORIES_LIST", ""),
                new TypeToken<List<CourseCategoryItem>>() {}.getType());
        }

        if (categories == null) return;

        Timber.d("Set Courses: %s", courses.size());
        Timber.d("Set Categories: %s", categories.size());

        if (categories.isEmpty()) {
            binding.coursesRecycler.setVisibility(View.GONE);
        } else {
            // A fresh adapter, with this fragment in two argument slots, is built and the recycler
            // is reconfigured on every call.
            CourseCategoryAdapter2 adapter = new CourseCategoryAdapter2(
                getContext(), categories, courses, this, null, this);
            binding.coursesRecycler.setVisibility(View.VISIBLE);
            binding.coursesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.coursesRecycler.setHasFixedSize(true);
            binding.coursesRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUpcomingRefreshing(boolean refresh) {
        // Shares the live row's behaviour, so true hides it.
        setLiveClassRefreshing(refresh);
    }

    @Override
    public void showLiveClassEmpty() {
        binding.liveClassesTitle.setVisibility(View.GONE);
        binding.liveClassesRecycler.setVisibility(View.GONE);
    }

    @Override
    public void hideCourses() {
    }

    @Override
    public void showCourseEmpty() {
        binding.coursesRecycler.setVisibility(View.GONE);
    }

    /**
     * An empty list asks MainActivity to hide its category tab. If the host is missing or is not a
     * MainActivity, the exception is swallowed and only the course list is hidden here.
     */
    @Override
    public void showCategories(List<CourseCategoryItem> data) {
        if (AppUtils.isListEmpty(data)) {
            try {
                ((MainActivity) requireActivity()).hideCategoryTab();
            } catch (Exception ignored) {
                hideCategoryViews();
            }
            return;
        }
        // Non-empty categories are kept before the course fetch starts, so that
        // showFilteredCourses has them when it builds its adapter.
        categories = data;
        categoryViewModel.fetchAllCoursesAndSubscribe(this);
    }

    @Override
    public void showFilteredCategories(List<? extends CourseCategoryItem> categories) {
    }

    @Override
    public void showLiveUpcomingRecorded(LiveUpcomingRecordedModel data) {
        // Works like showUpcomingRecorded but adds recorded items. Empty means null data, or live,
        // upcoming and recorded all empty.
        boolean empty = (data == null)
            || (data.getLive().size()     == 0 || data.getLive().isEmpty())
            && (data.getUpcoming().size() == 0 || data.getUpcoming().isEmpty())
            && (data.getRecorded().size() == 0 || data.getRecorded().isEmpty());

        if (!empty) {
            binding.liveVideosRecycler.setVisibility(View.VISIBLE);
            binding.liveVideosTitle.setVisibility(View.VISIBLE);

            binding.liveVideosRecycler.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

            PagerSnapHelper helper = new PagerSnapHelper();
            helper.attachToRecyclerView(binding.liveVideosRecycler);

            // Cards run upcoming, then live, then recorded.
            LiveVideoAdapter4 liveAdapter = new LiveVideoAdapter4(
                getContext(),
                new ArrayList<>(data.getUpcoming()) {{
                    addAll(data.getLive());
                    addAll(data.getRecorded());
                }},
                dialog, true, self
            );
            binding.liveVideosRecycler.setAdapter(liveAdapter);
        } else {
            binding.liveVideosRecycler.setVisibility(View.GONE);
            binding.liveVideosTitle.setVisibility(View.GONE);
        }
    }

    /**
     * The row is hidden only when this page is empty and nothing was loaded before, so an empty
     * later page keeps earlier instructors visible. Otherwise the page, possibly empty, is passed
     * to addInstructors.
     */
    @Override
    public void showInstructors(List<InstructorDataItem> data) {
        instructorsLoading = false;
        if (AppUtils.isListEmpty(data) && instructorAdapter.getItemCount() == 0) {
            binding.instructorRecycler.setVisibility(View.GONE);
            binding.instructorsTitle.setVisibility(View.GONE);
        } else {
            binding.instructorRecycler.setVisibility(View.VISIBLE);
            binding.instructorsTitle.setVisibility(View.VISIBLE);
            instructorAdapter.addInstructors(data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so no container layout params are applied to the root.
        View rootView = inflater.inflate(R.layout.fragment_home_dashboard, null, false);
        // The greeting, tile grid and featured row of the first home form.
        setUpDashboard(rootView);
        // i is set to each id before that view is looked up. If a lookup returns null, the
        // exception below names that view; a missing featured_video, for example, reports
        // R.id.featured_video.
        int i = R.id.card_slider_layout;
        View v = ViewBindings.findChildViewById(rootView, R.id.card_slider_layout);
        if (v != null) {
            ToolbarBinding cardSlider = ToolbarBinding.bind(v);
            i = R.id.courses_recycler;
            RecyclerView recyclerView =
                    ViewBindings.findChildViewById(rootView, R.id.courses_recycler);
            if (recyclerView != null) {
                i = R.id.featured_video;
                TextView textView =
                        ViewBindings.findChildViewById(rootView, R.id.featured_video);
                if (textView != null) {
                    i = R.id.featured_video_recycler;
                    RecyclerView recyclerView1 =
                            ViewBindings.findChildViewById(rootView, R.id.featured_video_recycler);
                    if (recyclerView1 != null) {
                        i = R.id.instructor_recycler;
                        RecyclerView recyclerView2 =
                                ViewBindings.findChildViewById(rootView, R.id.instructor_recycler);
                        if (recyclerView2 != null) {
                            i = R.id.instructors;
                            TextView textView2 =
                                    ViewBindings.findChildViewById(rootView, R.id.instructors);
                            if (textView2 != null) {
                                i = R.id.language_holder;
                                RelativeLayout relativeLayout =
                                        ViewBindings.findChildViewById(rootView, R.id.language_holder);
                                if (relativeLayout != null) {
                                    i = R.id.nested_scroll;
                                    NestedScrollView nestedScrollView =
                                            ViewBindings.findChildViewById(rootView, R.id.nested_scroll);
                                    if (nestedScrollView != null) {
                                        i = R.id.normal_slider;
                                        FrameLayout frameLayout =
                                                ViewBindings.findChildViewById(rootView, R.id.normal_slider);
                                        if (frameLayout != null) {
                                            i = R.id.slider;
                                            SliderView sliderView =
                                                    ViewBindings.findChildViewById(rootView, R.id.slider);
                                            if (sliderView != null) {
                                                i = R.id.special_classes;
                                                TextView textView5 =
                                                        ViewBindings.findChildViewById(rootView, R.id.special_classes);
                                                if (textView5 != null) {
                                                    i = R.id.special_classes_recycler;
                                                    RecyclerView recyclerView5 = ViewBindings.findChildViewById(rootView,
                                                                            R.id.special_classes_recycler);
                                                    if (recyclerView5 != null) {
                                                        i = R.id.stacked_recycler;
                                                        RecyclerView recyclerView6 =
                                                                ViewBindings.findChildViewById(rootView, R.id.stacked_recycler);
                                                        if (recyclerView6 != null) {
                                                            // This one id comes from another package's R class
                                                            // rather than the app's own.
                                                            i = com.razorpay.R.id.title;
                                                            TextView title =
                                                                    ViewBindings.findChildViewById(rootView, com.razorpay.R.id.title);
                                                            if (title != null) {
                                                                i = R.id.usernamemain;
                                                                TextView textView7 =
                                                                        ViewBindings.findChildViewById(rootView, R.id.usernamemain);
                                                                if (textView7 != null) {
                                                                    i = R.id.usernamemain1;
                                                                    TextView textView8 = ViewBindings.findChildViewById(rootView,
                                                                            R.id.usernamemain1);
                                                                    if (textView8 != null) {
                                                                        // The root is cast to LinearLayout, so the layout's
                                                                        // top element must be one.
                                                                        this.binding = new HomeBinding(
                                                                                (LinearLayout) rootView,
                                                                                cardSlider,
                                                                                recyclerView,
                                                                                textView,
                                                                                recyclerView1,
                                                                                recyclerView2,
                                                                                textView2,
                                                                                relativeLayout,
                                                                                nestedScrollView,
                                                                                frameLayout,
                                                                                sliderView,
                                                                                textView5,
                                                                                recyclerView5,
                                                                                recyclerView6,
                                                                                title,
                                                                                textView7,
                                                                                textView8);
                                                                        return this.binding.getRoot();
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views was null.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(i)));
    }

    /** Without categories the course list stays hidden. */
    public void hideCategoryViews() {
        // Only the course list is hidden; its title is not touched.
        binding.coursesRecycler.setVisibility(View.GONE);
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clears the selected instructor and stack preferences on every return to the screen. It then
     * sets the greeting to the capitalised name alone, so "sAM" shows as "Sam", or to hello_blank.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferencesHelper.saveString(prefs, "SELECTED_INSTRUCTOR", "");
        SharedPreferencesHelper.saveString(this.prefs, "SELECTED_STACK", "");

        if (session.getName() == null || session.getName().isEmpty() || session.getName().length() <= 0) {
            binding.usernameText.setText(AppUtils.getStringRes(R.string.hello_blank));
        } else {
            binding.usernameText.setText(String.format("%s%s",
                session.getName().substring(0, 1).toUpperCase(),
                session.getName().substring(1).toLowerCase()));
        }
    }

    /**
     * Runs after onCreateView, so binding is already set for every callback started here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // context comes from the base class. The dialog is only handed to the live-video adapters.
        dialog = new Dialog(context);
        self   = this;

        // ── ViewModels ────────────────────────────────────────────────────────
        categoryViewModel  = new ViewModelProvider(this).get(CourseViewModel.class);
        // With the same owner and class as in onCreate, these gets return the existing
        // CourseViewModel and MainViewModel instances.
        bannerViewModel      = new ViewModelProvider(this).get(MainViewModel.class);
        new ViewModelProvider(this).get(SettingsViewModel.class);
        liveClassViewModel   = new ViewModelProvider(this).get(
            NavigationLiveClassViewModel.class);
        // Scoped to the host activity, unlike the other view models here.
        recordViewModel =
                new ViewModelProvider(getActivity()).get(RecordViewModel.class);

        // ── API key list ──────────────────────────────────────────────────────
        Type listType = new com.google.gson.reflect.TypeToken<List<YoutubeApiResponseItem>>() {
        }.getType();
        Type itemListType = listType;
        // Gson returns null for a missing preference. The null check then supplies an empty list,
        // and searchChannelVideos returns at once.
        youtubeApis = new Gson().fromJson(
            prefs.getString("YOUTUBE_API_LIST", null), itemListType);
        if (youtubeApis == null) youtubeApis = new ArrayList<>();
        Timber.d(youtubeApis.toString());
        searchChannelVideos();

        // ── Instructor adapter ────────────────────────────────────────────────
        binding.instructorRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Keeps up to 20 off-screen item views ready for reuse.
        binding.instructorRecycler.setItemViewCacheSize(20);
        binding.instructorRecycler.setHasFixedSize(true);
        instructorAdapter = new InstructorAdapter3(getContext(), false);
        binding.instructorRecycler.setAdapter(instructorAdapter);

        binding.stackedRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The cast requires the host to be a MainActivity. This stacked list starts hidden while
        // the instructor list is shown.
        InstructorAdapter4 instructorAdapter4 =
            new InstructorAdapter4((MainActivity) requireActivity());
        binding.stackedRecycler.setAdapter(instructorAdapter4);

        binding.instructorRecycler.setVisibility(View.VISIBLE);
        binding.stackedRecycler.setVisibility(View.GONE);

        // ── Banner slider ─────────────────────────────────────────────────────
        onLogout();

        // ── Data loading ──────────────────────────────────────────────────────
        bannerViewModel.loadSliders(this, false);
        // Shows the courses categoryViewModel already holds. It uses categories from preferences
        // if showCategories has not run yet.
        showFilteredCourses(categoryViewModel.getAllCourses());
        // Asks for the instructor page with 0. showInstructors appends each page as it arrives.
        bannerViewModel.loadInstructors(this, 0);
        categoryViewModel.fetchCategoriesWithCallback(this);

        // ── Categories ────────────────────────────────────────────────────────
        CourseViewModel courseViewModel = categoryViewModel;
        // Requests course categories straight through the view model's api and reports to
        // CategoriesCallback. With no network, the category tab is hidden and a no_connection
        // toast is shown.
        if (AppUtils.isNetworkAvailable(courseViewModel.getApplication())) {
            courseViewModel.api.getCourseCategories().enqueue(new CategoriesCallback(courseViewModel, this));
        } else {
            Timber.d("fetchMultipleCategories No Network");
            hideCategories();
            Application application = courseViewModel.getApplication();
            ToastHelper2.showToast(application, R.string.no_connection, application, 0);
        }

        // ── Live class refresh ────────────────────────────────────────────────
        RecordViewModel liveRecordViewModel = recordViewModel;
        // put overwrites any earlier values in the shared requestParams map of this
        // activity-scoped view model before the request is sent.
        liveRecordViewModel.requestParams.put("start", "-1");
        liveRecordViewModel.requestParams.put("courseid", "1000");
        if (AppUtils.isNetworkAvailable(liveRecordViewModel.getApplication())) {
            // The live row is hidden while this request runs.
            setLiveClassRefreshing(true);
            liveRecordViewModel.api.getLiveUpcomingCourseResponse(liveRecordViewModel.requestParams)
                .enqueue(new LiveClassesCallback(liveRecordViewModel, this));
        }

        // ── User greeting ─────────────────────────────────────────────────────
        if (session.getName() == null || session.getName().isEmpty() || session.getName().length() <= 0) {
            binding.usernameText.setText(
                AppUtils.getStringRes(R.string.hello_blank));
        } else {
            binding.usernameText.setText(String.format("%s%s",
                session.getName().substring(0, 1).toUpperCase(),
                session.getName().substring(1).toLowerCase()));
        }

        // Replaces the listener setUpDashboard set on the same language_holder view.
        binding.languageHolder.setOnClickListener(new BrowseCourseListener(this));

        // ScrollListener holds this fragment and is attached to the nested scroll view's observer.
        scrollListener = new ScrollListener(this);
        binding.nestedScroll.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    public void onDestroyView() {
        // Runs only when a listener exists and the fragment still has a host. It calls
        // removeOnScrollChangedListener on the window's decor-view observer and clears the field.
        if (scrollListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver()
                .removeOnScrollChangedListener(scrollListener);
            scrollListener = null;
        }
        super.onDestroyView();
    }
    
    /**
     * An empty type that serves only as the type of homeListener. DashboardItemClickHandler must
     * implement it for the assignment in setUpDashboard to compile.
     */
    public interface HomeListener {
}
}
