/*
 * Screen contract that receives the list of faculty data to display.
 */
package app.contract;

import com.tornevo.core.model.FacultyDataModel;

import java.util.List;

public interface FacultyView extends BaseView {
    void showFaculties(List<FacultyDataModel> facultyList);
}
