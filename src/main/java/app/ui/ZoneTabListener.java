/*
 * Keeps a ViewPager2 in step with a TabLayout: selecting a tab moves the pager in the given
 * CourseWithSliderFragment's binding to that tab's index, while reselecting or unselecting a tab
 * does nothing.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.MultiLayoutBinding2;
import com.google.android.material.tabs.TabLayout;

public final class ZoneTabListener implements TabLayout.OnTabSelectedListener {

    public final CourseWithSliderFragment pagerAdapter;

    public ZoneTabListener(CourseWithSliderFragment pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    // Moves the pager to the page of the selected tab.
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // rootLayout must be a ViewPager2 at runtime, or the cast below throws.
        MultiLayoutBinding2 multiLayoutBinding2 = this.pagerAdapter.binding;
        ((ViewPager2) multiLayoutBinding2.rootLayout).setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
