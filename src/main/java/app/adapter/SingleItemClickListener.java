/*
 * Routes a tap on a course test series row to one of the owning adapter's two receivers, chosen by
 * the mode fixed at construction. The item is captured at construction too, so a rebound row needs
 * a new listener.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.CourseTestSeriesDataModel;

public final class SingleItemClickListener implements View.OnClickListener {
    // 0 reports the item itself, any other value reports its title
    public final int mode;
    public final CourseTestSeriesAdapter owner;
    public final CourseTestSeriesDataModel item;

    public SingleItemClickListener(CourseTestSeriesAdapter owner, CourseTestSeriesDataModel item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.owner.clickListener.onItemClick(this.item);
                return;
            default:
                // Only the title is passed to showShareError, not the whole item.
                this.owner.host.showShareError(this.item.getTitle());
                return;
        }
    }
}
