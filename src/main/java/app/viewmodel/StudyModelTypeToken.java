/*
 * Gson type token for a List of StudyModel. The PaymentViewModel argument is not stored.
 */
package app.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.StudyModel;

import java.util.List;

public class StudyModelTypeToken extends TypeToken<List<StudyModel>> {
  public StudyModelTypeToken(PaymentViewModel viewModel) {}
}
