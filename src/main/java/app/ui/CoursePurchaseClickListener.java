/*
 * Handles taps on a video course detail screen. The action number given at construction picks one
 * of three behaviours. Actions 0 and 1 first save a course purchase notification built from the
 * course's name, id, thumbnail and test series id. Action 0 then either starts a purchase at once
 * or opens a bottom sheet of pricing plans, and action 1 hands the course id to the fragment's
 * payment model. Any other action closes the upsell dialog, stores the chosen upsell items as JSON
 * in shared preferences and opens the payment sheet; all state read or written lives on the
 * fragment passed in.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CoursePricingAdapter;
import com.google.gson.Gson;
import app.binding.ToolbarBinding;
import app.util.AppUtils;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.reed.learning.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class CoursePurchaseClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 offers pricing or purchases directly, 1 purchases directly,
     * and every other value runs the upsell branch.
     */
    public final int action;
    public final VideoCourseDetailFragment fragment;
    /**
     * Supplies the notification fields in actions 0 and 1; action 0 builds its pricing sheet from
     * fragment.courseModel instead, which must not be null.
     */
    public final CourseModel courseModel;

    @Override
    public final void onClick(View view) {
        VideoCourseDetailFragment fragment = this.fragment;
        CourseModel courseModel = this.courseModel;
        switch (action) {
            case 0:
                int defaultValue = VideoCourseDetailFragment.DEFAULT_VALUE;
                // These Kotlin intrinsic checks fail fast with an exception when the fragment or
                // course is null, before any side effect happens.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");

                FragmentActivity requireActivity = fragment.requireActivity();
                String courseName = courseModel.getCourseName();
                // Each notification field must be non-null; a null name, id, thumbnail or test
                // series id throws here, before the notification is saved.
                Intrinsics.checkNotNullExpressionValue(courseName, "courseModel.courseName");
                String id = courseModel.getId();
                Intrinsics.checkNotNullExpressionValue(id, "courseModel.id");
                String courseThumbnail = courseModel.getCourseThumbnail();
                Intrinsics.checkNotNullExpressionValue(courseThumbnail, "courseModel.courseThumbnail");
                String test_series_id = courseModel.getTest_series_id();
                Intrinsics.checkNotNullExpressionValue(test_series_id, "courseModel.test_series_id");

                PurchaseNotificationModel purchaseNotificationModel = new PurchaseNotificationModel(
                        courseName, id, courseThumbnail, test_series_id, PurchaseType.Course);
                // The notification is saved before the plan check, so it is recorded whether the
                // purchase starts directly or through the pricing sheet.
                AppUtils.savePurchaseNotification(requireActivity, purchaseNotificationModel);

                // With no pricing plans there is nothing to choose, so the purchase starts with
                // the plan id "-1" and no sheet is built.
                if (AppUtils.isListEmpty(courseModel.getPricingPlans())) {
                    fragment.startPurchase("-1");
                    return;
                }

                // The adapter gets the fragment's own course model and the fragment itself, not
                // the course captured by this listener.
                CourseModel courseModel2 = fragment.courseModel;
                Intrinsics.checkNotNull(courseModel2);
                CoursePricingAdapter coursePricingAdapter = new CoursePricingAdapter(courseModel2, fragment);
                // A fresh sheet replaces whatever pricingPlansDialog held, so each tap builds a
                // new dialog and adapter.
                fragment.pricingPlansDialog = new BottomSheetDialog(fragment.context, R.style.SheetDialog);

                ToolbarBinding toolbarBinding = ToolbarBinding.inflate(fragment.getLayoutInflater());
                BottomSheetDialog bottomSheetDialog = fragment.pricingPlansDialog;
                if (bottomSheetDialog != null) {
                    // The content view is set first, then the layout manager and adapter on the
                    // inflated RecyclerView, so the list is ready before the sheet is shown.
                    bottomSheetDialog.setContentView(toolbarBinding.getRoot());
                    ((RecyclerView) toolbarBinding.recyclerView).setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                    ((RecyclerView) toolbarBinding.recyclerView).setAdapter(coursePricingAdapter);

                    Dialog dialog = fragment.pricingPlansDialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pricingPlansDialog");
                        throw null;
                    }
                    // Shows the sheet only when it is not already visible, so a repeated tap does
                    // not call show twice.
                    if (!dialog.isShowing()) {
                        Dialog dialog2 = fragment.pricingPlansDialog;
                        if (dialog2 != null) {
                            dialog2.show();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("pricingPlansDialog");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pricingPlansDialog");
                    throw null;
                }
                break;

            case 1:
                int defaultValue2 = VideoCourseDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");

                // Unlike action 0, this branch saves the notification with the fragment's context
                // field rather than requireActivity().
                Context requireContext = fragment.context;
                String courseName2 = courseModel.getCourseName();
                Intrinsics.checkNotNullExpressionValue(courseName2, "courseModel.courseName");
                String id2 = courseModel.getId();
                Intrinsics.checkNotNullExpressionValue(id2, "courseModel.id");
                String courseThumbnail2 = courseModel.getCourseThumbnail();
                Intrinsics.checkNotNullExpressionValue(courseThumbnail2, "courseModel.courseThumbnail");
                String test_series_id2 = courseModel.getTest_series_id();
                Intrinsics.checkNotNullExpressionValue(test_series_id2, "courseModel.test_series_id");

                PurchaseNotificationModel purchaseNotificationModel2 = new PurchaseNotificationModel(
                        courseName2, id2, courseThumbnail2, test_series_id2, PurchaseType.Course);
                AppUtils.savePurchaseNotification(requireContext, purchaseNotificationModel2);

                String id3 = courseModel.getId();
                // The purchase starts at once with the course id; no pricing plan is offered on
                // this path.
                fragment.paymentModel.purchaseCourse(fragment, id3);
                break;

            default:
                int defaultValue3 = VideoCourseDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");

                // The upsell dialog must have been created earlier; if the field is still null
                // this throws UninitializedPropertyAccessException before anything is saved.
                Dialog dialog3 = fragment.upSellDialog;
                if (dialog3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                    throw null;
                }
                if (dialog3.isShowing()) {
                    Dialog dialogHandle = fragment.upSellDialog;
                    if (dialogHandle != null) {
                        dialogHandle.dismiss();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                        throw null;
                    }
                }

                SharedPreferences.Editor edit = fragment.prefs.edit();
                Gson jsonParser = new Gson();
                Map<String, String> selectedItems = fragment.upSellSelectedItems;
                if (selectedItems != null) {
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the items map is already stored as JSON under
                    // COURSE_UPSELL_ITEMS when the payment sheet opens.
                    edit.putString("COURSE_UPSELL_ITEMS", jsonParser.toJson(selectedItems)).apply();
                    fragment.showPaymentSheet();
                } else {
                    // A null selection map throws after the upsell dialog has already been
                    // dismissed, leaving no preference written and no payment sheet shown.
                    Intrinsics.throwUninitializedPropertyAccessException("upSellSelectedItems");
                    throw null;
                }
                break;
        }
    }

    /**
     * The int picks the onClick branch and stays fixed for this listener's lifetime.
     */
    public CoursePurchaseClickListener(VideoCourseDetailFragment fragment, CourseModel courseModel, int i) {
        this.action = i;
        this.fragment = fragment;
        this.courseModel = courseModel;
    }
}
