package app.ui;

import android.view.View;

/**
 * "View all" labels of the home sections. The section numbers are those of the home shortcuts,
 * so the tap goes to NavigationClickListener: 0 all courses, 1 test series, 2 PDF notes,
 * 3 featured videos, 4 free classes, 5 subscription courses, 6 course categories, 7 e-books.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final int section;
    public final HomeFragment3 fragment;

    public HomeClickListener(HomeFragment3 fragment, int section) {
        this.fragment = fragment;
        this.section = section;
    }

    @Override
    public void onClick(View v) {
        // The same view is passed on, so the tap acts as if that section's shortcut had been
        // tapped. Both classes must use the same section numbers.
        new NavigationClickListener(fragment, section).onClick(v);
    }
}
