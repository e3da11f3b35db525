/*
 * Holds the downloads screen's heading, tab strip and pager exactly as passed. Any link between
 * the tabs and the pager has to be set up by the caller.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/** The downloads screen (fragment_new_download): heading, tabs and pager. */
public final class DownloadTabsBinding {

    public final LinearLayout root;
    public final TextView heading;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * Every view is stored without checks, so this class depends on the caller finding all four
     * views.
     */
    public DownloadTabsBinding(LinearLayout root, TextView heading, TabLayout tabLayout, ViewPager viewPager) {
        this.root = root;
        this.heading = heading;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
