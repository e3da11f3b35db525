/*
 * Dispatches taps on a course detail screen to one of many behaviours, picked by the action number
 * given at construction. The branches cover toggling the video player between fullscreen landscape
 * and portrait, the demo request dialog with phone validation, OTP verification of a demo, and the
 * pricing plan sheet. They also open the EMI and PDF screens, handle an installment sheet with
 * direct, BharatX and coupon options, and save upsell choices before that sheet opens. Every
 * branch reads or changes state on the CourseDetailFragment3 passed in, whose dialogs, bindings
 * and view models must exist before the matching tap.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CoursePricingAdapter;
import app.listeners.CheckoutActivity;
import app.util.AppUtils;
import app.viewmodel.CourseVerificationCallback;
import app.viewmodel.CourseViewModel;

import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PurchaseType;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.reed.learning.R;

import androidx.core.content.ContextCompat;
import app.binding.ToolbarBinding;
import com.google.gson.Gson;
import in.aabhasjindal.otptextview.OtpTextView;
import timber.log.Timber;

import java.util.Objects;

public final class VideoCourseClickListener implements android.view.View.OnClickListener {
    /**
     * 0 toggles fullscreen, 1 and 3 open the demo dialog, 2 shows pricing, 4 opens EMI, 5 opens
     * the demo PDF, 6 and 9 close dialogs, 7 requests a demo, 8 checks the OTP, 10 and 11 pay, 12
     * and 13 handle the coupon, and any other value runs the upsell step.
     */
    public final int action;
    public final CourseDetailFragment3 fragment;

    @Override
    public final void onClick(android.view.View v) {
        switch (action) {
            case 0:
                CourseDetailFragment3 fragment = this.fragment;
                // initialized is true while the player is fullscreen: this branch restores
                // portrait and sets it to false, and the else branch enters fullscreen and sets it
                // to true.
                if (fragment.initialized) {
                    ImageView imgFullscreenIcon = fragment.fullscreenIcon;
                    Context applicationContext = fragment.getContext();
                    int resid = R.drawable.exo_controls_fullscreen_enter;
                    android.graphics.drawable.Drawable iconDrawable = ContextCompat.getDrawable(applicationContext, resid);
                    imgFullscreenIcon.setImageDrawable(iconDrawable);

                    // The host activity is cast to CheckoutActivity, and its action bar is touched
                    // only when one exists.
                    if (((CheckoutActivity) fragment.getActivity()).getSupportActionBar() != null) {
                        ((CheckoutActivity) fragment.getActivity()).getSupportActionBar().show();
                    }

                    // Clears the system UI flags back to 0 and lets the orientation follow the
                    // device again (-1) before the player is resized.
                    fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(0);
                    fragment.getActivity().setRequestedOrientation(-1);
                    ((PlayerView) fragment.binding.playerView).setResizeMode(0);

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((PlayerView) fragment.binding.playerView).getLayoutParams();
                    layoutParams.width = -1;
                    // The player and the slider holder both take the portrait height from the
                    // potrairtsize3 dimension, and the player width matches its parent (-1).
                    layoutParams.height = fragment.getResources().getDimensionPixelSize(R.dimen.potrairtsize3);
                    ((PlayerView) fragment.binding.playerView).setLayoutParams(layoutParams);

                    ((RelativeLayout) fragment.binding.sliderHolder).getLayoutParams().height = fragment.getResources().getDimensionPixelSize(R.dimen.potrairtsize3);
                    ((RelativeLayout) fragment.binding.sliderHolder).requestLayout();
                    fragment.initialized = false;
                } else {
                    ImageView imgFullscreenIcon = fragment.fullscreenIcon;
                    Context applicationContext = fragment.getContext();
                    int resid = R.drawable.exo_icon_fullscreen_exit;
                    android.graphics.drawable.Drawable iconDrawable = ContextCompat.getDrawable(applicationContext, resid);
                    imgFullscreenIcon.setImageDrawable(iconDrawable);

                    if (((CheckoutActivity) fragment.getActivity()).getSupportActionBar() != null) {
                        ((CheckoutActivity) fragment.getActivity()).getSupportActionBar().hide();
                    }

                    // Applies the flag value 4102 and landscape orientation, the counterparts of
                    // the 0 and -1 used when leaving fullscreen.
                    fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(4102);
                    fragment.getActivity().setRequestedOrientation(0); // Set to landscape mode
                    ((PlayerView) fragment.binding.playerView).setResizeMode(2);

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((PlayerView) fragment.binding.playerView).getLayoutParams();
                    layoutParams.width = -1;
                    // Both dimensions at -1 make the player fill its parent; the slider holder's
                    // params are edited in place, so requestLayout is what makes that change take
                    // effect.
                    layoutParams.height = -1;
                    ((PlayerView) fragment.binding.playerView).setLayoutParams(layoutParams);

                    ((RelativeLayout) fragment.binding.sliderHolder).getLayoutParams().height = -1;
                    ((RelativeLayout) fragment.binding.sliderHolder).requestLayout();
                    fragment.initialized = true;
                }
                break;
            case 1:
                CourseDetailFragment3 fragment1 = this.fragment;
                int defaultMode1 = CourseDetailFragment3.defaultMode;
                fragment1.showDemoRequestDialog();
                break;

            case 2:
                CourseDetailFragment3 fragment2 = this.fragment;
                // Same choice as the course purchase listener: no plans means
                // onPlanSelected("-1"), otherwise a new pricing sheet replaces
                // fragment.pricingSheet.
                boolean isPricingPlansEmpty = AppUtils.isListEmpty(fragment2.course.getPricingPlans());

                if (isPricingPlansEmpty) {
                    fragment2.onPlanSelected("-1");
                } else {
                    CoursePricingAdapter pricingAdapter = new CoursePricingAdapter(fragment2.course, fragment2);
                    fragment2.pricingSheet = new BottomSheetDialog(fragment2.getActivity(), R.style.SheetDialog);
                    ToolbarBinding toolbarBinding = ToolbarBinding.inflate(fragment2.getLayoutInflater());
                    fragment2.pricingSheet.setContentView(toolbarBinding.getRoot());
                    ((RecyclerView) toolbarBinding.recyclerView).setLayoutManager(new LinearLayoutManager(fragment2.getActivity()));
                    ((RecyclerView) toolbarBinding.recyclerView).setAdapter(pricingAdapter);

                    // Shows the sheet only when it is not already visible.
                    if (!fragment2.pricingSheet.isShowing()) {
                        fragment2.pricingSheet.show();
                    }
                }
                break;

            case 3:
                CourseDetailFragment3 fragment3 = this.fragment;
                int defaultMode3 = CourseDetailFragment3.defaultMode;
                fragment3.showDemoRequestDialog();
                break;

            case 4:
                CourseDetailFragment3 fragment4 = this.fragment;
                int defaultMode4 = CourseDetailFragment3.defaultMode;
                Objects.requireNonNull(fragment4);
                Intent intent = new Intent(fragment4.getActivity(), EmiActivity.class);
                // EmiActivity receives the course id under the itemId extra.
                intent.putExtra("itemId", fragment4.course.getId());
                fragment4.startActivity(intent);
                break;

            case 5:
                CourseDetailFragment3 fragment5 = this.fragment;
                int defaultMode5 = CourseDetailFragment3.defaultMode;
                Objects.requireNonNull(fragment5);
                Intent intent2 = new Intent(fragment5.getContext(), PdfViewerActivity.class);
                // PdfViewerActivity receives the demo PDF address under the url extra and is
                // started from the fragment's activity.
                intent2.putExtra("url", fragment5.course.getCourseDemoPdf());
                fragment5.getActivity().startActivity(intent2);
                break;

            case 6:
                this.fragment.demoRequestDialog.dismiss();
                break;

            case 7:
                CourseDetailFragment3 fragment6 = this.fragment;
                // Empty input shows one toast, exactly 10 characters submits, and any other length
                // shows the 10-digit toast; for example, "98765" has length 5 and is rejected.
                if (((EditText) fragment6.demoRequestBinding.phoneInput).getText().toString().isEmpty()) {
                    Toast.makeText(fragment6.activity, fragment6.activity.getResources().getString(R.string.please_enter_your_phone_number_to_continue), Toast.LENGTH_LONG).show();
                } else if (((EditText) fragment6.demoRequestBinding.phoneInput).getText().toString().length() == 10) {
                    // The dialog closes before the request is sent, so it is gone whatever the
                    // request returns.
                    fragment6.demoRequestDialog.dismiss();
                    fragment6.courseViewModel.requestDemo(fragment6.listener, fragment6.course.getId(), ((EditText) fragment6.demoRequestBinding.phoneInput).getText().toString());
                } else {
                    Toast.makeText(fragment6.activity, fragment6.activity.getResources().getString(R.string.please_enter_10_digit_number), Toast.LENGTH_LONG).show();
                }
                break;

            case 8:
                CourseDetailFragment3 fragment7 = this.fragment;
                CourseViewModel courseViewModel = fragment7.courseViewModel;
                CourseDetailFragment3 listener = fragment7.listener;
                String courseId = fragment7.course.getId();
                // The OTP is read from the OtpTextView bound as quinary.
                String otp = ((OtpTextView) fragment7.otpBinding.quinary).getOTP();
                Activity activity = fragment7.activity;

                // Logs the user id, the course id and the literal "1" that the request below also
                // sends.
                Timber.d(courseViewModel.userSession.getUserId() + " " + courseId + " 1");

                // enqueue queues the call, and CourseVerificationCallback handles the outcome with
                // the view model, activity and listener after onClick has returned.
                courseViewModel.apiService.requestDemoVerification(courseViewModel.userSession.getUserId(), courseId, "1", otp)
                        .enqueue(new CourseVerificationCallback(courseViewModel, activity, listener));
                break;

            case 9:
                this.fragment.otpDialog.dismiss();
                break;

            case 10:
                CourseDetailFragment3 fragment8 = this.fragment;
                // Both payment branches close the installment sheet first.
                fragment8.installmentSheet.dismiss();
                // Direct payment passes the course, 0, and the study material and book selections
                // kept on the fragment.
                fragment8.courseViewModel.initiatePayment(fragment8.listener, fragment8.course, 0, fragment8.studyMaterialSelected, fragment8.bookSelected);
                break;

            case 11:
                CourseDetailFragment3 fragment9 = this.fragment;
                fragment9.installmentSheet.dismiss();
                String installmentAmount = fragment9.course.getInstallmentAmount();
                PurchaseType purchaseType = PurchaseType.Course;
                // installmentAmount and the course id must be numeric text or parseLong and
                // parseInt throw; the text typed into couponInput is passed along as it is.
                fragment9.cartModel.startBharatXPayment(fragment9, Long.parseLong(installmentAmount),
                        purchaseType.getKey(), Integer.parseInt(fragment9.course.getId()),
                        ((EditText) fragment9.installmentBinding.couponInput).getText().toString());
                break;

            case 12:
                CourseDetailFragment3 fragment10 = this.fragment;
                int defaultMode10 = CourseDetailFragment3.defaultMode;
                Objects.requireNonNull(fragment10);
                Timber.d("Apply Coupon");
                // Only reveals the coupon message; case 13 submits the code.
                fragment10.installmentBinding.couponMessage.setVisibility(View.VISIBLE);
                break;

            case 13: {
                CourseDetailFragment3 fragment11 = this.fragment;
                // Empty coupon input only shows a short toast (duration 0).
                if (((EditText) fragment11.installmentBinding.couponInput).getText().toString().isEmpty()) {
                    Toast.makeText(fragment11.activity, fragment11.getActivity().getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    // The type sent is the course purchase key as a string, while case 11 passes
                    // the same key as an int.
                    fragment11.paymentViewModel.applyCoupon(fragment11.listener,
                            new DiscountRequestModel(((EditText) fragment11.installmentBinding.couponInput).getText().toString(),
                                    "", String.valueOf(PurchaseType.Course.getKey()), fragment11.course.getId()));
                }
                break;
            }
            default:
                CourseDetailFragment3 fragment12 = this.fragment;
                // Reached for 14 and above or any negative action; the upsell sheet is dismissed
                // only if it is showing.
                if (fragment12.upSellSheet.isShowing()) {
                    fragment12.upSellSheet.dismiss();
                }
                // Writes selectedUpSells as JSON under COURSE_UPSELL_ITEMS, the same key the
                // course purchase listener uses, before the installment sheet opens.
                fragment12.prefs.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(fragment12.selectedUpSells)).apply();
                fragment12.showInstallmentSheet();
                break;
        }
    }

    public VideoCourseClickListener(CourseDetailFragment3 fragment, int i) {
        this.action = i;

        // The switch has only a default arm, so every action value stores the fragment.
        switch (i) {
            default:
                this.fragment = fragment;
                break;
        }
    }
}
