/*
 * A shared, stateless long-click listener whose true result marks the event as handled, so no
 * default long-press action follows.
 */
package app.ui;

import android.view.View;

public final class ConsumeLongClickListener
        implements View.OnLongClickListener {
    public static final ConsumeLongClickListener
            INSTANCE = new ConsumeLongClickListener();

    // Consumes every long click
    @Override
    public final boolean onLongClick(final View it) {
        return true;
    }
}
