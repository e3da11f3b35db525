/*
 * Click listener that forwards a tile's type and title to the listener held by its TileAdapter,
 * reading both from the tile at click time.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.Tile;

public final class TileClickListener implements View.OnClickListener {
    public final int kind;
    public final TileAdapter adapter;
    public final Tile tile;

    public TileClickListener(TileAdapter adapter, Tile tile, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.tile = tile;
    }

    @Override
    public final void onClick(View view) {
        // Every kind handles the click the same way.
        adapter.listener.onTileClicked(tile.getType(), tile.getTitle());
    }
}
