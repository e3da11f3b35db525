/*
 * Keeps the PDF notes ViewPager in step with the tab bar by moving the pager to the position of
 * each newly selected tab.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.google.android.material.tabs.TabLayout;

public class PdfTabSelectListener implements TabLayout.OnTabSelectedListener {
    public final PDFNotesDynamicActivity activity;

    public PdfTabSelectListener(final PDFNotesDynamicActivity activity) {
        this.activity = activity;
    }

    // switches the pager to the selected tab's position
    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        ((ViewPager) activity.binding.viewPager).setCurrentItem(tab.getPosition());
    }

    /**
     * Unselecting and reselecting need no action, since only a new selection changes the page.
     */
    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
    }
}
