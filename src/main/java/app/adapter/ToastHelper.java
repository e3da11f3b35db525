/*
 * Shows a toast in target with stringRes looked up through manager's resources, for the given
 * duration.
 */
package app.adapter;

import android.app.Activity;

public final class ToastHelper {
    public static void showToast(Activity manager, int stringRes, Activity target, int duration) {
        android.widget.Toast.makeText(target, manager.getResources().getString(stringRes), duration).show();
    }
}
