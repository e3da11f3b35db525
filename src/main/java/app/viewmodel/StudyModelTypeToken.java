package app.viewmodel;

import app.reflect.TypeCapture;
import com.tornevo.core.model.StudyModel;

import java.util.List;

/**
 * Keeps List<StudyModel> in the class signature. The view-model argument is not used.
 */
public class StudyModelTypeToken extends TypeCapture<List<StudyModel>> {
  public StudyModelTypeToken(PaymentViewModel viewModel) {}
}
