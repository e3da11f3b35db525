/*
 * Screen contract for a teacher's paid courses: it shows a single course, a list of them, or a
 * state saying there are none.
 */
package app.contract;

import com.tornevo.core.model.TeacherPaidCourseModel;

import java.util.List;

public interface TeacherCourseListView extends BaseView {
    void showTeacherCourse(TeacherPaidCourseModel course);

    void showTeacherCourses(List<TeacherPaidCourseModel> courses);

    void showNoTeacherCourses();
}
