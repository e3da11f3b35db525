/*
 * Click handler for the two poll options: mode 0 highlights the first option and any other mode
 * highlights the second, each resetting the other option's background to white (-1). Both set
 * index 0 of the clicked array shared with the submit listener. That flag therefore records that
 * some option was picked, but not which one.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.tornevo.core.activity.LivePlayer1Activity;
import com.reed.learning.R;

public final class OptionClickListener implements View.OnClickListener {
    public final int mode;
    public final String answer;
    /**
     * One-element array shared with the other option listener and the submit listener created for
     * the same dialog; writing index 0 here changes what they see.
     */
    public final Boolean[] clicked;
    public final LivePlayer1Activity activity;

    public OptionClickListener(LivePlayer1Activity livePlayer1Activity, String str, Boolean[] boolArr, int i) {
        this.mode = i;
        this.activity = livePlayer1Activity;
        this.answer = str;
        this.clicked = boolArr;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LivePlayer1Activity liveActivity = this.activity;
                String selectedAnswer = this.answer;
                Boolean[] selectedFlag = this.clicked;
                ((TextView) liveActivity.optionBinding.firstOption).setBackgroundResource(R.drawable.option_selected_drawable);
                ((TextView) liveActivity.optionBinding.secondOption).setBackgroundColor(-1);
                // the comparison result is not used
                selectedAnswer.equals(((TextView) liveActivity.optionBinding.firstOption).getText().toString());
                // Set after the highlight whichever option was clicked and never reset here, so
                // switching between options leaves it true.
                selectedFlag[0] = true;
                return;
            default:
                LivePlayer1Activity playerActivity = this.activity;
                String optionAnswer = this.answer;
                Boolean[] optionClicked = this.clicked;
                ((TextView) playerActivity.optionBinding.firstOption).setBackgroundColor(-1);
                ((TextView) playerActivity.optionBinding.secondOption).setBackgroundResource(R.drawable.option_selected_drawable);
                // the comparison result is not used
                optionAnswer.equals(((TextView) playerActivity.optionBinding.secondOption).getText().toString());
                optionClicked[0] = true;
                return;
        }
    }
}
