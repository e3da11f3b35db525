/*
 * Handles clicks on a test-solution screen, with the action code chosen at construction deciding
 * what a click does. Action 0 steps back one question and action 1 forward one; each looks up the
 * matching solution, falls back to an empty solution and asks the host to redraw. Any other code
 * switches the host's video player between a portrait, bounded layout and a landscape, full-size
 * one. All state read and written belongs to the host fragment, whose fields this listener changes
 * directly.
 */
package app.ui;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.util.AppUtils;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.reed.learning.R;

public final class PlayerControlListener implements View.OnClickListener {

    /**
     * 0 means previous question, 1 means next, anything else toggles the player layout.
     */
    public final int action;

    public final TestSolutionFragment host;

    public PlayerControlListener(TestSolutionFragment host, int action) {
        this.action = action;

        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                TestSolutionFragment has;

                has = this.host;

                // questionIndex is the current position, so index - 1 is the previous question; it
                // must be at least 1 here or List.get throws.
                TestQuestionModel pastQuestion = has.testQuestions.get(has.questionIndex - 1);
                // tryFind returns the first solution the predicate accepts, or absent; orNull
                // turns absent into null.
                TestQuestionSolutionModel pastSolution = (TestQuestionSolutionModel) com.google.common.collect.Iterables.tryFind(has.testSolutions,
                        new QuestionSolutionPredicate(pastQuestion, 3)).orNull();

                has.question = pastQuestion;
                has.solution = pastSolution;

                // An unmatched question gets an empty solution, so the host never sees a null
                // solution.
                if(AppUtils.isNull(pastSolution))
                    has.solution = new TestQuestionSolutionModel();

                // The index changes only after the lookup used the old value, and before
                // populateQuestion redraws.
                has.questionIndex -= 1;
                has.populateQuestion(pastQuestion);
                break;
            case 1:
                TestSolutionFragment haz;

                haz = this.host;

                // Needs questionIndex + 1 to be a valid position; on the last question get throws.
                TestQuestionModel nextQuestion = haz.testQuestions.get(haz.questionIndex + 1);
                TestQuestionSolutionModel nextSolution = (TestQuestionSolutionModel) com.google.common.collect.Iterables.tryFind(haz.testSolutions,
                        new QuestionSolutionPredicate(nextQuestion, 2)).orNull();

                haz.question = nextQuestion;
                haz.solution = nextSolution;

                if(AppUtils.isNull(nextSolution))
                    haz.solution = new TestQuestionSolutionModel();

                haz.questionIndex += 1;
                haz.populateQuestion(nextQuestion);
                break;
            default:
                TestSolutionFragment hasa;

                hasa = this.host;

                // The flag is set true on entering the landscape layout and false on leaving it,
                // so successive clicks alternate between the two branches.
                if(hasa.isPlayerReady) {
                    hasa.fullscreenIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(hasa.activity, R.drawable.exo_controls_fullscreen_enter));

                    hasa.activity.getWindow().getDecorView().setSystemUiVisibility(0);
                    hasa.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    hasa.playerView.setResizeMode(0);

                    // The cast requires the player view to sit inside a LinearLayout, or a
                    // ClassCastException is thrown.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) hasa.playerView.getLayoutParams();

                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Portrait height comes from a dimension resource rather than filling the
                    // parent.
                    layoutParams.height = (int) hasa.getResources().getDimensionPixelSize(R.dimen.potrairtsize2);
                    hasa.playerView.setLayoutParams(layoutParams);

                    hasa.isPlayerReady = false;
                } else {
                    hasa.fullscreenIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(hasa.activity, R.drawable.exo_icon_fullscreen_exit));
                    hasa.activity.getWindow().getDecorView().setSystemUiVisibility(4102);
                    hasa.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    hasa.playerView.setResizeMode(2);

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) hasa.playerView.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    hasa.playerView.setLayoutParams(layoutParams);

                    hasa.isPlayerReady = true;
                }
                break;
        }
    }
}
