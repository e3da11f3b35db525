/*
 * Sets a LinearLayout's background to a color resource resolved through the activity's resources;
 * setBackgroundColor just delegates to applyBackgroundColor.
 */
package app.adapter;

import android.app.Activity;
import android.widget.LinearLayout;

public final class LayoutColors {
    public static void applyBackgroundColor(Activity activity, int colorRes, LinearLayout linearLayout) {
        linearLayout.setBackgroundColor(activity.getResources().getColor(colorRes));
    }

    public static void setBackgroundColor(Activity activity, int colorRes, LinearLayout linearLayout) {
        applyBackgroundColor(activity, colorRes, linearLayout);
    }
}
