/*
 * Contract that does not extend BaseView and shows one question together with the full list and
 * that question's index.
 */
package app.contract;

import com.tornevo.core.model.TestQuestionModel;

import java.util.List;

public interface TestQuestionView {
    void showTestQuestion(TestQuestionModel question, List<TestQuestionModel> questions, int index);
}
