package app.ui;

import com.tornevo.core.model.QuizQuestionsModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Type of the quiz question list stored under "CURRENT_QUIZ_DATA", read back by the quiz overview
 * to show solutions.
 */
public class QuizDataTypeToken extends TypeToken<List<QuizQuestionsModel>> {

    /**
     * The owner is not kept; the subclass exists to capture List<QuizQuestionsModel> for Gson.
     */
    public QuizDataTypeToken(QuizOverviewFragment owner) {}
}
