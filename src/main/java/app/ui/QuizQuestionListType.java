/*
 * Captures the generic type List<QuizQuestionsModel> so Gson can deserialize a JSON array into it.
 */
package app.ui;

import com.tornevo.core.model.QuizQuestionsModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class QuizQuestionListType extends TypeToken<List<QuizQuestionsModel>> {

    public QuizQuestionListType(QuizFragment owner) {}
}
