/*
 * Shows a home screen for one app category: a banner image, an optional looping preview video, an
 * image slider, a greeting built from the user's name and a vertical list of courses.
 * onViewCreated creates the view models, the course adapter and the click handlers, then reads the
 * stored category id. It then either resolves the category from cached JSON or calls
 * purchaseModel.loadAppCategories, and showAppCategories passes any non-empty result to
 * updateAppCategories. The resolved selectedAppCategory is shared state: it drives the banner, the
 * video built in onResume and the extras sent by onCourseClick. The ExoPlayer instance is rebuilt
 * on each resume, stopped on pause and stop, and released when the view is destroyed.
 */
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
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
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
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultAllocator;

import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.SliderModel;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ui.PlayerView;
import com.reed.learning.R;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderAnimations;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;

import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.NotImplementedError;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.google.gson.Gson;
import app.binding.ToolbarBinding;
import timber.log.Timber;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.Tracks;
import kotlin.text.StringsKt;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.SimpleExoPlayer;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Acts as its own receiver for course, category, share and logout callbacks and as a
 * Player.Listener. Its state lives in the public fields below, and most reads of a field that is
 * still null throw UninitializedPropertyAccessException naming that field.
 */
public final class VideoCourseHomeFragment extends BaseFragment implements CourseListLoadView, Player.Listener, AppCategoryView, CourseAdapter.CourseClickListener, BitmapShareView, LogoutView {
    /**
     * Set in onViewCreated; read when a matching category is saved and when an unpaid course is
     * opened.
     */
    public CourseViewModel courseViewModel;

    /**
     * Assigned in onCreateView. Each method that touches a view reads it fresh and throws if it is
     * still null, except hideCourses, which skips the work instead.
     */
    public CourseEBookBinding binding;
    /**
     * Category id from LoginSessionStore, with one outer pair of brackets removed. It must be set
     * before updateAppCategories runs, which throws on a null id whenever the list has entries.
     */
    public String selectedAppCategoryId;
    /**
     * Null until updateAppCategories finds an entry whose id matches. While it is null, onResume
     * skips the video and onCourseClick throws for unpaid courses.
     */
    public AppCategoryDataModel selectedAppCategory;
    /**
     * Used here only by onShareImage, once the write permission is granted.
     */
    public DownloadViewModel dynamicLinksViewModel;
    /**
     * Registered in onViewCreated with the RequestPermission contract; onShareImage launches it
     * when the write permission is missing.
     */
    public ActivityResultLauncher<String> permissionLauncher;

    /**
     * Built in onResume, stopped in onPause and onStop, and released and set to null in
     * onDestroyView. setMuted does nothing while it is null.
     */
    public SimpleExoPlayer player;

    /**
     * Volume the freshly built player reports before any muting; setMuted(false) restores it.
     */
    public float savedVolume;

    /**
     * Categories decoded from the "APP_CATEGORY_MODEL" preference, or an empty list when nothing
     * could be decoded.
     */
    public List<AppCategoryDataModel> appCategoriesList;

    /**
     * Filled by onLogout from purchaseModel's cached sliders before the slider view is configured.
     */
    public List<? extends SliderModel> sliderList;
    /**
     * Created in onViewCreated before courses are requested, because showCourses throws while it
     * is null.
     */
    public CourseAdapter courseAdapter;

    /**
     * Cleared in onDestroyView along with the player release.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onShareImage(String str, String str2, String str3, Bitmap bitmap) {
        // 0 is PackageManager.PERMISSION_GRANTED, so in the granted branch the three strings and
        // the bitmap are handed to shareLink at once and the method returns.
        if(ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            DownloadViewModel viewModel = dynamicLinksViewModel;
            if(viewModel != null) {
                viewModel.shareLink(str, str2, str3, bitmap);
                return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("dynamicLinksViewModel");
            throw null;
        }

        // Without the permission no share happens in this call. The request's result goes to the
        // callback registered with the launcher in onViewCreated.
        ActivityResultLauncher<String> launcher = permissionLauncher;
        if(launcher != null) {
            launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE", null);
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("permissionLauncher");
            throw null;
        }
    }

    /**
     * A static final field with no initializer must be assigned exactly once in a static
     * initializer; the static block at the end of the class sets it to 0.
     */
    public static final int DEFAULT_VALUE;

    @Override
    public void showFilteredCourses(List<CourseModel> list) {
        // Filtered results take the same path as full lists, so they are added after the entries
        // already in the adapter.
        showCourses(list);
    }

    /**
     * Marks the entry whose id equals selectedAppCategoryId as selected and saves it as JSON. The
     * loop has no break, so with duplicate ids the last match wins and is saved each time. If no
     * entry matches, selectedAppCategory stays unset and the banner is not loaded.
     */
    public final void updateAppCategories(List<AppCategoryDataModel> list) {
        // selectedAppCategoryId is checked inside the loop, so an unset id throws only when the
        // list has at least one entry.
        for(AppCategoryDataModel categoryDataModel : list) {
            String id = categoryDataModel.getId();
            String selectedAppCategoryID = selectedAppCategoryId;
            if(selectedAppCategoryID == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectedAppCategoryID");
                throw null;
            }

            if(Intrinsics.areEqual(id, selectedAppCategoryID)) {
                selectedAppCategory = categoryDataModel;
                CourseViewModel viewModel = courseViewModel;
                if(viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                    throw null;
                }

                // The matching category is stored as JSON under "SELECTED_APP_CATEGORY_MODEL", and
                // commit is called after each matching put.
                viewModel.prefsEditor.putString("SELECTED_APP_CATEGORY_MODEL", new Gson().toJson(categoryDataModel));
                viewModel.prefsEditor.commit();
            }
        }

        // The banner loads the category's banner URL only when a match was found; otherwise the
        // banner view is left as it was.
        Context context = this.context;
        CourseEBookBinding binding = this.binding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ImageView bannerView = (ImageView) binding.homeBanner;
        AppCategoryDataModel appCategory = selectedAppCategory;
        if(appCategory != null) {
            ImageUtils.loadImageUrl(context, bannerView, appCategory.getBanner());
        }

        // onLogout first shows the sliders already cached in purchaseModel. loadSliders then
        // requests sliders again, with this fragment as the receiver and false as its flag.
        onLogout();
        this.purchaseModel.loadSliders(this, false);
    }

    @Override
    public void onLogout() {
        // checkNotNullExpressionValue throws if the cached list is null, so sliderList is never
        // assigned null here.
        List<SliderModel> sliders = this.purchaseModel.getCachedSliders();
        Intrinsics.checkNotNullExpressionValue(sliders, "dashboardViewModel.sliderData");
        sliderList = sliders;
        CourseEBookBinding binding = this.binding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CardView) binding.homeVideo).setVisibility(0);

        CourseEBookBinding binding2 = this.binding;
        if(binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ToolbarBinding) binding2.cardSliderLayout).getRoot().setVisibility(8);

        List<? extends SliderModel> sliders2 = sliderList;
        if(sliders2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sliderList");
            throw null;
        }
        // When AppUtils.isListEmpty reports the list empty, nothing else is done and the slider
        // view keeps whatever adapter it had before.
        if(!AppUtils.isListEmpty(sliders2)) {
            List<? extends SliderModel> sliders3 = sliderList;
            if(sliders3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sliderList");
                throw null;
            }
            // A new adapter replaces the previous one on each call, so repeated calls show the
            // latest cached list rather than adding to it.
            SliderAdapter sliderAdapter = new SliderAdapter(getActivity(), (List) sliders3, false);
            CourseEBookBinding binding3 = this.binding;
            if(binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((SliderView) binding3.slider).setSliderAdapter(sliderAdapter);

            CourseEBookBinding binding4 = this.binding;
            if(binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((SliderView) binding4.slider).setIndicatorAnimation(IndicatorAnimationType.WORM);

            CourseEBookBinding binding5 = this.binding;
            if(binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((SliderView) binding5.slider).setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);

            CourseEBookBinding binding6 = this.binding;
            if(binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((SliderView) binding6.slider).setAutoCycleDirection(2);

            CourseEBookBinding binding7 = this.binding;
            if(binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((SliderView) binding7.slider).setIndicatorSelectedColor(-1);

            CourseEBookBinding binding8 = this.binding;
            if(binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((SliderView) binding8.slider).setIndicatorUnselectedColor(-7829368);

            CourseEBookBinding binding9 = this.binding;
            if(binding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((SliderView) binding9.slider).setScrollTimeInSec(10);

            CourseEBookBinding binding10 = this.binding;
            if(binding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((SliderView) binding10.slider).startAutoCycle();
        }
    }

    @Override
    public void showShareError(String str) {
        // Shows the message passed in as a short toast, with no extra handling.
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAppCategories(List<AppCategoryDataModel> list) {
        // Null or empty category lists are ignored, which leaves any earlier selection, banner and
        // sliders in place.
        if(!AppUtils.isListEmpty(list)) {
            Intrinsics.checkNotNull(list);
            updateAppCategories(list);
        }
    }

    /**
     * true sets the volume to 0 and shows ic_mute; false restores savedVolume and shows
     * ic_un_mute. The choice is then stored under "VIDEO_MUTE". With no player, nothing changes,
     * not even the stored preference.
     */
    public final void setMuted(boolean z) {
        if(player != null) {
            if(z) {
                RequestBuilder<Drawable> h = Glide.with(this)
                        .load(R.drawable.ic_mute);
                CourseEBookBinding binding = this.binding;
                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Glide loads the drawable into the volumeControl image, so the icon always
                // matches the volume set just after.
                h.into((ImageView) binding.volumeControl);

                SimpleExoPlayer exoPlayer = player;
                Intrinsics.checkNotNull(exoPlayer);
                exoPlayer.setVolume(0.0f);
            }
            else {
                RequestBuilder<Drawable> h2 = Glide.with(this)
                        .load(R.drawable.ic_un_mute);
                CourseEBookBinding binding2 = this.binding;
                if(binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                h2.into((ImageView) binding2.volumeControl);

                SimpleExoPlayer exoPlayer2 = player;
                Intrinsics.checkNotNull(exoPlayer2);
                // Because onResume reads savedVolume before calling setMuted, unmuting gives back
                // the player's starting volume rather than 0.
                exoPlayer2.setVolume(savedVolume);
            }

            PreferenceUtils.putPreference(prefs, "VIDEO_MUTE", z);
        }
    }

    @Override
    public void showCourses(List<CourseModel> list) {
        Intrinsics.checkNotNullParameter(list, "courseModelList");
        CourseAdapter adapter = this.courseAdapter;
        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("courseAdapter");
            throw null;
        }
        // The filter text is an empty string upper-cased, and every string contains the empty
        // string, so each course passes. Example: category "upsc" becomes "UPSC"; contains("UPSC",
        // "") is true, so the item is kept.
        ArrayList result = new ArrayList<>();
        for(CourseModel item : list) {
            String examCategory = item.getExamCategory();
            // A null exam category throws here, and the whole list is dropped before anything
            // reaches the adapter.
            Intrinsics.checkNotNullExpressionValue(examCategory, "item.examCategory");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String upperCategory = examCategory.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCategory, "this as java.lang.String).toUpperCase(locale)");
            Locale locale2 = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
            String upperFilter = "".toUpperCase(locale2);
            Intrinsics.checkNotNullExpressionValue(upperFilter, "this as java.lang.String).toUpperCase(locale)");
            if(StringsKt.contains(upperCategory, upperFilter, false)) {
                result.add(item);
            }
        }
        Objects.requireNonNull(adapter);
        Intrinsics.checkNotNullParameter(result, "list");
        // New courses are added after the ones already held. The adapter's list is emptied only in
        // showCourseEmpty.
        adapter.courses.addAll(result);
        adapter.notifyDataSetChanged();
    }

    /**
     * Inflates the layout, looks up each required child by id and wraps them in a
     * CourseEBookBinding whose root is the NestedScrollView.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View itemView = layoutInflater.inflate(R.layout.fragment_video_course_home_layout, viewGroup, false);
        // The id variable is updated before each lookup. When a lookup returns null, control falls
        // through holding that view's id, so the exception below names the first missing view.
        int longTextResourceId2 = R.id.card_slider_layout;
        View itemView2 = ViewBindings.findChildViewById(itemView, longTextResourceId2);
        if(itemView2 != null) {
            ToolbarBinding sliderBinding = ToolbarBinding.bind(itemView2);

            longTextResourceId2 = R.id.home_banner;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, longTextResourceId2);
            if(imageView != null) {
                longTextResourceId2 = R.id.home_recycler;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(itemView, longTextResourceId2);
                if(recyclerView != null) {
                    longTextResourceId2 = R.id.home_video;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(itemView, longTextResourceId2);
                    if(cardView != null) {
                        longTextResourceId2 = R.id.home_video_play;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(itemView, longTextResourceId2);
                        if(imageView2 != null) {
                            // The root view itself is cast to NestedScrollView and passed to the
                            // binding twice, as root and as scrollView.
                            NestedScrollView nestedScrollView = (NestedScrollView) itemView;
                            longTextResourceId2 = R.id.simple_exo_player_view;
                            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(itemView, longTextResourceId2);
                            if(playerView != null) {
                                longTextResourceId2 = R.id.slider;
                                SliderView sliderView = (SliderView) ViewBindings.findChildViewById(itemView, longTextResourceId2);
                                if(sliderView != null) {
                                    longTextResourceId2 = R.id.volume_control;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(itemView, longTextResourceId2);
                                    if(imageView3 != null) {
                                        longTextResourceId2 = R.id.welcome;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(itemView, longTextResourceId2);
                                        if(textView != null) {
                                            CourseEBookBinding binding = new CourseEBookBinding(nestedScrollView, sliderBinding, imageView, recyclerView, cardView, imageView2, nestedScrollView, playerView, sliderView, imageView3, textView);

                                            this.binding = binding;
                                            NestedScrollView root = (NestedScrollView) binding.root;
                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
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

        // getResourceName gives the package-qualified name of the missing id, and it is appended
        // to the message of the NullPointerException.
        String resourceName = itemView.getResources().getResourceName(longTextResourceId2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        // Releasing the player here frees its decoders and buffers when the view goes away.
        // Setting the field to null lets setMuted and the next onResume see that no player exists.
        super.onDestroyView();
        SimpleExoPlayer exoPlayer = player;
        if(exoPlayer != null) {
            Intrinsics.checkNotNull(exoPlayer);
            exoPlayer.release();
            this.player = null;
        }

        // Emptied together with the player so nothing from the destroyed view is kept.
        this.viewCache.clear();
    }

    @Override
    public void onPause() {
        // stop halts playback and drops the loaded media but keeps the player object; the next
        // onResume releases it and builds a new one.
        super.onPause();
        SimpleExoPlayer exoPlayer = player;
        if(exoPlayer != null) {
            Intrinsics.checkNotNull(exoPlayer);
            exoPlayer.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Player setup runs on every resume once a category is selected; a player stopped in
        // onPause or onStop is released below and replaced.
        if(selectedAppCategory != null) {
            AppCategoryDataModel category = selectedAppCategory;
            if(category == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectedAppCategory");
                throw null;
            }

            String video = category.getVideo();
            try {
                // A blank video URL hides the whole video card, and no player is created for that
                // category.
                if(AppUtils.isBlank(video)) {
                    CourseEBookBinding binding = this.binding;
                    if(binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((CardView) binding.homeVideo).setVisibility(8);
                }
                else {
                    CourseEBookBinding binding2 = this.binding;
                    if(binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((CardView) binding2.homeVideo).setVisibility(0);

                    Timber.d("initializePlayer : " + video);
                    // Any previous player is released before the field is overwritten, so only one
                    // instance holds playback resources at a time.
                    SimpleExoPlayer exoPlayer = player;
                    if(exoPlayer != null) {
                        Intrinsics.checkNotNull(exoPlayer);
                        exoPlayer.release();
                    }

                    // The same clock is given to both the bandwidth meter and the analytics
                    // collector.
                    Clock aTime = Clock.DEFAULT;
                    DefaultBandwidthMeter trackSelectionParameters = new DefaultBandwidthMeter.Builder(context).setClock(aTime).build();

                    DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);

                    // The allocator trims its memory on reset and hands out segments of 65536
                    // bytes.
                    DefaultAllocator allocator = new DefaultAllocator(true, 65536);

                    // Buffering aims for at least 60 s and at most 120 s of media. Playback may
                    // start once 2.5 s are buffered, or once 5 s are buffered after a rebuffer.
                    DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(60000, 120000, 2500, 5000).build();

                    DefaultRenderersFactory extensionRendererMode = new DefaultRenderersFactory(context);

                    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                    DefaultMediaSourceFactory factory = new DefaultMediaSourceFactory(context, extractorsFactory);

                    DefaultAnalyticsCollector playerAnalyticsCollector = new DefaultAnalyticsCollector(aTime);

                    // The builder receives the renderers factory, track selector, media source
                    // factory, load control, bandwidth meter and analytics collector made above.
                    // The result is stored in player and also kept in a local variable.
                    SimpleExoPlayer newPlayer = player = new SimpleExoPlayer.Builder(context, extensionRendererMode, trackSelector, factory, loadControl, trackSelectionParameters, playerAnalyticsCollector).build();

                    CourseEBookBinding playerView = this.binding;
                    if(playerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((PlayerView) playerView.simpleExoPlayerView).setPlayer(newPlayer);

                    // The URL string becomes a Uri and AppUtils builds the media source from it. A
                    // failure at any step up to setMuted lands in the catch below, which hides the
                    // card.
                    Uri isMuted = Uri.parse(video);
                    MediaSource mediaRes = AppUtils.buildMediaSource(context, isMuted);

                    SimpleExoPlayer exoPlayer2 = player;
                    Intrinsics.checkNotNull(exoPlayer2);
                    List mediaSourceList = Collections.singletonList(mediaRes);
                    exoPlayer2.setMediaSources(mediaSourceList, false);

                    // prepare starts loading media at once, even though setPlayWhenReady(false)
                    // below holds playback.
                    exoPlayer2.prepare();

                    CourseEBookBinding resize = this.binding;
                    if(resize == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((PlayerView) resize.simpleExoPlayerView).setResizeMode(0);

                    SimpleExoPlayer exoPlayer5 = player;
                    Intrinsics.checkNotNull(exoPlayer5);
                    exoPlayer5.setRepeatMode(2);

                    SimpleExoPlayer exoPlayer6 = player;
                    Intrinsics.checkNotNull(exoPlayer6);
                    // The volume is read before setMuted may set it to 0; that order is what lets
                    // unmuting restore it.
                    savedVolume = exoPlayer6.getVolume();

                    SimpleExoPlayer exoPlayer7 = player;
                    Intrinsics.checkNotNull(exoPlayer7);
                    // With playWhenReady false the video is loaded but not started, so playback
                    // begins only through the play controls.
                    exoPlayer7.setPlayWhenReady(false);

                    // The stored mute choice, false by default, is applied to each new player.
                    // This also refreshes the volume icon and saves the preference again.
                    boolean mute = prefs.getBoolean("VIDEO_MUTE", false);
                    setMuted(mute);
                }
            }
            catch(Exception exc) {
                // Any exception during setup hides the video card and is only logged, so the rest
                // of the screen stays usable.
                CourseEBookBinding binding3 = this.binding;
                if(binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CardView) binding3.homeVideo).setVisibility(8);

                Timber.d("onCreate: " + exc);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Same stop as in onPause, so a player that was paused and then stopped is still held
        // until onResume or onDestroyView.
        SimpleExoPlayer exoPlayer = player;
        if(exoPlayer != null) {
            Intrinsics.checkNotNull(exoPlayer);
            exoPlayer.stop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Runs after onCreateView, so binding is set. It wires the view models, the list, the
        // categories, course loading, the controls and the greeting, in that order.
        super.onViewCreated(view, bundle);

        // All three view models come from ViewModelProvider(this), so they are scoped to this
        // fragment.
        this.purchaseModel = new ViewModelProvider(this).get(MainViewModel.class);

        ViewModel viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…rseViewModel::class.java)");
        this.courseViewModel = (CourseViewModel) viewModel;

        ViewModel viewModel2 = new ViewModelProvider(this).get(DownloadViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel2, "ViewModelProvider(this).…nksViewModel::class.java)");
        this.dynamicLinksViewModel = (DownloadViewModel) viewModel2;

        String appCategory = LoginSessionStore.getInstance().getAppCategory();
        // Drop the surrounding list brackets from the stored category id
        if(AppUtils.hasBrackets(appCategory)) {
            // Example: "[7]" has length 3, and substring(1, 2) yields "7".
            appCategory = appCategory.substring(1, appCategory.length() - 1);
        }

        Intrinsics.checkNotNullExpressionValue(appCategory, "listToString(LoginManage…etInstance().appCategory)");
        this.selectedAppCategoryId = appCategory;

        CourseEBookBinding recyclerView = this.binding;
        if(recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        RecyclerView rec = (RecyclerView) recyclerView.homeRecycler;
        // The list is made visible again here, since hideCourses may have set it to GONE.
        rec.setVisibility(0);

        recyclerView = this.binding;
        if(recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView rv = (RecyclerView) recyclerView.homeRecycler;

        int orientation = 1;
        Context context = getContext();
        rv.setLayoutManager(new LinearLayoutManager(context, orientation, false));

        recyclerView = this.binding;
        if(recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) recyclerView.homeRecycler).setHasFixedSize(true);
        // The adapter must exist before fetchAllCoursesAndSubscribe below, because showCourses
        // throws when courseAdapter is null.
        courseAdapter = new CourseAdapter(this, this);

        CourseEBookBinding adapter = this.binding;

        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) adapter.homeRecycler).setAdapter(courseAdapter);

        MainViewModel mainModel = this.purchaseModel;
        Objects.requireNonNull(mainModel);
        // sliderType is set to the type from AppCategoryTypeToken and is then used as the target
        // type for decoding the stored category list.
        mainModel.sliderType = new AppCategoryTypeToken(mainModel).getType();

        // Gson returns null for an empty string, which is the default when the preference is
        // missing; that null is replaced by an empty list just after.
        List appCategories = (List) new Gson().fromJson(mainModel.prefs.getString("APP_CATEGORY_MODEL", ""), mainModel.sliderType);
        if(appCategories == null) {
            appCategories = new ArrayList<>();
        }

        this.appCategoriesList = appCategories;
        // Cached categories are resolved at once. Without them, loadAppCategories is called with
        // this fragment as the AppCategoryView.
        if(!AppUtils.isListEmpty(appCategories)) {
            List<AppCategoryDataModel> appCategories2 = appCategoriesList;
            if(appCategories2 != null) {
                updateAppCategories(appCategories2);
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("appCategoriesList");
                throw null;
            }
        }
        else this.purchaseModel.loadAppCategories(this);

        CourseViewModel target = this.courseViewModel;
        if(target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
            throw null;
        }
        // Course results come back through this fragment's CourseListLoadView methods:
        // showCourses, showFilteredCourses, showCourseEmpty and hideCourses.
        target.fetchAllCoursesAndSubscribe(this);

        recyclerView = this.binding;
        if(recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = (ImageView) recyclerView.homeVideoPlay;
        // Each control gets its own PlayerControlClickListener instance with a distinct index: 0
        // for homeVideoPlay, 1 for volumeControl, 2 for the player's pause button and 3 for its
        // play button.
        PlayerControlClickListener muteCallback = new PlayerControlClickListener(this, 0);
        imageView.setOnClickListener(muteCallback);

        recyclerView = this.binding;
        if(recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView3 = (ImageView) recyclerView.volumeControl;
        PlayerControlClickListener volumeCallback = new PlayerControlClickListener(this, 1);
        imageView3.setOnClickListener(volumeCallback);

        recyclerView = this.binding;
        if(recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        NestedScrollView nestedScrollView = (NestedScrollView) recyclerView.scrollView;
        // The scroll listener uses index 0 of PlayerScrollCallback; the permission result below
        // uses index 1 of the same class.
        PlayerScrollCallback scrollCallback = new PlayerScrollCallback(this, 0);
        nestedScrollView.setOnScrollChangeListener(scrollCallback);

        recyclerView = this.binding;
        if(recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((ImageButton) ((PlayerView) recyclerView.simpleExoPlayerView).findViewById(R.id.exo_pause)).setOnClickListener(new PlayerControlClickListener(this, 2));

        recyclerView = this.binding;
        if(recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((ImageButton) ((PlayerView) recyclerView.simpleExoPlayerView).findViewById(R.id.exo_play)).setOnClickListener(new PlayerControlClickListener(this, 3));

        // registerForActivityResult runs on each view creation, and the launcher it returns
        // replaces the previous one in permissionLauncher.
        ActivityResultLauncher<String> launcherObj = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PlayerScrollCallback(this, 1));
        Intrinsics.checkNotNullExpressionValue(launcherObj, "registerForActivityResul…ermission()\n            }");
        this.permissionLauncher = launcherObj;

        // The name is title-cased: the first character is upper-cased and the rest lower-cased.
        // Example: "aNNA" becomes "A" + "nna" = "Anna", shown as the hello_ string, a space,
        // "Anna" and "!".
        if(!AppUtils.isBlank(session.getName())) {
            String firstWord = session.getName();
            Intrinsics.checkNotNullExpressionValue(firstWord, "name");
            String firstLetter = firstWord.substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(firstLetter, "this as java.lang.String…ing(startIndex, endIndex)");
            Locale defaultLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(defaultLocale, "getDefault()");
            firstLetter = firstLetter.toUpperCase(defaultLocale);
            Intrinsics.checkNotNullExpressionValue(firstLetter, "this as java.lang.String).toUpperCase(locale)");
            StringBuilder firstPart = new StringBuilder().append(firstLetter);

            String restOfWord = firstWord.substring(1);
            Intrinsics.checkNotNullExpressionValue(restOfWord, "this as java.lang.String).substring(startIndex)");
            Locale defaultLocale2 = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(defaultLocale2, "getDefault()");
            restOfWord = restOfWord.toLowerCase(defaultLocale2);
            Intrinsics.checkNotNullExpressionValue(restOfWord, "this as java.lang.String).toLowerCase(locale)");
            String fullName = firstPart.append(restOfWord).toString();

            String rawText = super.getResources().getString(R.string.hello_);
            Intrinsics.checkNotNullExpressionValue(rawText, "resources.getString(R.string.hello_)");
            recyclerView = this.binding;
            if(recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = (TextView) recyclerView.welcome;

            // Html.fromHtml returns a Spanned, which %s turns into plain text through toString, so
            // markup in the name is stripped from the greeting.
            Object[] formatArgs = new Object[] {
                rawText, Html.fromHtml(fullName)
            };

            formatArgs = Arrays.copyOf(formatArgs, 2);

            String formattedText = String.format("%s %s!", formatArgs);
            Intrinsics.checkNotNullExpressionValue(formattedText, "format(format, *args)");

            textView.setText(formattedText);
        }
        else {
            recyclerView = this.binding;
            if(recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // A blank name shows the hello_blank string without any formatting.
            String text = super.getResources().getString(R.string.hello_blank);
            ((TextView) recyclerView.welcome).setText(text);
        }
    }

    @Override
    public void onCourseClick(CourseModel courseModel) {
        // isPaid is compared as the string "1". Purchased courses open MyCourseActivity with the
        // course id, the test series id and isPurchased "1".
        if(Intrinsics.areEqual(courseModel.getIsPaid(), "1")) {
            Intent intent = new Intent(context, MyCourseActivity.class);
            intent.putExtra("courseid", courseModel.getId());
            intent.putExtra("testid", courseModel.getTest_series_id());
            intent.putExtra("isPurchased", "1");

            startActivity(intent);
        }
        else {
            // For unpaid courses the course is saved first, then CourseExploreActivity opens with
            // the category, the course and isPurchased "0". It throws if no category has been
            // selected yet.
            CourseViewModel viewModel = this.courseViewModel;
            if(viewModel != null) {
                viewModel.saveSelectedCourse(courseModel);

                Intent intent = new Intent(context, CourseExploreActivity.class);
                AppCategoryDataModel category = this.selectedAppCategory;
                if(category != null) {
                    intent.putExtra("appCategoryModel", category);
                    intent.putExtra("courseModel", courseModel);
                    intent.putExtra("isPurchased", "0");

                    startActivity(intent);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedAppCategory");
                    throw null;
                }
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                throw null;
            }
        }
    }

    @Override
    public void onRepeatModeChanged(int repeat) {
        // Like the other Player.Listener overrides below, this forwards to the interface's default
        // method, so the event causes no extra work here.
        Player.Listener.super.onRepeatModeChanged(repeat);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Player.Listener.super.onPlaybackStateChanged(state);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void showCourse(CourseModel courseModel) {
    }

    @Override
    public void hideCourses() {
        // Sets the list to GONE, or does nothing before the view exists. showCourses does not show
        // it again; onViewCreated does.
        if(binding != null) {
            ((RecyclerView) binding.homeRecycler).setVisibility(8);
        }
    }

    @Override
    public void showCourseEmpty() {
        // Clears every entry, and is the only place here where the adapter's list shrinks.
        if(courseAdapter != null) {
            courseAdapter.courses.clear();
            courseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int suppressionReason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(suppressionReason);
    }

    @Override
    public void onCues(List cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onAudioSessionIdChanged(int sessionId) {
        Player.Listener.super.onAudioSessionIdChanged(sessionId);
    }

    public void onSeekProcessed() {
    }

    @Override
    public void onIsPlayingChanged(boolean playing) {
        Player.Listener.super.onIsPlayingChanged(playing);
    }

    @Override
    public void onMediaItemTransition(MediaItem timeline, int reason) {
        Player.Listener.super.onMediaItemTransition(timeline, reason);
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Playback errors reported here are only forwarded. Failures while building the player are
        // caught in onResume instead.
        Player.Listener.super.onPlayerError(error);
    }

    @Override
    public void onTracksChanged(Tracks trackGroups) {
        Player.Listener.super.onTracksChanged(trackGroups);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        Player.Listener.super.onAvailableCommandsChanged(availableCommands);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    static {
        // This is the single assignment a static final field without an initializer needs.
        DEFAULT_VALUE = 0;
    }
}
