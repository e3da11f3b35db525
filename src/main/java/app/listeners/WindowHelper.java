package app.listeners;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Helper class to handle window-related operations like background color setting.
 */
public class WindowHelper {

    /**
     * Sets the background color of a window.
     *
     * @param color  The color to set as the background.
     * @param window The window to apply the background color to.
     */
    public static void setWindowBackgroundColor(int color, Window window) {
        // Wrapping a single color in a ColorDrawable; 0 gives a fully transparent background.
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}
