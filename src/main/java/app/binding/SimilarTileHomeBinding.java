package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

/**
 * The tile home screen of HomeSliderFragment (similar_tile_home_fragment): card slider include, tile
 * grid, language picker, the normal slider block with its image slider, title and the user's name.
 */
public final class SimilarTileHomeBinding {

    public final LinearLayout rootView;
    public final ToolbarBinding toolbar;
    public final RecyclerView contentView;
    public final RelativeLayout actionView;
    public final LinearLayout normalSlider;
    public final SliderView slider;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Only stores views. toolbar is an include binding; any of its fields the include lacks are
     * null.
     */
    public SimilarTileHomeBinding(LinearLayout rootView, ToolbarBinding toolbar, RecyclerView contentView, RelativeLayout actionView,
                                  LinearLayout normalSlider, SliderView slider, TextView titleView, TextView subtitleView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.contentView = contentView;
        this.actionView = actionView;
        this.normalSlider = normalSlider;
        this.slider = slider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Returns rootView, the outer LinearLayout.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
