/*
 * Runs one of three UI steps on the test-series activity, chosen by the kind given at
 * construction. Kind 1 only shows the activity's dialog, and the other kinds swap the fragment in
 * the R.id.layout container.
 */
package app.listeners;

import app.ui.TestSeriesFragment3;
import com.tornevo.core.activity.TestSeriesActivity;
import com.reed.learning.R;

public final class TestSeriesTask implements Runnable {

    public final int kind;
    public final TestSeriesActivity activity;

    public TestSeriesTask(TestSeriesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        TestSeriesActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
                // A fresh transaction is begun and stored on the activity each time, since a
                // committed transaction cannot be committed again.
                activity.fragmentTransaction = fm.beginTransaction();
                androidx.fragment.app.FragmentTransaction transaction = activity.fragmentTransaction;
                // Replaces whatever the container holds with the activity's own testSeriesFragment
                // instance, tagged "TEST_SERIES".
                transaction.replace(R.id.layout, activity.testSeriesFragment, "TEST_SERIES");
                activity.fragmentTransaction.commit();
                break;
            case 1:
                activity.dialog.show();
                break;
            default:
                androidx.fragment.app.FragmentManager fm2 = activity.getSupportFragmentManager();
                activity.fragmentTransaction = fm2.beginTransaction();
                // This branch creates a new TestSeriesFragment3 on every run and tags it "CTET
                // CHAMPION".
                TestSeriesFragment3 fragment = new TestSeriesFragment3();
                androidx.fragment.app.FragmentTransaction transaction2 = activity.fragmentTransaction;
                transaction2.replace(R.id.layout, fragment, "CTET CHAMPION");
                activity.fragmentTransaction.commit();
                break;
        }
    }
}
