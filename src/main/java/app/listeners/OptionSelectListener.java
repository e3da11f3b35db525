/*
 * Handles a tap on one of two answer options on a live screen: it highlights the tapped option,
 * clears the other to a plain colour and sets the first slot of the answers array, which the
 * caller shares.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.tornevo.core.activity.ExoLiveActivity;
import com.reed.learning.R;

public final class OptionSelectListener implements View.OnClickListener {
    public final int mode;
    public final ExoLiveActivity activity;
    public final String expected;
    public final Boolean[] answers;

    public OptionSelectListener(ExoLiveActivity exoLiveActivity, String expected, Boolean[] answers, int mode) {
        this.mode = mode;
        this.activity = exoLiveActivity;
        this.expected = expected;
        this.answers = answers;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 means the first option was tapped; any other mode falls out of the switch into
        // the block below, which handles the second option.
        switch (this.mode) {
            case 0: {
                ((TextView)this.activity.optionsBinding.firstOption).setBackgroundResource(R.drawable.option_selected_drawable);
                ((TextView)this.activity.optionsBinding.secondOption).setBackgroundColor(-1);
                this.expected.equals(((TextView)this.activity.optionsBinding.firstOption).getText().toString());
                this.answers[0] = true;
                return;
            }
            default:
        }
        {
            ((TextView)this.activity.optionsBinding.firstOption).setBackgroundColor(-1);
            ((TextView)this.activity.optionsBinding.secondOption).setBackgroundResource(R.drawable.option_selected_drawable);
            this.expected.equals(((TextView)this.activity.optionsBinding.secondOption).getText().toString());
            this.answers[0] = true;
        }
    }
}
