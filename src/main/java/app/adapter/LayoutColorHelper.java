/*
 * Paints a LinearLayout's background with the color value that a color resource id resolves to in
 * the given context.
 */
package app.adapter;

import android.content.Context;
import android.widget.LinearLayout;

public final class LayoutColorHelper {

    public static void setBackgroundFromColor(Context context, int colorRes, LinearLayout topLayout) {
        topLayout.setBackgroundColor(context.getResources().getColor(colorRes));
    }

}
