package app.ui;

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

/**
 * Home screen: greeting, cached image slider and an eight-tile grid. Several contract callbacks
 * are left empty on purpose; only the list-based ones react.
 */
public class HomeFragment extends BaseFragment implements CategoryView , LogoutView, CounsellingView, FeedView {
    
    public CourseViewModel homeViewModel;
    public Context appContext;
    public View rootView;
    public LoginSessionStore session;
    public ArrayList<GridModel> gridTiles;
    public SharedPreferences prefs;
    public Resources appResources;
    public List<SliderModel> sliderItems;
    public List<YoutubeApiResponseItem> youtubeItems;
    public MainViewModel feedViewModel;
    public Type sliderListType;
    public SettingsViewModel settingsViewModel;
    public SliderView sliderView;
    public View cardSliderLayout;
    public TextView usernameView;
    public ArrayList<GridModel> allTiles;
    public RecyclerView gridRecycler;
    public HomeFragment homeFragment;
    public FrameLayout featuredContainer;
    public RelativeLayout languageHolder;
    /**
     * Static, so it outlives this instance. It is replaced every time onCreateView runs.
     */
    public static HomeListener homeListener;
    /**
     * The type is lowercased into the message, so "Feed" shows "No feed". A null type throws
     * before any toast is made.
     */
    public final void showNoDataToast(String type) {
        Toast.makeText(getActivity(), "No " + type.toLowerCase(), Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public void onLogout() {
        // The slider is rebuilt from the JSON cached under "SLIDER_LIST". It is made visible and
        // the card layout is hidden even when nothing is cached. An adapter is attached only when
        // the parsed list is non-null.
        sliderItems = (List)new com.google.gson.Gson().fromJson(this.prefs.getString("SLIDER_LIST", (String)null), sliderListType);
        SliderView sliderView = this.sliderView;
        sliderView.setVisibility(View.VISIBLE);
        cardSliderLayout.setVisibility(View.GONE);
        if (sliderItems != null) {
            SliderAdapter sliderAdapter = new SliderAdapter(getActivity(), sliderItems, false);
            sliderView.setSliderAdapter(sliderAdapter);
            sliderView.setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType.WORM);
            sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            sliderView.setAutoCycleDirection(2);
            sliderView.setIndicatorSelectedColor(-1);
            sliderView.setIndicatorUnselectedColor(-7829368);
            sliderView.setScrollTimeInSec(10);
            sliderView.startAutoCycle();
        }
    }
    
    @Override
    public void showCounsellingError(String message) {
        
    }
    
    @Override
    public void showCounsellingEmpty() {
        
    }
    
    @Override
    public void showCounsellingList(List<CounsellingDataModel> list) {
        // An empty list only toasts. Otherwise the activity is opened without the list, so it has
        // to load its own data.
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
    @Override
    public void showFeeds(List<FeedDataModel> feeds) {
        // Same rule as counselling: a toast when empty, otherwise FeedActivity opens with no
        // extras.
        if (AppUtils.isListEmpty(feeds)) {
            showNoDataToast("Feed");
        } else {
            startActivity(new Intent(this.appContext, FeedActivity.class));
        }
    }
    
    /**
     * The host must be MainActivity; any other host throws ClassCastException here.
     */
    @Override
    public void hideCategories() {
        ((MainActivity)this.getActivity()).hideCategories();
    }
    
    @Override
    public void showCategories(List<CourseCategoryItem> rootList) {
    }
    
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept until onDetach clears it. onCreateView and showFeeds depend on it being set.
        this.appContext = context;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.prefs = AppUtils.getAppPreferences(this.requireActivity());
        this.youtubeItems = new ArrayList();
        // Must be assigned before loadSliders below, which receives this reference.
        this.homeFragment = this;
        
        this.homeViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        this.feedViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        this.settingsViewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        CounsellingViewModel counsellingViewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        FeedViewModel feedListViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        this.homeViewModel.fetchCategories();
        MainViewModel mainViewModel = this.feedViewModel;
        mainViewModel.loadSliders(this.homeFragment, false);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_home, container, false);
        this.appResources = this.appContext.getResources();
        // The anonymous subclass keeps List<SliderModel> as its generic argument at runtime, so
        // the cached JSON parses to the right element type.
        this.sliderListType = new com.google.gson.reflect.TypeToken<List<SliderModel>>() {
        }.getType();
        this.session = new LoginSessionStore(this.appContext);
        this.usernameView = ((TextView) this.rootView.findViewById(R.id.usernamemain));
        this.sliderView = ((SliderView) this.rootView.findViewById(R.id.slider));
        this.cardSliderLayout = this.rootView.findViewById(R.id.card_slider_layout);
        View sliderLayout = this.cardSliderLayout;
        CardSliderViewPager cardSliderViewPager = (CardSliderViewPager) sliderLayout.findViewById(R.id.card_slider);
        this.featuredContainer = (FrameLayout) this.rootView.findViewById(R.id.featured_video_container);
        this.languageHolder = (RelativeLayout) this.rootView.findViewById(R.id.language_holder);
        // substring(0, 1) needs at least one character, which this check guarantees. Example:
        // "aNNa" becomes "Anna".
        if (this.session.getName() != null && !this.session.getName().isEmpty() && this.session.getName().length() > 0) {
            String name = this.session.getName();
            StringBuilder builder = new StringBuilder();
            String firstLetter = name.substring(0, 1);
            builder.append(firstLetter.toUpperCase()).append(name.substring(1).toLowerCase());
            String finalName = builder.toString();
            // Gives "<hello_>, Anna!" with a comma. onResume later rewrites this without the
            // comma.
            usernameView.setText(String.format("%s, %s!", this.appResources.getString(R.string.hello_), Html.fromHtml(finalName)));
        } else {
            usernameView.setText(this.appResources.getString(R.string.hello_blank));
        }
        
        languageHolder.setVisibility(View.GONE);
        this.gridTiles = new ArrayList();
        this.allTiles = new ArrayList();
        // The full catalogue; the last argument is the tile code. Codes and titles repeat (16
        // appears twice, "Teachers" twice). Order matters because only the first eight entries
        // survive.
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
        // Positions 0 to 7 are overwritten, so the grid order becomes codes 1, 2, 4, 6, 7, 13, 11,
        // 5, whatever allTiles starts with.
        this.gridTiles.addAll(this.allTiles);
        this.featuredContainer.setVisibility(View.GONE);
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
        this.gridRecycler.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        RecyclerView gridRecycler = this.gridRecycler;
        Context context = this.appContext;
        // Two columns, matching the GridLayoutManager span, with 0 dp spacing.
        gridRecycler.addItemDecoration(new GridSpacingDecoration(2, ImageUtils.dpToPx(context, 0), true));
        this.gridRecycler.setHasFixedSize(true);
        // The trimmed eight-tile list is what gets stored under "HOME_TILES", not the full
        // catalogue.
        this.prefs.edit().putString("HOME_TILES", new com.google.gson.Gson().toJson(this.gridTiles)).apply();
        HomeGridAdapter gridAdapter = new HomeGridAdapter(this.getContext(), this.gridTiles);
        this.gridRecycler.setAdapter(gridAdapter);
        // Kind 1 marks grid clicks; kind 0 below marks the static listener.
        gridAdapter.gridListener = new DashboardItemClickHandler(this, 1);
        RecyclerView featuredVideoRecycler = rootView.findViewById(R.id.featuredvideorecyle);
        // Must run after sliderView, cardSliderLayout and sliderListType are set, or the slider
        // setup dereferences null.
        onLogout();
        this.homeListener = new DashboardItemClickHandler(this, 0);
        this.languageHolder.setOnClickListener(new BrowseCourseListener(this));
        return this.rootView;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public void onDetach() {
        this.appContext = null;
        super.onDetach();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The stored stack selection is cleared on every return to this screen.
        SharedPreferencesHelper.saveString(this.prefs, "SELECTED_STACK", "");
        if (this.session.getName() == null || this.session.getName().isEmpty() || this.session.getName().length() <= 0) {
            usernameView.setText(this.appResources.getString(R.string.hello_blank));
        } else {
            // This overrides the greeting from onCreateView, using title case and no comma, e.g.
            // "<hello_> Anna!".
            usernameView.setText(String.format("%s %s!", this.appResources.getString(R.string.hello_), AppUtils.toTitleCase(this.session.getName())));
        }
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Type listType = new com.google.gson.reflect.TypeToken<List<YoutubeApiResponseItem>>() {
        }.getType();
        this.youtubeItems = new ArrayList<>();
        this.youtubeItems = (List) new com.google.gson.Gson().fromJson(this.prefs.getString("YOUTUBE_API_LIST", (String)null), listType);
        // A missing or unparsable cache falls back to an empty list, so later code never sees
        // null.
        if (this.youtubeItems == null) {
            this.youtubeItems = new ArrayList<>();
        }
        
        timber.log.Timber.d("API List");
    }
    
    public interface HomeListener {
}
}
