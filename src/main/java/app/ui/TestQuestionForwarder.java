/*
 * Passes model, list and position unchanged to TestResultFragment.showTestQuestion; the switch has
 * only a default branch, so every index value takes the same path.
 */
package app.ui;

import app.contract.TestQuestionView;
import com.tornevo.core.model.TestQuestionModel;

import java.util.List;

// Forwards the selected question to the owning fragment.
public final class TestQuestionForwarder implements TestQuestionView {
    public final int index;
    public final TestResultFragment owner;

    public TestQuestionForwarder(TestResultFragment owner, int index) {
        super();
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void showTestQuestion(TestQuestionModel model, List list, int position) {
        int index = this.index;
        switch (index) {
            default: {
                owner.showTestQuestion(model, list, position);
                break;
            }
        }
    }
}
