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
        // passed to transaction.remove, then commit runs.
        if (activity.getSupportFragmentManager().findFragmentById(R.id.test_fragment_container) != null) {
            androidx.fragment.app.FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.remove(this.activity.getSupportFragmentManager().findFragmentById(R.id.test_fragment_container));
            transaction.commit();
        }
    }
}
