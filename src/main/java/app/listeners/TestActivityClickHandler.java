/*
 * Handles three click actions on the test screen: toggling the countdown timer, resetting the
 * content layout's margins while changing the closable panel's visibility, and toggling the star
 * on the current question. The star branch keeps the question's state and icon in step: starring
 * sets state 3, and unstarring sets state 2 when any option is selected or 1 otherwise, through
 * updateQuestionState.
 */
package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestOptionModel;
import com.reed.learning.R;

import java.util.Iterator;
import java.util.Objects;

import app.util.AppUtils;
import androidx.core.content.ContextCompat;

public final class TestActivityClickHandler implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;

    public final TestActivity activity;

    public TestActivityClickHandler(TestActivity testActivity, int kind) {
        this.kind = kind;
        this.activity = testActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean hasSelection;
        switch (this.kind) {
            case 0:
                TestActivity testActivity = this.activity;
                // timerRunning picks the direction: a running timer is cancelled and the flag
                // cleared here; otherwise startTimer runs and the icon switches to pause.
                if (testActivity.timerRunning) {
                    testActivity.timer.cancel();
                    testActivity.timerRunning = false;
                    testActivity.playPauseButton.setImageResource(R.drawable.ic_play_icon);
                    return;
                }
                testActivity.startTimer();
                testActivity.playPauseButton.setImageResource(R.drawable.ic_pause);
                return;
            case 1:
                TestActivity testActivity2 = this.activity;
                Objects.requireNonNull(testActivity2);
                // New params replace the existing ones, with dp5 margins on all four sides.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
                layoutParams.setMargins(testActivity2.getResources().getDimensionPixelSize(R.dimen.dp5), testActivity2.getResources().getDimensionPixelSize(R.dimen.dp5), testActivity2.getResources().getDimensionPixelSize(R.dimen.dp5), testActivity2.getResources().getDimensionPixelSize(R.dimen.dp5));
                testActivity2.contentLayout.setLayoutParams(layoutParams);
                // requestLayout makes the new params take effect.
                testActivity2.contentLayout.requestLayout();
                testActivity2.closablePanel.setVisibility(8);
                return;
            default:
                TestActivity testActivity3 = this.activity;
                // Nothing happens when no question is loaded.
                if (!AppUtils.isNull(testActivity3.question)) {
                    // A question in state 3 is unstarred regardless of the icon shown.
                    if (testActivity3.question.getState() == 3) {
                        testActivity3.starButton.setImageDrawable(testActivity3.getResources().getDrawable(R.drawable.ic_star_outline));
                        Iterator<TestOptionModel> optionIterator = testActivity3.question.getTestOptionModelArrayList().iterator();
                        while (true) {
                            if (optionIterator.hasNext()) {
                                // Stops at the first selected option.
                                if (optionIterator.next().isSelected()) {
                                    hasSelection = true;
                                    break;
                                }
                            } else {
                                hasSelection = false;
                                break;
                            }
                        }
                        // E.g. options selected as [false, true, false] give state 2; none
                        // selected gives 1.
                        testActivity3.updateQuestionState(!hasSelection ? 1 : 2);
                        return;
                    } else if (testActivity3.starButton.getDrawable().getConstantState() == ContextCompat.getDrawable(testActivity3, R.drawable.ic_star_filled).getConstantState()) {
                        testActivity3.starButton.setImageDrawable(testActivity3.getResources().getDrawable(R.drawable.ic_star_outline));
                        Iterator<TestOptionModel> optionIterator2 = testActivity3.question.getTestOptionModelArrayList().iterator();
                        boolean anySelected = false;
                        while (true) {
                            if (optionIterator2.hasNext()) {
                                // Scans every option without breaking, but yields the same answer
                                // as the loop above.
                                if (optionIterator2.next().isSelected()) {
                                    anySelected = true;
                                }
                            } else {
                                hasSelection = anySelected;
                                break;
                            }
                        }
                        testActivity3.updateQuestionState(hasSelection ? 2 : 1);
                        return;
                    } else {
                        // Any remaining case stars the question: filled icon and state 3.
                        testActivity3.starButton.setImageDrawable(testActivity3.getResources().getDrawable(R.drawable.ic_star_filled));
                        testActivity3.updateQuestionState(3);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
