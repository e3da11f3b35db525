/*
 * Gson type token for a single InstructorDataItem. The CourseViewModel argument is ignored.
 */
package app.viewmodel;

import com.tornevo.core.model.InstructorDataItem;
import com.google.gson.reflect.TypeToken;

public class InstructorDataTypeToken extends TypeToken<InstructorDataItem> {
  public InstructorDataTypeToken(CourseViewModel viewModel) {}
}
