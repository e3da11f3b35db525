/*
 * Holds the poll dialog's views and builds them from the layout. Either inflate overload creates
 * dialog_live_poll and passes its root to bind. bind looks up the question, the two options and
 * the submit button in that order, and constructs the binding only when all four exist. The
 * constructor then fills the alias fields from the same four views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.reed.learning.R;

/**
 * The live class poll dialog (dialog_live_poll): a question, two option texts and a submit button
 * (submitButton and confirmButton are two names for it; firstOption and secondOption name the options).
 */
public final class PollDialogBinding {

    public final LinearLayout root;
    public final TextView question;
    public final TextView optionOne;
    public final TextView optionTwo;
    public final Button submitButton;
    /**
     * confirmButton, firstOption and secondOption are not separate views, so a listener set on
     * confirmButton is set on submitButton.
     */
    public final Button confirmButton;
    public final TextView firstOption;
    public final TextView secondOption;

    public PollDialogBinding(LinearLayout root, TextView question, TextView optionOne, TextView optionTwo, Button submitButton) {
        this.root = root;
        this.question = question;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.submitButton = submitButton;
        this.confirmButton = submitButton;
        this.firstOption = optionOne;
        this.secondOption = optionTwo;
    }

    public static PollDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the layout root is returned rather than the parent. With
     * attachToParent true, parent must be non-null.
     */
    public static PollDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_live_poll, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PollDialogBinding bind(View view) {
        // id tracks the id under lookup, so the exception names the first missing view. For
        // example, if option_two is absent, submit_poll is never searched and the message ends
        // with option_two's resource name.
        int id = R.id.poll_question;
        TextView question = (TextView) ViewBindings.findChildViewById(view, id);
        if (question != null) {
            id = R.id.option_one;
            TextView optionOne = (TextView) ViewBindings.findChildViewById(view, id);
            if (optionOne != null) {
                id = R.id.option_two;
                TextView optionTwo = (TextView) ViewBindings.findChildViewById(view, id);
                if (optionTwo != null) {
                    id = R.id.submit_poll;
                    Button submit = (Button) ViewBindings.findChildViewById(view, id);
                    if (submit != null) {
                        // The root is cast to LinearLayout, so a dialog layout with another root
                        // type throws ClassCastException.
                        return new PollDialogBinding((LinearLayout) view, question, optionOne, optionTwo, submit);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
