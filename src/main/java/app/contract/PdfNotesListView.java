/*
 * Screen contract that shows a list of PDF notes and toggles their refreshing indicator.
 */
package app.contract;

import com.tornevo.core.model.PDFNotesDynamicListDataModel;

import java.util.List;

public interface PdfNotesListView extends BaseView {
    void showPdfNotes(List<PDFNotesDynamicListDataModel> pdfNotesList);

    void setPdfNotesRefreshing(boolean isRefreshing);
}
