/*
 * Shows one answered test question: its text or math markup, up to three images, the options with
 * their correct answers, the solution text, up to two solution images and an optional solution
 * video. populateQuestion fills every view from the question and solution fields. It runs on view
 * creation, and again on resume when the video player had been released. The player is the shared
 * lifecycle state: releasePlayer saves its play flag, item index and position before freeing it,
 * and the next build seeks back there. The question, solution, whole list and index are saved as
 * JSON so a recreated fragment rebuilds the same page.
 */
package app.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TestOptionAdapter2;
import util.UrlBuilder;
import timber.log.Timber;
import app.util.AppUtils;

import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.reed.learning.R;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class TestSolutionFragment extends BaseFragment {

    public TextView previousButton;
    public TextView nextButton;
    public LinearLayout contentLayout;
    public ImageView fullscreenIcon;

    public LinearLayout videoLayout;
    public ImageView questionImage1;
    public ImageView questionImage2;
    public ImageView questionImage3;
    public ImageView solutionImage1;
    public ImageView solutionImage2;

    /**
     * Null when there is no video or after a release; onResume uses that to decide whether to
     * rebuild.
     */
    public SimpleExoPlayer player;
    public PlayerView playerView;

    public TestQuestionModel question;
    public TestQuestionSolutionModel solution;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Playback state carried across player releases. The initial values start the first video at
     * item 0, position 0, playing.
     */
    public boolean playWhenReady = true;
    public int windowIndex = DEFAULT_INDEX;
    public long resumePosition = 0L;
    public boolean isPlayerReady = false;

    public AdvancedWebView questionWebView, solutionWebView;
    public MathView questionMaths, solutionMaths;

    public RecyclerView optionList;
    public Activity activity;

    /**
     * The whole test and this question's position in it, used only to choose which navigation
     * buttons show.
     */
    public List<TestQuestionModel> testQuestions = new ArrayList<>();
    public ArrayList<TestQuestionSolutionModel> testSolutions = new ArrayList<>();
    public int questionIndex = 0;

    public TestSolutionFragment() {}

    /**
     * A null solution is replaced with an empty model so populateQuestion can call its getters
     * without a null check.
     */
    public TestSolutionFragment(TestQuestionModel question, TestQuestionSolutionModel solution, List<TestQuestionModel> testQuestions, int questionIndex, ArrayList<TestQuestionSolutionModel> testSolutions) {
        this.question = question;
        this.solution = solution;
        if(AppUtils.isNull(solution))
            this.solution = new TestQuestionSolutionModel();
        this.testQuestions = testQuestions;
        this.questionIndex = questionIndex;
        this.testSolutions = testSolutions;
    }

    /**
     * Saves playWhenReady, position and media item index before release, then nulls the field so
     * onResume and onDestroy see no live player. With no player, the call does nothing.
     */
    public final void releasePlayer() {
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            resumePosition = player.getCurrentPosition();
            windowIndex = player.getCurrentMediaItemIndex();
            player.release();
            player = null;
        }
    }

    public final void populateQuestion(TestQuestionModel question) {
        Timber.d(question.toString());

        // Every optional view is hidden and its image cleared first, because this method runs
        // again on resume with the same views. Without the reset, images or video from an earlier
        // call could stay on screen.
        questionImage1.setVisibility(View.GONE);
        questionImage2.setVisibility(View.GONE);
        questionImage3.setVisibility(View.GONE);

        solutionImage1.setVisibility(View.GONE);
        solutionImage2.setVisibility(View.GONE);

        videoLayout.setVisibility(View.GONE);

        questionImage1.setImageDrawable(null);
        questionImage2.setImageDrawable(null);
        questionImage3.setImageDrawable(null);

        solutionImage1.setImageDrawable(null);
        solutionImage2.setImageDrawable(null);

        // Each image view is shown only when its link is non-empty; Glide loads into it through
        // the host activity.
        if(!AppUtils.isNullOrEmpty(question.getImageLink1())) {
            questionImage1.setVisibility(View.VISIBLE);
            Glide.with(activity).load(question.getImageLink1()).into(questionImage1);
        }
        if(!AppUtils.isNullOrEmpty(question.getImageLink2())) {
            questionImage2.setVisibility(View.VISIBLE);
            Glide.with(activity).load(question.getImageLink2()).into(questionImage2);
        }
        if(!AppUtils.isNullOrEmpty(question.getImageLink3())) {
            questionImage3.setVisibility(View.VISIBLE);
            Glide.with(activity).load(question.getImageLink3()).into(questionImage3);
        }

        if(!AppUtils.isNullOrEmpty(solution.getSolution_image_1())) {
            Timber.d("Solution 1 Image Present");
            solutionImage1.setVisibility(View.VISIBLE);
            Glide.with(activity).load(solution.getSolution_image_1()).into(solutionImage1);
        }
        if(!AppUtils.isNullOrEmpty(solution.getSolution_image_2())) {
            Timber.d("Solution 2 Image Present");
            solutionImage2.setVisibility(View.VISIBLE);
            Glide.with(activity).load(solution.getSolution_image_2()).into(solutionImage2);
        }

        // The answer must be comma-separated integers without spaces. "1,3" gives [1, 3], while
        // "1, 3" or an empty answer makes Integer.parseInt throw NumberFormatException.
        String[] arr = question.getAnswer().split(",");
        ArrayList<Integer> answers = new ArrayList<>();
        for(int i=0; i<arr.length; i++) {
            answers.add(Integer.parseInt(arr[i]));
        }

        // The options are copied into a new list and passed to the adapter with the correct answer
        // numbers.
        ArrayList<TestOptionModel> options = new ArrayList<>();
        options.addAll(question.getTestOptionModelArrayList());

        TestOptionAdapter2 optionAdapter = new TestOptionAdapter2(options, getContext(), answers);
        optionList.setLayoutManager(new LinearLayoutManager(getContext()));
        optionList.setAdapter(optionAdapter);

        // Text containing a closing </math> tag goes to the MathView with the web view hidden, and
        // any other text is loaded as HTML. A null question text leaves both views as they were.
        if(!AppUtils.isNull(question) && !AppUtils.isNull(question.getQuestion())) {
            if(question.getQuestion().contains("</math>")) {
                questionWebView.setVisibility(View.GONE);
                questionMaths.setVisibility(View.VISIBLE);
                questionMaths.setText(question.getQuestion());
            } else {
                questionWebView.setVisibility(View.VISIBLE);
                questionMaths.setVisibility(View.GONE);
                questionWebView.loadHtml(question.getQuestion());
            }
        }

        // The solution text gets the same math-or-HTML choice.
        if(solution.getSolutionText().contains("</math>")) {
            solutionWebView.setVisibility(View.GONE);
            solutionMaths.setVisibility(View.VISIBLE);
            solutionMaths.setText(solution.getSolutionText());
        } else {
            solutionWebView.setVisibility(View.VISIBLE);
            solutionMaths.setVisibility(View.GONE);
            solutionWebView.loadHtml(solution.getSolutionText());
        }

        if(!AppUtils.isNullOrEmpty(solution.getSolutionVideo())) {
            videoLayout.setVisibility(View.VISIBLE);

            player = new SimpleExoPlayer.Builder(getContext()).build();

            fullscreenIcon = (ImageView) playerView.findViewById(R.id.exo_fullscreen_icon);
            // The fullscreen icon is hidden but still gets a listener with mode 2; the previous
            // and next buttons use 0 and 1.
            fullscreenIcon.setVisibility(View.GONE);
            fullscreenIcon.setOnClickListener(new PlayerControlListener(this, 2));

            playerView.setPlayer(player);

            String url = solution.getSolutionVideo();
            Timber.d(UrlBuilder.build("initializePlayer : ",url));

            if (player != null) {
                player.release();
            }

            DefaultBandwidthMeter meter = new DefaultBandwidthMeter.Builder(getActivity()).build();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(getContext());
            // The allocator trims its memory on reset and hands out segments of 65536 bytes (64
            // KiB).
            DefaultAllocator allocator = new DefaultAllocator(true, 65536);

            // Buffers at least 60 s and at most 120 s, starts playback once 2.5 s is buffered, and
            // resumes after a rebuffer once 5 s is buffered.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(60000, 120000, 2500, 5000).build();

            player = new SimpleExoPlayer.Builder(getContext(), new DefaultRenderersFactory(getContext()), trackSelector,
                            new DefaultMediaSourceFactory(getContext(), new DefaultExtractorsFactory()), loadControl, meter,
                            new DefaultAnalyticsCollector(Clock.DEFAULT))
                            .build();
            playerView.setPlayer(player);

            Uri uri = Uri.parse(url);
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(activity, "Sample Study Player", null);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory);
            DefaultDrmSessionManagerProvider drmSessionManager = new DefaultDrmSessionManagerProvider();
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
            MediaItem mediaItem = MediaItem.fromUri(uri);
            Objects.requireNonNull(mediaItem.localConfiguration);
            // 1048576 bytes (1 MiB) is passed below as the interval between continue-loading
            // checks.
            int errorHandlingDefaultBehaviour = 1048576;

            ProgressiveMediaSource medSrc = mediaSourceFactory
                    .setDrmSessionManagerProvider(drmSessionManager)
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .setContinueLoadingCheckIntervalBytes(errorHandlingDefaultBehaviour)
                    .createMediaSource(mediaItem);

            // The saved state is applied before the source is set, and setMediaSources with
            // resetPosition false keeps that seek. A player rebuilt after releasePlayer therefore
            // resumes where it stopped, for example item 0 at 42000 ms.
            player.setPlayWhenReady(playWhenReady);
            player.seekTo(windowIndex, resumePosition);
            SimpleExoPlayer currentPlayer = player;
            currentPlayer.setMediaSources(Collections.singletonList(medSrc), false);

            player.prepare();
            // Scales the video to fit inside the view while keeping its aspect ratio.
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

        } else {
            videoLayout.setVisibility(View.GONE);
        }

        // Previous is hidden on the first question and next on the last. With five questions,
        // index 0 hides previous and index 4 hides next, and a single question hides both.
        if(questionIndex == 0) {
            previousButton.setVisibility(View.GONE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
        }
        if(questionIndex == testQuestions.size()-1) {
            nextButton.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }

        // New listeners are attached on every call, mode 0 on the previous button and 1 on the
        // next button.
        previousButton.setOnClickListener(new PlayerControlListener(this, 0));
        nextButton.setOnClickListener(new PlayerControlListener(this, 1));
    }

    /**
     * Landscape stretches the content area to its parent's height and locks the activity to
     * landscape. Portrait restores the fixed height from the potrairtsize2 dimension and locks
     * portrait. Any other orientation changes nothing.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        super.onConfigurationChanged(configuration);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            contentLayout.requestLayout();
        } else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            Timber.d("setPortrait");
            DisplayMetrics met = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(met);
            ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
            params.height = getResources().getDimensionPixelSize(R.dimen.potrairtsize2);
            contentLayout.requestLayout();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_full_solution, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The shown question and its test's lists are kept, so a fragment the system recreates
        // through the empty constructor shows the same solution.
        Gson gson = new Gson();
        // Gson writes each value as a JSON string under the keys onViewCreated reads back.
        outState.putString("question", gson.toJson(question));
        outState.putString("solution", gson.toJson(solution));
        outState.putString("questions", gson.toJson(testQuestions));
        outState.putString("solutions", gson.toJson(testSolutions));
        outState.putInt("index", questionIndex);
    }


    /**
     * Frees a player still held when the fragment is destroyed; by then releasePlayer has usually
     * already run on pause or stop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(player != null) {
            player.release();
        }
    }


    /**
     * Before API 24 the player is freed on pause. From API 24, a paused fragment can stay visible
     * in multi-window, so it is freed on stop instead. Exactly one of these two paths runs for any
     * SDK level.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT < 24) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT >= 24) {
            releasePlayer();
        }
    }

    /**
     * On the first resume after onViewCreated the player already exists, so nothing is rebuilt;
     * populateQuestion runs again only after a release.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A player released on pause or stop is built again where it left off.
        if (player == null && question != null && !AppUtils.isNullOrEmpty(solution.getSolutionVideo())) {
            populateQuestion(question);
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoLayout = view.findViewById(R.id.video_layout);
        questionWebView = view.findViewById(R.id.question_text);
        solutionWebView = view.findViewById(R.id.solution_text);
        solutionMaths = view.findViewById(R.id.solution_text_maths);
        questionMaths = view.findViewById(R.id.question_text_maths);

        optionList = view.findViewById(R.id.test_option_list);

        questionImage1 = view.findViewById(R.id.question_image);
        questionImage2 = view.findViewById(R.id.question_image2);
        questionImage3 = view.findViewById(R.id.question_image3);
        solutionImage1 = view.findViewById(R.id.solutionImage1);
        solutionImage2 = view.findViewById(R.id.solutionImage2);

        playerView = view.findViewById(R.id.video_view);
        contentLayout = view.findViewById(R.id.linearLayout);

        nextButton = (TextView) view.findViewById(R.id.next);
        previousButton = (TextView) view.findViewById(R.id.previous);
        // Cached for the Glide loads and orientation calls.
        activity = getActivity();

        // State is restored only when the fragment came back through the empty constructor, so
        // question is still null, and a saved bundle exists. A fragment built with arguments keeps
        // its own fields. Arrays.asList is wrapped in ArrayList so the lists match the field
        // types.
        if (question == null && savedInstanceState != null) {
            Gson gson = new Gson();
            question = gson.fromJson(savedInstanceState.getString("question"), TestQuestionModel.class);
            solution = gson.fromJson(savedInstanceState.getString("solution"), TestQuestionSolutionModel.class);
            testQuestions = new ArrayList<>(Arrays.asList(gson.fromJson(savedInstanceState.getString("questions"), TestQuestionModel[].class)));
            testSolutions = new ArrayList<>(Arrays.asList(gson.fromJson(savedInstanceState.getString("solutions"), TestQuestionSolutionModel[].class)));
            questionIndex = savedInstanceState.getInt("index");
        }
        // Fills the views for the current or restored question, which also builds the video player
        // when the solution has one.
        populateQuestion(question);
    }
}
