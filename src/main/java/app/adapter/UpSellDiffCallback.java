/*
 * Tells AsyncListDiffer that upsell items match by id, compared null-safely, and are unchanged
 * when equals holds.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.CourseUpSellModel;
import kotlin.jvm.internal.Intrinsics;

public final class UpSellDiffCallback extends DiffUtil.ItemCallback<CourseUpSellModel> {

    @Override
    public boolean areContentsTheSame(CourseUpSellModel oldItem, CourseUpSellModel newItem) {
        // Without an equals override, only the same instance counts as unchanged.
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(CourseUpSellModel oldItem, CourseUpSellModel newItem) {
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
}
