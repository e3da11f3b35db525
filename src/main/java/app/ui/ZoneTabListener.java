package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.MultiLayoutBinding2;
import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the pager in step with the tab bar of the owning fragment.
 */
public final class ZoneTabListener implements TabLayout.d_2 {

    public final CourseWithSliderFragment pagerAdapter;

    public ZoneTabListener(CourseWithSliderFragment pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void a(TabLayout.Tab tab) {
    }

    // Moves the pager to the page of the selected tab.
    @Override
    public void b(TabLayout.Tab tab) {
        // The root layout is cast to ViewPager2, so it must be one; the tab position becomes the
        // page index.
        MultiLayoutBinding2 multiLayoutBinding2 = this.pagerAdapter.binding;
        ((ViewPager2) multiLayoutBinding2.rootLayout).setCurrentItem(tab.d);
    }

    @Override
    public void c(TabLayout.Tab tab) {
    }
}
