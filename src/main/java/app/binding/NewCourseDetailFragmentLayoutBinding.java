/*
 * Holds the course detail layout's views under field names that differ from the layout's names.
 * The constructor receives views found elsewhere, named after the layout, and stores each under
 * its field name, with field order matching parameter order. Nothing is looked up or inflated
 * here; getRoot returns the top RelativeLayout.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.tornevo.core.utils.SeeMoreTextView;

/** Binding of new_course_detail_fragment_layout under the field names VideoCourseDetailFragment uses. */
public final class NewCourseDetailFragmentLayoutBinding {
    public final RelativeLayout root;
    public final RelativeLayout bottomLayout;
    public final ImageView bridge;
    public final Button provider;
    public final SeeMoreTextView flow;
    public final TextView counter;
    public final CardView chain;
    public final ImageView cache;
    public final LinearLayout handle;
    public final TextView tracker;
    public final TextView store;
    public final TextView resolver;
    public final TextView navigator;
    public final LinearLayout fetcher;
    public final RecyclerView monitor;
    public final LinearLayout dispatcher;
    public final RecyclerView scheduler;
    public final LinearLayout features;
    public final Button session;
    public final TextView holder;
    public final TextView binder;
    public final NestedScrollView guard;
    public final PlayerView feed;
    public final LinearLayout listener;
    public final TextView keeper;
    public final TextView limiter;
    public final ImageView relay;

    /**
     * The parameter names show what each field holds: for example, bridge is courseDetailBanner,
     * provider is courseDetailBuy, feed is simpleExoPlayerView and relay is volumeControl.
     */
    public NewCourseDetailFragmentLayoutBinding(RelativeLayout root, RelativeLayout bottomLayout, ImageView courseDetailBanner,
            Button courseDetailBuy, SeeMoreTextView courseDetailDescription, TextView courseDetailPrice,
            CardView courseDetailVideo, ImageView courseDetailVideoPlay, LinearLayout descriptionLayout,
            TextView discountRange, TextView dppsCount, TextView dppssCount, TextView endTime, LinearLayout facultyLayout,
            RecyclerView facultyRecycler, LinearLayout faqLayout, RecyclerView faqRecycler, LinearLayout featuresLayout,
            Button free, TextView llCount, TextView mrp, NestedScrollView scroll, PlayerView simpleExoPlayerView,
            LinearLayout startEndLayout, TextView startTime, TextView testsCount, ImageView volumeControl) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        // Each assignment maps one layout-named parameter to one field, in parameter order. Adding
        // a view means adding its field, parameter and assignment at the same position in all
        // three lists.
        this.bridge = courseDetailBanner;
        this.provider = courseDetailBuy;
        this.flow = courseDetailDescription;
        this.counter = courseDetailPrice;
        this.chain = courseDetailVideo;
        this.cache = courseDetailVideoPlay;
        this.handle = descriptionLayout;
        this.tracker = discountRange;
        this.store = dppsCount;
        // store and resolver take dppsCount and dppssCount respectively; the two names differ by
        // one letter and are easy to swap.
        this.resolver = dppssCount;
        this.navigator = endTime;
        this.fetcher = facultyLayout;
        this.monitor = facultyRecycler;
        this.dispatcher = faqLayout;
        this.scheduler = faqRecycler;
        this.features = featuresLayout;
        // session holds the free button and provider holds the buy button; both are Button fields.
        this.session = free;
        this.holder = llCount;
        this.binder = mrp;
        this.guard = scroll;
        this.feed = simpleExoPlayerView;
        this.listener = startEndLayout;
        this.keeper = startTime;
        this.limiter = testsCount;
        this.relay = volumeControl;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
