/*
 * One click handler shared by eight course screens. Each constructor records which screen built it
 * in kind and stores that screen as target, along with the course id, category id, description, a
 * price source, the calling activity and two integers. On click, onClick casts target back to the
 * screen type that matches kind. It then dismisses that screen's bottom sheet and asks the
 * screen's course view model for an installment order, passing the formatted price, a literal 0,
 * flags and requestCode. The price source differs by screen: a CourseModel priced through
 * calculatePrice, an OfflineCenterCourseModel's own price, or a plain string, which has its "EMI -
 * " prefix stripped for three of the screens.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.viewmodel.CourseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CourseOptionClickListener implements View.OnClickListener {
    public final Activity activityParameter;
    public final int categoryId;
    public final int courseId;
    /**
     * Passed through as the second-to-last argument of the order call; for kind 0 it is also the
     * second argument to calculatePrice.
     */
    public final int flags;
    /**
     * The screen that created the listener; onClick casts it back by kind, so each constructor
     * sets kind and target together to keep the cast valid.
     */
    public final Object target;
    /**
     * Fixed by the constructor used, from 0 to 7, and selects the branch taken in onClick.
     */
    public final int kind;
    /**
     * Price source: a CourseModel for kind 0, an OfflineCenterCourseModel for kind 6, and a String
     * for every other kind.
     */
    public final Object amount;
    public final String desc;
    /**
     * Passed through unchanged as the last argument of the order call.
     */
    public final int requestCode;

    /**
     * Kind 0 takes its parameters in a different order from the other constructors: the model
     * comes before the two ints and the activity comes last. The ints are assigned by position, so
     * callers must follow this order.
     */
    public CourseOptionClickListener(CategorizedCourseActivity categorizedCourseActivity, int i, int i2, String str, CourseModel courseModel, int i3, int i4, Activity activity) {
        this.kind = 0;
        this.target = categorizedCourseActivity;
        this.courseId = i;
        this.categoryId = i2;
        this.desc = str;
        this.amount = courseModel;
        this.flags = i3;
        this.requestCode = i4;
        this.activityParameter = activity;
    }

    /**
     * Kind 1 suits a categorized screen that already holds a price string; no calculatePrice step
     * runs for it.
     */
    public CourseOptionClickListener(CategorizedCourseActivity categorizedCourseActivity, int i, int i2, String str, String str2, Activity activity, int i3, int i4) {
        this.kind = 1;
        this.target = categorizedCourseActivity;
        this.courseId = i;
        this.categoryId = i2;
        this.desc = str;
        this.amount = str2;
        this.activityParameter = activity;
        this.flags = i3;
        this.requestCode = i4;
    }

    /**
     * Kind 2's price string may carry an "EMI - " prefix, which onClick strips before formatting.
     */
    public CourseOptionClickListener(CourseActivity courseActivity, int i, int i2, String str, String str2, Activity activity, int i3, int i4) {
        this.kind = 2;
        this.target = courseActivity;
        this.courseId = i;
        this.categoryId = i2;
        this.desc = str;
        this.amount = str2;
        this.activityParameter = activity;
        this.flags = i3;
        this.requestCode = i4;
    }

    /**
     * Kind 3 targets a screen whose sheet and view model are late-initialized properties, so
     * onClick checks both before using them.
     */
    public CourseOptionClickListener(CourseInstallmentActivity courseInstallmentActivity, int i, int i2, String str, String str2, Activity activity, int i3, int i4) {
        this.kind = 3;
        this.target = courseInstallmentActivity;
        this.courseId = i;
        this.categoryId = i2;
        this.desc = str;
        this.amount = str2;
        this.activityParameter = activity;
        this.flags = i3;
        this.requestCode = i4;
    }

    /**
     * Kind 4 also strips the "EMI - " prefix from its price string.
     */
    public CourseOptionClickListener(ExampurStyleCourseActivity exampurStyleCourseActivity, int i, int i2, String str, String str2, Activity activity, int i3, int i4) {
        this.kind = 4;
        this.target = exampurStyleCourseActivity;
        this.courseId = i;
        this.categoryId = i2;
        this.desc = str;
        this.amount = str2;
        this.activityParameter = activity;
        this.flags = i3;
        this.requestCode = i4;
    }

    /**
     * Kind 5 passes the main screen itself as the context of the order call.
     */
    public CourseOptionClickListener(MainActivity mainActivity, int i, int i2, String str, String str2, Activity activity, int i3, int i4) {
        this.kind = 5;
        this.target = mainActivity;
        this.courseId = i;
        this.categoryId = i2;
        this.desc = str;
        this.amount = str2;
        this.activityParameter = activity;
        this.flags = i3;
        this.requestCode = i4;
    }

    /**
     * Kind 6 keeps the whole offline course model and reads its price only when clicked.
     */
    public CourseOptionClickListener(OfflineCenterCoursesActivity offlineCenterCoursesActivity, int i, int i2, String str, OfflineCenterCourseModel offlineCenterCourseModel, Activity activity, int i3, int i4) {
        this.kind = 6;
        this.target = offlineCenterCoursesActivity;
        this.courseId = i;
        this.categoryId = i2;
        this.desc = str;
        this.amount = offlineCenterCourseModel;
        this.activityParameter = activity;
        this.flags = i3;
        this.requestCode = i4;
    }

    /**
     * Kind 7 formats its price through the screen's priceFormatter field.
     */
    public CourseOptionClickListener(UpTeacherDetailsActivity upTeacherDetailsActivity, int i, int i2, String str, String str2, Activity activity, int i3, int i4) {
        this.kind = 7;
        this.target = upTeacherDetailsActivity;
        this.courseId = i;
        this.categoryId = i2;
        this.desc = str;
        this.amount = str2;
        this.activityParameter = activity;
        this.flags = i3;
        this.requestCode = i4;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        int i2 = this.flags;
        int i3 = this.requestCode;
        int i4 = this.categoryId;
        Activity activity = this.activityParameter;
        int i5 = this.courseId;
        Object obj = this.amount;
        Object obj2 = this.target;
        String str = this.desc;
        // Every branch dismisses the sheet before it creates the order and passes the same literal
        // 0 before flags.
        switch (i) {
            case 0:
                CategorizedCourseActivity categorizedCourseActivity = (CategorizedCourseActivity) obj2;
                int i6 = i5;
                int i7 = i4;
                String desc = str;
                CourseModel amount = (CourseModel) obj;
                int i8 = i2;
                int i9 = i3;
                Activity activityParameter = activity;
                categorizedCourseActivity.bottomSheet.dismiss();
                // The price is derived by calculatePrice(model, flags) and only then formatted, so
                // the same model can give different amounts for different flags.
                categorizedCourseActivity.courseViewModel.createRazorPayOrderWithInstallments(categorizedCourseActivity.context, i6, i7, desc, categorizedCourseActivity.formatter.formatAmount(categorizedCourseActivity.calculatePrice(amount, i8)), activityParameter, 0, i8, i9);
                return;
            case 1:
                CategorizedCourseActivity categorizedCourseActivity2 = (CategorizedCourseActivity) obj2;
                int i11 = i5;
                int i12 = i4;
                String desc2 = str;
                String amount2 = (String) obj;
                int i13 = i2;
                int i14 = i3;
                Activity activityParameter2 = activity;
                categorizedCourseActivity2.bottomSheet.dismiss();
                categorizedCourseActivity2.courseViewModel.createRazorPayOrderWithInstallments(categorizedCourseActivity2.context, i11, i12, desc2, categorizedCourseActivity2.formatter.formatAmount(amount2), activityParameter2, 0, i13, i14);
                return;
            case 2:
                CourseActivity courseActivity = (CourseActivity) obj2;
                int i16 = i5;
                int i17 = i4;
                String desc3 = str;
                String amount3 = (String) obj;
                int i18 = i2;
                int i19 = i3;
                Activity activityParameter3 = activity;
                courseActivity.bottomSheet.dismiss();
                // replace removes every "EMI - " occurrence, so "EMI - 1200" becomes "1200" before
                // formatting; a string without the prefix passes through unchanged.
                courseActivity.courseViewModel.createRazorPayOrderWithInstallments(courseActivity.context, i16, i17, desc3, courseActivity.formatter.formatAmount(amount3.replace("EMI - ", "")), activityParameter3, 0, i18, i19);
                return;
            case 3:
                CourseInstallmentActivity courseInstallmentActivity = (CourseInstallmentActivity) obj2;
                int i21 = i5;
                int i22 = i4;
                String desc4 = str;
                String amount4 = (String) obj;
                int i23 = i2;
                int i24 = i3;
                Activity activityParameter4 = activity;
                int i25 = CourseInstallmentActivity.$stable;
                // Each check throws NullPointerException on a null value before any UI work
                // begins.
                Intrinsics.checkNotNullParameter(courseInstallmentActivity, "this$0");
                Intrinsics.checkNotNullParameter(desc4, "$desc");
                Intrinsics.checkNotNullParameter(amount4, "$amount");
                Intrinsics.checkNotNullParameter(activityParameter4, "$activityParameter");
                // A null sheet means the property was never assigned: the else branch throws
                // UninitializedPropertyAccessException naming it, and no order is made. The sheet
                // is dismissed before the view model is checked, so a missing view model fails
                // after the sheet has already closed.
                BottomSheetDialog bottomSheetDialog = courseInstallmentActivity.bottomSheetDialog;
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                    CourseViewModel courseViewModel = courseInstallmentActivity.courseViewModel;
                    if (courseViewModel != null) {
                        // Kinds 3, 5 and 6 pass the screen itself as context; the other kinds pass
                        // the screen's context field.
                        courseViewModel.createRazorPayOrderWithInstallments(courseInstallmentActivity, i21, i22, desc4, courseInstallmentActivity.formatter.formatAmount(amount4), activityParameter4, 0, i23, i24);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
            case 4:
                ExampurStyleCourseActivity exampurActivity = (ExampurStyleCourseActivity) obj2;
                int i26 = i5;
                int i27 = i4;
                String desc5 = str;
                String amount5 = (String) obj;
                int i28 = i2;
                int i29 = i3;
                Activity activityParameter5 = activity;
                exampurActivity.bottomSheet.dismiss();
                exampurActivity.courseViewModel.createRazorPayOrderWithInstallments(exampurActivity.context, i26, i27, desc5, exampurActivity.formatter.formatAmount(amount5.replace("EMI - ", "")), activityParameter5, 0, i28, i29);
                return;
            case 5:
                MainActivity mainActivity = (MainActivity) obj2;
                int i31 = i5;
                int i32 = i4;
                String desc6 = str;
                String amount6 = (String) obj;
                int i33 = i2;
                int i34 = i3;
                Activity activityParameter6 = activity;
                mainActivity.bottomSheet.dismiss();
                mainActivity.courseViewModel.createRazorPayOrderWithInstallments(mainActivity, i31, i32, desc6, mainActivity.formatter.formatAmount(amount6.replace("EMI - ", "")), activityParameter6, 0, i33, i34);
                return;
            case 6:
                OfflineCenterCoursesActivity offlineActivity = (OfflineCenterCoursesActivity) obj2;
                int i36 = i5;
                int i37 = i4;
                String desc7 = str;
                OfflineCenterCourseModel amount7 = (OfflineCenterCourseModel) obj;
                int i38 = i2;
                int i39 = i3;
                Activity activityParameter7 = activity;
                offlineActivity.bottomSheet.dismiss();
                // Offline courses take their price straight from the model's getPrice, with no
                // prefix stripping.
                offlineActivity.courseViewModel.createRazorPayOrderWithInstallments(offlineActivity, i36, i37, desc7, offlineActivity.formatter.formatAmount(amount7.getPrice()), activityParameter7, 0, i38, i39);
                return;
            // Only kind 7 reaches this branch, because the constructors set kind to a value from 0
            // to 7.
            default:
                UpTeacherDetailsActivity teacherActivity = (UpTeacherDetailsActivity) obj2;
                int i41 = i5;
                int i42 = i4;
                String desc8 = str;
                String amount8 = (String) obj;
                int i43 = i2;
                int i44 = i3;
                Activity activityParameter8 = activity;
                teacherActivity.bottomSheet.dismiss();
                // This screen formats through priceFormatter rather than a field named formatter.
                teacherActivity.courseViewModel.createRazorPayOrderWithInstallments(teacherActivity.context, i41, i42, desc8, teacherActivity.priceFormatter.formatAmount(amount8), activityParameter8, 0, i43, i44);
                return;
        }
    }
}
