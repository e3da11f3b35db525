/*
 * Screen contract for offline centers. The list of centers, the courses at a center, and a single
 * course each come through their own callback.
 */
package app.contract;

import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.OfflineCenterModel;

import java.util.List;

public interface OfflineCenterView extends BaseView {
    void showOfflineCenters(List<OfflineCenterModel> centers);

    void showOfflineCourses(List<OfflineCenterCourseModel> courses);

    void showOfflineCourse(OfflineCenterCourseModel course);
}
