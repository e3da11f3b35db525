package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;
import app.adapter.CourseAdapter;
import app.adapter.SliderAdapter;
import app.binding.CourseEBookBinding;
import app.contract.AppCategoryView;
import app.contract.BitmapShareView;
import app.contract.CourseListLoadView;
import app.contract.LogoutView;
import app.listeners.PreferenceUtils;
import app.util.AppUtils;
import app.util.ImageUtils;
import app.util.LoginSessionStore;
import app.viewmodel.AppCategoryTypeToken;
import app.viewmodel.CourseViewModel;
import app.viewmodel.DownloadViewModel;
import app.viewmodel.MainViewModel;
import bandwidth.BandwidthEstimator;
import bandwidth.BufferAllocator;

import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.SliderModel;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ui.PlayerView;
import com.reed.learning.R;
import com.smarteist.autoimageslider.SliderView;

import compat.ColorStateHelper;
import contracts.RequestPermissionContract;
import errors.UnimplementedOperationError;
import extraction.ExtractorProvider;
import indicator.IndicatorAnimation;
import json.JsonParser;
import layout.ToolbarBinding;
import logging.DebugLog;
import playback.ListenerDefaults;
import playback.LoadController;
import playback.PlaybackSettings;
import playback.RenderersProvider;
import runtime.Intrinsics;
import selection.TrackChooser;
import selection.TrackSelectionList;
import text.StringMatcher;
import timing.TimeSource;
import tracks.TrackGroupList;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class VideoCourseHomeFragment extends BaseFragment implements CourseListLoadView, com.google.android.exoplayer2.o_2.c_2, AppCategoryView, CourseAdapter.CourseClickListener, BitmapShareView, LogoutView {
    public CourseViewModel courseViewModel;

    public CourseEBookBinding binding;
    public String selectedAppCategoryId;
    public AppCategoryDataModel selectedAppCategory;
    public DownloadViewModel dynamicLinksViewModel;
    public ActivityResultLauncher<String> permissionLauncher;

    public com.google.android.exoplayer2.r_2 player;

    public float savedVolume;

    public List<AppCategoryDataModel> appCategoriesList;

    public List<? extends SliderModel> sliderList;
    public CourseAdapter courseAdapter;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void shareDynamicLink(String str, String str2, String str3, Bitmap bitmap) {
        // A result of 0 is PackageManager.PERMISSION_GRANTED. Without it, the permission is
        // requested and the link is not created on this call.
        if(ColorStateHelper.checkPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            DownloadViewModel viewModel = dynamicLinksViewModel;
            if(viewModel != null) {
                viewModel.createDynamicLink(str, str2, str3, bitmap);
                return;
            }

            // The view model is set in onViewCreated, so reaching this point before then fails
            // fast.
            Intrinsics.B("dynamicLinksViewModel");
            throw null;
        }

        ActivityResultLauncher<String> launcher = permissionLauncher;
        if(launcher != null) {
            launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE", null);
        }
        else {
            Intrinsics.B("permissionLauncher");
            throw null;
        }
    }

    public static final int DEFAULT_VALUE;

    @Override
    public void onCourseListLoaded(List<CourseModel> list) {
        throw new UnimplementedOperationError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Marks the entry whose id equals selectedAppCategoryId as selected and saves it as JSON. The
     * loop has no break, so with duplicate ids the last match wins and is saved each time. If no
     * entry matches, selectedAppCategory stays unset and the banner step below throws.
     */
    public final void updateAppCategories(List<AppCategoryDataModel> list) {
        for(AppCategoryDataModel categoryDataModel : list) {
            String id = categoryDataModel.getId();
            // selectedAppCategoryId must be assigned before this runs, which onViewCreated does
            // before its first call here.
            String selectedAppCategoryID = selectedAppCategoryId;
            if(selectedAppCategoryID == null) {
                Intrinsics.B("selectedAppCategoryID");
                throw null;
            }

            if(Intrinsics.g(id, selectedAppCategoryID)) {
                selectedAppCategory = categoryDataModel;
                CourseViewModel viewModel = courseViewModel;
                if(viewModel == null) {
                    Intrinsics.B("courseViewModel");
                    throw null;
                }

                viewModel.editor.putString("SELECTED_APP_CATEGORY_MODEL", new JsonParser().toJson(categoryDataModel));
                // commit() writes synchronously, so the saved category can be read back at once.
                viewModel.editor.commit();
            }
        }

        Context context = this.context;
        CourseEBookBinding binding = this.binding;
        if(binding == null) {
            Intrinsics.B("binding");
            throw null;
        }

        ImageView bannerView = (ImageView) binding.homeBanner;
        AppCategoryDataModel appCategory = selectedAppCategory;
        if(appCategory == null) {
            Intrinsics.B("selectedAppCategory");
            throw null;
        }

        ImageUtils.loadImage(context, bannerView, appCategory.getBanner());

        // Rebuilds the slider from the cached sliders first, then asks for a fresh slider load.
        onLogout();
        this.purchaseModel.loadSliders(this, false);
    }

    @Override
    public void onLogout() {
        // Despite its name, this rebuilds the slider area from the view model's cached slider
        // list. It shows the video card and hides the card slider root. 0 is View.VISIBLE and 8 is
        // View.GONE.
        List<SliderModel> sliders = this.purchaseModel.getCachedSliders();
        Intrinsics.n(sliders, "dashboardViewModel.sliderData");
        sliderList = sliders;
        CourseEBookBinding binding = this.binding;
        if(binding == null) {
            Intrinsics.B("binding");
            throw null;
        }
        ((CardView) binding.homeVideo).setVisibility(0);

        CourseEBookBinding binding2 = this.binding;
        if(binding2 == null) {
            Intrinsics.B("binding");
            throw null;
        }
        ((ToolbarBinding) binding2.cardSliderLayout).getRoot().setVisibility(8);

        List<? extends SliderModel> sliders2 = sliderList;
        if(sliders2 == null) {
            Intrinsics.B("sliderList");
            throw null;
        }
        // The slider adapter and its styling are set only when there is at least one slider, so an
        // empty list leaves the slider as it was.
        if(!AppUtils.isNullOrEmpty(sliders2)) {
            List<? extends SliderModel> sliders3 = sliderList;
            if(sliders3 == null) {
                Intrinsics.B("sliderList");
                throw null;
            }
            SliderAdapter sliderAdapter = new SliderAdapter(getActivity(), (List) sliders3, false);
            CourseEBookBinding binding3 = this.binding;
            if(binding3 == null) {
                Intrinsics.B("binding");
                throw null;
            }
            ((SliderView) binding3.slider).setSliderAdapter(sliderAdapter);

            CourseEBookBinding binding4 = this.binding;
            if(binding4 == null) {
                Intrinsics.B("binding");
                throw null;
            }
            ((SliderView) binding4.slider).setIndicatorAnimation(IndicatorAnimation.WORM);

            CourseEBookBinding binding5 = this.binding;
            if(binding5 == null) {
                Intrinsics.B("binding");
                throw null;
            }
            ((SliderView) binding5.slider).setSliderTransformAnimation(com.smarteist.autoimageslider.a_2.SIMPLETRANSFORMATION);

            CourseEBookBinding binding6 = this.binding;
            if(binding6 == null) {
                Intrinsics.B("binding");
                throw null;
            }
            ((SliderView) binding6.slider).setAutoCycleDirection(2);

            CourseEBookBinding binding7 = this.binding;
            if(binding7 == null) {
                Intrinsics.B("binding");
                throw null;
            }
            ((SliderView) binding7.slider).setIndicatorSelectedColor(-1);

            // -1 is opaque white (0xFFFFFFFF) and -7829368 is Color.GRAY (0xFF888888).
            CourseEBookBinding binding8 = this.binding;
            if(binding8 == null) {
                Intrinsics.B("binding");
                throw null;
            }
            ((SliderView) binding8.slider).setIndicatorUnselectedColor(-7829368);

            CourseEBookBinding binding9 = this.binding;
            if(binding9 == null) {
                Intrinsics.B("binding");
                throw null;
            }
            ((SliderView) binding9.slider).setScrollTimeInSec(10);

            CourseEBookBinding binding10 = this.binding;
            if(binding10 == null) {
                Intrinsics.B("binding");
                throw null;
            }
            ((SliderView) binding10.slider).f();
        }
    }

    @Override
    public void onErrorMessage(String str) {
        throw new UnimplementedOperationError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void showAppCategories(List<AppCategoryDataModel> list) {
        // A null or empty list is ignored, so the current selection is kept.
        if(!AppUtils.isNullOrEmpty(list)) {
            Intrinsics.l(list);
            updateAppCategories(list);
        }
    }

    /**
     * This does nothing while no player exists, and in that case the mute preference is not saved
     * either. Unmuting restores savedVolume, which is captured in onResume before the first call
     * here.
     */
    public final void setMuted(boolean z) {
        if(player != null) {
            if(z) {
                com.bumptech.glide.i_2<Drawable> h = com.bumptech.glide.c_2.e(getContext()).h(this)
                        .load_7(R.drawable.ic_mute);
                CourseEBookBinding binding = this.binding;
                if(binding == null) {
                    Intrinsics.B("binding");
                    throw null;
                }

                h.into((ImageView) binding.volumeControl);

                com.google.android.exoplayer2.r_2 exoPlayer = player;
                Intrinsics.l(exoPlayer);
                exoPlayer.k0(0.0f);
            }
            else {
                com.bumptech.glide.i_2<Drawable> h2 = com.bumptech.glide.c_2.e(getContext()).h(this)
                        .load_7(R.drawable.ic_un_mute);
                CourseEBookBinding binding2 = this.binding;
                if(binding2 == null) {
                    Intrinsics.B("binding");
                    throw null;
                }

                h2.into((ImageView) binding2.volumeControl);

                com.google.android.exoplayer2.r_2 exoPlayer2 = player;
                Intrinsics.l(exoPlayer2);
                exoPlayer2.k0(savedVolume);
            }

            // Persisted so onResume can bring back the same mute state.
            PreferenceUtils.saveBoolean(prefs, "VIDEO_MUTE", z);
        }
    }

    @Override
    public void showCourses(List<CourseModel> list) {
        Intrinsics.o(list, "courseModelList");
        CourseAdapter adapter = this.courseAdapter;
        if(adapter == null) {
            Intrinsics.B("courseAdapter");
            throw null;
        }
        ArrayList result = new ArrayList<>();
        for(CourseModel item : list) {
            String examCategory = item.getExamCategory();
            Intrinsics.n(examCategory, "item.examCategory");
            Locale locale = Locale.getDefault();
            Intrinsics.n(locale, "getDefault()");
            String upperCategory = examCategory.toUpperCase(locale);
            Intrinsics.n(upperCategory, "this as java.lang.String).toUpperCase(locale)");
            Locale locale2 = Locale.getDefault();
            Intrinsics.n(locale2, "getDefault()");
            String upperFilter = "".toUpperCase(locale2);
            Intrinsics.n(upperFilter, "this as java.lang.String).toUpperCase(locale)");
            if(!StringMatcher.matches(upperCategory, upperFilter, false, 2)) {
                result.add(item);
            }
        }
        Objects.requireNonNull(adapter);
        Intrinsics.o(result, "list");
        // Items are appended to the adapter's existing courses rather than replacing them, so
        // calling this again adds the list again.
        adapter.courses.addAll(result);
        adapter.a_5.b();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.o(layoutInflater, "inflater");
        // Every required child is looked up in a fixed order. The first one that is missing stops
        // the chain and falls through to the exception below.
        View itemView = layoutInflater.inflate(R.layout.fragment_video_course_home_layout, viewGroup, false);
        int longTextResourceId2 = R.id.card_slider_layout;
        View itemView2 = ViewFinder.findChildView(itemView, longTextResourceId2);
        if(itemView2 != null) {
            ToolbarBinding sliderBinding = ToolbarBinding.bind(itemView2);

            longTextResourceId2 = R.id.home_banner;
            ImageView imageView = (ImageView) ViewFinder.findChildView(itemView, longTextResourceId2);
            if(imageView != null) {
                longTextResourceId2 = R.id.home_recycler;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(itemView, longTextResourceId2);
                if(recyclerView != null) {
                    longTextResourceId2 = R.id.home_video;
                    CardView cardView = (CardView) ViewFinder.findChildView(itemView, longTextResourceId2);
                    if(cardView != null) {
                        longTextResourceId2 = R.id.home_video_play;
                        ImageView imageView2 = (ImageView) ViewFinder.findChildView(itemView, longTextResourceId2);
                        if(imageView2 != null) {
                            NestedScrollView nestedScrollView = (NestedScrollView) itemView;
                            longTextResourceId2 = R.id.simple_exo_player_view;
                            PlayerView playerView = (PlayerView) ViewFinder.findChildView(itemView, longTextResourceId2);
                            if(playerView != null) {
                                longTextResourceId2 = R.id.slider;
                                SliderView sliderView = (SliderView) ViewFinder.findChildView(itemView, longTextResourceId2);
                                if(sliderView != null) {
                                    longTextResourceId2 = R.id.volume_control;
                                    ImageView imageView3 = (ImageView) ViewFinder.findChildView(itemView, longTextResourceId2);
                                    if(imageView3 != null) {
                                        longTextResourceId2 = R.id.welcome;
                                        TextView textView = (TextView) ViewFinder.findChildView(itemView, longTextResourceId2);
                                        if(textView != null) {
                                            // The root NestedScrollView is passed twice: once as
                                            // the binding root and once as the scroll view that
                                            // gets the scroll listener.
                                            CourseEBookBinding binding = new CourseEBookBinding(nestedScrollView, sliderBinding, imageView, recyclerView, cardView, imageView2, nestedScrollView, playerView, sliderView, imageView3, textView);

                                            this.binding = binding;
                                            NestedScrollView root = (NestedScrollView) binding.root;
                                            Intrinsics.n(root, "binding.root");
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // longTextResourceId2 still holds the id of the lookup that failed, so the message names
        // the first missing view.
        String resourceName = itemView.getResources().getResourceName(longTextResourceId2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released and set to null so that onPause, onStop and setMuted skip it once
        // the view is gone.
        com.google.android.exoplayer2.r_2 exoPlayer = player;
        if(exoPlayer != null) {
            Intrinsics.l(exoPlayer);
            exoPlayer.release();
            this.player = null;
        }

        this.viewCache.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        com.google.android.exoplayer2.r_2 exoPlayer = player;
        if(exoPlayer != null) {
            Intrinsics.l(exoPlayer);
            exoPlayer.l0(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Player setup runs only when a player reference already exists. The old instance is
        // released below and then replaced.
        if(player != null) {
            AppCategoryDataModel category = selectedAppCategory;
            if(category == null) {
                Intrinsics.B("selectedAppCategory");
                throw null;
            }

            String video = category.getVideo();
            try {
                // A blank video URL hides the video card, and no player is built.
                if(AppUtils.isBlank(video)) {
                    CourseEBookBinding binding = this.binding;
                    if(binding == null) {
                        Intrinsics.B("binding");
                        throw null;
                    }
                    ((CardView) binding.homeVideo).setVisibility(8);
                }
                else {
                    CourseEBookBinding binding2 = this.binding;
                    if(binding2 == null) {
                        Intrinsics.B("binding");
                        throw null;
                    }
                    ((CardView) binding2.homeVideo).setVisibility(0);

                    DebugLog.log("initializePlayer : " + video);
                    com.google.android.exoplayer2.r_2 exoPlayer = player;
                    // The previous instance is released before a new one is built, so only one
                    // player holds decoders at a time.
                    if(exoPlayer != null) {
                        Intrinsics.l(exoPlayer);
                        exoPlayer.release();
                    }

                    Object defaultEstimates = BandwidthEstimator.DEFAULTS;
                    com.google.common.collect.u_2 initialBitrates = com.google.common.collect.s0_2.w;
                    TimeSource aTime = TimeSource.DEFAULT;
                    BandwidthEstimator trackSelectionParameters = new BandwidthEstimator(null, initialBitrates, 2000, aTime, false);

                    Object defaultParameters = TrackChooser.DEFAULT_PARAMETERS;
                    TrackChooser trackSelector = new TrackChooser(context);

                    BufferAllocator allocator = new BufferAllocator(true, 65536);

                    // Buffer bounds are validated before the load control is built
                    com.google.android.exoplayer2.util.a_2.d(true);
                    com.google.android.exoplayer2.util.a_2.d(true);

                    // These checks must keep holding for the values passed to LoadController
                    // below: 2500 >= 0, 5000 >= 0, 60000 >= 2500, 60000 >= 5000 and 120000 >=
                    // 60000. If you change one number, recheck all of them.
                    LoadController.requireAtLeast(2500, 0, "bufferForPlaybackMs", "0");
                    LoadController.requireAtLeast(5000, 0, "bufferForPlaybackAfterRebufferMs", "0");
                    LoadController.requireAtLeast(60000, 2500, "minBufferMs", "bufferForPlaybackMs");
                    LoadController.requireAtLeast(60000, 5000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
                    LoadController.requireAtLeast(120000, 60000, "maxBufferMs", "minBufferMs");

                    com.google.android.exoplayer2.util.a_2.d(true);
                    com.google.android.exoplayer2.util.a_2.d(true);
                    com.google.android.exoplayer2.util.a_2.d(true);

                    // The arguments are, in order, minBufferMs 60000, maxBufferMs 120000,
                    // bufferForPlaybackMs 2500 and bufferForPlaybackAfterRebufferMs 5000. They
                    // match the checks above.
                    LoadController loadControl = new LoadController(allocator, 60000, 120000, 2500, 5000, -1, false, 0, false);

                    RenderersProvider extensionRendererMode = new RenderersProvider(context);

                    ExtractorProvider extractorsFactory = new ExtractorProvider();
                    com.google.android.exoplayer2.source.d_2 factory = new com.google.android.exoplayer2.source.d_2(context, extractorsFactory);

                    AnalyticsTracker playerAnalyticsCollector = new AnalyticsTracker(aTime);

                    // The new player is assigned to the field right away, so later code and
                    // lifecycle callbacks see it.
                    com.google.android.exoplayer2.r_2 newPlayer = player = new com.google.android.exoplayer2.r_2.b_2(context, extensionRendererMode, trackSelector, factory, loadControl, trackSelectionParameters, playerAnalyticsCollector).a();

                    CourseEBookBinding playerView = this.binding;
                    if(playerView == null) {
                        Intrinsics.B("binding");
                        throw null;
                    }
                    ((PlayerView) playerView.simpleExoPlayerView).setPlayer(newPlayer);

                    Uri isMuted = Uri.parse(video);
                    com.google.android.exoplayer2.source.i_2 mediaRes = AppUtils.buildMediaSource(context, isMuted);

                    com.google.android.exoplayer2.r_2 exoPlayer2 = player;
                    Intrinsics.l(exoPlayer2);
                    exoPlayer2.n0();
                    List mediaSourceList = Collections.singletonList(mediaRes);
                    exoPlayer2.n0();
                    exoPlayer2.d.k0(mediaSourceList, false);

                    exoPlayer2.f();

                    CourseEBookBinding resize = this.binding;
                    if(resize == null) {
                        Intrinsics.B("binding");
                        throw null;
                    }
                    ((PlayerView) resize.simpleExoPlayerView).setResizeMode(0);

                    com.google.android.exoplayer2.r_2 exoPlayer5 = player;
                    Intrinsics.l(exoPlayer5);
                    // This runs after the media is set on the player and before the volume is
                    // read.
                    exoPlayer5.E(2);

                    com.google.android.exoplayer2.r_2 exoPlayer6 = player;
                    Intrinsics.l(exoPlayer6);
                    // The volume is captured before setMuted runs, so that unmuting later restores
                    // this level instead of 0.
                    savedVolume = exoPlayer6.E;

                    com.google.android.exoplayer2.r_2 exoPlayer7 = player;
                    Intrinsics.l(exoPlayer7);
                    exoPlayer7.w(false);

                    // The mute state defaults to false when nothing is saved.
                    boolean mute = prefs.getBoolean("VIDEO_MUTE", false);
                    setMuted(mute);
                }
            }
            catch(Exception exc) {
                CourseEBookBinding binding3 = this.binding;
                if(binding3 == null) {
                    Intrinsics.B("binding");
                    throw null;
                }
                ((CardView) binding3.homeVideo).setVisibility(8);

                DebugLog.log("onCreate: " + exc);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        com.google.android.exoplayer2.r_2 exoPlayer = player;
        if(exoPlayer != null) {
            Intrinsics.l(exoPlayer);
            exoPlayer.l0(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.o(view, "view");
        super.onViewCreated(view, bundle);

        // The view models are created before any method that reads them is called below.
        this.purchaseModel = new ViewModelProvider(this).get(MainViewModel.class);

        ViewModel viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        Intrinsics.n(viewModel, "ViewModelProvider(this).…rseViewModel::class.java)");
        this.courseViewModel = (CourseViewModel) viewModel;

        ViewModel viewModel2 = new ViewModelProvider(this).get(DownloadViewModel.class);
        Intrinsics.n(viewModel2, "ViewModelProvider(this).…nksViewModel::class.java)");
        this.dynamicLinksViewModel = (DownloadViewModel) viewModel2;

        String appCategory = LoginSessionStore.getInstance().getAppCategory();
        // Drop the surrounding list brackets from the stored category id
        if(AppUtils.isWrapped(appCategory)) {
            // For example, "[12]" becomes "12", which is then compared with category ids in
            // updateAppCategories.
            appCategory = appCategory.substring(1, appCategory.length() - 1);
        }

        Intrinsics.n(appCategory, "listToString(LoginManage…etInstance().appCategory)");
        // This must be set before updateAppCategories runs below, or that method throws.
        this.selectedAppCategoryId = appCategory;

        CourseEBookBinding recyclerView = this.binding;
        if(recyclerView == null) {
            Intrinsics.B("binding");
            throw null;
        }

        RecyclerView rec = (RecyclerView) recyclerView.homeRecycler;
        rec.setVisibility(0);

        recyclerView = this.binding;
        if(recyclerView == null) {
            Intrinsics.B("binding");
            throw null;
        }
        RecyclerView rv = (RecyclerView) recyclerView.homeRecycler;

        // 1 is RecyclerView.VERTICAL.
        int orientation = 1;
        Context context = getContext();
        rv.setLayoutManager(new LinearLayoutManager(context, orientation, false));

        recyclerView = this.binding;
        if(recyclerView == null) {
            Intrinsics.B("binding");
            throw null;
        }
        ((RecyclerView) recyclerView.homeRecycler).setHasFixedSize(true);
        courseAdapter = new CourseAdapter(this, this);

        CourseEBookBinding adapter = this.binding;

        if(adapter == null) {
            Intrinsics.B("binding");
            throw null;
        }
        ((RecyclerView) adapter.homeRecycler).setAdapter(courseAdapter);

        MainViewModel mainModel = this.purchaseModel;
        Objects.requireNonNull(mainModel);
        mainModel.sliderType = new AppCategoryTypeToken(mainModel).type;

        // When nothing is saved, the empty-string default goes to the parser. A null result is
        // replaced by an empty list, which leads to loading the categories from the view model
        // instead.
        List appCategories = (List) new JsonParser().fromJson(mainModel.preferences.getString("APP_CATEGORY_MODEL", ""), mainModel.sliderType);
        if(appCategories == null) {
            appCategories = new ArrayList<>();
        }

        this.appCategoriesList = appCategories;
        // Saved categories are used directly. Otherwise they are loaded, and the result comes back
        // through showAppCategories.
        if(!AppUtils.isNullOrEmpty(appCategories)) {
            List<AppCategoryDataModel> appCategories2 = appCategoriesList;
            if(appCategories2 != null) {
                updateAppCategories(appCategories2);
            }
            else {
                Intrinsics.B("appCategoriesList");
                throw null;
            }
        }
        else this.purchaseModel.loadAppCategories(this);

        CourseViewModel target = this.courseViewModel;
        if(target == null) {
            Intrinsics.B("courseViewModel");
            throw null;
        }
        target.fetchAllCoursesAndSubscribe(this);

        recyclerView = this.binding;
        if(recyclerView == null) {
            Intrinsics.B("binding");
            throw null;
        }
        ImageView imageView = (ImageView) recyclerView.homeVideoPlay;
        // The int argument picks the action for each listener: 0 for the play overlay, 1 for
        // volume, 2 for pause and 3 for play.
        PlayerControlClickListener muteCallback = new PlayerControlClickListener(this, 0);
        imageView.setOnClickListener(muteCallback);

        recyclerView = this.binding;
        if(recyclerView == null) {
            Intrinsics.B("binding");
            throw null;
        }
        ImageView imageView3 = (ImageView) recyclerView.volumeControl;
        PlayerControlClickListener volumeCallback = new PlayerControlClickListener(this, 1);
        imageView3.setOnClickListener(volumeCallback);

        recyclerView = this.binding;
        if(recyclerView == null) {
            Intrinsics.B("binding");
            throw null;
        }
        NestedScrollView nestedScrollView = (NestedScrollView) recyclerView.scrollView;
        PlayerScrollCallback scrollCallback = new PlayerScrollCallback(this, 0);
        nestedScrollView.setOnScrollChangeListener(scrollCallback);

        recyclerView = this.binding;
        if(recyclerView == null) {
            Intrinsics.B("binding");
            throw null;
        }

        ((ImageButton) ((PlayerView) recyclerView.simpleExoPlayerView).findViewById(R.id.exo_pause)).setOnClickListener(new PlayerControlClickListener(this, 2));

        recyclerView = this.binding;
        if(recyclerView == null) {
            Intrinsics.B("binding");
            throw null;
        }

        ((ImageButton) ((PlayerView) recyclerView.simpleExoPlayerView).findViewById(R.id.exo_play)).setOnClickListener(new PlayerControlClickListener(this, 3));

        // registerForActivityResult must be called while the fragment is being created. Here it
        // runs from onViewCreated, before the fragment is started.
        ActivityResultLauncher<String> launcherObj = registerForActivityResult(new RequestPermissionContract(), new PlayerScrollCallback(this, 1));
        Intrinsics.n(launcherObj, "registerForActivityResul…ermission()\n            }");
        this.permissionLauncher = launcherObj;

        // The greeting uses the session name with its first character upper-cased and the rest
        // lower-cased, for example "jOHN" becomes "John". A blank name shows the plain greeting
        // instead.
        if(!AppUtils.isBlank(session.getName())) {
            String firstWord = session.getName();
            Intrinsics.n(firstWord, "name");
            String firstLetter = firstWord.substring(0, 1);
            Intrinsics.n(firstLetter, "this as java.lang.String…ing(startIndex, endIndex)");
            Locale defaultLocale = Locale.getDefault();
            Intrinsics.n(defaultLocale, "getDefault()");
            firstLetter = firstLetter.toUpperCase(defaultLocale);
            Intrinsics.n(firstLetter, "this as java.lang.String).toUpperCase(locale)");
            StringBuilder firstPart = new StringBuilder().append(firstLetter);

            String restOfWord = firstWord.substring(1);
            Intrinsics.n(restOfWord, "this as java.lang.String).substring(startIndex)");
            Locale defaultLocale2 = Locale.getDefault();
            Intrinsics.n(defaultLocale2, "getDefault()");
            restOfWord = restOfWord.toLowerCase(defaultLocale2);
            Intrinsics.n(restOfWord, "this as java.lang.String).toLowerCase(locale)");
            String fullName = firstPart.append(restOfWord).toString();

            String rawText = super.getResources().getString(R.string.hello_);
            Intrinsics.n(rawText, "resources.getString(R.string.hello_)");
            recyclerView = this.binding;
            if(recyclerView == null) {
                Intrinsics.B("binding");
                throw null;
            }
            TextView textView = (TextView) recyclerView.welcome;

            Object[] formatArgs = new Object[] {
                rawText, Html.fromHtml(fullName)
            };

            formatArgs = Arrays.copyOf(formatArgs, 2);

            // Gives "<hello_ text> <name>!". %s turns the Spanned result of fromHtml into plain
            // text, so no markup styling is kept.
            String formattedText = String.format("%s %s!", formatArgs);
            Intrinsics.n(formattedText, "format(format, *args)");

            textView.setText(formattedText);
        }
        else {
            recyclerView = this.binding;
            if(recyclerView == null) {
                Intrinsics.B("binding");
                throw null;
            }
            String text = super.getResources().getString(R.string.hello_blank);
            ((TextView) recyclerView.welcome).setText(text);
        }
    }

    @Override
    public void onCourseClick(CourseModel courseModel) {
        // An isPaid value of exactly "1" opens the purchased course screen. Any other value,
        // including null, opens the explore screen.
        if(Intrinsics.g(courseModel.getIsPaid(), "1")) {
            Intent intent = new Intent(context, MyCourseActivity.class);
            intent.putExtra("courseid", courseModel.getId());
            intent.putExtra("testid", courseModel.getTest_series_id());
            intent.putExtra("isPurchased", "1");

            startActivity(intent);
        }
        else {
            CourseViewModel viewModel = this.courseViewModel;
            if(viewModel != null) {
                // The selected course is stored in the view model and also passed in the intent.
                viewModel.setSelectedCourse(courseModel);

                Intent intent = new Intent(context, CourseExploreActivity.class);
                AppCategoryDataModel category = this.selectedAppCategory;
                if(category != null) {
                    // selectedAppCategory must already be set. If no category matched the stored
                    // id, this click throws.
                    intent.putExtra("appCategoryModel", category);
                    intent.putExtra("courseModel", courseModel);
                    intent.putExtra("isPurchased", "0");

                    startActivity(intent);
                } else {
                    Intrinsics.B("selectedAppCategory");
                    throw null;
                }
            }
            else {
                Intrinsics.B("courseViewModel");
                throw null;
            }
        }
    }

    /**
     * The player listener callbacks below only forward to the shared default handlers, which keeps
     * the interface satisfied without adding any behaviour here.
     */
    @Override
    public void A(int repeat) {
        ListenerDefaults.onRepeatModeChanged(this, repeat);
    }

    @Override
    public void E0(com.google.android.exoplayer2.t_2 timeline, int reason) {
        ListenerDefaults.onPositionDiscontinuity(this, timeline, reason);
    }

    @Override
    public void F(boolean shuffleModeEnabled) {
        ListenerDefaults.onShuffleModeChanged(this, shuffleModeEnabled);
    }

    @Override
    public void H(int state) {
        ListenerDefaults.onPlaybackStateChanged(this, state);
    }

    @Override
    public void H2(boolean playWhenReady, int reason) {
        ListenerDefaults.onPlayWhenReadyChanged(this, playWhenReady, reason);
    }

    @Override
    public void J1(boolean playWhenReady, int playbackState) {
        ListenerDefaults.onPlayerStateChanged(this, playWhenReady, playbackState);
    }

    @Override
    public void onCourseSelected(CourseModel courseModel) {
    }

    @Override
    public void M0(int suppressionReason) {
        ListenerDefaults.onPlaybackSuppressionChanged(this, suppressionReason);
    }

    @Override
    public void T(List cues) {
        ListenerDefaults.onCuesChanged(this, cues);
    }

    @Override
    public void X0(com.google.android.exoplayer2.l_2 playbackParameters) {
        ListenerDefaults.onPlaybackParametersChanged(this, playbackParameters);
    }

    @Override
    public void Z1(int sessionId) {
        ListenerDefaults.onAudioSessionChanged(this, sessionId);
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void c1(boolean playing) {
        ListenerDefaults.onIsPlayingChanged(this, playing);
    }

    @Override
    public void g2(com.google.android.exoplayer2.k_2 timeline, int reason) {
        ListenerDefaults.onTimelineChanged(this, timeline, reason);
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void l0(boolean isLoading) {
        ListenerDefaults.onLoadingChanged(this, isLoading);
    }

    @Override
    public void m1(PlaybackSettings videoSize) {
        ListenerDefaults.onVideoSizeChanged(this, videoSize);
    }

    @Override
    public void n1(com.google.android.exoplayer2.o_2 player, com.google.android.exoplayer2.o_2.d_2 events) {
        ListenerDefaults.onEventsChanged(this, player, events);
    }

    @Override
    public void o3(PlaybackException error) {
        ListenerDefaults.onPlayerErrorChanged(this, error);
    }

    @Override
    public void p0() {
        ListenerDefaults.onMediaMetadataChanged(this);
    }

    @Override
    public void r0(PlaybackException error) {
        ListenerDefaults.onPlayerErrorOccurred(this, error);
    }

    @Override
    public void r1(TrackGroupList trackGroups, TrackSelectionList trackSelections) {
        ListenerDefaults.onTracksChanged(this, trackGroups, trackSelections);
    }

    @Override
    public void u0(com.google.android.exoplayer2.o_2.b_2 availableCommands) {
        ListenerDefaults.onAvailableCommandsChanged(this, availableCommands);
    }

    @Override
    public void z(com.google.android.exoplayer2.o_2.f_2 oldPosition, com.google.android.exoplayer2.o_2.f_2 newPosition, int reason) {
        ListenerDefaults.onPositionDiscontinuityChanged(this, oldPosition, newPosition, reason);
    }

    @Override
    public void z3(boolean skipSilenceEnabled) {
        ListenerDefaults.onSkipSilenceChanged(this, skipSilenceEnabled);
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
