/*
 * Keeps NoteActivity's ViewPager in step with its TabLayout: selecting a tab moves the pager to
 * the same position, while unselect and reselect events change nothing.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.activity.NoteActivity;
import com.google.android.material.tabs.TabLayout;

public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    /**
     * The pager is looked up through this activity's binding at each selection.
     */
    public final NoteActivity activity;

    public TabSelectedListener(NoteActivity activity) {
        this.activity = activity;
    }

    // Shows the page of the selected tab
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((ViewPager) activity.binding.viewPager).setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // No action needed
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // No action needed
    }
}
