/*
 * Attaches a TileClickListener holding the adapter, the tile and its position to a tile's card
 * view.
 */
package app.adapter;

import androidx.cardview.widget.CardView;

import com.tornevo.core.model.Tile;

public final class TileClickBinder {
    
    public static void bindTileClick(final TileAdapter adapter, final Tile tile, final int position, CardView view) {
        view.setOnClickListener(new TileClickListener(adapter, tile, position));
    }
}
