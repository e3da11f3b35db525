/*
 * Tells DiffUtil how to compare CourseModel entries between two lists: identity is decided by id
 * and contents by full equality.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.CourseModel;

import kotlin.jvm.internal.Intrinsics;

public final class CourseDiffCallback extends DiffUtil.ItemCallback<CourseModel> {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(CourseModel courseModel, CourseModel courseModel2) {
        CourseModel oldItem = courseModel;
        CourseModel newItem = courseModel2;
        // Entries with the same id count as the same course even if other fields changed.
        // Intrinsics.areEqual is null-safe, so two null ids also match.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(CourseModel courseModel, CourseModel courseModel2) {
        CourseModel oldItem = courseModel;
        CourseModel newItem = courseModel2;
        // Relies on CourseModel.equals, so a row is rebound only when that method reports a
        // difference.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
