package app.ui;

import com.tornevo.core.model.QuizQuestionsModel;

import app.json.TypeCapture;

import java.util.List;

/**
 * Subclassing keeps List<QuizQuestionsModel> in the superclass signature, where reflection can
 * read the full generic type.
 */
public class QuizQuestionListType extends TypeCapture<List<QuizQuestionsModel>> {

    public QuizQuestionListType(QuizFragment owner) {}
}
