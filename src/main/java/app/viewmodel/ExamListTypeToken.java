/*
 * Gson type token for a List of YoutubeClassExamListModel, used when reading the cached exam list.
 */
package app.viewmodel;

import com.tornevo.core.model.YoutubeClassExamListModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ExamListTypeToken extends TypeToken<List<? extends YoutubeClassExamListModel>> {
}
