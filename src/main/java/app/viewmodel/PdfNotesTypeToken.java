/*
 * Captures the generic type List of PDFNotesDynamicDataModel so Gson can deserialize a JSON array
 * into that list.
 */
package app.viewmodel;

import com.tornevo.core.model.PDFNotesDynamicDataModel;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class PdfNotesTypeToken extends TypeToken<List<PDFNotesDynamicDataModel>> {

    public PdfNotesTypeToken(PdfNotesViewModel pdfNotesViewModel) {
    }
}
