/*
 * Builds the home screen. It binds the layout by hand, greets the signed-in user and fills a grid
 * of tiles read from a stored JSON configuration. Tapping a tile calls onTileClicked, which maps
 * the tile's type string to an activity, starts it and remembers the tile title for the empty-list
 * toast used by the counselling and feed callbacks. onCreateView must succeed first, because every
 * later method reads the binding it creates; onViewCreated then sets up the view models, the grid
 * and the data loads, and onResume refreshes the greeting. onLogout shows an auto-cycling image
 * slider fed from a stored slider list.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.BlogActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.CurrentAffairsByteActivity;
import com.tornevo.core.activity.DailyQuizActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExternalBookActivity;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.MockTestPDFActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.activity.NoteActivity;
import com.tornevo.core.activity.OfflineCenterActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.SyllabusActivity;
import com.tornevo.core.activity.TableActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.activity.ZoomRecordActivity;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.Tile;
import com.tornevo.core.model.TileType;
import com.tornevo.core.model.TilesModel;
import com.google.gson.Gson;
import com.reed.learning.R;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import app.adapter.BrowseCourseListener;
import app.adapter.SliderAdapter;
import app.adapter.TileAdapter;
import app.contract.CategoryView;
import app.contract.CounsellingView;
import app.contract.FeedView;
import app.contract.LogoutView;
import app.binding.FragmentHomeBinding;
import kotlin.NotImplementedError;
import app.binding.ToolbarBinding;
import timber.log.Timber;
import app.listeners.SharedPreferencesHelper;
import app.util.AppUtils;
import app.util.GridSpacingDecoration;
import app.util.ImageUtils;
import app.viewmodel.CounsellingViewModel;
import app.viewmodel.CourseViewModel;
import app.viewmodel.FeedViewModel;
import app.viewmodel.MainViewModel;
import app.viewmodel.SettingsViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements five callback interfaces, so one instance is passed to the tile adapter as its click
 * listener and also receives the category, logout, counselling and feed callbacks.
 */
public final class HomeFragment4 extends BaseFragment implements CategoryView, LogoutView, TileAdapter.TileClickListener, CounsellingView, FeedView {

    /**
     * Start index used to take the first character of the user's name when capitalising it.
     */
    public static final int ZERO_VALUE = 0;
    /**
     * Created in onCreateView and read by every later lifecycle and callback method, so those may
     * only run after it.
     */
    public FragmentHomeBinding binding;
    /**
     * Parsed from the TILES_CONFIG preference in onViewCreated; it supplies the grid span, the
     * adapter theme and the tile list.
     */
    public TilesModel tilesModel;
    /**
     * Grid adapter created in onViewCreated with this fragment as its click listener.
     */
    public TileAdapter adapter;
    public CourseViewModel courseViewModel;
    public SettingsViewModel settingsViewModel;
    /**
     * Title of the most recently tapped tile, kept so showNoTileToast can name what came back
     * empty.
     */
    public String currentTileTitle;
    /**
     * Insertion-ordered map of views by integer key; it is emptied in onDestroyView along with the
     * view hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void showCategories(List<CourseCategoryItem> list) {
    }

    @Override
    public void hideCategories() {
        // An empty or failed category result is shown through the base fragment's no-internet
        // state.
        showNoInternet();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Stores an empty string under SELECTED_STACK on every resume, replacing whatever was
        // saved there before.
        SharedPreferencesHelper.saveString(prefs, "SELECTED_STACK", "");
        // Runs after onViewCreated, so this format, with a space before the "!" and no comma,
        // replaces the greeting set there. A name such as "rIVER" becomes "River": the first
        // character is upper-cased and the rest lower-cased. A null or empty name falls back to
        // the blank greeting.
        if (AppUtils.isNullOrEmpty(session.getName())) {
            ((TextView) binding.labelView).setText(getResources().getString(R.string.hello_blank));
        } else {
            ((TextView) binding.labelView).setText(String.format("%s %s%s !", getResources().getString(R.string.hello_),
                    session.getName().substring(ZERO_VALUE, 1).toUpperCase(Locale.ROOT),
                    session.getName().substring(1).toLowerCase(Locale.ROOT)
            ));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All four view models are obtained with ViewModelProvider(this), so they are scoped to
        // this fragment rather than to its activity.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        final CounsellingViewModel counsellingViewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        final FeedViewModel feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        this.settingsViewModel = new ViewModelProvider(this).get(SettingsViewModel.class);

        // Same capitalisation as onResume, but the greeting uses a comma, and the name passes
        // through Html.fromHtml first, so any markup in it is interpreted and only its text is
        // formatted in.
        if (!AppUtils.isNullOrEmpty(session.getName())) {
            String firstLetter = session.getName().substring(ZERO_VALUE, 1).toUpperCase(Locale.ROOT) + session.getName().substring(1).toLowerCase(Locale.ROOT);
            String hello = getResources().getString(R.string.hello_);
            ((TextView) binding.labelView).setText(String.format("%s, %s!", hello, Html.fromHtml(firstLetter)));
        } else {
            ((TextView) binding.labelView).setText(getResources().getString(R.string.hello_blank));
        }
        ((RelativeLayout) binding.imageView).setVisibility(View.GONE);
        ((FrameLayout) binding.infoView).setVisibility(View.GONE);
        ((RelativeLayout) binding.imageView).setOnClickListener(new BrowseCourseListener(this));

        // TILES_CONFIG must already hold the tile JSON. Its tileSpan and theme are numeric strings
        // read with Integer.parseInt, so a span of "3" gives a three-column grid, and a
        // non-numeric value throws NumberFormatException.
        tilesModel = new Gson().fromJson(userPrefs.getString("TILES_CONFIG", null), TilesModel.class);

        ((RecyclerView) binding.actionView).setLayoutManager(new GridLayoutManager(getContext(), Integer.parseInt(tilesModel.getTileSpan())));
        ((RecyclerView) binding.actionView).addItemDecoration(new GridSpacingDecoration(Integer.parseInt(tilesModel.getTileSpan()), ImageUtils.dpToPx(context, 0), true));
        ((RecyclerView) binding.actionView).setHasFixedSize(true);

        // Copies the full, unfiltered tile list as JSON into the prefs store under HOME_TILES,
        // which is a different store from the userPrefs it was read from.
        prefs.edit().putString("HOME_TILES", new Gson().toJson(tilesModel.getTiles())).apply();

        // Passing this routes every tile tap to onTileClicked.
        adapter = new TileAdapter(Integer.parseInt(tilesModel.getTheme()), this);
        ((RecyclerView) binding.actionView).setAdapter(adapter);

        // only tiles of a known type are shown
        List<Tile> knownTiles = new ArrayList<>();
        // Configured order is kept and duplicates pass through. For example, tiles BOOKS, an
        // unlisted type, then FEED yield BOOKS, FEED. If no type matches, the grid stays empty.
        for (Tile tile : tilesModel.getTiles()) {
            if (TileType.INSTANCE.getALL_TYPES().contains(tile.getType())) {
                knownTiles.add(tile);
            }
        }
        adapter.differ.submitList(knownTiles);

        // The category fetch and the slider load start only after the grid and its adapter are in
        // place.
        courseViewModel.fetchCategories();
        new ViewModelProvider(this).get(MainViewModel.class).loadSliders(this, false);
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // With a null parent, layout_ attributes on the layout's root element are not applied; the
        // binding is assembled by hand below.
        View rootView = layoutInflater.inflate(R.layout.fragment_home, null, false);
        // missingId always holds the ID being looked up next. Each successful lookup advances it,
        // so the first lookup that returns null falls through to the throw carrying that view's
        // ID.
        int missingId = R.id.card_slider_layout;
        View cardSliderView = ViewBindings.findChildViewById(rootView, R.id.card_slider_layout);

        if (cardSliderView != null) {
            // The card slider view is wrapped in its own ToolbarBinding rather than being kept as
            // a plain view.
            ToolbarBinding cardSliderBinding = ToolbarBinding.bind(cardSliderView);
            missingId = R.id.featured_video_container;

            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.featured_video_container);
            if (frameLayout != null) {
                missingId = R.id.featuredvideorecyle;
                RecyclerView featuredVideoRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.featuredvideorecyle);
                if (featuredVideoRecyclerView != null) {
                    missingId = R.id.language_holder;

                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.language_holder);
                    if (relativeLayout != null) {
                        missingId = R.id.recyclegrid;

                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclegrid);
                        if (recyclerView != null) {
                            missingId = R.id.slider;

                            SliderView sliderView = (SliderView) ViewBindings.findChildViewById(rootView, R.id.slider);
                            if (sliderView != null) {
                                // This title ID is taken from another package's R class, not the
                                // app's own.
                                missingId = com.razorpay.R.id.title;

                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, com.razorpay.R.id.title);
                                if (textView != null) {
                                    missingId = R.id.usernamemain;

                                    TextView usernameTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.usernamemain);
                                    if (usernameTxt != null) {
                                        // Reached only when all eight lookups succeed. The root is
                                        // cast to LinearLayout, so the layout's root element must
                                        // be one.
                                        binding = new FragmentHomeBinding((LinearLayout) rootView, cardSliderBinding, frameLayout, featuredVideoRecyclerView, relativeLayout, recyclerView, sliderView, textView, usernameTxt);
                                        // The view returned by getHeader becomes the fragment's
                                        // view.
                                        return binding.getHeader();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if R.id.slider is absent, missingId still equals R.id.slider here, and the
        // message ends with that view's full package:type/name resource name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views are dropped with the view hierarchy; a later onCreateView builds a fresh
        // binding.
        viewCache.clear();
    }

    @Override
    public void onLogout() {
        // SliderListType supplies the generic List type that Gson needs, since a class literal
        // cannot carry the element type. With no SLIDER_LIST stored, the null string makes Gson
        // return null.
        Type sliderListType = new SliderListType().getType();
        List<SliderModel> sliderList = new Gson().fromJson(prefs.getString("SLIDER_LIST", null), sliderListType);

        ((SliderView) binding.footerView).setVisibility(View.VISIBLE);
        ((ToolbarBinding) binding.cardView).getRoot().setVisibility(View.GONE);
        // The slider is shown and the card hidden either way; only the adapter and cycling setup
        // depend on a stored list.
        if (sliderList != null) {
            // A new adapter is built from the stored list on each logout. It is then given the
            // worm indicator, the simple transform, white and grey indicator colours and a
            // ten-second scroll time before auto-cycling starts.
            final SliderAdapter sliderAdapter = new SliderAdapter(getActivity(), sliderList, false);
            ((SliderView) binding.footerView).setSliderAdapter(sliderAdapter);
            ((SliderView) binding.footerView).setIndicatorAnimation(IndicatorAnimationType.WORM);
            ((SliderView) binding.footerView).setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            ((SliderView) binding.footerView).setAutoCycleDirection(2);
            ((SliderView) binding.footerView).setIndicatorSelectedColor(Color.WHITE);
            ((SliderView) binding.footerView).setIndicatorUnselectedColor(Color.GRAY);
            ((SliderView) binding.footerView).setScrollTimeInSec(10); //set scroll delay in seconds :
            ((SliderView) binding.footerView).startAutoCycle();
        }
    }

    @Override
    public void showCounsellingLoading() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void showCounsellingList(List<CounsellingDataModel> list) {
        // An empty list shows a toast naming the last tapped tile. A non-empty list opens
        // CounsellingActivity, which gets none of this list's data in its Intent.
        if (AppUtils.isListEmpty(list)) {
            showNoTileToast();
        } else {
            startActivity(new Intent(getContext(), CounsellingActivity.class));
        }
    }

    @Override
    public void showCounsellingError(String message) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void showCounsellingEmpty() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void showFeeds(List<FeedDataModel> list) {
        // Same rule as showCounsellingList, but a non-empty list opens FeedActivity instead.
        if (AppUtils.isListEmpty(list)) {
            showNoTileToast();
        } else {
            startActivity(new Intent(context, FeedActivity.class));
        }
    }

    @Override
    public void showFeed(FeedDataModel model) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onTileClicked(String tileType, String tileTitle) {
        // The whole dispatch sits in a try. Any exception, including the NullPointerException a
        // null tileType raises in a String switch, is logged with Timber and the tap has no
        // further effect.
        try {
            // Saved before dispatch, so a later empty-result toast can name this tile.
            currentTileTitle = tileTitle;
            // An unmatched type reaches default and keeps this empty Intent, which is still passed
            // to startActivity; any exception from that call is caught below.
            Intent intent = new Intent();
            switch (tileType) {
                case "BOOKS":
                    intent = new Intent(getContext(), StudyMaterialActivity.class);
                    // replaceAll("\\s+", " ") collapses each whitespace run to a single space, so
                    // "Study\n  Notes" becomes "Study Notes". Leading or trailing runs also become
                    // one space instead of being removed.
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                // ONLY_BOOKS, CATEGORIZED_BOOKS, E_BOOKS and STUDY_MATERIAL open the same activity
                // as BOOKS and differ only in the boolean extras they add.
                case "ONLY_BOOKS":
                    intent = new Intent(getContext(), StudyMaterialActivity.class);
                    intent.putExtra("isBook", true);
                    intent.putExtra("categorizedBook", false);
                    intent.putExtra("onlyBook", true);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                // Sets categorizedBook and onlyBook to the opposite values from ONLY_BOOKS.
                case "CATEGORIZED_BOOKS":
                    intent = new Intent(getContext(), StudyMaterialActivity.class);
                    intent.putExtra("isBook", true);
                    intent.putExtra("categorizedBook", true);
                    intent.putExtra("onlyBook", false);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                case "NOTES":
                    intent = new Intent(getContext(), NoteActivity.class);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                case "PDF_DYNAMIC":
                    intent = new Intent(context, PDFNotesDynamicActivity.class);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                case "FREE_COURSES":
                    intent = new Intent(context, FreeClassActivity.class);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                // No title is passed for this type; both live-batch flags are set to false.
                case "PAID_COURSES":
                    intent = new Intent(context, ExampurStyleCourseActivity.class);
                    intent.putExtra("liveBatch", false);
                    intent.putExtra("liveBatch2", false);
                    break;
                case "CATEGORIZED_COURSES":
                    intent = new Intent(context, CategorizedCourseActivity.class);
                    break;
                // Opens the course list with the paid-free flag set and without a title.
                case "FREE_PAID_COURSE":
                    intent = new Intent(getContext(), CourseActivity.class);
                    intent.putExtra("is_paid_free_course", true);
                    break;
                case "CURRENT_AFFAIRS":
                    intent = new Intent(context, CurrentAffairsActivity.class);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                case "CURRENT_AFFAIRS_BYTES":
                    intent = new Intent(getContext(), CurrentAffairsByteActivity.class);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                case "E_BOOKS":
                    intent = new Intent(context, StudyMaterialActivity.class);
                    intent.putExtra("isEBook", true);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                case "TEST_SERIES":
                    intent = new Intent(context, TestSeriesActivity.class);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                case "QUIZ_SERIES":
                    intent = new Intent(getContext(), QuizTestSeriesActivity.class);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                case "DAILY_QUIZ":
                    intent = new Intent(getContext(), DailyQuizActivity.class);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                case "TIMETABLE":
                    intent = new Intent(getContext(), TimeTableVideoActivity.class);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                case "PDF_TIMETABLE":
                    intent = new Intent(getContext(), TableActivity.class);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                case "PREVIOUS_YEAR":
                    intent = new Intent(context, PreviousYearsPaperActivity.class);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                case "SYLLABUS":
                    intent = new Intent(context, SyllabusActivity.class);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                case "FEATURED_CLASSES":
                    intent = new Intent(getContext(), NavigationLiveClassActivity.class);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                case "ZOOM_CLASSES":
                    intent = new Intent(getContext(), ZoomRecordActivity.class);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                case "JOB_ALERTS":
                    intent = new Intent(getContext(), JobAlertActivity.class);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                case "MOCK_TEST_PDF":
                    intent = new Intent(getContext(), MockTestPDFActivity.class);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                // This type opens YoutubeClassActivity2 without a title.
                case "PREVIOUS_YEAR_WITH_EXAMS":
                    intent = new Intent(getContext(), YoutubeClassActivity2.class);
                    break;
                // Tapping COUNSELLING or FEED opens the activity directly, without the empty-list
                // check that showCounsellingList and showFeeds apply.
                case "COUNSELLING":
                    intent = new Intent(getContext(), CounsellingActivity.class);
                    break;
                case "AUDIO":
                    intent = new Intent(getContext(), AudioActivity.class);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                case "FEED":
                    intent = new Intent(context, FeedActivity.class);
                    break;
                case "DISCUSSION":
                    intent = new Intent(getContext(), DoubtActivity.class);
                    break;
                case "QUICK_LINKS":
                    intent = new Intent(getContext(), QuickLinksActivity.class);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                case "BLOG":
                    intent = new Intent(getContext(), BlogActivity.class);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                case "STUDY_MATERIAL":
                    intent = new Intent(getContext(), StudyMaterialActivity.class);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                case "OFFLINE_CENTRES":
                    intent = new Intent(getContext(), OfflineCenterActivity.class);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                case "EXTERNAL_BOOK":
                    intent = new Intent(getContext(), ExternalBookActivity.class);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                case "TEACHERS":
                    intent = new Intent(getContext(), TeachersActivity.class);
                    intent.putExtra("title", tileTitle.replaceAll("\\s+", " "));
                    break;
                // QR_CODE and INSTANT_DOUBTS pass no extras.
                case "QR_CODE":
                    intent = new Intent(getContext(), QRScannerActivity.class);
                    break;
                case "INSTANT_DOUBTS":
                    intent = new Intent(getContext(), UploadImageActivity.class);
                    break;
                default:
                    break;
            }
            // Every branch ends here; the switch only decides which Intent reaches this call.
            context.startActivity(intent);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Relies on currentTileTitle having been set by an earlier onTileClicked; a title of "Feed"
     * gives the short toast "No feed".
     */
    public final void showNoTileToast() {
        Toast.makeText(getActivity(), "No " + currentTileTitle.toLowerCase(Locale.ROOT), Toast.LENGTH_SHORT).show();
    }
}
