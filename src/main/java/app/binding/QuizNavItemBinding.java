/*
 * Holds one quiz navigator cell: the root, an inner container and the question number text, stored
 * exactly as the constructor receives them, with no lookup of its own.
 */
package app.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

/** A question number cell of the quiz navigator (element_quiz_nav). */
public final class QuizNavItemBinding {

    public final RelativeLayout root;
    public final RelativeLayout container;
    public final TextView questionNumber;

    public QuizNavItemBinding(RelativeLayout root, RelativeLayout container, TextView questionNumber) {
        this.root = root;
        this.container = container;
        this.questionNumber = questionNumber;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
