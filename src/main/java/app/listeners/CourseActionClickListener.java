/*
 * Click handler for installment dialogs on several course and study-material screens. On click it
 * dismisses the screen's installment dialog, works out an amount as a long, and passes it to the
 * screen's paymentHelper.startPayment together with the item id, the item type and the text of the
 * screen's input field. Each constructor sets a fixed mode and stores the activity and item as
 * Object, and onClick casts both back by mode, so a mode only works with the activity and item
 * types its constructor takes. Long.parseLong throws NumberFormatException when the amount text is
 * not a plain integer.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.util.AppUtils;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.StudyModel;

public final class CourseActionClickListener implements View.OnClickListener {
    /**
     * Only the constructors set this, using 0 to 5 or 7, so a caller cannot pair a mode with the
     * wrong stored types.
     */
    public final int mode;
    public final Object activity;
    public final Object item;
    public final int itemId;
    public final int itemType;

    public CourseActionClickListener(CategorizedCourseActivity activity, CourseModel item, int itemId, int itemType) {
        this.mode = 0;
        this.activity = activity;
        this.item = item;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public CourseActionClickListener(CourseActivity activity, String item, int itemId, int itemType) {
        this.mode = 1;
        this.activity = activity;
        this.item = item;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public CourseActionClickListener(ExampurStyleCourseActivity activity, String item, int itemId, int itemType) {
        this.mode = 2;
        this.activity = activity;
        this.item = item;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public CourseActionClickListener(MainActivity activity, String item, int itemId, int itemType) {
        this.mode = 3;
        this.activity = activity;
        this.item = item;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public CourseActionClickListener(OfflineCenterCoursesActivity activity, OfflineCenterCourseModel item, int itemId, int itemType) {
        this.mode = 4;
        this.activity = activity;
        this.item = item;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public CourseActionClickListener(PDFDynamicCategoryActivity activity, String item, int itemId, int itemType) {
        this.mode = 5;
        this.activity = activity;
        this.item = item;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public CourseActionClickListener(StudyMaterialActivity activity, StudyModel item, int itemId, int itemType) {
        this.mode = 7;
        this.activity = activity;
        this.item = item;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CategorizedCourseActivity categorizedActivity = (CategorizedCourseActivity) this.activity;
                // Modes 0, 4 and 7 take the amount from a model's installment amount string, while
                // modes 1 to 3 and 5 derive it from an "EMI - " label.
                CourseModel courseInstallmentModel = (CourseModel) this.item;
                int categorizedItemId = this.itemId;
                int categorizedItemType = this.itemType;
                // The dialog is dismissed before parsing, so it closes even when parseLong then
                // throws on a malformed amount.
                categorizedActivity.installmentDialog.dismiss();
                categorizedActivity.paymentHelper.startPayment(categorizedActivity, Long.parseLong(courseInstallmentModel.getInstallmentAmount()), categorizedItemId, categorizedItemType, ((EditText)categorizedActivity.installmentBinding.editText).getText().toString());
                return;
            case 1:
                CourseActivity courseActivity = (CourseActivity) this.activity;
                String courseEmiLabel = (String) this.item;
                int courseItemId = this.itemId;
                int courseItemType = this.itemType;
                courseActivity.installmentDialog.dismiss();
                // The label has "EMI - " stripped, and the rest goes through
                // priceHelper.resolvePrice before parsing; for example "EMI - 2999" gives "2999"
                // to resolvePrice, and its returned text must be a whole number.
                courseActivity.paymentHelper.startPayment(courseActivity, Long.parseLong(courseActivity.priceHelper.resolvePrice(courseEmiLabel.replace("EMI - ", ""))), courseItemId, courseItemType, ((EditText)courseActivity.installmentBinding.editText).getText().toString());
                return;
            case 2:
                ExampurStyleCourseActivity exampurActivity = (ExampurStyleCourseActivity) this.activity;
                String exampurEmiLabel = (String) this.item;
                int exampurItemId = this.itemId;
                int exampurItemType = this.itemType;
                exampurActivity.installmentDialog.dismiss();
                exampurActivity.paymentHelper.startPayment(exampurActivity, Long.parseLong(exampurActivity.priceHelper.resolvePrice(exampurEmiLabel.replace("EMI - ", ""))), exampurItemId, exampurItemType, ((EditText)exampurActivity.installmentBinding.editText).getText().toString());
                return;
            case 3:
                MainActivity mainActivity = (MainActivity) this.activity;
                String mainEmiLabel = (String) this.item;
                int mainItemId = this.itemId;
                int mainItemType = this.itemType;
                mainActivity.installmentDialog.dismiss();
                mainActivity.paymentHelper.startPayment(mainActivity, Long.parseLong(mainActivity.priceHelper.resolvePrice(mainEmiLabel.replace("EMI - ", ""))), mainItemId, mainItemType, ((EditText)mainActivity.installmentBinding.editText).getText().toString());
                return;
            case 4:
                OfflineCenterCoursesActivity offlineActivity = (OfflineCenterCoursesActivity) this.activity;
                OfflineCenterCourseModel offlineCenterCourseModel = (OfflineCenterCourseModel) this.item;
                int offlineItemId = this.itemId;
                int offlineItemType = this.itemType;
                offlineActivity.installmentDialog.dismiss();
                // Unlike modes 0 to 3, this mode reads the user's text from installmentInput
                // rather than from the installment binding's editText.
                offlineActivity.paymentHelper.startPayment(offlineActivity, Long.parseLong(offlineCenterCourseModel.getInstallmentAmount()), offlineItemId, offlineItemType, offlineActivity.installmentInput.getText().toString());
                return;
            case 5:
                PDFDynamicCategoryActivity pdfActivity = (PDFDynamicCategoryActivity) this.activity;
                String pdfEmiLabel = (String) this.item;
                int pdfItemId = this.itemId;
                int pdfItemType = this.itemType;
                pdfActivity.installmentDialog.dismiss();
                // Only this mode checks its label: a null or empty label, as
                // AppUtils.isNullOrEmpty judges it, just closes the dialog and starts no payment.
                // A non-empty label is parsed directly with no resolvePrice step, so "EMI - 1500"
                // becomes 1500.
                if (!AppUtils.isNullOrEmpty(pdfEmiLabel)) {
                    pdfActivity.paymentHelper.startPayment(pdfActivity, Long.parseLong(pdfEmiLabel.replace("EMI - ", "")), pdfItemId, pdfItemType, pdfActivity.installmentInput.getText().toString());
                    return;
                }
                return;
            // Mode 7 uses the StudyModel's installment amount rather than its price, and reads the
            // entered text from installmentInput.
            case 7:
                StudyMaterialActivity studyActivity = (StudyMaterialActivity) this.activity;
                StudyModel studyModel = (StudyModel) this.item;
                int studyItemId = this.itemId;
                int studyItemType = this.itemType;
                studyActivity.installmentDialog.dismiss();
                studyActivity.paymentHelper.startPayment(studyActivity, Long.parseLong(studyModel.getInstallmentAmount()), studyItemId, studyItemType, studyActivity.installmentInput.getText().toString());
                return;
            // No constructor produces mode 6 or any other value, so this branch does nothing.
            default:
                return;
        }
    }
}
