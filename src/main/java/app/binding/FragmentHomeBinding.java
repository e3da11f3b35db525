/*
 * Holds the home screen views under names that differ from what they contain. The constructor
 * parameters show the real contents: for example, cardView holds the card slider's ToolbarBinding
 * and imageView holds the language holder.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

/**
 * The home screen of HomeFragment4 (fragment_home): the card slider include, featured videos,
 * language picker, tile grid, image slider, title and the user's name. Same shape as variant 5 of
 * ScreenProvider.
 */
public final class FragmentHomeBinding {

    public final LinearLayout header;
    /**
     * Holds a ToolbarBinding for the card slider include, not a CardView.
     */
    public final ToolbarBinding cardView;
    public final FrameLayout infoView;
    public final RecyclerView secondView;
    /**
     * Holds the language holder RelativeLayout, not an ImageView.
     */
    public final RelativeLayout imageView;
    public final RecyclerView actionView;
    /**
     * Holds the SliderView image slider.
     */
    public final SliderView footerView;
    public final TextView textView;
    /**
     * Holds the user's name; textView holds the title.
     */
    public final TextView labelView;

    public FragmentHomeBinding(LinearLayout header, ToolbarBinding cardSlider, FrameLayout featuredVideoContainer,
                               RecyclerView featuredVideoRecycler, RelativeLayout languageHolder, RecyclerView grid,
                               SliderView slider, TextView title, TextView userName) {
        this.header = header;
        this.cardView = cardSlider;
        this.infoView = featuredVideoContainer;
        this.secondView = featuredVideoRecycler;
        this.imageView = languageHolder;
        this.actionView = grid;
        this.footerView = slider;
        this.textView = title;
        this.labelView = userName;
    }

    public LinearLayout getHeader() {
        return header;
    }

    /**
     * getRoot and getHeader both return header, the LinearLayout root.
     */
    public LinearLayout getRoot() {
        return header;
    }
}
