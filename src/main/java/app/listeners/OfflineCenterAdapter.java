/*
 * Spinner adapter whose first row acts as a placeholder: that row is drawn in the hint color and
 * cannot be picked, while every later row is enabled and drawn in dark blue.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tornevo.core.activity.SignUpActivity;
import com.reed.learning.R;

import java.util.List;

public class OfflineCenterAdapter extends ArrayAdapter<String> {

    public final SignUpActivity activity;

    public OfflineCenterAdapter(SignUpActivity activity, Context context, int resourceId, List<String> items) {
        super(context, resourceId, items);
        this.activity = activity;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The cast requires the item layout passed as resourceId to be a bare TextView. Colors are
        // resolved through the activity's context, not the adapter's.
        View view = super.getDropDownView(position, convertView, parent);
        TextView textView = (TextView) view;
        SignUpActivity activity = this.activity;
        if (position == 0) {
            Context context = activity.context;
            android.content.res.Resources res = context.getResources();
            int color = res.getColor(R.color.hint_color);
            textView.setTextColor(color);
        } else {
            Context context = activity.context;
            android.content.res.Resources res = context.getResources();
            int color = res.getColor(R.color.dark_blue);
            textView.setTextColor(color);
        }
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Disables only position 0, so the placeholder row cannot be chosen from the dropdown.
        return position != 0;
    }
}
