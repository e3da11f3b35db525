/*
 * Screen contract for the doubts section. Doubt lists, comments on a doubt, teachers and exams
 * each have a show callback, and the doubt list and the comment list have separate refresh flags.
 */
package app.contract;

import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.TeacherModel;

import java.util.List;

public interface DoubtListView extends BaseView {
    void showDoubtList(List<DoubtListDataModel> doubts);

    void showDoubtComments(List<DoubtCommentDataModel> comments);

    /**
     * Kept apart from setDoubtRefreshing, so the comment list's refreshing indicator can change
     * without touching the doubt list's.
     */
    void setDoubtCommentRefreshing(boolean isRefreshing);

    void showDoubtTeachers(List<TeacherModel> teachers);

    void showDoubtExams(List<DoubtExamDataModel> exams);

    void setDoubtRefreshing(boolean isRefreshing);
}
