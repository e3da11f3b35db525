/*
 * Handles clicks on an instructor screen, with behaviour picked by an integer type fixed at
 * construction. The non-zero branch empties the email input and requests the teacher's course list
 * through the view model's API. The callback receives both the view model and the fragment. It
 * then shows confirmInput and the course list and hides iconView.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.viewmodel.CourseCallback;
import app.viewmodel.CourseViewModel;

public final class RetryClickListener implements View.OnClickListener {
    public final int type;
    public final InstructorFragment fragment;
    public RetryClickListener(InstructorFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    // Type 0 runs the search, any other type clears it and reloads the instructor's courses
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                InstructorFragment fragment = this.fragment;
                fragment.performSearch();
                break;
            default:
                fragment = this.fragment;
                ((EditText) fragment.binding.emailInput).setText("");
                CourseViewModel viewModel = fragment.instructorViewModel;
                String teacherId = fragment.teacherId;
                // enqueue returns at once, so the visibility changes below take effect before any
                // response arrives.
                viewModel.apiService.getCourseListByTeacher(teacherId).enqueue(new CourseCallback(viewModel, fragment));

                ((FrameLayout) fragment.binding.confirmInput).setVisibility(View.VISIBLE);
                ((FrameLayout) fragment.binding.iconView).setVisibility(View.GONE);
                fragment.courseRecycler.setVisibility(View.VISIBLE);
        }
    }
}
