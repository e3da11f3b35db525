package app.adapter;

import android.widget.TextView;

import com.tornevo.core.model.CourseModel;

/**
 * Wires a course row's click handling in one place so callers need not build the listener
 * themselves.
 */
public final class CourseClickBinder {

    /** Attaches the click listener for the given course to the view. */
    public static void bindClick(CourseAdapter5 host, CourseModel course, int index, TextView container) {
        // Replaces any listener already on the container, which matters when the view is recycled.
        container.setOnClickListener(new CourseClickListener3(host, course, index));
    }
}
