/*
 * Screen contract for loading courses one at a time or as a list, with empty and filtered
 * variants. A default method stores the chosen course in the app preferences.
 */
package app.contract;

import com.google.gson.Gson;
import com.tornevo.core.Appx;
import com.tornevo.core.model.CourseModel;

import java.util.List;

import app.util.AppUtils;

public interface CourseListLoadView extends BaseView {
    void showCourse(CourseModel course);

    void showCourses(List<CourseModel> courses);

    void hideCourses();

    void showCourseEmpty();

    void showFilteredCourses(List<CourseModel> courses);

    /**
     * No-op by default, so calling it has an effect only on screens that override it.
     */
    default void refreshParent() {
    }

    default void setSelectedCourse(CourseModel course) {
        // Serializes the course to JSON with Gson and stores it under SELECTED_COURSE. commit
        // writes synchronously on the calling thread, so a read after this call sees the new
        // value.
        AppUtils.getAppPreferences(Appx.instance).edit().putString("SELECTED_COURSE", new Gson().toJson(course)).commit();
    }
}
