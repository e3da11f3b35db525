/*
 * Shows a toast whose text is resource i2 resolved through the first activity, displayed on the
 * second activity with duration i3.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.LivePlayer1Activity;

public final class ToastHelper {
    public static void showToast(LivePlayer1Activity livePlayer1Activity, int i2, LivePlayer1Activity livePlayer1Activity2, int i3) {
        Toast.makeText(livePlayer1Activity2, livePlayer1Activity.getResources().getString(i2), i3).show();
    }
}
