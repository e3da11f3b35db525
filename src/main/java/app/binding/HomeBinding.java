/*
 * Holds the views of the second home screen form as final fields, set once by the constructor from
 * views found elsewhere. Each content list pairs a RecyclerView with a TextView title. The card
 * slider area is held as a nested ToolbarBinding rather than a plain view, so its own children are
 * reached through that object. getRoot returns the top LinearLayout.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

/**
 * The home screen of the second HomeFragment form: card slider include, courses, featured videos,
 * instructors, special (live) classes, stacked list, sliders, title and the user's name.
 */
public final class HomeBinding {

    public final LinearLayout root;
    /**
     * Typed as ToolbarBinding, so the included card slider layout is reached through that
     * binding's fields and root.
     */
    public final ToolbarBinding cardSliderLayout;
    public final RecyclerView coursesRecycler;
    public final TextView liveVideosTitle;
    public final RecyclerView liveVideosRecycler;
    public final RecyclerView instructorRecycler;
    public final TextView instructorsTitle;
    public final RelativeLayout languageHolder;
    public final NestedScrollView nestedScroll;
    /**
     * normalSlider and slider are separate views: a FrameLayout and a SliderView from the
     * autoimageslider library.
     */
    public final FrameLayout normalSlider;
    public final SliderView slider;
    public final TextView liveClassesTitle;
    public final RecyclerView liveClassesRecycler;
    public final RecyclerView stackedRecycler;
    public final TextView title;
    /**
     * usernameText and usernameText1 are distinct parameters, so setting text on one leaves the
     * other unchanged.
     */
    public final TextView usernameText;
    public final TextView usernameText1;

    /**
     * Parameter order follows field order. Many neighbouring parameters share a type, so a swapped
     * argument compiles but binds the wrong view.
     */
    public HomeBinding(LinearLayout root, ToolbarBinding cardSliderLayout, RecyclerView coursesRecycler, TextView liveVideosTitle,
                       RecyclerView liveVideosRecycler, RecyclerView instructorRecycler, TextView instructorsTitle,
                       RelativeLayout languageHolder, NestedScrollView nestedScroll, FrameLayout normalSlider, SliderView slider,
                       TextView liveClassesTitle, RecyclerView liveClassesRecycler, RecyclerView stackedRecycler, TextView title,
                       TextView usernameText, TextView usernameText1) {
        this.root = root;
        this.cardSliderLayout = cardSliderLayout;
        this.coursesRecycler = coursesRecycler;
        this.liveVideosTitle = liveVideosTitle;
        this.liveVideosRecycler = liveVideosRecycler;
        this.instructorRecycler = instructorRecycler;
        this.instructorsTitle = instructorsTitle;
        this.languageHolder = languageHolder;
        this.nestedScroll = nestedScroll;
        this.normalSlider = normalSlider;
        this.slider = slider;
        this.liveClassesTitle = liveClassesTitle;
        this.liveClassesRecycler = liveClassesRecycler;
        this.stackedRecycler = stackedRecycler;
        this.title = title;
        this.usernameText = usernameText;
        this.usernameText1 = usernameText1;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
