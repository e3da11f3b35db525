/*
 * Turns the lifting of a finger on a quiz-attempt or test-option row into a click on a chosen view
 * of that same row. One class serves four holder kinds: the constructor overload picked by the
 * holder's static type stores a type code from 0 to 3, and onTouch switches on that code to cast
 * target back to the matching holder. Every branch returns false, so the touch is never consumed
 * and the touched view still handles the event in its own usual way.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public final class ActionUpTouchListener implements View.OnTouchListener {
    /**
     * Holds the row's holder as an Object; its real class must match type, or the cast in onTouch
     * throws ClassCastException.
     */
    public final Object target;
    /**
     * Codes 0 and 1 click the row's fullSolutionButton, and codes 2 and 3 click the binding's
     * optionLayout.
     */
    public final int type;

    public ActionUpTouchListener(QuizAttemptAdapter2.QuizAttemptViewHolder target) {
        this.type = 0;
        this.target = target;
    }

    public ActionUpTouchListener(QuizAttemptAdapter.QuizAttemptViewHolder target) {
        this.type = 1;
        this.target = target;
    }

    public ActionUpTouchListener(TestOptionAdapter.OptionViewHolder target) {
        this.type = 2;
        this.target = target;
    }

    public ActionUpTouchListener(TestOptionAdapter2.OptionViewHolder target) {
        this.type = 3;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        // Each case clicks only on ACTION_UP; ACTION_DOWN, ACTION_MOVE and ACTION_CANCEL pass
        // through untouched, so a press or drag that never lifts fires no click.
        switch (this.type){
            case 0:
                QuizAttemptAdapter2.QuizAttemptViewHolder quizAttempt2ViewHolder = (QuizAttemptAdapter2.QuizAttemptViewHolder) target;
                // action which view to click on on release of element(button)
                if (motionEvent.getAction() != MotionEvent.ACTION_MOVE) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        quizAttempt2ViewHolder.fullSolutionButton.performClick();
                    }
                }
                return false;
            case 1:
                QuizAttemptAdapter.QuizAttemptViewHolder quizAttemptViewHolder = (QuizAttemptAdapter.QuizAttemptViewHolder) target;
                if (motionEvent.getAction() != MotionEvent.ACTION_MOVE) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        quizAttemptViewHolder.fullSolutionButton.performClick();
                    }
                }
                return false;
            case 2:
                TestOptionAdapter.OptionViewHolder optionViewHolder = (TestOptionAdapter.OptionViewHolder) target;
                // action which view to click on on release of element(button)
                if (motionEvent.getAction() != MotionEvent.ACTION_MOVE) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        ((LinearLayout) optionViewHolder.binding.optionLayout).performClick();
                    }
                }

                return false;
            // Reached for type 3 and for any other value, though the constructors only ever set 0
            // to 3.
            default:
                TestOptionAdapter2.OptionViewHolder optionViewHolder2 = (TestOptionAdapter2.OptionViewHolder) target;
                // action which view to click on on release of element(button)
                if (motionEvent.getAction() != MotionEvent.ACTION_MOVE) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        ((LinearLayout) optionViewHolder2.binding.optionLayout).performClick();
                    }
                }

                return false;
        }
    }
}
