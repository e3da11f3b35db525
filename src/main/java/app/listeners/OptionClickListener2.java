/*
 * Handles taps on the two options of a poll dialog in LivePlayer2Activity. Mode 0 highlights the
 * first option; any other mode highlights the second. The other option is painted white, and the
 * shared answered flag is then set, so whoever passed in the array can see that a choice was made.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.tornevo.core.activity.LivePlayer2Activity;
import com.reed.learning.R;

public final class OptionClickListener2 implements View.OnClickListener {
    public final String answer;
    public final int mode;
    public final LivePlayer2Activity activity;
    /**
     * One-element array used as a shared flag. Index 0 becomes TRUE after either option is tapped
     * and is never reset here.
     */
    public final Boolean[] answered;

    public OptionClickListener2(LivePlayer2Activity livePlayer2Activity, String str, Boolean[] answered, int mode) {
        this.mode = mode;
        this.activity = livePlayer2Activity;
        this.answer = str;
        this.answered = answered;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LivePlayer2Activity livePlayer2Activity = this.activity;
                String str = this.answer;
                Boolean[] answeredFlags = this.answered;
                ((TextView) livePlayer2Activity.pollBinding.optionOne).setBackgroundResource(R.drawable.option_selected_drawable);
                ((TextView) livePlayer2Activity.pollBinding.optionTwo).setBackgroundColor(-1);
                if (str.equals(((TextView) livePlayer2Activity.pollBinding.optionOne).getText().toString())) {
                }
                answeredFlags[0] = Boolean.TRUE;
                return;
            default:
                LivePlayer2Activity livePlayer2Activity2 = this.activity;
                String str2 = this.answer;
                Boolean[] answeredFlags2 = this.answered;
                ((TextView) livePlayer2Activity2.pollBinding.optionOne).setBackgroundColor(-1);
                ((TextView) livePlayer2Activity2.pollBinding.optionTwo).setBackgroundResource(R.drawable.option_selected_drawable);
                if (str2.equals(((TextView) livePlayer2Activity2.pollBinding.optionTwo).getText().toString())) {
                }
                answeredFlags2[0] = Boolean.TRUE;
                return;
        }
    }
}
