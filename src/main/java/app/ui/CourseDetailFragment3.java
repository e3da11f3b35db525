/*
 * Shows one course's detail page and runs its purchase flow. onCreateView inflates the layout and
 * looks up each required child view, and onViewCreated wires the view models, the faculty list and
 * the click listeners. It then asks the course view model to load the selected course, passing
 * this fragment as the CourseDetailView callback; showCourseDetail stores the course, fills the
 * page and starts the demo video. Choosing a plan runs through onPlanSelected to an upsell sheet,
 * a study-material or book sheet, the installment sheet or the payment fragment, and the
 * studyMaterialSelected and bookSelected flags travel with that choice into checksum generation
 * and payment start. Lifecycle callbacks release and rebuild the ExoPlayer or YouTube player and
 * dismiss the installment sheet.
 */
package app.ui;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.util.ArrayMap;
import android.util.Log;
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.utils.SeeMoreTextView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.reed.learning.R;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.adapter.CoursePricingAdapter;
import app.adapter.FacultyAdapter;
import app.adapter.UpSellAdapter;
import app.binding.CommentItemHolder;
import app.binding.CourseEBookBinding;
import app.binding.DialogPaymentsBinding;
import app.binding.ExamDetailBinding;
import app.binding.MultiLayoutBinding;
import app.contract.CourseDetailView;
import app.contract.DiscountView;
import app.contract.FacultyView;
import app.contract.ViewStateCallback;
import app.listeners.BottomSheetHelper;
import app.listeners.CheckoutActivity;
import app.listeners.RecyclerViewHelper;
import app.listeners.SharedPreferencesHelper;
import app.listeners.WindowHelper;
import app.listeners.YouTubePlayerClickListener;
import app.util.AppUtils;
import app.util.Constants;
import app.viewmodel.CourseViewModel;
import app.viewmodel.PaymentViewModel3;
import app.viewmodel.SettingsViewModel3;
import app.binding.DemoRequestBinding;

/**
 * Implements the view contracts and adapter listeners so that the view models and adapters can
 * call back into it. Most fields are public because the click-listener classes built here with
 * this and a numeric code act on the fragment's state.
 */
public class CourseDetailFragment3 extends BaseFragment implements
        CourseDetailView, DiscountView, CoursePricingAdapter.OnPlanClickListener, FacultyView,
        UpSellAdapter.UpSellListener{

    public static final int defaultMode = 0;

    /**
     * Plan-picker sheet; the two-argument onPlanSelected dismisses it only when it is non-null and
     * showing.
     */
    public BottomSheetDialog pricingSheet;
    public CourseViewModel courseViewModel;

    /**
     * Assigned in onCreateView only after every required child view is found. Every method that
     * touches views depends on that having run first.
     */
    public ExamDetailBinding binding;
    /**
     * The loaded course, set by showCourseDetail. Pricing, plan selection and payment methods read
     * it without a null check, so they need a course to have arrived; only onResume and onStop
     * check for null.
     */
    public CourseModel course;
    /**
     * Host activity, taken from getActivity in onViewCreated. The instanceof chains in
     * showCourseFragment and hideCourseRetry choose which host's showFragment or startPayment to
     * call.
     */
    public Activity activity;

    public boolean initialized = false;

    /**
     * Player for demo videos that are not 11-character YouTube ids. initializePlayer releases any
     * earlier instance before building a new one; onPause and onDestroy release it and set it to
     * null.
     */
    public com.google.android.exoplayer2.SimpleExoPlayer player;
    /**
     * Fullscreen control found inside the player view in onViewCreated; it gets click code 0.
     */
    public ImageView fullscreenIcon;
    /**
     * Set to this in onViewCreated and handed to loadSelectedCourse as the view that receives the
     * course.
     */
    public CourseDetailFragment3 listener;
    /**
     * Built in onViewCreated; hideDiscount shows it and showDiscountError dismisses it.
     */
    public ProgressDialog progressDialog;
    /**
     * Child fragment found by id in onViewCreated. showCourseDetail and onResume initialize it,
     * and onStop calls its onDestroy.
     */
    public YouTubePlayerSupportFragmentX youtubePlayerFragment;
    /**
     * Scoped to this fragment; it supplies discount state, payable amounts and checksum
     * generation.
     */
    public PaymentViewModel3 paymentViewModel;

    /**
     * Demo-request dialog built by showDemoRequestDialog; it is replaced on each call.
     */
    public Dialog demoRequestDialog;
    /**
     * Binding for the OTP dialog, built in showCourseLoading from views looked up one by one.
     */
    public CommentItemHolder otpBinding;
    /**
     * OTP dialog; showCourseRetry dismisses it, so showCourseLoading must have run first.
     */
    public Dialog otpDialog;
    /**
     * Built in showCourseDetail's YouTube branch and reused by onResume to initialize the player
     * again. It stays null until that branch has run.
     */
    public com.google.android.youtube.player.YouTubePlayer.OnInitializedListener youtubeListener;


    private List<Object> mediaItems = new ArrayList<>();
    /**
     * Binding for the demo-request dialog; its cancel and submit buttons get codes 6 and 7.
     */
    public DemoRequestBinding demoRequestBinding;
    /**
     * Created in onViewCreated and attached to the faculty list; showFaculties appends to it.
     */
    public FacultyAdapter facultyAdapter;


    /**
     * Rebuilt on each showInstallmentSheet. showDiscount writes the coupon result into whichever
     * binding is current, so the sheet must have been shown at least once.
     */
    public DialogPaymentsBinding installmentBinding;
    /**
     * 1 when study material is bought with the course, 0 otherwise. It is passed to checksum
     * generation and payment start; onPlanSelected sets it to 1 when the material is compulsory.
     */
    public int studyMaterialSelected = 0;
    /**
     * 1 when a book is bought with the course, 0 otherwise. It goes into the payment fragment
     * arguments, checksum generation and payment start.
     */
    public int bookSelected = 0;
    /**
     * App preferences, set in onViewCreated; plan id and plan JSON are saved here.
     */
    public SharedPreferences prefs;

    /**
     * Created once in onViewCreated and replaced by each showInstallmentSheet; dismissSheet closes
     * whichever instance is current.
     */
    public BottomSheetDialog installmentSheet;

    public MultiLayoutBinding upSellBinding;
    /**
     * Upsell sheet, rebuilt on each showUpSellSheet; its button gets code 14.
     */
    public BottomSheetDialog upSellSheet;
    /**
     * Maps each checked upsell id to its discount price string. showUpSellSheet resets it to empty
     * and onItemChecked adds or removes entries, so a repeated id replaces its entry instead of
     * counting twice.
     */
    public Map<String,String> selectedUpSells;
    /**
     * Opens the payment fragment, with arguments for course id, item type 1, the book flag, course
     * name and the total amount from AppUtils.getTotalPrice. Integer.parseInt on the id throws
     * NumberFormatException if the id is not a whole number.
     */
    public final void showCourseFragment() {
        Bundle args = new Bundle();
        args.putInt("id",  Integer.parseInt(course.getId()));
        args.putInt("itemType", 1);
        args.putInt("isBookSelected", bookSelected);
        args.putString("courseName", course.getCourseName());
        args.putString("amount", AppUtils.getTotalPrice(course));
        // The activity key is set only for these two host types; for any other host it is absent
        // from the bundle.
        if (this.activity instanceof CourseActivity) {
            args.putString("activity", "CourseActivity");
        } else if (this.activity instanceof ExampurStyleCourseActivity) {
            args.putString("activity", "ExampurStyleCourseActivity");
        }

        // Built and given its arguments before it is handed to the host, so the fragment sees them
        // when it starts.
        Fragment courseFragment = new PaymentFragment();
        courseFragment.setArguments(args);
        // Only these two host types can show the fragment; for any other host the method builds it
        // and then does nothing with it.
        if (this.activity instanceof CourseActivity) {
            ((CourseActivity) this.activity).showFragment(courseFragment);
        } else if (this.activity instanceof ExampurStyleCourseActivity) {
            ((ExampurStyleCourseActivity) this.activity).showFragment(courseFragment);
        }
    }


    /**
     * Inflates a fresh binding and a new sheet on every call, replacing the instance made in
     * onViewCreated, so no coupon text or listener from an earlier opening carries over.
     */
    public void showInstallmentSheet() {
        installmentBinding = DialogPaymentsBinding.inflate(getLayoutInflater());
        installmentSheet = new BottomSheetDialog(getActivity(), 0);
        installmentSheet.setContentView(installmentBinding.getRootLayout());
        installmentSheet.setCanceledOnTouchOutside(true);

        LinearLayout linearLayout = installmentBinding.couponLayout;
        String installmentAmount = course.getInstallmentAmount();
        // Hides couponLayout when the installment amount is null, empty, "-1" or "0". For example
        // "1500" shows it and "0" hides it.
        linearLayout.setVisibility((AppUtils.isNullOrEmpty(installmentAmount) ||
                installmentAmount.equals("-1") ||
                installmentAmount.equals("0")) ? GONE : VISIBLE);
        ((LinearLayout) installmentBinding.priceLayout).setVisibility(VISIBLE);

        PaymentDetailsModel paymentDetailsModel =  new PaymentDetailsModel(course.getPriceKicker(),course.getCourseThumbnail() );
        // The total includes the study material or the book when one of them is selected
        String totalPrice;
        // If both flags are 1, study material takes precedence over the book. For example, price
        // "500" with study material discount price "200" gives "700". parseInt throws
        // NumberFormatException on values such as "499.00" or null.
        if (studyMaterialSelected == 1) {
            int price = Integer.parseInt(course.getPrice());
            totalPrice = String.valueOf(Integer.parseInt(course.getStudyMaterial().getDiscountPrice()) + price);
        } else if (bookSelected == 1) {
            int price = Integer.parseInt(course.getPrice());
            totalPrice = String.valueOf(Integer.parseInt(course.getBookModel().getPrice()) + price);
        } else {
            totalPrice = course.getPrice();
        }
        // The total string is parsed as a double here, so an integer sum or a plain price such as
        // "799" both bind correctly.
        AppUtils.bindPaymentDetails(installmentBinding, paymentDetailsModel,
                course.getCourseName(),  Double.parseDouble(totalPrice));
        ((LinearLayout) installmentBinding.priceLayout).setOnClickListener(new VideoCourseClickListener(this,10));
        installmentBinding.couponLayout.setOnClickListener(new VideoCourseClickListener(this,11));



        // With discounts on, the coupon input and message are cleared and the apply button shown,
        // so a reopened sheet starts blank. With discounts off, only the apply button is hidden.
        if(paymentViewModel.isDiscountEnabled()){
            installmentBinding.couponInput.setText("");
            installmentBinding.couponMessage.setText("");
            installmentBinding.couponMessageLayout.setVisibility(View.GONE);
            installmentBinding.applyCoupon.setVisibility(View.VISIBLE);
        } else{
            installmentBinding.applyCoupon.setVisibility(View.GONE);
        }

        // Code 12 is the apply-coupon action; its result comes back through showDiscount into
        // installmentBinding.
        installmentBinding.applyCoupon.setOnClickListener(new VideoCourseClickListener(this,12));
        ((LinearLayout) installmentBinding.razorpayLayout).setOnClickListener(new VideoCourseClickListener(this,13));

        // The sheet was just created, so this normally shows it; the check keeps a second show
        // call from running on a visible dialog.
        if (!installmentSheet.isShowing()) {
            installmentSheet.show();
        }


    }

    /**
     * Lists the course's upsells with a base total, and onItemChecked updates that total as items
     * are checked. The adapter starts with an empty selection map, and selectedUpSells is reset
     * here to match, so every opening starts from the base price alone.
     */
    private void showUpSellSheet(CourseModel courseModel){

        upSellBinding = MultiLayoutBinding.inflateUpsellDialog(getLayoutInflater());
        UpSellAdapter adapter = new UpSellAdapter(this, courseModel, new ArrayMap<>());
        // Uses the SheetDialog style, unlike the installment sheet, which passes theme 0.
        upSellSheet = new BottomSheetDialog(context, R.style.SheetDialog);
        upSellSheet.setContentView(upSellBinding.getRelativeLayout());
        upSellSheet.setCanceledOnTouchOutside(true);
        selectedUpSells = new ArrayMap<>();
        ((RecyclerView)upSellBinding.secondView).setLayoutManager(new LinearLayoutManager(context));
        ((RecyclerView)upSellBinding.secondView).setAdapter(adapter);
        // The list goes to the adapter's differ, which computes item changes against any earlier
        // list.
        adapter.differ.submitList(courseModel.getUpSellModelList());
        ((TextView) upSellBinding.thirdView).setText("Total Price : ₹ " + courseModel.getPrice());
        ((Button) upSellBinding.fifthView).setOnClickListener(new VideoCourseClickListener(this,14));

        // Shown only when not already visible; it was just created, so it normally shows.
        if(!upSellSheet.isShowing()) upSellSheet.show();

    }

    /**
     * Saves the chosen plan id and a purchase notification, then picks the next step. If upsells
     * exist, the upsell sheet opens. Otherwise, compulsory study material sets the flag and opens
     * the installment sheet, and optional study material opens a sheet with codes 0 and 1. Failing
     * that, a compulsory book sets its flag and opens the payment fragment, and an optional book
     * opens a sheet with codes 2 and 3. With none of these, the installment sheet opens directly.
     */
    public final void onPlanSelected(String planId){
        SharedPreferencesHelper.saveString(prefs,"COURSE_SELECTED_PRICE_PLAN_ID",planId);
        // Putting null through SharedPreferences.Editor removes the key, so an installment model
        // from an earlier plan is dropped.
        AppUtils.getAppPreferences(activity).edit().putString("COURSE_INSTALLMENT_MODEL", null).apply();
        PurchaseNotificationModel notificationModel = new PurchaseNotificationModel(course.getCourseName(), course.getId(),
                course.getCourseThumbnail(), course.getTest_series_id(), PurchaseType.Course);
        // Saved before any sheet opens, so it exists whichever branch the purchase then takes.
        AppUtils.savePurchaseNotification(activity, notificationModel);
        // Upsells take precedence; study material and book checks run only when the upsell list is
        // null or empty.
        if(!AppUtils.isListEmpty(course.getUpSellModelList()))
            showUpSellSheet(course);

        else {
            if(AppUtils.hasStudyMaterial(course)){
                // Only the exact string "1" counts as compulsory; null, "0" or anything else shows
                // the optional sheet.
                if(course.getStudyMaterialCompulsory()!=null&&course.getStudyMaterialCompulsory().equals("1")){
                    studyMaterialSelected = 1;
                    // Compulsory study material goes to the installment sheet, whereas a
                    // compulsory book goes to the payment fragment below.
                    showInstallmentSheet();
                } else{
                    CourseModel courseModel = course;
                    CourseEBookBinding eBookBinding = CourseEBookBinding.inflate(getLayoutInflater());
                    BottomSheetDialog eBookSheet = new BottomSheetDialog(requireContext(), R.style.SheetDialog);
                    // The sheet style and the shared setup come from BottomSheetHelper before any
                    // content is filled in.
                    BottomSheetHelper.configure(eBookBinding,eBookSheet,true);
                    ((TextView) eBookBinding.inverseMatrix).setText(courseModel.getStudyMaterial().getTitle());
                    ((TextView) eBookBinding.secondary).setText(courseModel.getStudyMaterial().getPrice());
                    ((TextView) eBookBinding.secondary).setPaintFlags(((TextView) eBookBinding.secondary).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    ((TextView) eBookBinding.detail).setText(courseModel.getStudyMaterial().getDiscountPrice());
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                            .load(courseModel.getStudyMaterial().getImage())
                            .placeholder(getResources().getDrawable(R.drawable.sample_image_placeholder,requireActivity().getTheme())))
                            .error(getResources().getDrawable(R.drawable.sample_image_placeholder,requireActivity().getTheme())))
                            .into((ImageView) eBookBinding.boundsMatrix);

                    ((Button) eBookBinding.trailing).setOnClickListener(new BottomSheetClickListener(this,eBookSheet,0));
                    ((Button) eBookBinding.primary).setOnClickListener(new BottomSheetClickListener(this,eBookSheet,1));
                    // Shown only when not already visible.
                    if (!eBookSheet.isShowing()) {
                        eBookSheet.show();
                    }
                }

            } else  {
                if(AppUtils.hasBook(course)){
                    // As with study material, only the exact string "1" makes the book compulsory.
                    if(course.getBookCompulsory()!=null&&course.getBookCompulsory().equals("1")){
                        bookSelected = 1;
                        // The book flag is set before showCourseFragment reads it into the
                        // isBookSelected argument.
                        showCourseFragment();
                    } else{
                        CourseModel courseModel = course;
                        CourseEBookBinding eBookBinding = CourseEBookBinding.inflate(getLayoutInflater());
                        BottomSheetDialog eBookSheet = new BottomSheetDialog(requireContext(), R.style.SheetDialog);
                        BottomSheetHelper.configure(eBookBinding,eBookSheet,true);
                        ((TextView) eBookBinding.inverseMatrix).setText(courseModel.getBookModel().getTitle());
                        ((TextView) eBookBinding.secondary).setText(courseModel.getBookModel().getPrice());

                        ((TextView) eBookBinding.detail).setVisibility(GONE);
                        ((ImageView) eBookBinding.pointBuffer).setVisibility(GONE);
                        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                                .load(courseModel.getBookModel().getImage())
                                .placeholder(getResources().getDrawable(R.drawable.sample_image_placeholder,requireActivity().getTheme())))
                                .error(getResources().getDrawable(R.drawable.sample_image_placeholder,requireActivity().getTheme())))
                                .into((ImageView) eBookBinding.boundsMatrix);

                        ((Button) eBookBinding.trailing).setOnClickListener(new BottomSheetClickListener(this,eBookSheet,2));
                        ((Button) eBookBinding.primary).setOnClickListener(new BottomSheetClickListener(this,eBookSheet,3));
                        // Shown only when not already visible.
                        if (!eBookSheet.isShowing()) {
                            eBookSheet.show();
                        }
                    }
                } else {
                    // Reached when there are no upsells, no study material and no book; both flags
                    // keep their current values.
                    showInstallmentSheet();
                }
            }
        }

    }

    @Override
    public void showCourseDetail(CourseModel courseModel) {
        course = courseModel;
        // A null or empty demo video hides both player containers and shows only the thumbnail.
        if (AppUtils.isNullOrEmpty(courseModel.getCourseDemoVideo())) {
            binding.extraContainer.setVisibility(GONE);
            binding.sliderHolder.setVisibility(GONE);
            binding.playerHolder.setVisibility(VISIBLE);
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(getActivity())
                    .load(courseModel.getCourseThumbnail())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                    .into((ImageView) binding.refreshLayout);
        } else {
            // Only an exact 11-character value counts as a YouTube id; a full URL is longer and
            // goes to ExoPlayer.
            if (isYoutubeId(courseModel.getCourseDemoVideo())) {
                binding.sliderHolder.setVisibility(GONE);
                binding.extraContainer.setVisibility(VISIBLE);

                // The video id follows the last '=' or, failing that, the last '/'
                String lastSegment = courseModel.getCourseDemoVideo().substring(courseModel.getCourseDemoVideo().lastIndexOf("=") + 1);
                // The '/' fallback is used when there is no '=' (the segment equals the whole
                // string) or when '=' is the last character (the segment is empty).
                String videoId = lastSegment.length() == courseModel.getCourseDemoVideo().length() || lastSegment.isEmpty()
                        ? courseModel.getCourseDemoVideo().substring(courseModel.getCourseDemoVideo().lastIndexOf("/") + 1)
                        : lastSegment;

                // Kept in a field so that onResume can initialize the YouTube fragment again with
                // the same callbacks.
                youtubeListener = new com.google.android.youtube.player.YouTubePlayer.OnInitializedListener() {

                    @Override
                    public void onInitializationFailure(com.google.android.youtube.player.YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubeInitializationResult result) {

                    }

                    @Override
                    public void onInitializationSuccess(com.google.android.youtube.player.YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubePlayer youTubePlayer, boolean restored) {
                        com.google.android.youtube.player.YouTubePlayer player = youTubePlayer;
                        // Cues the video and then starts playback once the player is ready.
                        player.cueVideo(videoId);
                        player.play();
                        // The share button acts as the overlay control for this player through
                        // listener code 1. It is visible while paused or stopped and hidden while
                        // playing.
                        binding.shareButton.setOnClickListener(new YouTubePlayerClickListener(player, 1));
                        player.setPlaybackEventListener(new com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener() {
                            @Override
                            public void onPaused() {
                                binding.shareButton.setVisibility(VISIBLE);
                            }

                            @Override
                            public void onPlaying() {
                                binding.shareButton.setVisibility(GONE);
                            }

                            @Override
                            public void onStopped() {
                                binding.shareButton.setVisibility(VISIBLE);
                            }

                            @Override
                            public void onBuffering(boolean b) {

                            }

                            @Override
                            public void onSeekTo(int i) {

                            }
                        });
                    }
                };
                // Initialization is asynchronous; the listener's success callback does the actual
                // cue and play.
                youtubePlayerFragment.initialize(Constants.DEFAULT, youtubeListener);

            } else {
                binding.extraContainer.setVisibility(GONE);
                binding.sliderHolder.setVisibility(VISIBLE);

                // Builds a new ExoPlayer for the URL and releases any earlier one.
                initializePlayer(courseModel.getCourseDemoVideo());
            }
        }

        // A course with isPaid "0" may have no demo PDF; the check runs only when one is set.
        if ("0".equals(courseModel.getIsPaid()) && courseModel.getCourseDemoPdf() != null) {
            Objects.requireNonNull(courseModel.getCourseDemoPdf());
        }

        // badgeLayout is hidden here regardless of the course and hidden again in the paid branch
        // below.
        binding.badgeLayout.setVisibility(GONE);

        // The info layout shows only when showEmiPay is exactly 1; its listener, code 0, is
        // attached whether it is visible or not.
        binding.infoLayout.setVisibility(courseModel.getShowEmiPay() == 1 ? VISIBLE : GONE);
        binding.infoLayout.setOnClickListener(new CourseClickListener(this, courseModel, 0));

        // "1".equals keeps a null isPaid from throwing; null and any value other than "1" take the
        // second branch.
        if ("1".equals(courseModel.getIsPaid())) {
            binding.contentLayout.setVisibility(GONE);
            binding.headerLayout.setVisibility(GONE);
            binding.badgeLayout.setVisibility(GONE);
            ((View) binding.extraLayoutTwo).setVisibility(VISIBLE);
            ((View) binding.extraLayoutTwo).setOnClickListener(new CourseClickListener(this, courseModel, 1));
        } else {
            binding.contentLayout.setVisibility(VISIBLE);
            binding.headerLayout.setVisibility(VISIBLE);
            ((View) binding.extraLayoutTwo).setVisibility(GONE);
        }

        // likesText holds the course name in this binding.
        binding.likesText.setText(courseModel.getCourseName());

        // The description is rendered as HTML into the expandable text view.
        AppUtils.setHtmlContent(courseModel.getCourseDescription(), (SeeMoreTextView) binding.descriptionText);

        // The price string is shown as it is, with no formatting or parsing.
        binding.subjectText.setText(String.format("%s", courseModel.getPrice()));
        // MRP, discount and percentage show only when MRP and price are both positive and MRP is
        // greater than price, for example MRP 1000 and price 800. A missing or non-numeric MRP
        // or price counts as zero.
        if (AppUtils.parseAmount(courseModel.getMrp()) > AppUtils.parseAmount(courseModel.getPrice()) &&
                AppUtils.parseAmount(courseModel.getMrp())> 0 && AppUtils.parseAmount(courseModel.getPrice())> 0) {
            if (courseModel.getPrice().equals("-3")) {
                binding.headerLayout.setVisibility(GONE);
            } else {
                binding.headerLayout.setVisibility(VISIBLE);
            }
            binding.commentText.setVisibility(VISIBLE);
            binding.ratingText.setVisibility(VISIBLE);
            binding.titleText.setVisibility(VISIBLE);

            // BufferType.SPANNABLE makes getText return a Spannable, which the cast on the next
            // line needs; the span then covers the whole MRP string.
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            binding.commentText.setText(courseModel.getMrp(), TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) binding.commentText.getText();
            spannable.setSpan(strikethroughSpan, 0, courseModel.getMrp().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The discount percentage text comes from AppUtils.getDiscountPercent using the MRP
            // and price strings.
            binding.titleText.setText(AppUtils.getDiscountPercent(courseModel.getMrp(), courseModel.getPrice()));
        } else {
            binding.commentText.setVisibility(GONE);
            binding.ratingText.setVisibility(GONE);
            binding.titleText.setVisibility(GONE);
        }

        // The action layout appears only for the exact pair of price "-10" and isPaid "0"; its
        // listener, code 2, is attached either way.
        if ("-10".equals(courseModel.getPrice()) && "0".equals(courseModel.getIsPaid())) {
            binding.actionLayout.setVisibility(VISIBLE);
        } else {
            binding.actionLayout.setVisibility(GONE);
        }

        binding.actionLayout.setOnClickListener(new CourseClickListener(this, courseModel, 2));

        // Each of the five feature strings goes to its own text view in order.
        binding.dateText.setText(courseModel.getCourseFeature1());
        binding.durationText.setText(courseModel.getCourseFeature2());
        binding.authorText.setText(courseModel.getCourseFeature3());
        binding.categoryText.setText(courseModel.getCourseFeature4());
        binding.tagText.setText(courseModel.getCourseFeature5());

        // Selecting each feature text lets it scroll if its layout uses marquee ellipsizing, which
        // runs only on selected or focused views.
        binding.dateText.setSelected(true);
        binding.durationText.setSelected(true);
        binding.authorText.setSelected(true);
        binding.categoryText.setSelected(true);
        binding.tagText.setSelected(true);

        // topicLayout is hidden for every course, though its click listener was set in
        // onViewCreated.
        binding.topicLayout.setVisibility(GONE);
    }

    @Override
    public void showDiscount(DiscountModel discountModel) {
        showDiscountError();

        this.applyCouponResult(installmentBinding, discountModel);
    }

    /**
     * Treats a value as a YouTube id purely by length: exactly 11 characters returns true, for
     * example "abcDEF12345", while "abc" or any longer URL returns false. A null value throws
     * NullPointerException, so callers check for null or empty first.
     */
    public final boolean isYoutubeId(String videoUrl) {
        return videoUrl.length() == 11;
    }

    /**
     * Releases any earlier player, then builds a new one and attaches it to the view. It creates a
     * progressive media source with the default data source, extractors, DRM provider and
     * load-error policy, and prepares it with play-when-ready set, so playback starts as soon as
     * enough is buffered.
     */
    public final void initializePlayer(String url) {
        Log.e("CourseDetailFragment","initializePlayer : "+url);
        if (player != null) {
            player.release();
        }
        // Building a new player each time makes this safe to call from both showCourseDetail and
        // onResume, after onPause released the old one.
        player = new com.google.android.exoplayer2.SimpleExoPlayer.Builder(getContext()).build();
        ((PlayerView) binding.playerView).setPlayer(player);
        // The URL is parsed as given; an unparseable or unreachable address shows up as a player
        // error, not as an exception here.
        Uri videoUri = Uri.parse(url);
        com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(getContext(), "example_app", null);
        com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
        com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory mediaSource = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory);
        com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider drmSessionManager = new com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider();
        com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy();
        com.google.android.exoplayer2.MediaItem mediaItem = com.google.android.exoplayer2.MediaItem.fromUri(videoUri);
        Objects.requireNonNull(mediaItem.localConfiguration);
        Object obj = mediaItem.localConfiguration.tag;
        com.google.android.exoplayer2.source.ProgressiveMediaSource videoSource =
                mediaSource.setDrmSessionManagerProvider(drmSessionManager).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaItem);
        // Set before prepare so the player starts as soon as it reaches the ready state.
        player.setPlayWhenReady(true);
        ((PlayerView) binding.playerView).setUseController(true);
        com.google.android.exoplayer2.ExoPlayer imp = player;
        imp.getClass();
        // Passing false for resetPosition keeps the position, which is 0 on a freshly built
        // player.
        imp.setMediaSources(Collections.singletonList(videoSource), false);
        player.prepare();
        ((PlayerView) binding.playerView).setResizeMode(0);
    }

    @Override
    public void showCourseLoading() {
        View view = getLayoutInflater().inflate(R.layout.dialog_otp_check, null, false);
        int i = R.id.cancel;
        TextView cancel = (TextView) ViewBindings.findChildViewById(view, R.id.cancel);
        if (cancel != null) {
            i = R.id.ll_block_date;
            LinearLayout llBlockDate = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_block_date);
            if (llBlockDate != null) {
                i = R.id.otp_submit;
                TextView otpSubmit = (TextView) ViewBindings.findChildViewById(view, R.id.otp_submit);
                if (otpSubmit != null) {
                    i = R.id.otp_view;
                    OtpTextView otpTextView = (OtpTextView) ViewBindings.findChildViewById(view, R.id.otp_view);
                    if (otpTextView != null) {
                        i = R.id.timer;
                        TextView timer = (TextView) ViewBindings.findChildViewById(view, R.id.timer);
                        if (timer != null) {
                            i = R.id.txt_otp_number;
                            TextView txtOtpNumber = (TextView) ViewBindings.findChildViewById(view, R.id.txt_otp_number);
                            if (txtOtpNumber != null) {
                                otpBinding = new CommentItemHolder((LinearLayout) view, cancel, llBlockDate, otpSubmit, otpTextView, timer, txtOtpNumber);
                                otpDialog = new Dialog(activity);
                                otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                WindowHelper.setWindowBackgroundColor(Color.TRANSPARENT, otpDialog.getWindow());
                                otpDialog.setContentView(otpBinding.getLinearLayoutRoot());
                                // Non-cancelable, so back or an outside tap does not close it;
                                // showCourseRetry or the code 8 and 9 listeners have to.
                                otpDialog.setCancelable(false);

                                ((TextView) otpBinding.septenary).setText(this.getResources().getString(R.string.otp_message));

                                otpDialog.show();

                                ((TextView) otpBinding.tertiary).setOnClickListener(new VideoCourseClickListener(this, 8));
                                ((TextView) otpBinding.quaternary).setOnClickListener(new VideoCourseClickListener(this, 9));
                                // Returns on success; falling out of the nested checks means some
                                // lookup returned null.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }


    /**
     * Builds and shows the demo-request dialog, using the same one-by-one lookup as the OTP
     * dialog, with i naming the first missing view. Unlike the OTP dialog, it does not call
     * setCancelable(false), so it keeps the default cancelable behaviour. Cancel and submit get
     * codes 6 and 7.
     */
    public void showDemoRequestDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_request_demo, null, false);
        int i = R.id.cancel_request;
        Button cancelRequest = (Button) ViewBindings.findChildViewById(view, R.id.cancel_request);
        if (cancelRequest != null) {
            i = R.id.number;
            EditText numberInput = (EditText) ViewBindings.findChildViewById(view, R.id.number);
            if (numberInput != null) {
                i = R.id.submit_request;
                Button submitRequest = (Button) ViewBindings.findChildViewById(view, R.id.submit_request);
                if (submitRequest != null) {

                    demoRequestBinding = new DemoRequestBinding((LinearLayout) view, cancelRequest, numberInput, submitRequest);
                    demoRequestDialog = new Dialog(this.activity);
                    demoRequestDialog.requestWindowFeature(1);
                    WindowHelper.setWindowBackgroundColor(0, demoRequestDialog.getWindow());
                    demoRequestDialog.setContentView(demoRequestBinding.getRootView());
                    demoRequestDialog.show();

                    ((Button) demoRequestBinding.cancelButton).setOnClickListener(new VideoCourseClickListener(this, 6));
                    ((Button) demoRequestBinding.submitButton).setOnClickListener(new VideoCourseClickListener(this, 7));
                    // Returns once the dialog is shown and both listeners are attached.
                    return;
                }
            }
        }

        // Reached only if one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void hideCourseLoading() {
        paymentViewModel.generateChecksum(getActivity(), (ViewStateCallback) getActivity(),
                paymentViewModel.getPayableAmount(this.course.getPrice()), Integer.parseInt(this.course.getId()), 1, 0, studyMaterialSelected, bookSelected);

    }

    @Override
    public void hideDiscount() {
        progressDialog.show();
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
    }

    /**
     * Checks null and showing state, so any lifecycle callback can call it whether or not the
     * sheet was ever opened.
     */
    public void dismissSheet(){
        if (installmentSheet != null && installmentSheet.isShowing()) {
            installmentSheet.dismiss();
        }
    }

    @Override
    public void hideCourseRetry() {
        try{
            if (this.activity instanceof CourseActivity){
                ((CourseActivity) this.activity).startPayment(Integer.parseInt(course.getId()), 1, course.getCourseName(), paymentViewModel.getPayableAmount(course.getPrice()), getActivity(),studyMaterialSelected, bookSelected);
            } else if(this.activity instanceof  CategorizedCourseActivity){
                ((CategorizedCourseActivity) this.activity).startPayment(Integer.parseInt(course.getId()), 1, course.getCourseName(), paymentViewModel.getPayableAmount(course.getPrice()), getActivity(),studyMaterialSelected, bookSelected);
            } else if(this.activity instanceof MainActivity) {
                ((MainActivity) this.activity).startPayment(Integer.parseInt(course.getId()), 1, course.getCourseName(), paymentViewModel.getPayableAmount(course.getPrice()), getActivity(), studyMaterialSelected,bookSelected);
            } else if(this.activity instanceof ExampurStyleCourseActivity){
                ((ExampurStyleCourseActivity) this.activity).startPayment(Integer.parseInt(course.getId()), 1, course.getCourseName(), paymentViewModel.getPayableAmount(course.getPrice()), getActivity(), studyMaterialSelected, bookSelected);
            } else if(this.activity instanceof CourseDetailActivity) {
                ((CourseDetailActivity) this.activity).startPayment(Integer.parseInt(course.getId()), 1, course.getCourseName(), paymentViewModel.getPayableAmount(course.getPrice()), getActivity(), studyMaterialSelected, bookSelected);
            }
        } catch (Exception exp){
            // getActivity() is used again here for resources, so the fragment must still be
            // attached when an exception reaches this point.
            Toast.makeText(getContext(), getActivity().getResources().getString(R.string.error_payment_init), Toast.LENGTH_SHORT).show();
            timber.log.Timber.d("Error: %s", exp.getMessage());
        }
    }

    // Recomputes the upsell total when an item is checked or unchecked
    @Override
    public void onItemChecked(CourseUpSellModel courseUpSellModel, boolean autoSelect, CourseModel courseModel) {
        // Recomputes the total from the base price plus every selected discount on each change
        // instead of adding or subtracting one amount. For example, base 1000 with 200 and 150
        // selected shows 1350, and unchecking the 150 item then shows 1200. The course passed in
        // supplies the base price, not the field course.
        if(autoSelect){
            // put replaces an existing entry for the same id, so checking an item twice counts it
            // once.
            selectedUpSells.put(courseUpSellModel.getId(), courseUpSellModel.getDiscountPrice());
            int price = Integer.parseInt(courseModel.getPrice());
            for(String discount: selectedUpSells.values()){
                price += Integer.parseInt(discount);
            }
            ((TextView) upSellBinding.thirdView).setText("Total Price : ₹ "+ price);
        } else {
            // Removing an id that is not in the map leaves it unchanged, so the total stays the
            // same.
            selectedUpSells.remove(courseUpSellModel.getId());
            int price = Integer.parseInt(courseModel.getPrice());
            for(String discount: selectedUpSells.values()){
                price += Integer.parseInt(discount);
            }

            ((TextView) upSellBinding.thirdView).setText("Total Price : ₹ "+ price);
        }
    }

    @Override
    public void showDiscountError() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showFaculties(List<FacultyDataModel> facultyDataModelList) {

        if(AppUtils.isListEmpty(facultyDataModelList))
            binding.metaLayout.setVisibility(GONE);
        else {
            binding.metaLayout.setVisibility(VISIBLE);
            facultyAdapter.faculties.addAll(facultyDataModelList);
            facultyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = getLayoutInflater().inflate(R.layout.fragment_course_detail, null, false);
        int i = R.id.bottom_layout;
        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.bottom_layout);
        if (scrollView != null) {
            i = R.id.buy_course;
            LinearLayout buyCourse = (LinearLayout) ViewBindings.findChildViewById(view, R.id.buy_course);
            if (buyCourse != null) {
                i = R.id.course_installment;
                LinearLayout courseInstallment = (LinearLayout) ViewBindings.findChildViewById(view, R.id.course_installment);
                if (courseInstallment != null) {
                    i = R.id.demo_videos;
                    LinearLayout demoVideos = (LinearLayout) ViewBindings.findChildViewById(view, R.id.demo_videos);
                    if (demoVideos != null) {
                        i = R.id.description;
                        SeeMoreTextView description = (SeeMoreTextView) ViewBindings.findChildViewById(view, R.id.description);
                        if (description != null) {
                            i = R.id.discount_range;
                            TextView discountRange = (TextView) ViewBindings.findChildViewById(view, R.id.discount_range);
                            if (discountRange != null) {
                                i = R.id.faculty_layout;
                                LinearLayout facultyList = (LinearLayout) ViewBindings.findChildViewById(view, R.id.faculty_layout);
                                if (facultyList != null) {
                                    i = R.id.faculty_recycler;
                                    RecyclerView facultyRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.faculty_recycler);
                                    if (facultyRecycler != null) {
                                        i = R.id.feature_1;
                                        TextView text1 = (TextView) ViewBindings.findChildViewById(view, R.id.feature_1);
                                        if (text1 != null) {
                                            i = R.id.feature_2;
                                            TextView text2 = (TextView) ViewBindings.findChildViewById(view, R.id.feature_2);
                                            if (text2 != null) {
                                                i = R.id.feature_3;
                                                TextView text3 = (TextView) ViewBindings.findChildViewById(view, R.id.feature_3);
                                                if (text3 != null) {
                                                    i = R.id.feature_4;
                                                    TextView text4 = (TextView) ViewBindings.findChildViewById(view, R.id.feature_4);
                                                    if (text4 != null) {
                                                        i = R.id.feature_5;
                                                        TextView text5 = (TextView) ViewBindings.findChildViewById(view, R.id.feature_5);
                                                        if (text5 != null) {
                                                            i = R.id.free;
                                                            LinearLayout free = (LinearLayout) ViewBindings.findChildViewById(view, R.id.free);
                                                            if (free != null) {
                                                                i = R.id.image_outline;
                                                                FrameLayout imageOutline = (FrameLayout) ViewBindings.findChildViewById(view, R.id.image_outline);
                                                                if (imageOutline != null) {
                                                                    i = R.id.mrp;
                                                                    TextView mrp = (TextView) ViewBindings.findChildViewById(view, R.id.mrp);
                                                                    if (mrp != null) {
                                                                        i = R.id.name;
                                                                        TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                                                                        if (name != null) {
                                                                            i = R.id.pdf;
                                                                            TextView pdf = (TextView) ViewBindings.findChildViewById(view, R.id.pdf);
                                                                            if (pdf != null) {
                                                                                i = R.id.pdf_layout;
                                                                                LinearLayout pdfLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.pdf_layout);
                                                                                if (pdfLayout != null) {
                                                                                    i = R.id.playVideo;
                                                                                    ImageButton playVideo = (ImageButton) ViewBindings.findChildViewById(view, R.id.playVideo);
                                                                                    if (playVideo != null) {
                                                                                        i = R.id.player_layout;
                                                                                        RelativeLayout playerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.player_layout);
                                                                                        if (playerLayout != null) {
                                                                                            i = R.id.player_view;
                                                                                            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, R.id.player_view);
                                                                                            if (playerView != null) {
                                                                                                i = R.id.price;
                                                                                                TextView price = (TextView) ViewBindings.findChildViewById(view, R.id.price);
                                                                                                if (price != null) {
                                                                                                    i = R.id.price_ic;
                                                                                                    ImageView priceIc = (ImageView) ViewBindings.findChildViewById(view, R.id.price_ic);
                                                                                                    if (priceIc != null) {
                                                                                                        i = R.id.price_layout;
                                                                                                        ConstraintLayout priceLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.price_layout);
                                                                                                        if (priceLayout != null) {
                                                                                                            i = R.id.request_demo;
                                                                                                            LinearLayout requestDemo = (LinearLayout) ViewBindings.findChildViewById(view, R.id.request_demo);
                                                                                                            if (requestDemo != null) {
                                                                                                                i = R.id.request_emi;
                                                                                                                LinearLayout requestEmi = (LinearLayout) ViewBindings.findChildViewById(view, R.id.request_emi);
                                                                                                                if (requestEmi != null) {
                                                                                                                    i = R.id.rupee;
                                                                                                                    TextView rupee = (TextView) ViewBindings.findChildViewById(view, R.id.rupee);
                                                                                                                    if (rupee != null) {
                                                                                                                        i = R.id.rupee_mrp;
                                                                                                                        TextView rupeeMRP = (TextView) ViewBindings.findChildViewById(view, R.id.rupee_mrp);
                                                                                                                        if (rupeeMRP != null) {
                                                                                                                            i = R.id.showDemoPdf;
                                                                                                                            LinearLayout showDemoPdf = (LinearLayout) ViewBindings.findChildViewById(view, R.id.showDemoPdf);
                                                                                                                            if (showDemoPdf != null) {
                                                                                                                                i = R.id.test;
                                                                                                                                TextView test = (TextView) ViewBindings.findChildViewById(view, R.id.test);
                                                                                                                                if (test != null) {
                                                                                                                                    i = R.id.test_layout;
                                                                                                                                    LinearLayout test_layout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.test_layout);
                                                                                                                                    if (test_layout != null) {
                                                                                                                                        i = R.id.thumbnail;
                                                                                                                                        ImageView thumbnail_image = (ImageView) ViewBindings.findChildViewById(view, R.id.thumbnail);
                                                                                                                                        if (thumbnail_image != null) {
                                                                                                                                            i = R.id.video;
                                                                                                                                            TextView video = (TextView) ViewBindings.findChildViewById(view, R.id.video);
                                                                                                                                            if (video != null) {
                                                                                                                                                i = R.id.video_layout;
                                                                                                                                                LinearLayout videoLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.video_layout);
                                                                                                                                                if (videoLayout != null) {
                                                                                                                                                    i = R.id.view_course;
                                                                                                                                                    LinearLayout viewCourse = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view_course);
                                                                                                                                                    if (viewCourse != null) {
                                                                                                                                                        i = R.id.web_viewlayout;
                                                                                                                                                        RelativeLayout webViewLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.web_viewlayout);
                                                                                                                                                        if (webViewLayout != null) {
                                                                                                                                                            // The root is cast to LinearLayout, so the layout's
                                                                                                                                                            // root must be one. binding is assigned only on this
                                                                                                                                                            // path, just before the view is returned.
                                                                                                                                                            this.binding = new ExamDetailBinding((LinearLayout) view, scrollView, buyCourse, courseInstallment, demoVideos, description, discountRange, facultyList, facultyRecycler, text1, text2, text3, text4, text5, free, imageOutline, mrp, name, pdf, pdfLayout, playVideo, playerLayout, playerView, price, priceIc, priceLayout, requestDemo, requestEmi, rupee, rupeeMRP, showDemoPdf, test, test_layout, thumbnail_image, video, videoLayout, viewCourse, webViewLayout);
                                                                                                                                                            return view;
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
        // Only a null lookup reaches this throw; i names the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.getAppPreferences(getActivity()).edit().putString("CURRENT_INSTRUCTOR", "").apply();
        dismissSheet();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.release();
            player = null;
        }
        dismissSheet();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.course != null && this.course.getCourseDemoVideo() != null && !this.course.getCourseDemoVideo().isEmpty()) {
            if (isYoutubeId(this.course.getCourseDemoVideo()))
                youtubePlayerFragment.initialize(Constants.DEFAULT, youtubeListener);
            else
                initializePlayer(this.course.getCourseDemoVideo());
        }

        paymentViewModel.resetDiscountModel();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.course != null && this.course.getCourseDemoVideo() != null && !this.course.getCourseDemoVideo().isEmpty()) {
            if (isYoutubeId(this.course.getCourseDemoVideo())) {
                youtubePlayerFragment.onDestroy();
            }
        }

        dismissSheet();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        youtubePlayerFragment = ((YouTubePlayerSupportFragmentX) getChildFragmentManager().findFragmentById(R.id.youtube_player_view));
        this.listener = this;
        progressDialog = new ProgressDialog(getActivity());
        final SharedPreferences deepLinkPrefs = getContext().getSharedPreferences("IS_DEEP_LINK", Context.MODE_PRIVATE);
        installmentSheet = new BottomSheetDialog(getActivity(),0);

        this.activity = getActivity();
        ((CheckoutActivity) this.activity).showNoInternet();

        // ViewModelProvider(this) scopes the course, payment and settings view models to this
        // fragment, not the activity.
        this.courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel3.class);
        SettingsViewModel3 settingsViewModel = new ViewModelProvider(this).get(SettingsViewModel3.class);
        facultyAdapter = new FacultyAdapter();

        // The fullscreen icon is looked up inside the player view, so the player view's layout
        // must contain exo_fullscreen_icon.
        fullscreenIcon = (ImageView) ((PlayerView) binding.playerView).findViewById(R.id.exo_fullscreen_icon);
        binding.metaLayout.setVisibility(GONE);
        // The faculty list gets its linear layout manager through RecyclerViewHelper before the
        // adapter is attached.
        RecyclerViewHelper.applyLinearLayoutManager(0, false, binding.listView);
        binding.listView.setAdapter(facultyAdapter);

        fullscreenIcon.setOnClickListener(new VideoCourseClickListener(this, 0));
        // prefs must be set before a plan can be chosen, because both onPlanSelected overloads
        // write to it.
        prefs = AppUtils.getAppPreferences(getContext());
        // Hands this fragment to the course view model as the view that receives the loaded
        // course.
        courseViewModel.loadSelectedCourse(this.listener);
        binding.topicLayout.setOnClickListener(new VideoCourseClickListener(this, 1));
        final SharedPreferences.Editor loginCheckEditor = getContext().getSharedPreferences("login-check", Context.MODE_PRIVATE).edit();

        "0".equals(String.valueOf(this.course.getIsPaid()));
        binding.headerLayout.setOnClickListener(new VideoCourseClickListener(this, 2));
        // setOnClickListener replaces the code 1 listener set on topicLayout above; a view holds
        // one click listener, so code 3 is the one that runs.
        binding.topicLayout.setOnClickListener(new VideoCourseClickListener(this, 3));
        binding.noteLayout.setOnClickListener(new VideoCourseClickListener(this, 4));
        binding.badgeLayout.setOnClickListener(new VideoCourseClickListener(this, 5));
    }

    @Override
    public void showCourseRetry() {
        otpDialog.dismiss();
    }

    @Override
    public void onPlanSelected(CourseModel course, CoursePricingPlansModel selectedPlan) {
        if (pricingSheet != null && pricingSheet.isShowing()) {
            pricingSheet.dismiss();
        }
        // The plan JSON is saved before the id overload runs, so both the model and the id are
        // stored before any sheet opens.
        prefs.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new com.google.gson.Gson().toJson(selectedPlan)).apply();
        this.onPlanSelected(selectedPlan.getId());
    }
}
