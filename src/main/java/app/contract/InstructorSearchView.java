/*
 * Screen contract that receives the instructor results of a search.
 */
package app.contract;

import com.tornevo.core.model.InstructorSearchDataModel;

import java.util.List;

public interface InstructorSearchView extends BaseView {
    void showInstructorSearchResults(List<InstructorSearchDataModel> instructors);
}
