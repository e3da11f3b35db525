package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the notes pager in step with the tab layout.
 */
public class PdfTabSelectListener implements TabLayout.c_2 {
    public final PDFNotesDynamicActivity activity;

    public PdfTabSelectListener(final PDFNotesDynamicActivity activity) {
        this.activity = activity;
    }

    // switches the pager to the selected tab's position
    @Override
    public void b(final TabLayout.g_2 tab) {
        ((ViewPager) activity.binding.viewPager).setCurrentItem(tab.d);
    }

    /**
     * No action is needed for this callback.
     */
    @Override
    public void a(final TabLayout.g_2 tab) {
    }

    /**
     * No action is needed for this callback.
     */
    @Override
    public void c(final TabLayout.g_2 tab) {
    }
}
