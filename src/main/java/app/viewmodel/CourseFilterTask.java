/*
 * Callable that uses taskType to choose which course data it publishes for one exam category into
 * CourseViewModel's LiveData. Type 0 copies the subcategory cache entry for the category, and type
 * 1 copies the book subcategory entry. Any other type filters the loaded drive courses by
 * category, caches the result and publishes it.
 */
package app.viewmodel;

import com.tornevo.core.model.GoogleDriveCourseModel;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class CourseFilterTask implements Callable {
    public final int taskType;
    public final CourseViewModel viewModel;
    public final String examCategory;

    @Override
    public final Object call() {
        switch (this.taskType) {
            case 0:
                CourseViewModel courseViewModel = this.viewModel;
                courseViewModel.subCategoryLiveData.setValue(courseViewModel.subCategoryCache.get(this.examCategory));
                return "";
            case 1:
                CourseViewModel courseViewModel2 = this.viewModel;
                courseViewModel2.bookSubCategoryLiveData.setValue(courseViewModel2.bookSubCategoryCache.get(this.examCategory));
                return "";
            default:
                CourseViewModel courseViewModel3 = this.viewModel;
                Objects.requireNonNull(courseViewModel3);
                ArrayList<GoogleDriveCourseModel> arrayList = new ArrayList<>();
                // The drive list is set to null first. When no courses are loaded, observers see
                // null and the method returns the new empty list.
                courseViewModel3.googleDriveCoursesList.setValue(null);
                if (courseViewModel3.googleDriveCoursesLiveData.getValue() != null) {
                    for (GoogleDriveCourseModel next : courseViewModel3.googleDriveCoursesLiveData.getValue().getData()) {
                        // Keeps only exact matches. Courses in categories A, B, A with
                        // examCategory A keep two entries. getExamCategory() must not return null,
                        // or equals throws.
                        if (next.getExamCategory().equals(this.examCategory)) {
                            arrayList.add(next);
                        }
                    }
                    // The filtered list replaces any earlier cache entry for this category. The
                    // published value is then read back from that cache.
                    courseViewModel3.googleDriveCoursesCache.put(this.examCategory, arrayList);
                    courseViewModel3.googleDriveCoursesList.setValue(courseViewModel3.googleDriveCoursesCache.get(this.examCategory));
                }
                return arrayList;
        }
    }

    public CourseFilterTask(CourseViewModel courseViewModel, String str, int i) {
        this.taskType = i;
        this.viewModel = courseViewModel;
        this.examCategory = str;
    }
}
