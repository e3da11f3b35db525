/*
 * Shows one Google Drive course that was stored as JSON in preferences: its title, HTML
 * description, price and teacher, plus either a YouTube demo player or the course thumbnail.
 * onCreateView binds the views, casts the host activity according to the mode flag, and reads the
 * course through CourseViewModel's shared preferences. It then wires the demo-request dialog and
 * the buy row to PaymentDialogClick actions. The discount and progress callbacks switch the coupon
 * rows between their input and result states and drive a blocking progress dialog. The request
 * bottom sheet is dismissed on pause, stop and destroy, and the payment model's discount is reset
 * on every resume.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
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

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.contract.DiscountView;
import app.contract.SpareYoutubeView;
import app.listeners.WindowHelper;
import app.util.AppUtils;
import app.util.Constants;
import app.viewmodel.CourseViewModel;
import app.viewmodel.GoogleDriveCourseListType2;
import app.viewmodel.PaymentViewModel3;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.utils.SeeMoreTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.reed.learning.R;

import de.hdodenhof.circleimageview.CircleImageView;

import in.aabhasjindal.otptextview.OtpTextView;

import com.google.gson.Gson;

import timber.log.Timber;

public class GoogleDriveCourseDetailFragment extends BaseFragment implements SpareYoutubeView, DiscountView  {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Set only by the one-argument constructor; onCreateView uses it to choose whether the host is
     * cast to GoogleDriveCourseActivity or TeacherDetailsActivity, so the host must be of the
     * matching type or the cast throws ClassCastException.
     */
    public boolean isTeacherMode = false;
    public GoogleDriveCourseModel course;
    public CourseViewModel courseViewModel;

    public YouTubePlayerSupportFragmentX youtubePlayer;
    public YouTubePlayer.OnInitializedListener youtubeListener;
    public ImageButton playVideoButton;
    public TextView nameText;
    public SeeMoreTextView descriptionView;
    public TextView priceText;
    public CircleImageView teacherImage;
    public ProgressDialog loadingDialog;
    public PaymentViewModel3 paymentViewModel;
    public TextView teacherNameText;
    public TextView couponText, couponLabelText;
    public TextView feature1Text,feature2Text,feature3Text,feature4Text,feature5Text;
    public ImageView couponIcon, thumbnail;
    public LinearLayout couponInputLayout;
    public LinearLayout couponResultLayout, couponExtraLayout;
    public EditText couponEditText;
    public RelativeLayout youtubeLayout;
    public LinearLayout buyCourseLayout;

    public GoogleDriveCourseActivity googleDriveActivity;
    public TeacherDetailsActivity teacherActivity;
    /**
     * Holds this same instance. It is set in onCreateView so anonymous listeners, where "this"
     * means the listener, can pass the fragment to PaymentDialogClick.
     */
    public GoogleDriveCourseDetailFragment self;

    public  Dialog demoDialog;
    public  EditText numberEdit;
    public  Button submitButton,cancelButton;
    public TextView otpSubmitButton, otpCancelButton;
    public  BottomSheetDialog requestDialog;
    public Dialog otpDialog;
    public TextView otpTitleText, otpSubtitleText;
    public OtpTextView otpView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_google_drive_course_detail, container, false);
        // The player is a child fragment declared in the inflated layout and found by its id, so
        // it must be looked up through the child fragment manager rather than the activity's.
        youtubePlayer = (YouTubePlayerSupportFragmentX) getChildFragmentManager()
                .findFragmentById(R.id.youtube_player_view);
        self = this;
        loadingDialog = new ProgressDialog(getActivity());
        if(!isTeacherMode) {
            googleDriveActivity = (GoogleDriveCourseActivity) getActivity();
        } else {
            teacherActivity = (TeacherDetailsActivity) getActivity();
        }
        // Both view models are scoped to this fragment, so they survive configuration changes but
        // are not shared with the host activity.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel3.class);
        youtubeLayout = root.findViewById(R.id.yt_view);
        thumbnail = root.findViewById(R.id.thumbnail);
        thumbnail.setVisibility(View.GONE);
        nameText = root.findViewById(R.id.name);
        TextView videoText = root.findViewById(R.id.video);
        TextView pdfText = root.findViewById(R.id.pdf);
        TextView testText = root.findViewById(R.id.test);
        priceText = root.findViewById(R.id.price);
        teacherImage = root.findViewById(R.id.teacher_image);
        teacherNameText = root.findViewById(R.id.teacher_name);

        feature1Text = root.findViewById(R.id.feature_1);
        feature2Text = root.findViewById(R.id.feature_2);
        feature3Text = root.findViewById(R.id.feature_3);
        feature4Text = root.findViewById(R.id.feature_4);
        feature5Text = root.findViewById(R.id.feature_5);

        // All five feature lines start hidden, and nothing in this method makes them visible
        // again.
        feature1Text.setVisibility(View.GONE);
        feature2Text.setVisibility(View.GONE);
        feature3Text.setVisibility(View.GONE);
        feature4Text.setVisibility(View.GONE);
        feature5Text.setVisibility(View.GONE);

        LinearLayout requestDemoLayout = root.findViewById(R.id.request_demo);

        requestDemoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap builds a new dialog from dialog_request_demo and overwrites numberEdit,
                // submitButton and cancelButton, so those fields always point at the views of the
                // latest dialog.
                demoDialog = new  Dialog(requireActivity());
                demoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                WindowHelper.setWindowBackgroundColor(0, demoDialog.getWindow());
                demoDialog.setContentView(R.layout.dialog_request_demo);

                numberEdit =  demoDialog.findViewById(R.id.number);
                submitButton =  demoDialog.findViewById(R.id.submit_request);
                cancelButton =  demoDialog.findViewById(R.id.cancel_request);

                 demoDialog.show();

                 // Cancel and submit are handled by PaymentDialogClick actions 2 and 3, which
                 // receive the fragment through self.
                 cancelButton.setOnClickListener(new PaymentDialogClick(self,2));
                 submitButton.setOnClickListener(new PaymentDialogClick(self,3));

            }
        });

        descriptionView = root.findViewById(R.id.description);
        buyCourseLayout = root.findViewById(R.id.buy_course);
        LinearLayout videoLayout = root.findViewById(R.id.video_layout);
        LinearLayout pdfLayout = root.findViewById(R.id.pdf_layout);
        LinearLayout testLayout = root.findViewById(R.id.test_layout);

        // Load the selected course stored as JSON
        CourseViewModel viewModel = courseViewModel;
        GoogleDriveCourseDetailFragment fragment = this.self;
        // The Gson type token comes from GoogleDriveCourseListType2 and is stored on the view
        // model before the stored JSON is parsed with it.
        viewModel.type = new GoogleDriveCourseListType2(viewModel).getType();
        GoogleDriveCourseModel model = (GoogleDriveCourseModel) new Gson()
                .fromJson(viewModel.sharedPreferences.getString("SELECTED_GOOGLE_DRIVE_COURSE", ""), viewModel.type);
        // If parsing yields null, an empty model is used so the getters below still have an object
        // to read.
        if (model == null) {
            model = new GoogleDriveCourseModel();
        }
        fragment.course = model;

        // Take the video id after "=" or, failing that, after the last "/"
        String videoId = model.getDemoVideo().substring(model.getDemoVideo().lastIndexOf("=") + 1);
        if (videoId.length() == model.getDemoVideo().length() || videoId.isEmpty()) {
            videoId = model.getDemoVideo().substring(model.getDemoVideo().lastIndexOf("/") + 1);
        }
        // When both attempts leave an empty id, for example a link ending in "/", the player row
        // is hidden and the thumbnail is loaded instead. The player below is still initialized,
        // with that empty id.
        if (videoId == null || videoId.isEmpty()) {
            fragment.youtubeLayout.setVisibility(View.GONE);
            fragment.thumbnail.setVisibility(View.VISIBLE);
            Glide.with(fragment.getContext()).load(model.getThumbnail()).into(fragment.thumbnail);
        }
        // The listener is stored in youtubeListener and then handed to initialize, carrying the
        // fragment and the extracted video id.
        YouTubeInitListener initListener = (YouTubeInitListener) (fragment.youtubeListener = new YouTubeInitListener(fragment, videoId));
        fragment.youtubePlayer.initialize(Constants.DEFAULT, initListener);
        Timber.d("Hi  " + model.getDemoVideo());
        fragment.nameText.setText(model.getTitle());
        AppUtils.setHtmlContent(model.getDescription(), fragment.descriptionView);
        // The price shows the currency string resource, a space, then the model's price value.
        fragment.priceText.setText(String.format("%s %s", fragment.getActivity().getResources().getString(R.string.rs),
                model.getPrice()));
        Glide.with(fragment.getActivity()).load(model.getTeacherImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(fragment.teacherImage);
        fragment.teacherNameText.setText(model.getTeacherName());
        getContext().getSharedPreferences("login-check", 0).edit();

        playVideoButton = root.findViewById(R.id.playVideo);
        // Buying goes through PaymentDialogClick action 0, with this fragment as its owner.
        buyCourseLayout.setOnClickListener(new PaymentDialogClick(this,0));


        return root;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissRequestDialog();

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showDiscount(DiscountModel model) {
        // The progress dialog closes first on both outcomes. A null model means the coupon is
        // invalid, so the input row is hidden and the result row shows a red clear icon with the
        // invalid-coupon text.
        dismissProgress();
        if (model == null) {
            couponInputLayout.setVisibility(View.GONE);
            couponResultLayout.setVisibility(View.VISIBLE);
            couponIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_clear_red));
            couponText.setTextColor(getActivity().getResources().getColor(R.color.red_900));
            couponText.setText(getActivity().getResources().getString(R.string.invalid_coupon));
        }

        else {
            couponInputLayout.setVisibility(View.GONE);
            couponResultLayout.setVisibility(View.VISIBLE);
            couponIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_check_green));
            couponText.setTextColor(getActivity().getResources().getColor(R.color.success));
            // The success text is the applied message followed by " - " and the server's coupon
            // message; the payable amount in the request sheet is then refreshed through
            // PaymentSheetItem.
            couponText.setText(String.format("%s - %s",
                    getResources().getString(R.string.coupon_applied_successfully), model.getCouponMessage()));
            PaymentSheetItem.showPayable(requestDialog, paymentViewModel);
        }


    }

    @Override
    public void showProgress() {
        // The dialog is not cancelable, so it stays open until dismissProgress runs; the message
        // is set after show() and still updates the visible dialog.
        loadingDialog.show();
        loadingDialog.setMessage(getResources().getString(R.string.please_wait));
        loadingDialog.setCancelable(false);
    }

    /**
     * Does nothing when the sheet was never created or is already hidden, so the pause, stop and
     * destroy callbacks can each call it in turn.
     */
    public void dismissRequestDialog() {
        if (requestDialog != null) {
            if (requestDialog.isShowing()) {
                requestDialog.dismiss();
            }
        }
    }

    @Override
    public void hideProgress() {
        dismissProgress();
    }

    @Override
    public void hideDiscount() {
        // The coupon result row may not have been assigned yet, so it is hidden only when it
        // exists.
        if (couponResultLayout != null) {
            couponResultLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDiscountError() {
        // An error takes the same path as a null discount and shows the invalid-coupon state.
        showDiscount(null);
    }

    public void dismissProgress() {
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The sheet is closed whenever the fragment leaves the foreground; onStop and onDestroy
        // repeat the same call.
        dismissRequestDialog();

    }


    @Override
    public void onStop() {
        super.onStop();

        dismissRequestDialog();

    }

    /**
     * Android re-creates fragments through this public no-argument constructor, which leaves
     * isTeacherMode false.
     */
    public GoogleDriveCourseDetailFragment() {
        // Required empty public constructor
    }

    public GoogleDriveCourseDetailFragment(boolean isTeacherMode) {
        this.isTeacherMode = isTeacherMode;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears the payment model's discount state every time the fragment comes back to the
        // foreground.
        paymentViewModel.resetDiscountModel();
    }
}
