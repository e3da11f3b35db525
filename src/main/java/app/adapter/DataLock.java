package app.adapter;

import android.app.Activity;
import android.app.AlertDialog;

// Shared gate for locked content: tells the user the course must be bought first.
public final class DataLock {
    private static DataLock instance;

    /**
     * Synchronized lazy creation gives every caller the same instance.
     */
    public static synchronized DataLock getInstance() {
        if (instance == null) {
            instance = new DataLock();
        }
        return instance;
    }

    public void showPurchaseMessageDialog(Activity activity) {
        // No dialog for a missing or finishing activity, which could no longer show one.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("You have to purchase the course to view this content")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
