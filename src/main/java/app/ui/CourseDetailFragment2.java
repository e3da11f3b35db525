/*
 * Shows a teacher's paid course. onCreateView binds the layout, picks the expected host activity
 * from teacherMode, and asks CourseViewModel to load the selected course with this fragment as its
 * view. showTeacherPaidCourse fills the texts, the feature lines and the count sections, and sets
 * up the embedded YouTube player for the demo video, or shows a thumbnail when no video id can be
 * found. Coupon feedback runs through hideDiscount, which opens a blocking wait dialog, and
 * showDiscount, which closes it before showing the result. The purchase callbacks read the stored
 * course, so they depend on showTeacherPaidCourse having run first; teacherMode survives
 * recreation through the saved instance state.
 */
package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.utils.SeeMoreTextView;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.reed.learning.R;

import app.contract.DiscountView;
import app.contract.TeacherPaidCourseView;
import app.contract.ViewStateCallback;
import app.listeners.WindowHelper;
import app.listeners.YouTubePlayerClickListener;
import app.util.AppUtils;
import app.util.Constants;
import app.util.LoginSessionStore;
import app.viewmodel.CourseViewModel;
import app.viewmodel.PaymentViewModel3;
import timber.log.Timber;

import in.aabhasjindal.otptextview.OtpTextView;

public class CourseDetailFragment2 extends BaseFragment implements TeacherPaidCourseView, DiscountView {

    public static final int DEFAULT_INDEX = 0x0;
    public MainActivity mainActivity;

    public UpTeacherDetailsActivity teacherActivity;
    public LinearLayout requestDemoLayout, videoLayout, pdfLayout, testLayout, buyCourseLayout;
    public ImageButton playVideoButton;
    public CourseViewModel viewModel;
    public TeacherPaidCourseModel course;
    public BottomSheetDialog bottomSheetDialog;
    public EditText couponEditText;
    public TextView couponStatusView;
    public LinearLayout couponInputLayout;
    public LinearLayout couponResultLayout;
    public LinearLayout couponContainer;
    public ProgressDialog progressDialog6;
    public ImageView couponStatusIcon;
    public TextView couponLabelView;
    public PaymentViewModel3 paymentViewModel;
    public YouTubePlayerSupportFragmentX youtubePlayerFragment;
    public CourseDetailFragment2 selfFragment;
    public FrameLayout imageOutline;
    public RelativeLayout webViewLayout;
    public TextView otpSubmitView;
    public OtpTextView otpView;
    public Dialog otpDialog,secondaryDialog;
    public TextView otpCancelView;
    public ImageView thumbnailView;
    public EditText otpInputField;
    public Button positiveButton, negativeButton;

    /**
     * Chooses the host: false expects MainActivity, true expects UpTeacherDetailsActivity, and
     * true routes purchases through paymentViewModel and teacherActivity.
     */
    public boolean teacherMode;

    public CourseDetailFragment2() {

    }
    /**
     * Android recreates fragments through the no-argument constructor, so this flag is kept across
     * recreation only by onSaveInstanceState and the read-back in onCreateView.
     */
    public CourseDetailFragment2(boolean teacherMode){
        this.teacherMode = teacherMode;
    }
    public com.google.android.youtube.player.YouTubePlayer.OnInitializedListener playerInitListener;
    public SeeMoreTextView descriptionView;
    public TextView courseNameView, priceView, feature1View, feature2View, feature3View, feature4View, feature5View, videoCountView, pdfCountView, testCountView;


    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // On recreation the no-argument constructor has left the flag false, so it is restored
        // here; the current value is the fallback if the key is absent.
        if (savedInstanceState != null)
            teacherMode = savedInstanceState.getBoolean("teacherMode", teacherMode);
        View view = inflater.inflate(R.layout.fragment_course_detail, container, false);
        // Looked up in the child fragment manager, so the player fragment must be declared inside
        // fragment_course_detail under youtube_player_view; it is initialized only later, in
        // showTeacherPaidCourse.
        youtubePlayerFragment = (YouTubePlayerSupportFragmentX) getChildFragmentManager().findFragmentById(R.id.youtube_player_view);
        selfFragment = CourseDetailFragment2.this;
        progressDialog6 = new ProgressDialog(getActivity());
        // The cast must match teacherMode: a host of the other type throws ClassCastException
        // here, and only the matching activity field is set.
        if(!teacherMode)
            mainActivity = (MainActivity) getActivity();
        else teacherActivity = (UpTeacherDetailsActivity) getActivity();
        // Both view models are scoped to this fragment, so they survive configuration changes but
        // are not shared with the host activity.
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel3.class);
        webViewLayout = (RelativeLayout) view.findViewById(R.id.web_viewlayout);
        imageOutline = (FrameLayout) view.findViewById(R.id.image_outline);
        // The thumbnail frame and image start hidden; showTeacherPaidCourse shows them when no
        // video id is found.
        imageOutline.setVisibility(View.GONE);
        thumbnailView = (ImageView) view.findViewById(R.id.thumbnail);
        thumbnailView.setVisibility(View.GONE);
        courseNameView = (TextView) view.findViewById(R.id.name);
        videoCountView = (TextView) view.findViewById(R.id.video);
        pdfCountView = (TextView) view.findViewById(R.id.pdf);
        testCountView = (TextView) view.findViewById(R.id.test);
        priceView = (TextView) view.findViewById(R.id.price);
        feature1View = (TextView) view.findViewById(R.id.feature_1);
        feature2View = (TextView) view.findViewById(R.id.feature_2);
        feature3View = (TextView) view.findViewById(R.id.feature_3);
        feature4View = (TextView) view.findViewById(R.id.feature_4);
        feature5View = (TextView) view.findViewById(R.id.feature_5);
        // Feature lines start hidden; showTeacherPaidCourse reveals each one only when its text is
        // non-null and non-empty.
        feature1View.setVisibility(View.GONE);
        feature2View.setVisibility(View.GONE);
        feature3View.setVisibility(View.GONE);
        feature4View.setVisibility(View.GONE);
        feature5View.setVisibility(View.GONE);
        requestDemoLayout = (LinearLayout) view.findViewById(R.id.request_demo);
        LinearLayout demoVideos = (LinearLayout) view.findViewById(R.id.demo_videos);
        // Request demo and buy course share ClickActionHandler and are told apart by the action
        // index, 0 and 1.
        requestDemoLayout.setOnClickListener(new ClickActionHandler(this, 0));
        descriptionView = (SeeMoreTextView) view.findViewById(R.id.description);
        buyCourseLayout = (LinearLayout) view.findViewById(R.id.buy_course);
        videoLayout = (LinearLayout) view.findViewById(R.id.video_layout);
        pdfLayout = (LinearLayout) view.findViewById(R.id.pdf_layout);
        testLayout = (LinearLayout) view.findViewById(R.id.test_layout);
        // Passes this fragment as the TeacherPaidCourseView that receives the loaded course.
        viewModel.loadSelectedTeacherCourse(selfFragment);
        LoginSessionStore.getInstance();
        playVideoButton = (ImageButton) view.findViewById(R.id.playVideo);
        buyCourseLayout.setOnClickListener(new ClickActionHandler(this, 1));
        return view;
    }

    @Override
    public void showDiscount(DiscountModel discountModel) {
        // Closes the wait dialog opened by hideDiscount before the coupon result is shown.
        showDiscountError();
        // A null model means the coupon was rejected: the input row is swapped for the result row,
        // with a red clear icon and the invalid-coupon text.
        if (discountModel == null) {
            couponInputLayout.setVisibility(View.GONE);
            couponResultLayout.setVisibility(View.VISIBLE);
            couponStatusIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_clear_red));
            couponStatusView.setTextColor(getActivity().getResources().getColor(R.color.red_900));
            couponStatusView.setText(getActivity().getResources().getString(R.string.invalid_coupon));
        } else {
            // On success the same rows swap, with a green check and the applied text joined to the
            // server message, e.g. "<applied text> - 10% off".
            couponInputLayout.setVisibility(View.GONE);
            couponResultLayout.setVisibility(View.VISIBLE);
            couponStatusIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_check_green));
            couponStatusView.setTextColor(getActivity().getResources().getColor(R.color.success));
            couponStatusView.setText(String.format("%s - %s",
                    getResources().getString(R.string.coupon_applied_successfully),
                    discountModel.getCouponMessage()));
        }
    }

    @Override
    public void showTeacherPaidCourse(TeacherPaidCourseModel data) {
        // Stored so the purchase callbacks can later read the id, name and price.
        this.course = data;
        String videoID, url3;
        // Takes everything after the last '='. For a URL ending in watch?v=abc123 that gives
        // abc123. For a URL ending in /abc123 with no '=', lastIndexOf returns -1, so substring(0)
        // returns the whole URL, and the test below switches to the text after the last '/', again
        // abc123. A null URL gives an empty id.
        if(course.getCourseDemoVideo() != null) url3 = course.getCourseDemoVideo().substring(course.getCourseDemoVideo().lastIndexOf("=") + 1);
        else url3 = "";

        // Without a "v=" parameter, fall back to the last path segment of the URL
        if(course.getCourseDemoVideo() != null && (url3.length() == course.getCourseDemoVideo().length()  || url3.isEmpty()))
            videoID = course.getCourseDemoVideo().substring(course.getCourseDemoVideo().lastIndexOf("/") + 1);
        else videoID = url3;

        // An empty id hides the player area and loads the course thumbnail into the image view
        // through Glide.
        if(videoID == null || videoID.isEmpty()){
            webViewLayout.setVisibility(View.GONE);
            imageOutline.setVisibility(View.VISIBLE);
            thumbnailView.setVisibility(View.VISIBLE);


            Glide.with(getContext()).load(course.getCourseThumbnail()).into(thumbnailView);
        }

        // Captured by the player listener, which cues this id once the player is ready.
        final String videoKey =  videoID;

        // A new listener is built on every call and handed to the player fragment at the end of
        // this method.
        playerInitListener =new com.google.android.youtube.player.YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(com.google.android.youtube.player.YouTubePlayer.Provider playerProvider, com.google.android.youtube.player.YouTubePlayer player, boolean wasRestored) {
                final com.google.android.youtube.player.YouTubePlayer pl = player;
                com.google.android.youtube.player.YouTubePlayer youTubePlayer = pl;
                // cueVideo loads the video without starting it; play then starts playback right
                // away.
                youTubePlayer.cueVideo(videoKey);
                youTubePlayer.play();
                // The overlay button is wired to this player instance only once initialization
                // succeeds.
                playVideoButton.setOnClickListener(new YouTubePlayerClickListener(youTubePlayer, 0x4));
                // The overlay play button mirrors playback: it is shown when paused or stopped and
                // hidden while playing; seeks and buffering leave it unchanged.
                youTubePlayer.setPlaybackEventListener(new com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener() {
                    @Override
                    public void onPaused() {
                        playVideoButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPlaying() {
                        playVideoButton.setVisibility(View.GONE);
                    }

                    @Override
                    public void onStopped() {
                        playVideoButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSeekTo(int reason) {

                    }

                    @Override
                    public void onBuffering(boolean fullscreen) {

                    }
                });
            }

            @Override
            public void onInitializationFailure(com.google.android.youtube.player.YouTubePlayer.Provider arg0, com.google.android.youtube.player.YouTubeInitializationResult arg1) {
            }
        };
        // Starts the player's asynchronous initialization, with Constants.DEFAULT as the
        // developer-key argument; the listener above runs when it completes.
        youtubePlayerFragment.initialize(Constants.DEFAULT, playerInitListener);

        Timber.d("Hi  " +data.getCourseDemoVideo());
        courseNameView.setText(data.getCourseName());
        AppUtils.setHtmlContent(data.getCourseDescription(), descriptionView);
        // Counts are strings formatted with %s, so a count of "12" reads "12 Videos".
        videoCountView.setText(String.format("%s Videos", data.getVideoCount()));
        pdfCountView.setText(String.format("%s Course PDF", data.getPdfCount()));
        testCountView.setText(String.format("%s Tests", data.getTestCount()));
        priceView.setText(data.getPrice());

        if (data.getCourseFeature1() != null && !data.getCourseFeature1().isEmpty()) {
            feature1View.setVisibility(View.VISIBLE);
            feature1View.setText(data.getCourseFeature1());
        }

        if (data.getCourseFeature2() != null && !data.getCourseFeature2().isEmpty()) {
            feature2View.setVisibility(View.VISIBLE);
            feature2View.setText(data.getCourseFeature2());
        }

        if (data.getCourseFeature3() != null && !data.getCourseFeature3().isEmpty()) {
            feature3View.setVisibility(View.VISIBLE);
            feature3View.setText(data.getCourseFeature3());
        }
        if (data.getCourseFeature4() != null && !data.getCourseFeature4().isEmpty()) {
            feature4View.setVisibility(View.VISIBLE);
            feature4View.setText(data.getCourseFeature4());
        }

        if (data.getCourseFeature5() != null && !data.getCourseFeature5().isEmpty()) {
            feature5View.setVisibility(View.VISIBLE);
            feature5View.setText(data.getCourseFeature5());
        }

        // Counts are parsed as integers to decide section visibility: "0" hides the section, "3"
        // shows it, and a null or non-numeric count throws NumberFormatException.
        if (Integer.parseInt(data.getPdfCount()) > 0) pdfLayout.setVisibility(View.VISIBLE);
        else pdfLayout.setVisibility(View.GONE);

        if (Integer.parseInt(data.getVideoCount()) > 0) videoLayout.setVisibility(View.VISIBLE);
        else videoLayout.setVisibility(View.GONE);

        if (Integer.parseInt(data.getTestCount()) > 0) testLayout.setVisibility(View.VISIBLE);
        else testLayout.setVisibility(View.GONE);

        // The request-demo row is hidden whenever a course is shown.
        requestDemoLayout.setVisibility(View.GONE);

        if ("0".equals(String.valueOf(data.getIsPaid()))) {

        }
    }

    @Override
    public void hideDiscount() {
        // Opens progressDialog6 as a non-cancelable wait dialog; showDiscountError, which is also
        // called at the start of showDiscount, closes it.
        progressDialog6.show();
        progressDialog6.setMessage(getResources().getString(R.string.please_wait));
        progressDialog6.setCancelable(false);
    }

    /**
     * The null and isShowing checks let the lifecycle callbacks below call this repeatedly, even
     * before any bottom sheet exists.
     */
    public void dismissBottomSheet() {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing())
            bottomSheetDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissBottomSheet();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The sheet is dismissed on pause, stop and destroy, so an open sheet is closed as soon as
        // the fragment leaves the foreground.
        dismissBottomSheet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so paymentViewModel's discount model is reset
        // whenever the screen comes back into view.
        paymentViewModel.resetDiscountModel();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissBottomSheet();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the read in onCreateView under the same "teacherMode" key; renaming only one
        // of them breaks restoration.
        outState.putBoolean("teacherMode", teacherMode);
    }

    /**
     * Builds a new OTP dialog on each call, with a transparent window and no title. It is not
     * cancelable, so back presses and outside taps leave it open; in this fragment only the cancel
     * view and showRetryState dismiss it.
     */
    @Override
    public void showLoadingState() {
        // This uses the host activity, which is set in both modes.
        otpDialog = new Dialog(getActivity());
        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowHelper.setWindowBackgroundColor(Color.TRANSPARENT, otpDialog.getWindow());
        otpDialog.setContentView(R.layout.dialog_otp_check);
        otpDialog.setCancelable(false);
        // The views are read from the dialog after setContentView; looking them up earlier would
        // return null.
        otpSubmitView = (TextView) otpDialog.findViewById(R.id.otp_submit);
        otpView = (OtpTextView) otpDialog.findViewById(R.id.otp_view);
        otpCancelView = (TextView) otpDialog.findViewById(R.id.cancel);
        TextView textView = (TextView) otpDialog.findViewById(R.id.txt_otp_number);
        textView.setText(getResources().getString(R.string.otp_message));
        otpDialog.show();

        otpSubmitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always fails with a NullPointerException
                CourseViewModel courseViewModel = viewModel;
                CourseDetailFragment2 fragment = selfFragment;
                throw null;
            }
        });

        otpCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otpDialog.dismiss();
            }
        });
    }

    /**
     * In teacher mode, asks paymentViewModel for a checksum using the payable amount derived from
     * the course price, the parsed course id and fixed trailing arguments. It needs course from
     * showTeacherPaidCourse and a host that implements ViewStateCallback.
     */
    @Override
    public void showEmptyState5() {
        // Outside teacher mode this path always throws
        if(!teacherMode) {
            ViewStateCallback callback = (ViewStateCallback) getActivity();
            throw null;
        }
        else paymentViewModel.generateChecksum(getActivity(), (ViewStateCallback) getActivity(), paymentViewModel.getPayableAmount(course.getPrice()), Integer.parseInt(course.getId()), 1, 0, 0, 0);
    }

    /**
     * Dismisses only when the dialog exists and is showing, so it can run whether or not
     * hideDiscount opened it.
     */
    @Override
    public void showDiscountError() {
        if(progressDialog6!=null && progressDialog6.isShowing()) {
            progressDialog6.dismiss();
        }
    }

    /**
     * Relies on otpDialog from showLoadingState; closes that dialog, then finishes the host
     * activity, leaving this screen.
     */
    @Override
    public void showRetryState() {
        otpDialog.dismiss();
        getActivity().finish();
    }

    /**
     * In teacher mode, hands the course id, name and payable amount to the teacher activity's
     * buyCourse, along with the host activity.
     */
    @Override
    public void hideRetryState() {
        // Outside teacher mode this path always throws
        if(!teacherMode)
            throw null;
        else teacherActivity.buyCourse(Integer.parseInt(course.getId()), 1, course.getCourseName(), paymentViewModel.getPayableAmount(course.getPrice()), getActivity(), 0, 0);
    }
}
