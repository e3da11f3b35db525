/*
 * Holds the views of the purchased course screen, so callers reach the tabs, pager, no-internet
 * block and request button through fields instead of lookups.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * The purchased course screen (complete_purchased_course_fragment_layout): tab strip, pager, the
 * no-internet block with its image and the request-form button.
 */
public final class CompletePurchasedCourseBinding {

    public final RelativeLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final RelativeLayout noInternetLayout;
    public final ImageView noLiveCourseImage;
    public final FloatingActionButton requestFormButton;

    /**
     * Each argument is stored exactly as passed, with no null check and no lookup, so the caller
     * has to find every view first.
     */
    public CompletePurchasedCourseBinding(RelativeLayout rootView, TabLayout tabLayout, ViewPager viewPager, RelativeLayout noInternetLayout,
                                          ImageView noLiveCourseImage, FloatingActionButton requestFormButton) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.noInternetLayout = noInternetLayout;
        this.noLiveCourseImage = noLiveCourseImage;
        this.requestFormButton = requestFormButton;
    }

    /**
     * Returns the same RelativeLayout that is stored in rootView.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
