/*
 * A Guava predicate that matches a TestQuestionSolutionModel whose id equals the stored question's
 * question id, so a list of solutions can be filtered down to one question. Every branch of apply
 * runs the same comparison, so kind never changes the outcome.
 */
package app.ui;

import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;

import com.google.common.base.Predicate;

public final class QuestionSolutionPredicate
implements Predicate {
    public final int kind;
    public final TestQuestionModel question;

    @Override
    public final boolean apply(Object object) {
        // An object that isn't a TestQuestionSolutionModel throws ClassCastException, and a null
        // solution id throws NullPointerException.
        switch (kind) {
            case 2: {
                return ((TestQuestionSolutionModel)object).getId().equals(question.getQuestionId());
            }
            case 1: {
                return ((TestQuestionSolutionModel)object).getId().equals(question.getQuestionId());
            }
            case 0: {
                return ((TestQuestionSolutionModel)object).getId().equals(question.getQuestionId());
            }
        }
        return ((TestQuestionSolutionModel)object).getId().equals(question.getQuestionId());
    }

    public QuestionSolutionPredicate(TestQuestionModel testQuestionModel, int n) {
        kind = n;
        this.question = testQuestionModel;
    }
}
