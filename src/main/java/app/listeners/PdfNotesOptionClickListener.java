/*
 * Handles the two payment choices in the PDF notes purchase dialog. Each closes the dialog and
 * calls startPurchase on the activity with the stored session, course, title and amount. Mode 0 is
 * the EMI choice and passes a final flag of 0; any other mode passes the amount unchanged with a
 * flag of 1.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.PDFNotesDynamicActivity;

public final class PdfNotesOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final PDFNotesDynamicActivity activity;
    public final int sessionId;
    public final int courseId;
    public final String title;
    public final String amount;

    @Override
    public final void onClick(final View view) {
        PDFNotesDynamicActivity activity;
        int sessionId;
        int courseId;
        String title;
        String amount;
        switch (this.mode) {
            default: {
                activity = this.activity;
                sessionId = this.sessionId;
                courseId = this.courseId;
                title = this.title;
                amount = this.amount;
                // The dialog is closed before the purchase starts, in both branches.
                activity.purchaseDialog.dismiss();
                activity.startPurchase(sessionId, courseId, title, amount, 1);
                break;
            }

            case 0:
                // EMI option: the "EMI - " prefix is stripped from the amount
                activity = this.activity;
                sessionId = this.sessionId;
                courseId = this.courseId;
                title = this.title;
                amount = this.amount;
                activity.purchaseDialog.dismiss();
                // Example: "EMI - 1200" becomes "1200". An amount without that exact prefix passes
                // through unchanged.
                activity.startPurchase(sessionId, courseId, title, amount.replace("EMI - ", ""), 0);
        }
    }


    public PdfNotesOptionClickListener(final PDFNotesDynamicActivity activity, final int sessionId, final int courseId, final String title, final String amount, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.sessionId = sessionId;
        this.courseId = courseId;
        this.title = title;
        this.amount = amount;
    }
}
