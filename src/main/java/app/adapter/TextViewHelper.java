/*
 * Sets a TextView's text to the string resource with the given id, resolved through the given
 * activity's resources.
 */
package app.adapter;

import android.widget.TextView;

import com.tornevo.core.activity.ExampurStyleCourseActivity;

public final class TextViewHelper {

    public static void setTextFromResource(ExampurStyleCourseActivity activity, int resourceId, TextView textView) {
        textView.setText(activity.getResources().getString(resourceId));
    }

}
