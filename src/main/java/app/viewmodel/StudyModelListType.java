package app.viewmodel;

import com.tornevo.core.model.StudyModel;

import java.util.List;

import app.types.TypeCapture;

/**
 * Captures the generic type List of StudyModel. The constructor argument is unused.
 */
public class StudyModelListType extends TypeCapture<List<StudyModel>> {
    public StudyModelListType(PaymentViewModel viewModel) {}
}
