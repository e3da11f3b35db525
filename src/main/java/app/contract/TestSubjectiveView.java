/*
 * Screen contract that shows a subjective test, refreshes itself, and reports which subjective
 * item was selected by position.
 */
package app.contract;

import com.tornevo.core.model.TestSubjectiveModel;

public interface TestSubjectiveView extends BaseView {
    void showTestSubjective(TestSubjectiveModel testSubjective);

    void refresh();

    void onSubjectiveSelected(int position);
}
