/*
 * Screen contract that receives a list of dynamic PDF notes data.
 */
package app.contract;

import com.tornevo.core.model.PDFNotesDynamicDataModel;

import java.util.List;

public interface PdfNotesDynamicView extends BaseView {
    void showDynamicPdfNotes(List<PDFNotesDynamicDataModel> pdfNotes);
}
