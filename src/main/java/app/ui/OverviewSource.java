package app.ui;

import listener.OverviewListener;

/**
 * Gives the overview fragment an OverviewListener; the fragment passed in is not stored.
 */
public class OverviewSource implements OverviewListener {
    public OverviewSource(TestOverviewFragment overviewFragment) {
    }

}
