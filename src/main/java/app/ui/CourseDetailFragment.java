/*
 * Screen for one paid course. onCreateView binds the views and asks CourseViewModel to load the
 * course, and the view model then calls back into the TeacherPaidCourseView and DiscountView
 * methods here. showTeacherPaidCourse stores the course and fills the screen, including a YouTube
 * player for the demo video. The buy button opens a payment bottom sheet whose coupon and pay
 * buttons go to DialogClickListener. Coupon results come back through showDiscount. The click
 * handlers, the OTP dialog and the purchase callbacks all read the course field, so they expect
 * the course to have loaded first.
 */
package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.util.AppUtils;
import app.util.Constants;
import app.listeners.WindowHelper;
import app.listeners.YouTubePlayerClickListener;
import timber.log.Timber;
import app.viewmodel.CourseViewModel;
import app.viewmodel.PaymentViewModel3;
import app.contract.DiscountView;
import app.contract.TeacherPaidCourseView;
import app.contract.ViewStateCallback;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.utils.SeeMoreTextView;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.reed.learning.R;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Serves as the callback target for both the course and discount view models; the self field is
 * what gets passed to them.
 */
public class CourseDetailFragment extends BaseFragment implements TeacherPaidCourseView, DiscountView {

    /**
     * Fields are public, so collaborators such as DialogClickListener can read and set them
     * directly.
     */
    public EditText requestNumberEditText;
    public OtpTextView otpView;
    public LinearLayout requestDemoLayout, buyCourseLayout;
    /**
     * Set to this in onCreateView so anonymous listeners can pass the fragment, not themselves, to
     * the view models.
     */
    public CourseDetailFragment self;
    /**
     * Null until showTeacherPaidCourse runs; every click path and purchase callback dereferences
     * it.
     */
    public TeacherPaidCourseModel course;
    /**
     * Only one of these two is assigned, chosen by isTeacherView in onCreateView; the other stays
     * null.
     */
    public TeacherDetailsActivity teacherActivity;
    public CourseActivity courseActivity;
    public YouTubePlayerSupportFragmentX youTubePlayerFragment;
    public YouTubePlayer.OnInitializedListener youTubePlayer;
    public TextView nameText, videoCountText, pdfCountText, testCountText, priceText, feature1Text, feature2Text, feature3Text, feature4Text, feature5Text, otpSubmitText, otpCancelText, applyCouponText, couponMessageText;
    public Button submitRequestButton, cancelRequestButton;
    public SeeMoreTextView descriptionText;
    public CourseViewModel courseViewModel;
    public ImageView thumbnailView, couponIcon;
    public RelativeLayout youTubeViewLayout;
    public Dialog requestDemoDialog, otpDialog;
    /**
     * The coupon-related layouts are looked up from the payment sheet each time it opens, so they
     * stay null until the buy button is first clicked.
     */
    public LinearLayout videoLayout, pdfLayout, testLayout, couponLayout, submitCouponLayout, couponMessageLayout;
    public EditText couponEditText;
    public BottomSheetDialog paymentSheet;
    public ProgressDialog progressDialog4;
    public PaymentViewModel3 paymentViewModel;
    public ImageButton playVideoButton;

    /**
     * Stays false when the no-argument constructor is used; decides which host activity type the
     * fragment casts to.
     */
    public boolean isTeacherView;

    @Override
    public void hideDiscount() {
        // The null check covers the case where no payment sheet has been opened yet, so
        // couponMessageLayout was never looked up.
        if (couponMessageLayout != null) {
            couponMessageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDiscountError() {
        // A null model is how showDiscount tells a rejected coupon from an accepted one.
        showDiscount(null);
    }

    public CourseDetailFragment() {
        // Required empty public constructor
    }

    public CourseDetailFragment(boolean isTeacherView) {
        this.isTeacherView = isTeacherView;
    }

    @Override
    public void showDiscount(DiscountModel course) {
        hideProgress();
        // Both branches hide the coupon entry and show the message row; they differ only in icon,
        // color and text. These fields come from the payment sheet, so this needs the sheet to
        // have been opened.
        if (course == null) {
            couponLayout.setVisibility(View.GONE);
            couponMessageLayout.setVisibility(View.VISIBLE);
            couponIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_clear_red));
            couponMessageText.setTextColor(getActivity().getResources().getColor(R.color.red_900));
            couponMessageText.setText(getActivity().getResources().getString(R.string.invalid_coupon));

        } else {
            couponLayout.setVisibility(View.GONE);
            couponMessageLayout.setVisibility(View.VISIBLE);
            couponIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_check_green));
            couponMessageText.setTextColor(getActivity().getResources().getColor(R.color.success));
            // Joins the success string and the server message as "<success> - <message>".
            couponMessageText.setText(String.format("%s - %s", getResources().getString(R.string.coupon_applied_successfully), course.getCouponMessage()));
            // Only an accepted coupon refreshes the payable amount on the sheet; a rejected one
            // leaves it as it was.
            PaymentSheetItem.showPayable(paymentSheet, paymentViewModel);
        }
    }

    @Override
    public void showTeacherPaidCourse(TeacherPaidCourseModel course) {
        // Stored first so click handlers and later callbacks see this course.
        this.course = course;
        // The video id follows the last "=", or else the last "/" of the demo video link
        String videoId = course.getCourseDemoVideo().substring(course.getCourseDemoVideo().lastIndexOf("=") + 1);
        if (videoId.length() == course.getCourseDemoVideo().length() || videoId.isEmpty()) {
            videoId = course.getCourseDemoVideo().substring(course.getCourseDemoVideo().lastIndexOf("/") + 1);
        }
        // Only a link ending in "/" leaves the id empty here; then the thumbnail is shown instead
        // of the player area. The player is still initialized below either way.
        if (videoId == null || videoId.isEmpty()) {
            youTubeViewLayout.setVisibility(View.GONE);
            thumbnailView.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(course.getCourseThumbnail()).into(thumbnailView);
        }
        // Copied into a final local so the anonymous listener can capture it.
        final String demoVideoId = videoId;
        YouTubePlayer.OnInitializedListener vop = youTubePlayer = new YouTubePlayer.OnInitializedListener() {

            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                YouTubePlayer pl = player;
                // Cues the parsed id and starts playback at once; the play button is handed to
                // YouTubePlayerClickListener with this player.
                pl.cueVideo(demoVideoId);
                pl.play();
                playVideoButton.setOnClickListener(new YouTubePlayerClickListener(pl, 3));
                // Keeps the overlay play button in step with playback: shown when paused or
                // stopped, hidden while playing.
                pl.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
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
                    public void onBuffering(boolean bl) {

                    }

                    @Override
                    public void onSeekTo(int i) {

                    }
                });
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {

            }
        };
        // Initialization is asynchronous; the player is only used once onInitializationSuccess
        // fires, and a failure does nothing.
        youTubePlayerFragment.initialize(Constants.DEFAULT, vop);
        Timber.d("Hi  " + course.getCourseDemoVideo());

        nameText.setText(course.getCourseName());
        AppUtils.setHtmlContent(course.getCourseDescription(), descriptionText);
        videoCountText.setText(String.format("%s Videos", course.getVideoCount()));
        pdfCountText.setText(String.format("%s Course PDF", course.getPdfCount()));
        testCountText.setText(String.format("%s Tests", course.getTestCount()));
        // Price is shown as the currency string, a space, then the raw price text.
        priceText.setText(String.format("%s %s", getActivity().getResources().getString(R.string.rs), course.getPrice()));

        // Each feature row starts hidden in onCreateView and is only shown when its text is
        // non-null and non-empty; rows are never hidden again here.
        if (course.getCourseFeature1() != null && !course.getCourseFeature1().isEmpty()) {
            feature1Text.setVisibility(View.VISIBLE);
            feature1Text.setText(course.getCourseFeature1());
        }
        if (course.getCourseFeature2() != null && !course.getCourseFeature2().isEmpty()) {
            feature2Text.setVisibility(View.VISIBLE);
            feature2Text.setText(course.getCourseFeature2());
        }
        if (course.getCourseFeature3() != null && !course.getCourseFeature3().isEmpty()) {
            feature3Text.setVisibility(View.VISIBLE);
            feature3Text.setText(course.getCourseFeature3());
        }
        if (course.getCourseFeature4() != null && !course.getCourseFeature4().isEmpty()) {
            feature4Text.setVisibility(View.VISIBLE);
            feature4Text.setText(course.getCourseFeature4());
        }
        if (course.getCourseFeature5() != null && !course.getCourseFeature5().isEmpty()) {
            feature5Text.setVisibility(View.VISIBLE);
            feature5Text.setText(course.getCourseFeature5());
        }

        // The counts arrive as strings: "0" hides the row, "3" shows it, and a non-numeric value
        // makes Integer.parseInt throw NumberFormatException.
        if (Integer.parseInt(course.getPdfCount()) > 0) {
            pdfLayout.setVisibility(View.VISIBLE);
        } else {
            pdfLayout.setVisibility(View.GONE);
        }
        if (Integer.parseInt(course.getVideoCount()) > 0) {
            videoLayout.setVisibility(View.VISIBLE);
        } else {
            videoLayout.setVisibility(View.GONE);
        }
        if (Integer.parseInt(course.getTestCount()) > 0) {
            testLayout.setVisibility(View.VISIBLE);
        } else {
            testLayout.setVisibility(View.GONE);
        }

        // Once course data arrives the demo-request row is hidden.
        requestDemoLayout.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        // Made non-cancelable so the user cannot back out while waiting; hideProgress is the way
        // it closes. Needs progressDialog4 from onCreateView.
        progressDialog4.show();
        progressDialog4.setMessage(getResources().getString(R.string.please_wait));
        progressDialog4.setCancelable(false);
    }

    public void dismissPaymentSheet() {
        // The sheet only exists after a buy click, so null is expected; the showing check avoids
        // dismissing a sheet that is already closed.
        if (paymentSheet != null && paymentSheet.isShowing()) {
            paymentSheet.dismiss();
        }
    }

    @Override
    public void showLoadingState() {
        // Despite its name this opens the OTP entry dialog; it is built on courseActivity and
        // cannot be cancelled, so only the cancel text or a later callback closes it.
        otpDialog = new Dialog(courseActivity);
        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowHelper.setWindowBackgroundColor(Color.TRANSPARENT, otpDialog.getWindow());
        otpDialog.setContentView(R.layout.dialog_otp_check);
        otpDialog.setCancelable(false);

        otpSubmitText = otpDialog.findViewById(R.id.otp_submit);
        otpView = otpDialog.findViewById(R.id.otp_view);
        otpCancelText = otpDialog.findViewById(R.id.cancel);
        TextView mobileText = otpDialog.findViewById(R.id.txt_otp_number);

        mobileText.setText(getResources().getString(R.string.otp_message));
        otpDialog.show();

        otpSubmitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the course id and the entered OTP; the result comes back through this
                // fragment's callbacks, such as showRetryState, which dismisses this dialog.
                courseViewModel.verifyDemoForTeacher(self, course.getId(), otpView.getOTP());
            }
        });

        otpCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otpDialog.dismiss();
            }
        });
    }

    @Override
    public void showEmptyState5() {
        // Starts checksum generation for the payable amount worked out from the course price. The
        // host activity must implement ViewStateCallback or the cast throws ClassCastException.
        // The course id must parse as an int, and the trailing 1, 0, 0, 0 are fixed.
        paymentViewModel.generateChecksum(getActivity(), (ViewStateCallback) getActivity(), paymentViewModel.getPayableAmount(course.getPrice()), Integer.parseInt(course.getId()), 1, 0, 0, 0);
    }

    @Override
    public void hideProgress() {
        // Safe to call before showProgress ever ran or after the dialog has closed; showDiscount
        // relies on this.
        if (progressDialog4 != null && progressDialog4.isShowing()) {
            progressDialog4.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_detail, container, false);
        // The player fragment is a child of this fragment, so it is found through the child
        // fragment manager, not the activity's.
        youTubePlayerFragment = (YouTubePlayerSupportFragmentX) getChildFragmentManager().findFragmentById(R.id.youtube_player_view);

        self = this;
        // Created here, so showProgress must not be called before onCreateView.
        progressDialog4 = new ProgressDialog(getActivity());

        // The host must match the flag: a CourseActivity when false, a TeacherDetailsActivity when
        // true, otherwise the cast throws ClassCastException.
        if (!isTeacherView)
            courseActivity = (CourseActivity) getActivity();
        else
            teacherActivity = (TeacherDetailsActivity) getActivity();

        // Scoped to this fragment, so the view models live as long as the fragment, not the
        // activity.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel3.class);

        youTubeViewLayout = view.findViewById(R.id.yt_view);
        thumbnailView = view.findViewById(R.id.thumbnail);
        // Hidden until showTeacherPaidCourse finds no usable video id.
        thumbnailView.setVisibility(View.GONE);

        nameText = view.findViewById(R.id.name);
        videoCountText = view.findViewById(R.id.video);
        pdfCountText = view.findViewById(R.id.pdf);
        testCountText = view.findViewById(R.id.test);
        priceText = view.findViewById(R.id.price);

        feature1Text = view.findViewById(R.id.feature_1);
        feature2Text = view.findViewById(R.id.feature_2);
        feature3Text = view.findViewById(R.id.feature_3);
        feature4Text = view.findViewById(R.id.feature_4);
        feature5Text = view.findViewById(R.id.feature_5);

        feature1Text.setVisibility(View.GONE);
        feature2Text.setVisibility(View.GONE);
        feature3Text.setVisibility(View.GONE);
        feature4Text.setVisibility(View.GONE);
        feature5Text.setVisibility(View.GONE);

        requestDemoLayout = view.findViewById(R.id.request_demo);
        requestDemoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on courseActivity, which is assigned only when isTeacherView
                // is false. Its views are kept in fields so DialogClickListener can read them.
                requestDemoDialog = new Dialog(courseActivity);
                requestDemoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                WindowHelper.setWindowBackgroundColor(Color.TRANSPARENT, requestDemoDialog.getWindow());
                requestDemoDialog.setContentView(R.layout.dialog_request_demo);

                requestNumberEditText = requestDemoDialog.findViewById(R.id.number);
                submitRequestButton = requestDemoDialog.findViewById(R.id.submit_request);
                cancelRequestButton = requestDemoDialog.findViewById(R.id.cancel_request);

                requestDemoDialog.show();

                // DialogClickListener gets this fragment and an id: 0 goes on the cancel button, 1
                // on the submit button.
                cancelRequestButton.setOnClickListener(new DialogClickListener(CourseDetailFragment.this, 0));
                submitRequestButton.setOnClickListener(new DialogClickListener(CourseDetailFragment.this, 1));
            }
        });

        descriptionText = view.findViewById(R.id.description);
        buyCourseLayout = view.findViewById(R.id.buy_course);
        videoLayout = view.findViewById(R.id.video_layout);
        pdfLayout = view.findViewById(R.id.pdf_layout);
        testLayout = view.findViewById(R.id.test_layout);

        // Starts loading the course; showTeacherPaidCourse fills the screen when the data arrives,
        // so every view it touches is bound above this call.
        courseViewModel.loadSelectedTeacherCourse(self);
        SharedPreferences loginSharedPreferences = getContext().getSharedPreferences("login-check", Context.MODE_PRIVATE);
        SharedPreferences.Editor loginPrefsEditor = loginSharedPreferences.edit();

        playVideoButton = view.findViewById(R.id.playVideo);

        buyCourseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new sheet is built on each click and replaces the previous reference, which is
                // the one dismissPaymentSheet later closes.
                paymentSheet = new BottomSheetDialog(getActivity(), 0);
                paymentSheet.setContentView(R.layout.dialog_payments);
                // Reads course, so a click before the course has loaded throws
                // NullPointerException.
                PaymentSheetItem.show(paymentSheet, course.getCourseName(), course.getPrice());
                paymentSheet.setCanceledOnTouchOutside(true);

                // These lookups fill the fields that showDiscount and hideDiscount update, which
                // is why coupon results can only be shown after the sheet has opened.
                applyCouponText = paymentSheet.findViewById(R.id.apply_coupon);
                couponLayout = paymentSheet.findViewById(R.id.coupon_layout);
                couponEditText = paymentSheet.findViewById(R.id.coupon_text);
                submitCouponLayout = paymentSheet.findViewById(R.id.submit_coupon);
                couponMessageLayout = paymentSheet.findViewById(R.id.coupon_message_layout);

                couponIcon = paymentSheet.findViewById(R.id.coupon_icon);
                couponMessageText = paymentSheet.findViewById(R.id.coupon_message);

                // With discounts disabled the apply-coupon entry point is hidden, so the coupon
                // branches cannot be reached from this sheet.
                if (paymentViewModel.isDiscountEnabled()) {
                    applyCouponText.setVisibility(View.VISIBLE);
                } else {
                    applyCouponText.setVisibility(View.GONE);
                }

                LinearLayout linearLayout = paymentSheet.findViewById(R.id.razorpay_layout);

                // Ids 2, 3 and 4 go on the apply-coupon label, the coupon submit and the payment
                // row.
                applyCouponText.setOnClickListener(new DialogClickListener(CourseDetailFragment.this, 2));

                submitCouponLayout.setOnClickListener(new DialogClickListener(CourseDetailFragment.this, 3));

                linearLayout.setOnClickListener(new DialogClickListener(CourseDetailFragment.this, 4));

                if (!paymentSheet.isShowing()) {
                    paymentSheet.show();
                }
            }
        });


        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The sheet is closed on pause, stop and destroy so it never stays open once the fragment
        // leaves the screen.
        dismissPaymentSheet();
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissPaymentSheet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls resetDiscountModel on every resume, so each return to the screen starts from the
        // view model's reset discount state; the sheet itself was already dismissed on pause.
        paymentViewModel.resetDiscountModel();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissPaymentSheet();
    }

    @Override
    public void showRetryState() {
        // Closes the OTP dialog opened by showLoadingState and then finishes the whole host
        // activity; calling this before that dialog exists throws NullPointerException.
        otpDialog.dismiss();
        getActivity().finish();
    }

    @Override
    public void hideRetryState() {
        // Uses teacherActivity, so this needs the fragment to have been built with isTeacherView
        // true. The purchase gets the parsed course id, the course name and the payable amount
        // worked out from the price.
        teacherActivity.startPurchase(Integer.parseInt(course.getId()), 1, course.getCourseName(), paymentViewModel.getPayableAmount(course.getPrice()), getActivity(), 0, 0);
    }
}
