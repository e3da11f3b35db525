/*
 * Handles the clicks on the video course detail screen, with one instance per action number, all
 * acting on the same fragment. Actions 0 to 3 control playback and muting; 4 and 5 show and apply
 * a coupon; 6 starts a standard payment; any other number starts an installment payment. Every
 * branch reads fields of the fragment directly, so the player, payment dialog, bindings and view
 * models must already be set when the related click can happen.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PurchaseType;
import com.reed.learning.R;

import app.binding.DialogPaymentsBinding;
import app.viewmodel.BharatXPaymentViewModel;
import app.viewmodel.CourseViewModel;
import app.viewmodel.PaymentViewModel3;
import kotlin.jvm.internal.Intrinsics;

public final class VideoControlClickListener implements View.OnClickListener {

    public final VideoCourseDetailFragment fragment;
    public final int action;

    public VideoControlClickListener(VideoCourseDetailFragment fragment, int i) {
        this.action = i;

        // Every value takes the default branch, so the fragment is stored for every action.
        switch (i) {
            default:
                this.fragment = fragment;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        VideoCourseDetailFragment videoCourseDetailFragment = this.fragment;
        switch (i) {
            case 0: {
                int defaultValue = VideoCourseDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(videoCourseDetailFragment, "this$0");
                com.google.android.exoplayer2.SimpleExoPlayer player = videoCourseDetailFragment.player;
                Intrinsics.checkNotNull(player);
                player.setPlayWhenReady(true);
                // 8 is View.GONE: the clicked view hides itself once playback is asked to start.
                view.setVisibility(8);
                return;
            }
            case 1: {
                int defaultValue = VideoCourseDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(videoCourseDetailFragment, "this$0");
                // Toggles from the saved preference, not from the player, so the stored
                // "VIDEO_MUTE" value decides whether the next click mutes or unmutes.
                if (videoCourseDetailFragment.prefs.getBoolean("VIDEO_MUTE", false)) {
                    videoCourseDetailFragment.setMuted(false);
                    return;
                } else {
                    videoCourseDetailFragment.setMuted(true);
                    return;
                }
            }
            case 2: {
                int defaultValue = VideoCourseDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(videoCourseDetailFragment, "this$0");
                com.google.android.exoplayer2.SimpleExoPlayer player = videoCourseDetailFragment.player;
                // A null player is skipped, but the paused flag is still saved so the pause state
                // survives without a player.
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
                videoCourseDetailFragment.prefs.edit().putBoolean("IS_VIDEO_PAUSED", true).apply();
                return;
            }
            case 3: {
                int defaultValue = VideoCourseDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(videoCourseDetailFragment, "this$0");
                com.google.android.exoplayer2.SimpleExoPlayer player = videoCourseDetailFragment.player;
                if (player != null) {
                    player.setPlayWhenReady(true);
                }
                videoCourseDetailFragment.prefs.edit().putBoolean("IS_VIDEO_PAUSED", false).apply();
                return;
            }
            case 4: {
                int defaultValue = VideoCourseDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(videoCourseDetailFragment, "this$0");
                DialogPaymentsBinding dialogPaymentsBinding = videoCourseDetailFragment.paymentsBinding;
                if (dialogPaymentsBinding != null) {
                    // 0 is View.VISIBLE.
                    dialogPaymentsBinding.couponLayout.setVisibility(0);
                    return;
                } else {
                    // This call always throws, so the following throw null never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
            }
            case 5: {
                int defaultValue = VideoCourseDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(videoCourseDetailFragment, "this$0");
                DialogPaymentsBinding dialogPaymentsBinding2 = videoCourseDetailFragment.paymentsBinding;
                if (dialogPaymentsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                } else if (((EditText) dialogPaymentsBinding2.couponInput).getText().toString().length() == 0) {
                    Toast.makeText(videoCourseDetailFragment.context, videoCourseDetailFragment.getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                } else {
                    PaymentViewModel3 paymentViewModel3 = videoCourseDetailFragment.accountModel;
                    VideoCourseDetailFragment videoCourseDetailFragment2 = videoCourseDetailFragment.videoCourseDetailFragment;
                    if (videoCourseDetailFragment2 != null) {
                        DialogPaymentsBinding dialogPaymentsBinding3 = videoCourseDetailFragment.paymentsBinding;
                        if (dialogPaymentsBinding3 != null) {
                            String couponCode = ((EditText) dialogPaymentsBinding3.couponInput).getText().toString();
                            // The discount request carries the coupon text, an empty second field,
                            // the course purchase type key as text, and the course ID; courseModel
                            // must be non-null.
                            String purchaseType = String.valueOf(PurchaseType.Course.getKey());
                            CourseModel courseModel = videoCourseDetailFragment.courseModel;
                            Intrinsics.checkNotNull(courseModel);
                            paymentViewModel3.applyDiscount(videoCourseDetailFragment2, new DiscountRequestModel(couponCode, "", purchaseType, courseModel.getId()));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("videoCourseDetailFragment");
                    throw null;
                }
            }
            case 6: {
                int defaultValue = VideoCourseDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(videoCourseDetailFragment, "this$0");
                com.google.android.material.bottomsheet.BottomSheetDialog dialogHandle = videoCourseDetailFragment.paymentDialog;
                Intrinsics.checkNotNull(dialogHandle);
                // The payment dialog is closed before payment starts; a null dialog fails here
                // with an exception and no payment starts.
                dialogHandle.dismiss();
                CourseViewModel courseViewModel = videoCourseDetailFragment.courseViewModel;
                if (courseViewModel != null) {
                    VideoCourseDetailFragment videoCourseDetailFragment3 = videoCourseDetailFragment.videoCourseDetailFragment;
                    if (videoCourseDetailFragment3 != null) {
                        // Starts a standard payment with 0 in both numeric slots, passing along
                        // the book selection held by the fragment.
                        courseViewModel.initiatePayment(videoCourseDetailFragment3, videoCourseDetailFragment.courseModel, 0, videoCourseDetailFragment.bookSelected, 0);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("videoCourseDetailFragment");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                    throw null;
                }
            }
            // Any action number other than 0 to 6 starts the installment payment.
            default: {
                int defaultValue = VideoCourseDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(videoCourseDetailFragment, "this$0");
                com.google.android.material.bottomsheet.BottomSheetDialog dialogHandle2 = videoCourseDetailFragment.paymentDialog;
                Intrinsics.checkNotNull(dialogHandle2);
                dialogHandle2.dismiss();
                BharatXPaymentViewModel bharatXPaymentViewModel = videoCourseDetailFragment.cartModel;
                CourseModel courseModel2 = videoCourseDetailFragment.courseModel;
                Intrinsics.checkNotNull(courseModel2);
                // The installment amount and course ID are strings parsed here; a non-numeric
                // value, or an ID beyond the int range, throws NumberFormatException after the
                // dialog was already dismissed.
                long parseLong = Long.parseLong(courseModel2.getInstallmentAmount());
                int key = PurchaseType.Course.getKey();
                CourseModel courseModel3 = videoCourseDetailFragment.courseModel;
                Intrinsics.checkNotNull(courseModel3);
                String courseId = courseModel3.getId();
                Intrinsics.checkNotNullExpressionValue(courseId, "courseModel!!.id");
                int parseInt = Integer.parseInt(courseId);
                DialogPaymentsBinding dialogPaymentsBinding4 = videoCourseDetailFragment.paymentsBinding;
                if (dialogPaymentsBinding4 != null) {
                    // The current coupon text, possibly empty, is sent with the installment
                    // request.
                    bharatXPaymentViewModel.startBharatXPayment(videoCourseDetailFragment, parseLong, key, parseInt, ((EditText) dialogPaymentsBinding4.couponInput).getText().toString());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
            }
        }
    }
}
