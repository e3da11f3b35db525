/*
 * Gson type token whose subclass captures the generic type List of InstructorDataItem, so
 * instructor JSON can be parsed into that list.
 */
package app.viewmodel;

import com.tornevo.core.model.InstructorDataItem;

import java.util.List;
import com.google.gson.reflect.TypeToken;

public class InstructorListToken extends TypeToken<List<InstructorDataItem>> {
  public InstructorListToken(MainViewModel mainViewModel) { }
}
