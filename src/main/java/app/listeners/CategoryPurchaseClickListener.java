/*
 * Click handler that closes an activity's installment dialog and then starts a payment for one
 * item, for either of two activity kinds. Each constructor fixes mode to 0 or 1 and stores the
 * matching activity and price source as Object. onClick casts them back according to mode, so each
 * mode must stay paired with the types its constructor takes. Mode 0 passes on a label with its
 * "EMI - " text removed, and mode 1 passes on the model's price.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.model.StudyModel;

public final class CategoryPurchaseClickListener implements View.OnClickListener {
    public final int mode;
    public final Object activity;
    public final int itemId;
    public final int itemType;
    public final String itemName;
    public final Object priceSource;

    public CategoryPurchaseClickListener(PDFDynamicCategoryActivity activity, int itemId, int itemType, String itemName, String priceSource) {
        this.mode = 0;
        this.activity = activity;
        this.itemId = itemId;
        this.itemType = itemType;
        this.itemName = itemName;
        this.priceSource = priceSource;
    }

    public CategoryPurchaseClickListener(StudyMaterialActivity activity, int itemId, int itemType, String itemName, StudyModel priceSource) {
        this.mode = 1;
        this.activity = activity;
        this.itemId = itemId;
        this.itemType = itemType;
        this.itemName = itemName;
        this.priceSource = priceSource;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PDFDynamicCategoryActivity pdfActivity = (PDFDynamicCategoryActivity) this.activity;
                int pdfItemId = this.itemId;
                int pdfItemType = this.itemType;
                String pdfItemName = this.itemName;
                String emiLabel = (String) this.priceSource;
                pdfActivity.installmentDialog.dismiss();
                // replace removes every occurrence of "EMI - ", not only a leading one, so "EMI -
                // 499" becomes "499" and a label without that text passes through unchanged; both
                // modes pass 0 as the last argument.
                pdfActivity.initiatePayment(pdfItemId, pdfItemType, pdfItemName, emiLabel.replace("EMI - ", ""), 0);
                break;
            default:
                StudyMaterialActivity studyActivity = (StudyMaterialActivity) this.activity;
                int studyItemId = this.itemId;
                int studyItemType = this.itemType;
                String studyItemName = this.itemName;
                StudyModel studyModel = (StudyModel) this.priceSource;
                studyActivity.installmentDialog.dismiss();
                studyActivity.initiatePayment(studyItemId, studyItemType, studyItemName, studyModel.getPrice(), 0);
                break;
        }
    }
}
