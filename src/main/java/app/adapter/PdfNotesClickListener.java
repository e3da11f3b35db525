/*
 * Click listener that opens a PDF notes category on its PdfCategoryAdapter for the model it was
 * built with.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.PDFNotesDynamicDataModel;

public final class PdfNotesClickListener implements View.OnClickListener {
    public final int kind;
    public final PdfCategoryAdapter owner;
    public final PDFNotesDynamicDataModel model;

    public PdfNotesClickListener(PdfCategoryAdapter owner, PDFNotesDynamicDataModel model, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {

        // Both branches make the same openCategory call with the same model, so every kind value
        // leads to the same result.
        switch (this.kind) {
            case 0: {
                PdfCategoryAdapter pdfCategoryAdapter = this.owner;
                PDFNotesDynamicDataModel notesModel = this.model;
                pdfCategoryAdapter.openCategory(notesModel);
                break;
            }
            default: {
                PdfCategoryAdapter pdfCategoryAdapter2 = this.owner;
                PDFNotesDynamicDataModel pDFNotesDynamicDataModel2 = this.model;
                pdfCategoryAdapter2.openCategory(pDFNotesDynamicDataModel2);
            }
        }
    }
}
