package app.listeners;

import com.tornevo.core.activity.TestActivity;
import com.reed.learning.R;

public class TestFragmentRunnable implements Runnable {
    public final TestActivity activity;

    public TestFragmentRunnable(TestActivity testActivity) {
        this.activity = testActivity;
    }

    @Override
    public void run() {
        // Does nothing when the container is empty. Otherwise the fragment is looked up again,
        // passed to transaction.j, then e runs.
        if (activity.getSupportFragmentManager().H(R.id.test_fragment_container) != null) {
            androidx.fragment.app.z_2 supportFragmentManager = this.activity.getSupportFragmentManager();
            androidx.fragment.app.b_2 transaction = new androidx.fragment.app.b_2(supportFragmentManager);
            transaction.j(this.activity.getSupportFragmentManager().H(R.id.test_fragment_container));
            transaction.e();
        }
    }
}
