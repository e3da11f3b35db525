/*
 * Screen contract that receives the list of subjects of a test series.
 */
package app.contract;

import com.tornevo.core.model.TestSeriesSubjectDataModel;

import java.util.List;

public interface TestSeriesSubjectView extends BaseView {
    void showTestSeriesSubjects(List<TestSeriesSubjectDataModel> subjects);
}
