/*
 * Screen contract for a course's study area. Course studies, topics, concepts and records each
 * arrive through their own list callback, and a flag toggles the refreshing indicator.
 */
package app.contract;

import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;

import java.util.List;

public interface CourseStudyView extends BaseView {
    void showCourseStudies(List<MyCourseStudyModel> courseStudies);

    void showTopics(List<AllTopicModel> topics);

    void showRecords(List<AllRecordModel> records);

    void showConcepts(List<AllConceptModel> concepts);

    /**
     * Takes the same list type as showRecords but is a separate entry point, so each caller picks
     * which display it updates.
     */
    void showRecordList(List<AllRecordModel> records);

    void setStudyRefreshing(boolean isRefreshing);
}
