package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.Tile;

/**
 * Method a is given the whole Tile objects, while method b compares only their types, so two tiles
 * with the same type count as the same item.
 */
public final class TileDiffCallback extends DiffUtil.ItemCallback {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean a(Object obj, Object obj2) {
        return l4.d_2.g((Tile) obj, (Tile) obj2);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean b(Object obj, Object obj2) {
        Tile tile = (Tile) obj;
        Tile tile2 = (Tile) obj2;
        return l4.d_2.g(tile.getType(), tile2.getType());
    }
}
