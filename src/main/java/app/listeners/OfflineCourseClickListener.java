/*
 * Handles the two purchase choices in an offline course's bottom sheet. Both dismiss the sheet and
 * set the screen's bookSelected flag. Kind 0 sets the flag to 0 and starts payment for the course
 * at once. Any other kind sets it to 1, packs the course and book prices into a Bundle and adds a
 * BookOrderDetailFragment to the screen on the back stack. The flag is written first because both
 * paths read it back from the screen.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.reed.learning.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import ui.BookOrderDetailFragment;

import java.util.Objects;

public final class OfflineCourseClickListener implements View.OnClickListener {
    public final OfflineCenterCoursesActivity activity;
    public final BottomSheetDialog dialog;
    public final OfflineCenterCourseModel course;
    /**
     * 0 buys the course alone; any other value goes through the book order fragment.
     */
    public final int kind;

    public OfflineCourseClickListener(OfflineCenterCoursesActivity offlineCenterCoursesActivity, BottomSheetDialog bottomSheetDialog, OfflineCenterCourseModel offlineCenterCourseModel, int i) {
        this.kind = i;
        this.activity = offlineCenterCoursesActivity;
        this.dialog = bottomSheetDialog;
        this.course = offlineCenterCourseModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                OfflineCenterCoursesActivity activity = this.activity;
                BottomSheetDialog dialog = this.dialog;
                OfflineCenterCourseModel course = this.course;
                int i = OfflineCenterCoursesActivity.$stable;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                // Set before startPayment, which receives it back as its last argument.
                activity.bookSelected = 0;
                // getId must be a decimal integer string; otherwise parseInt throws
                // NumberFormatException after the sheet has already closed. The 1 here matches the
                // itemType put in the Bundle by the other branch.
                activity.startPayment(Integer.parseInt(course.getId()), 1, course.getCourseName(), course, activity, 0, activity.bookSelected);
                break;
            }
            default: {
                OfflineCenterCoursesActivity activity2 = this.activity;
                BottomSheetDialog dialog2 = this.dialog;
                OfflineCenterCourseModel course2 = this.course;
                int i2 = OfflineCenterCoursesActivity.$stable;
                Objects.requireNonNull(activity2);
                dialog2.dismiss();
                activity2.bookSelected = 1;
                Bundle bundle = new Bundle();
                // Same parse as the course-only branch, so a non-numeric id fails here before the
                // fragment is created.
                bundle.putInt("id", Integer.parseInt(course2.getId()));
                bundle.putInt("itemType", 1);
                bundle.putString("courseName", course2.getCourseName());
                bundle.putString("amount", course2.getPrice());
                // getBook must be non-null for this line, which supplies the book's discount price
                // as bookAmount.
                bundle.putString("bookAmount", course2.getBook().getDiscountPrice());
                bundle.putInt("isBookSelected", activity2.bookSelected);
                // Tells the fragment which screen opened it.
                bundle.putString("activity", "OfflineCenterCoursesActivity");
                Fragment fragment = new BookOrderDetailFragment();
                fragment.setArguments(bundle);
                activity2.prepareOrderView();
                androidx.fragment.app.FragmentManager fragmentManager = activity2.fragmentManager;
                // A new transaction is begun and stored on the screen for each click. The fragment
                // is added under the tag BOOK_ORDER_DETAIL and pushed on the back stack, so Back
                // removes it again.
                activity2.transaction = fragmentManager.beginTransaction();
                androidx.fragment.app.FragmentTransaction transaction = activity2.transaction;
                transaction.add(R.id.offlineCenterFragmentLayout, fragment, "BOOK_ORDER_DETAIL");
                activity2.transaction.addToBackStack("BOOK_ORDER_DETAIL");
                activity2.transaction.commit();
                break;
            }
        }
    }
}
