/*
 * Tells DiffUtil how to compare help entries. Two entries are the same item when their icons
 * compare equal with ==. They have the same contents when Intrinsics.areEqual finds the two models
 * equal, which also treats two nulls as equal.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.SocialHelpModel;

import kotlin.jvm.internal.Intrinsics;

public final class SocialHelpDiffCallback extends DiffUtil.ItemCallback<SocialHelpModel> {

    @Override
    public boolean areContentsTheSame(SocialHelpModel oldItem, SocialHelpModel newItem) {
        return Intrinsics.areEqual(oldItem , newItem);
    }

    @Override
    public boolean areItemsTheSame(SocialHelpModel oldItem, SocialHelpModel newItem) {
        return oldItem.getIcon() == newItem.getIcon();
    }

}
