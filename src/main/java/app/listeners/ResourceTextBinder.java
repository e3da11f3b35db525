/*
 * Looks up a string resource by id through the given context and shows it in the text view.
 */
package app.listeners;

import android.content.Context;
import android.widget.TextView;

public final class ResourceTextBinder {
    public static void setTextFromResource(Context context, int resourceId, TextView textView) {
        textView.setText(context.getResources().getString(resourceId));
    }
}
