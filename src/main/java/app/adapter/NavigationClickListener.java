/*
 * Opens a featured live class on click by calling openVideo on the owning FeaturedVideoAdapter2
 * with the class this listener was built for. Every type value, 0 or any other, leads to that same
 * call.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.NavigationLiveClassDataModel;

public final class NavigationClickListener implements View.OnClickListener {

    public final int type;

    public final FeaturedVideoAdapter2 owner;

    public final NavigationLiveClassDataModel liveClass;

    public NavigationClickListener(FeaturedVideoAdapter2 featuredVideoAdapter, NavigationLiveClassDataModel navigationLiveClassDataModel, int type) {
        this.type = type;
        this.owner = featuredVideoAdapter;
        this.liveClass = navigationLiveClassDataModel;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                this.owner.openVideo(this.liveClass);
                break;
            default:
                this.owner.openVideo(this.liveClass);
                break;
        }
    }
}
