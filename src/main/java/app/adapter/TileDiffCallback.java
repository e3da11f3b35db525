/*
 * Compares Tile items for DiffUtil: two tiles count as the same item when their types are equal,
 * and as unchanged when the tiles themselves are equal.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.Tile;

public final class TileDiffCallback extends DiffUtil.ItemCallback {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(Object obj, Object obj2) {
        return kotlin.jvm.internal.Intrinsics.areEqual((Tile) obj, (Tile) obj2);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(Object obj, Object obj2) {
        Tile tile = (Tile) obj;
        Tile tile2 = (Tile) obj2;
        // For example, two tiles of the same type but with different contents are treated as one
        // item that changed, not as a removal plus an insertion.
        return kotlin.jvm.internal.Intrinsics.areEqual(tile.getType(), tile2.getType());
    }
}
