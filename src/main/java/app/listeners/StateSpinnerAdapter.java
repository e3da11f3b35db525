/*
 * Array adapter for the sign-up state spinner that treats position 0 as a placeholder. That row
 * cannot be selected and is drawn in the hint colour, while every other row uses dark blue.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tornevo.core.activity.OTPSignUpActivity;
import com.reed.learning.R;

import java.util.List;

public class StateSpinnerAdapter extends ArrayAdapter<String> {
    public final OTPSignUpActivity activity;

    public StateSpinnerAdapter(OTPSignUpActivity activity, Context context, int resource, List list) {
        super(context, resource, list);
        this.activity = activity;
    }

    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        View dropDownView = super.getDropDownView(position, view, viewGroup);
        // The cast requires the drop-down row to be a TextView; any other root view throws
        // ClassCastException.
        TextView textView = (TextView) dropDownView;
        if (position == 0) {
            textView.setTextColor(this.activity.getResources().getColor(R.color.hint_color));
        } else {
            textView.setTextColor(this.activity.getResources().getColor(R.color.dark_blue));
        }
        return dropDownView;
    }
}
