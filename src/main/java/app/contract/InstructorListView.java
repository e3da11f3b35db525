/*
 * Screen contract that receives the list of instructors to display.
 */
package app.contract;

import com.tornevo.core.model.InstructorDataItem;

import java.util.List;

public interface InstructorListView extends BaseView {
    void showInstructors(List<InstructorDataItem> instructors);
}
