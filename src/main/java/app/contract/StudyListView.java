/*
 * Screen contract that shows or hides a list of study notes.
 */
package app.contract;

import com.tornevo.core.model.StudyModel;

import java.util.List;

public interface StudyListView extends BaseView {
    void showStudyList(List<StudyModel> notes);

    void hideStudyList();
}
