/*
 * Builds a horizontal home screen. onCreateView inflates the layout and wraps its views in an
 * ExamDetailBinding. onViewCreated then creates the fragment-scoped view models, wires the click,
 * scroll and refresh listeners, renders cached data from those view models, and finally calls
 * refresh to request new data. Replies come back through the view-contract callbacks this class
 * implements, and each callback fills one horizontal RecyclerView section or hides its container
 * when the list is empty. Callbacks that touch views or view models need onCreateView and
 * onViewCreated to have run first, since those two set the binding, activity and view-model
 * fields.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.reed.learning.R;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.adapter.CategoryAdapter;
import app.adapter.CourseAdapter3;
import app.adapter.ExamListAdapter2;
import app.adapter.FeaturedVideoAdapter2;
import app.adapter.HorizontalEbookAdapter;
import app.adapter.PdfCategoryAdapter;
import app.adapter.SliderAdapter;
import app.adapter.TestSeriesAdapter;
import app.binding.ExamDetailBinding;
import app.contract.CourseListLoadView;
import app.contract.CategoryView;
import app.contract.LiveClassView;
import app.contract.LogoutView;
import app.contract.PdfNotesDynamicView;
import app.contract.StudyListView;
import app.contract.TestSeriesSubjectView;
import app.contract.TestSeriesView;
import app.contract.YoutubeClassView;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.google.gson.Gson;
import app.binding.ToolbarBinding;
import app.util.AppUtils;
import androidx.viewbinding.ViewBindings;
import app.viewmodel.CourseViewModel;
import app.viewmodel.MainViewModel;
import app.viewmodel.NavigationLiveClassViewModel;
import app.viewmodel.PaymentViewModel;
import app.viewmodel.PdfNotesTypeToken;
import app.viewmodel.PdfNotesViewModel;
import app.viewmodel.TestSeriesViewModel;
import app.viewmodel.YoutubeClassViewModel;

/**
 * Implements each screen contract itself and passes itself as the receiver to the view models, so
 * one instance both asks for data and gets the answers. Some sections share views. showExamList
 * and showLiveClasses both fill secondaryList inside metaLayout, and hideStudyList also hides
 * metaLayout, so whichever of these runs last decides what that section shows.
 */
public class HomeFragment3 extends BaseFragment implements CategoryView, CourseListLoadView, LiveClassView, PdfNotesDynamicView, TestSeriesView, LogoutView, YoutubeClassView, StudyListView, TestSeriesAdapter.TestSeriesCallback, TestSeriesSubjectView {

    /**
     * Adapter last attached by showLiveClasses. It stays null until that method gets a non-empty
     * list.
     */
    public FeaturedVideoAdapter2 liveClassAdapter;
    /**
     * Slider view model obtained from ViewModelProvider(this) in onViewCreated. The view-model
     * fields below are set up the same way and are all null before that method runs.
     */
    public MainViewModel sliderViewModel;
    /**
     * Last slider list read from the view model's cache by onLogout.
     */
    public List<SliderModel> sliders;
    public CourseViewModel courseViewModel;
    public TestSeriesViewModel testSeriesViewModel;
    public PdfNotesViewModel pdfNotesViewModel;
    public NavigationLiveClassViewModel liveClassViewModel;
    public YoutubeClassViewModel ebookViewModel;
    public PaymentViewModel freeVideoViewModel;
    /**
     * Host activity, captured in onViewCreated. It is used to start activities and to read string
     * resources, so showTestSeriesSubjects and showFilteredCourses need onViewCreated to have run.
     */
    public Activity activity;
    /**
     * Self reference set in onViewCreated and handed to loadSliders in refresh.
     */
    public HomeFragment3 fragment;
    /**
     * Built in onCreateView only when every required view was found. All view access in this class
     * goes through it.
     */
    public ExamDetailBinding binding;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void showQuizTestSeries(List<QuizTestSeriesDataModel> list) {

    }

    /**
     * Does nothing, so this callback never stops the swipe-refresh spinner; the list callbacks do
     * that instead.
     */
    @Override
    public void setLiveClassRefreshing(boolean refreshing) {

    }

    @Override
    public void onQuizTestSeriesSelected(QuizTestSeriesDataModel dataModel) {

    }

    @Override
    public void showStudyClasses(final List<? extends YoutubeClassStudyModel> list) {

    }

    /**
     * Stops the spinner before anything else, so it ends whether the list is empty or not.
     */
    @Override
    public void showExamList(final List<? extends YoutubeClassExamListModel> list) {
        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
        // An empty result hides the whole metaLayout section instead of showing an empty row.
        if (AppUtils.isListEmpty(list)) {
            binding.metaLayout.setVisibility(View.GONE);
        } else {
            binding.metaLayout.setVisibility(View.VISIBLE);
            ((RecyclerView) binding.secondaryList).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) binding.secondaryList).setHasFixedSize(true);
            // Builds a filtered copy. An exam is kept only if its total-videos text is not "0"
            // (case-insensitive) and no equal model was added before. Example: models A, B, A with
            // totals "3", "0", "3" yield just [A]. The test compares text, so a value such as "00"
            // still passes. If every exam is filtered out, the section stays visible with an empty
            // adapter.
            List<YoutubeClassExamListModel> resultList = new ArrayList<>();
            for (YoutubeClassExamListModel model : list) {
                if (!model.getTotalvideos().equalsIgnoreCase("0") && !resultList.contains(model)) {
                    resultList.add(model);
                }
            }
            // Attaching this adapter replaces whatever showLiveClasses put into the same
            // secondaryList.
            final ExamListAdapter2 adapter2 = new ExamListAdapter2(resultList);
            ((RecyclerView) binding.secondaryList).setAdapter(adapter2);
        }
    }

    /**
     * Hides only the sub-course section. Unlike showCourseEmpty, it leaves the refresh spinner as
     * it is.
     */
    @Override
    public void hideCourses() {
        binding.bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void showCourseEmpty() {
        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
        binding.bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void showTestSeriesEmpty() {
        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
        // extraLayout is the same test-series container that showTestSeriesList shows or hides.
        binding.extraLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideYoutubeClassLoading() {
        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
    }

    @Override
    public void hideCategories() {

    }

    /**
     * Records the chosen series in the view model without fetching its subjects. openTestSeries
     * does the same two steps plus the subject request.
     */
    @Override
    public void onTestSeriesSelected(@NonNull TestSeriesModel item) {
        // Clears the hide-solution flag before saving the selection, in the same order as
        // openTestSeries.
        this.testSeriesViewModel.setHideTestSolution(false);
        this.testSeriesViewModel.saveSelectedTestSeries(item);
    }

    /**
     * Only stores the course in the view model; this method itself does not navigate.
     */
    @Override
    public void showCourse(@NonNull CourseModel item) {
        this.courseViewModel.saveSelectedCourse(item);
    }

    /**
     * Fills the sub-course row in bottomLayout. Unlike most list callbacks, it does not stop the
     * refresh spinner.
     */
    @Override
    public void showCourses(List<CourseModel> model) {
        if (AppUtils.isListEmpty(model)) {
            binding.bottomLayout.setVisibility(View.GONE);
        } else {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            ((RecyclerView) binding.thumbnailView).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) binding.thumbnailView).setHasFixedSize(true);
            // Passes false where showFilteredCourses passes true for the same adapter, and gives
            // this fragment as its callback. The cast needs the host to be MainActivity; any other
            // host throws ClassCastException.
            CourseAdapter3 adapter2 = new CourseAdapter3(model, (MainActivity) getActivity(), false, this);
            ((RecyclerView) binding.thumbnailView).setAdapter(adapter2);
        }
    }

    /**
     * Saves the series and then asks the view model for its subjects, passing this fragment. This
     * class's showTestSeriesSubjects implementation then picks the next screen from the answer.
     */
    public void openTestSeries(@NonNull TestSeriesModel item) {
        // Runs hideTestSeriesLoading first, which here only resets the view model's my-test-series
        // flag before the selection is saved.
        this.hideTestSeriesLoading();
        this.testSeriesViewModel.setHideTestSolution(false);
        this.testSeriesViewModel.saveSelectedTestSeries(item);
        // The subjects are requested by item.getId(), so they belong to the series just saved.
        this.testSeriesViewModel.fetchTestSeriesSubjects(this, item.getId());
    }

    /**
     * Renders the top banner from the slider view model's cache. onViewCreated calls this directly
     * to fill the banner before refresh loads anything.
     */
    @Override
    public void onLogout() {
        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
        sliders = sliderViewModel.getCachedSliders();
        // Both branches hide topicLayout and the toolbar section. The list only decides whether
        // noteLayout is shown and the slider is set up.
        if (AppUtils.isListEmpty(sliders)) {
            binding.topicLayout.setVisibility(View.GONE);
            binding.noteLayout.setVisibility(View.GONE);
            ((ToolbarBinding) binding.extraLayoutTwo).getRoot().setVisibility(View.GONE);
        } else {
            binding.topicLayout.setVisibility(View.GONE);
            ((ToolbarBinding) binding.extraLayoutTwo).getRoot().setVisibility(View.GONE);
            binding.noteLayout.setVisibility(View.VISIBLE);
            // A new adapter replaces the slider's previous one on each call. The slider then
            // auto-cycles every 10 seconds with a white selected and gray unselected indicator,
            // and startAutoCycle is called only after every setting is in place.
            SliderAdapter adapter = new SliderAdapter(getActivity(), sliders, false);
            ((SliderView) binding.sliderHolder).setSliderAdapter(adapter);
            ((SliderView) binding.sliderHolder).setIndicatorAnimation(IndicatorAnimationType.WORM);
            ((SliderView) binding.sliderHolder).setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            ((SliderView) binding.sliderHolder).setAutoCycleDirection(2);
            ((SliderView) binding.sliderHolder).setIndicatorSelectedColor(Color.WHITE);
            ((SliderView) binding.sliderHolder).setIndicatorUnselectedColor(Color.GRAY);
            ((SliderView) binding.sliderHolder).setScrollTimeInSec(10);
            ((SliderView) binding.sliderHolder).startAutoCycle();
        }
    }


    /**
     * Touches no views. It only resets the view model's my-test-series flag, and openTestSeries
     * calls it for that reason before fetching subjects.
     */
    @Override
    public void hideTestSeriesLoading() {
        this.testSeriesViewModel.setIsMyTestSeries(false);
    }

    /**
     * Stops the spinner but leaves metaLayout as it was. An empty list passed to showLiveClasses
     * hides that container instead.
     */
    @Override
    public void showLiveClassEmpty() {
        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
    }

    /**
     * Replaces the live-class adapter on each call.
     */
    @Override
    public void showLiveClasses(List<NavigationLiveClassDataModel> list) {
        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
        // An empty result hides metaLayout, the same container showExamList and hideStudyList
        // toggle.
        if (AppUtils.isListEmpty(list)) {
            binding.metaLayout.setVisibility(View.GONE);
        } else {
            binding.metaLayout.setVisibility(View.VISIBLE);
            ((RecyclerView) binding.secondaryList).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) binding.secondaryList).setHasFixedSize(true);
            // Kept in the field so the current adapter is reachable after this call. The scroll
            // listener in onViewCreated instead works through recyclerView.getAdapter(), which
            // also covers an exam adapter attached later.
            liveClassAdapter = new FeaturedVideoAdapter2(list, (MainActivity) getActivity());
            ((RecyclerView) binding.secondaryList).setAdapter(liveClassAdapter);
        }
    }

    @Override
    public void showFreeClasses(final List<? extends FreeClassModel> list) {

    }

    /**
     * Fills scrollContent inside footerLayout without stopping the spinner. showFilteredCourses
     * also toggles footerLayout, so the later of the two callbacks decides that container's
     * visibility.
     */
    @Override
    public void showStudyList(final List<StudyModel> list) {
        if (AppUtils.isListEmpty(list)) {
            binding.footerLayout.setVisibility(View.GONE);
        } else {
            binding.footerLayout.setVisibility(View.VISIBLE);
            ((RecyclerView) binding.scrollContent).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) binding.scrollContent).setHasFixedSize(true);
            HorizontalEbookAdapter adapter = new HorizontalEbookAdapter(list, (MainActivity) getActivity());
            ((RecyclerView) binding.scrollContent).setAdapter(adapter);
        }
    }

    /**
     * Hides metaLayout, which showExamList and showLiveClasses also toggle.
     */
    @Override
    public void hideStudyList() {
        binding.metaLayout.setVisibility(View.GONE);
    }

    @Override
    public void showFilteredCourses(List<CourseModel> courseModelList) {
        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
        // actionLayout is hidden on every call, whatever the list holds.
        binding.actionLayout.setVisibility(View.GONE);
        if (AppUtils.isListEmpty(courseModelList)) {
            binding.footerLayout.setVisibility(View.GONE);
        } else {
            binding.footerLayout.setVisibility(View.VISIBLE);
            // Replaces the "Recorded Courses" title set in onViewCreated, but only when there are
            // courses. It reads the string through the activity field.
            binding.likesText.setText(activity.getResources().getString(R.string.all_courses));
            ((RecyclerView) binding.shareButton).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) binding.shareButton).setHasFixedSize(true);
            // Passes true where showCourses passes false.
            CourseAdapter3 adapter2 = new CourseAdapter3(courseModelList, (MainActivity) getActivity(), true, this);
            ((RecyclerView) binding.shareButton).setAdapter(adapter2);
        }

        // The listener is attached on every call, even for an empty list. Code 0 is used here,
        // while onViewCreated binds codes 1 to 7 to other title views.
        binding.sharesText.setOnClickListener(new HomeClickListener(this, 0));
    }

    @Override
    public void showTestSeriesList(List<TestSeriesModel> seriesModels) {
        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
        // Keeps only series that have at least one test title or test PDF.
        List<TestSeriesModel> list = new ArrayList<>();
        for (TestSeriesModel model : seriesModels) {
            // Each count arrives as text, and a null count adds nothing. Example: a title count of
            // "3" and a null PDF count give 3, so the series is kept; "0" and "0" give 0, so it is
            // dropped. Integer.parseInt throws NumberFormatException on non-numeric text, and
            // nothing here catches it.
            int total = 0;
            if (model.getTotalTestTitle() != null) {
                total = total + Integer.parseInt(model.getTotalTestTitle());
            }

            if (model.getTotaltestpdf() != null) {
                total = total + Integer.parseInt(model.getTotaltestpdf());
            }

            if (total > 0) {
                list.add(model);
            }
        }
        // If every series was filtered out, the section is hidden, the same as for an empty input.
        if (AppUtils.isListEmpty(list)) {
            binding.extraLayout.setVisibility(View.GONE);
        } else {
            binding.extraLayout.setVisibility(View.VISIBLE);
            ((RecyclerView) binding.contentLayout).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) binding.contentLayout).setHasFixedSize(true);
            // Passes this fragment as the adapter's TestSeriesAdapter.TestSeriesCallback, so the
            // row's events come back to this class.
            TestSeriesAdapter adapter2 = new TestSeriesAdapter(list, (MainActivity) getActivity(), this);
            ((RecyclerView) binding.contentLayout).setAdapter(adapter2);
        }
    }

    /**
     * Chooses the next screen by subject count. Two or more subjects open
     * TestSeriesSubjectActivity with type "test". One subject, or a list that isListEmpty treats
     * as empty, opens NewTestTitleActivity with testid -1. Example: 3 subjects go to the subject
     * screen and 1 goes to the test-title screen. The list itself is put into neither intent.
     */
    @Override
    public void showTestSeriesSubjects(List<TestSeriesSubjectDataModel> list) {
        if (!AppUtils.isListEmpty(list)) {
            if (list.size() >= 2) {
                Intent intent = new Intent(activity, TestSeriesSubjectActivity.class);
                intent.putExtra("type", "test");
                activity.startActivity(intent);
                return;
            }
            Intent intent = new Intent(activity, NewTestTitleActivity.class);
            intent.putExtra("testid", -1);
            activity.startActivity(intent);
            return;
        }

        // The empty case ends in the same test-title launch as the single-subject case.
        final Intent intent = new Intent(activity, NewTestTitleActivity.class);
        intent.putExtra("testid", -1);
        activity.startActivity(intent);
    }

    @Override
    public void showCategories(List<CourseCategoryItem> list) {
        if (AppUtils.isListEmpty(list)) {
            binding.headerLayout.setVisibility(View.GONE);
        } else {
            binding.headerLayout.setVisibility(View.VISIBLE);
            // listView is already typed as a RecyclerView in the binding, so it needs no cast.
            // CategoryAdapter takes the plain activity, so this row does not need a MainActivity
            // host.
            binding.listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.listView.setHasFixedSize(true);
            CategoryAdapter adapter2 = new CategoryAdapter(list, getActivity());
            binding.listView.setAdapter(adapter2);
        }
    }

    /**
     * Resolves each required child view in turn, with one nested null check per view. id always
     * holds the last id looked up, so if a lookup fails, the exception at the end names exactly
     * that view.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater,final ViewGroup viewGroup,final android.os.Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        final View rootView = inflater.inflate(R.layout.horizontal_home_fragment_layout, viewGroup, false);
        int id = R.id.card_slider_layout;
        final View cardSliderLayout = ViewBindings.findChildViewById(rootView, id);
        if (cardSliderLayout != null) {
            // card_slider_layout is wrapped in its own ToolbarBinding, which is then passed into
            // the ExamDetailBinding constructor with the other views.
            final ToolbarBinding binding = ToolbarBinding.bind(cardSliderLayout);
            id = R.id.course_category_layout;
            // Each later lookup searches the whole rootView tree, not just the previous view.
            final LinearLayout courseCategoryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (courseCategoryLayout != null) {
                id = R.id.course_category_recycler;
                final RecyclerView courseCategoryRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (courseCategoryRecycler != null) {
                    id = R.id.course_category_title;
                    final TextView courseCategoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (courseCategoryTitle != null) {
                        id = R.id.course_category_view;
                        final TextView courseCategoryView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (courseCategoryView != null) {
                            id = R.id.ebook_layout;
                            final LinearLayout ebookLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (ebookLayout != null) {
                                id = R.id.ebook_recycler;
                                final RecyclerView ebookRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (ebookRecycler != null) {
                                    id = R.id.ebook_view;
                                    final TextView ebookView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (ebookView != null) {
                                        id = R.id.featured_video_layout;
                                        final LinearLayout featuredVideoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (featuredVideoLayout != null) {
                                            id = R.id.featured_video_recycler;
                                            final RecyclerView featuredVideoRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                            if (featuredVideoRecycler != null) {
                                                id = R.id.featured_video_title;
                                                final TextView featuredVideoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (featuredVideoTitle != null) {
                                                    id = R.id.featured_video_view;
                                                    final TextView featuredVideoView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (featuredVideoView != null) {
                                                        id = R.id.free_video_layout;
                                                        final LinearLayout freeVideoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (freeVideoLayout != null) {
                                                            id = R.id.free_video_recycler;
                                                            final RecyclerView freeVideoRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                            if (freeVideoRecycler != null) {
                                                                id = R.id.free_video_view;
                                                                final TextView freeVideoView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (freeVideoView != null) {
                                                                    id = R.id.live_course_layout;
                                                                    final LinearLayout liveCourseLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (liveCourseLayout != null) {
                                                                        id = R.id.live_course_recycler;
                                                                        final RecyclerView liveCourseRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (liveCourseRecycler != null) {
                                                                            id = R.id.live_course_view;
                                                                            final TextView liveCourseView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (liveCourseView != null) {
                                                                                id = R.id.recorded_course_layout;
                                                                                final LinearLayout recordedCourseLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (recordedCourseLayout != null) {
                                                                                    id = R.id.recorded_course_recycler;
                                                                                    final RecyclerView recordedCourseRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (recordedCourseRecycler != null) {
                                                                                        id = R.id.recorded_course_view;
                                                                                        final TextView recordedCourseView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (recordedCourseView != null) {
                                                                                            id = R.id.recorded_title;
                                                                                            final TextView recordedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (recordedTitle != null) {
                                                                                                id = R.id.slider;
                                                                                                SliderView slider = (SliderView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (slider != null) {
                                                                                                    id = R.id.slider_layout;
                                                                                                    LinearLayout slideLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (slideLayout != null) {
                                                                                                        id = R.id.slider_recycler;
                                                                                                        RecyclerView sliderRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (sliderRecycler != null) {
                                                                                                            id = R.id.slider_view;
                                                                                                            TextView sliderView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (sliderView != null) {
                                                                                                                id = R.id.sliding_layout;
                                                                                                                LinearLayout slidingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (slidingLayout != null) {
                                                                                                                    id = R.id.study_material_layout;
                                                                                                                    LinearLayout studyMaterialLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (studyMaterialLayout != null) {
                                                                                                                        id = R.id.study_material_recycler;
                                                                                                                        RecyclerView studyMaterialRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (studyMaterialRecycler != null) {
                                                                                                                            id = R.id.study_material_view;
                                                                                                                            TextView studyMaterialView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (studyMaterialView != null) {
                                                                                                                                id = R.id.sub_course_layout;
                                                                                                                                LinearLayout subCourseLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (subCourseLayout != null) {
                                                                                                                                    id = R.id.sub_course_recycler;
                                                                                                                                    RecyclerView subCourseRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (subCourseRecycler != null) {
                                                                                                                                        id = R.id.sub_course_view;
                                                                                                                                        TextView subCourseView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (subCourseView != null) {
                                                                                                                                            id = R.id.swipe_refresh;
                                                                                                                                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (swipeRefresh != null) {
                                                                                                                                                id = R.id.test_series_layout;
                                                                                                                                                LinearLayout testSeriesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (testSeriesLayout != null) {
                                                                                                                                                    id = R.id.test_series_recycler;
                                                                                                                                                    RecyclerView testSeriesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (testSeriesRecycler != null) {
                                                                                                                                                        id = R.id.test_series_view;
                                                                                                                                                        TextView testSeriesView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (testSeriesView != null) {
                                                                                                                                                            // Reached only when every lookup succeeded. The root
                                                                                                                                                            // must be a LinearLayout for this cast, and the
                                                                                                                                                            // binding field is set only on this path.
                                                                                                                                                            this.binding = new ExamDetailBinding((LinearLayout) rootView, binding, courseCategoryLayout, courseCategoryRecycler, courseCategoryTitle, courseCategoryView, ebookLayout, ebookRecycler, ebookView, featuredVideoLayout, featuredVideoRecycler, featuredVideoTitle, featuredVideoView, freeVideoLayout, freeVideoRecycler, freeVideoView, liveCourseLayout, liveCourseRecycler, liveCourseView, recordedCourseLayout, recordedCourseRecycler, recordedCourseView, recordedTitle, slider, slideLayout, sliderRecycler, sliderView, slidingLayout, studyMaterialLayout, studyMaterialRecycler, studyMaterialView, subCourseLayout, subCourseRecycler, subCourseView, swipeRefresh, testSeriesLayout, testSeriesRecycler, testSeriesView);
                                                                                                                                                            return (View) rootView;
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
                        }
                    }
                }
            }
        }
        // Reached when some lookup returned null. getResourceName turns the id of that failed
        // lookup into its resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Captured here rather than at construction, so getActivity returns the attached host.
        this.fragment = this;
        this.activity = getActivity();
        // Each provider is scoped to this fragment's ViewModelStore, so the same instances come
        // back after a configuration change. These must exist before the cached renders below read
        // from them.
        this.sliderViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        this.courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        this.testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        this.pdfNotesViewModel = new ViewModelProvider(this).get(PdfNotesViewModel.class);
        this.liveClassViewModel = new ViewModelProvider(this).get(NavigationLiveClassViewModel.class);
        this.ebookViewModel = new ViewModelProvider(this).get(YoutubeClassViewModel.class);
        this.freeVideoViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);

        // Each title view gets a HomeClickListener with its own code from 1 to 7; code 0 is
        // attached in showFilteredCourses.
        binding.countText.setOnClickListener(new HomeClickListener(this, 1));

        binding.priceText.setOnClickListener(new HomeClickListener(this, 2));

        binding.categoryText.setOnClickListener(new HomeClickListener(this, 3));

        binding.tagText.setOnClickListener(new HomeClickListener(this, 4));

        binding.ratingText.setOnClickListener(new HomeClickListener(this, 5));

        binding.dateText.setOnClickListener(new HomeClickListener(this, 6));

        binding.durationText.setOnClickListener(new HomeClickListener(this, 7));

        ((RecyclerView) binding.secondaryList).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Load the next page once the third item from the end is reached
                boolean isLastItem = false;
                // Skips the check for an empty adapter.
                if (recyclerView.getAdapter().getItemCount() != 0) {
                    int lastPosition = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findLastCompletelyVisibleItemPosition();
                    // Example: with 10 items the fetch fires when position 7 is the last fully
                    // visible one. With 2 or fewer items the target is below 0 and can never
                    // match. The test is equality, so every scroll event that ends at that
                    // position fires the request again.
                    isLastItem = lastPosition != -1 && lastPosition == recyclerView.getAdapter().getItemCount() - 3;
                }
                if (isLastItem) {
                    NavigationLiveClassViewModel liveClassViewModel = HomeFragment3.this.liveClassViewModel;
                    // Passes the size of the cached live-class list as the second argument, the
                    // same slot that refresh fills with 0.
                    liveClassViewModel.fetchNavigationLiveClasses(HomeFragment3.this, liveClassViewModel.loadNavigationLiveClasses().size());
                    // Redraws the current adapter at once. New live classes arrive later through
                    // showLiveClasses, which attaches a fresh adapter.
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }
        });

        ((SwipeRefreshLayout) binding.refreshLayout).setOnRefreshListener(new com.amplifyframework.devmenu.ActionDispatcher(this));
        // Default titles. likesText may be replaced by showFilteredCourses a few lines below.
        binding.likesText.setText("Recorded Courses");
        binding.authorText.setText("Featured Videos");

        // Renders cached data first so the sections fill before any reply arrives. refresh must
        // stay last so its answers overwrite these cached views rather than the other way round.
        onLogout();
        showFilteredCourses(courseViewModel.getAllCourses());
        showCategories(courseViewModel.getCategories());
        showTestSeriesList(testSeriesViewModel.getTestSeriesList());
        showCourses(courseViewModel.getAllSubCourses());
        // Cached dynamic PDF categories, empty when nothing is stored yet
        Type type = new PdfNotesTypeToken(pdfNotesViewModel).getType();
        // Reads the stored JSON straight from the view model's prefs. Gson.fromJson yields null
        // for a null string, which the next line turns into an empty list.
        List<PDFNotesDynamicDataModel> dynamicCategories = (List<PDFNotesDynamicDataModel>) new Gson().fromJson(pdfNotesViewModel.prefs.getString("PDF_DYNAMIC_CATEGORY_LIST", null), type);
        showDynamicPdfNotes(dynamicCategories == null ? new ArrayList<>() : dynamicCategories);
        showLiveClasses(liveClassViewModel.loadNavigationLiveClasses());
        // Requests new data for every section; the replies replace these cached renders through
        // the callbacks.
        refresh();
    }

    /**
     * Fires each section's request in turn without waiting. Replies may arrive in any order, and
     * each lands in its own callback.
     */
    public final void refresh() {
        this.sliderViewModel.loadSliders(fragment, false);
        this.courseViewModel.fetchAllCoursesAndSubscribe(this);
        // Hides the category row. In this class, only showCategories with a non-empty list makes
        // headerLayout visible again.
        binding.headerLayout.setVisibility(View.GONE);
        this.pdfNotesViewModel.loadDynamicCategories(this, false);
        this.testSeriesViewModel.fetchTestSeries(this);
        // Offset 0 starts the live-class list from the beginning, unlike the scroll listener,
        // which passes the cached count.
        this.liveClassViewModel.fetchNavigationLiveClasses(this, 0);
        this.ebookViewModel.loadYoutubeClassExams(this);
        this.courseViewModel.fetchSubscriptionCourses(this);
        this.freeVideoViewModel.fetchStudyMaterial(String.valueOf(1), this);
    }

    /**
     * Fills playerView inside bodyLayout without stopping the refresh spinner. onViewCreated also
     * calls it with the decoded cached list.
     */
    @Override
    public void showDynamicPdfNotes(List<PDFNotesDynamicDataModel> list) {
        if (AppUtils.isListEmpty(list)) {
            binding.bodyLayout.setVisibility(View.GONE);
        } else {
            binding.bodyLayout.setVisibility(View.VISIBLE);
            ((RecyclerView) binding.playerView).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) binding.playerView).setHasFixedSize(true);
            PdfCategoryAdapter adapter2 = new PdfCategoryAdapter(list, (MainActivity)getActivity());
            ((RecyclerView) binding.playerView).setAdapter(adapter2);
        }
    }
}
