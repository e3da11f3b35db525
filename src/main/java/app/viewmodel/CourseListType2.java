/*
 * Gson TypeToken that names CourseModel as the type to deserialize.
 */
package app.viewmodel;

import com.tornevo.core.model.CourseModel;
import com.google.gson.reflect.TypeToken;

public final class CourseListType2 extends TypeToken<CourseModel> {
}
