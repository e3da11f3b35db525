/*
 * Routes taps on bottom-sheet options back to a CourseDetailFragment3. Each listener carries a
 * kind code fixed at construction, and onClick uses it to dismiss its own sheet, record the choice
 * on the fragment and move to the next step. Kinds 0 and 1 set the study-material choice, while
 * kind 2 and every other value set the book choice.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final int kind;
    public final CourseDetailFragment3 owner;

    public BottomSheetClickListener(CourseDetailFragment3 playerClickListener, BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.owner = playerClickListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 end at showInstallmentSheet, while any other value, such as 3, sets
        // bookSelected to 1 and goes to showCourseFragment instead.
        switch (this.kind) {
            case 0: {
                CourseDetailFragment3 listener = this.owner;
                BottomSheetDialog sheet = this.dialog;
                int mode = CourseDetailFragment3.defaultMode;
                sheet.dismiss();
                // The choice is stored before showInstallmentSheet is called, so it is already on
                // the fragment when that method runs.
                listener.studyMaterialSelected = 0;
                listener.showInstallmentSheet();
                return;
            }
            case 1: {
                CourseDetailFragment3 listener = this.owner;
                BottomSheetDialog sheet = this.dialog;
                int mode = CourseDetailFragment3.defaultMode;
                sheet.dismiss();
                listener.studyMaterialSelected = 1;
                listener.showInstallmentSheet();
                return;
            }
            case 2: {
                CourseDetailFragment3 listener = this.owner;
                BottomSheetDialog sheet = this.dialog;
                listener.bookSelected = 0;
                sheet.dismiss();
                listener.showInstallmentSheet();
                return;
            }
            default: {
                CourseDetailFragment3 listener = this.owner;
                BottomSheetDialog sheet = this.dialog;
                listener.bookSelected = 1;
                sheet.dismiss();
                listener.showCourseFragment();
                return;
            }
        }
    }
}
