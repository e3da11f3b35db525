/*
 * Shows a toast built from a string resource looked up through app, displayed with context for the
 * given duration.
 */
package app.listeners;

import android.app.Application;
import android.widget.Toast;

public final class ToastHelper2 {
    public static void showToast(Application app, int credits, Application context, int time) {
        Toast obj = Toast.makeText(context, app.getResources().getString(credits), time);
        obj.show();
    }

}
