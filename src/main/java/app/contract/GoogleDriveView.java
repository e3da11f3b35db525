/*
 * Screen contract for Google Drive courses: it shows the list or an empty state, hides loading,
 * and reports the course the user picked.
 */
package app.contract;

import com.tornevo.core.model.GoogleDriveCourseModel;

import java.util.List;

public interface GoogleDriveView extends BaseView {
    void showDriveCourses(List<GoogleDriveCourseModel> courses);

    void showDriveEmpty();

    void hideDriveLoading();

    void onDriveCourseSelected(GoogleDriveCourseModel course);
}
