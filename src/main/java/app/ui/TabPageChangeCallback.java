/*
 * Keeps a TabLayout in step with a ViewPager2: when a page is selected, the tab at the same
 * position in the host fragment's binding is selected too, so swiping pages moves the tab
 * highlight.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.binding.MultiLayoutBinding2;
import kotlin.jvm.internal.Intrinsics;

public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final CourseWithSliderFragment host;

    public TabPageChangeCallback(CourseWithSliderFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // The host's binding is a late-initialized property, and reading it before it is set
        // throws an uninitialized-property exception naming binding.
        MultiLayoutBinding2 binding = this.host.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TabLayout tabs = (TabLayout) binding.subtitleText;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TabLayout.Tab g = tabs.getTabAt(position);
        TabLayout tab = (TabLayout) binding.subtitleText;
        tab.selectTab(g, true);
    }
}
