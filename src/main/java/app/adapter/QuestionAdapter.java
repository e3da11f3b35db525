package app.adapter;

import com.tornevo.core.model.MatchedQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions matched by a doubt search; a row click hands the chosen question to the listener.
 */
public class QuestionAdapter {

    public interface Listener {
        void onQuestionSelected(MatchedQuestion question);
    }

    public final List<MatchedQuestion> questions;
    public final Listener listener;

    public QuestionAdapter(List<MatchedQuestion> questions, Listener listener) {
        // A null list becomes empty. The list is held, not copied, so the caller's later changes
        // show.
        this.questions = questions != null ? questions : new ArrayList<>();
        this.listener = listener;
    }
}
