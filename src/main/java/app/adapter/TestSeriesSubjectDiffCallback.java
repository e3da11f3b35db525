/*
 * Tells DiffUtil how to compare test series subjects: an equal subject id marks the same item, and
 * full equality decides whether its row must be redrawn.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.TestSeriesSubjectDataModel;
import kotlin.jvm.internal.Intrinsics;

public final class TestSeriesSubjectDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        // areEqual is a null-safe equals, so two null entries count as equal; otherwise the result
        // comes from the model's equals.
        return Intrinsics.areEqual((TestSeriesSubjectDataModel) obj, (TestSeriesSubjectDataModel) obj2);
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        TestSeriesSubjectDataModel testSeriesSubjectDataModel = (TestSeriesSubjectDataModel) obj;
        TestSeriesSubjectDataModel testSeriesSubjectDataModel2 = (TestSeriesSubjectDataModel) obj2;
        // Compared by subject id only
        return Intrinsics.areEqual(testSeriesSubjectDataModel.getSubjectid(), testSeriesSubjectDataModel2.getSubjectid());
    }
}
