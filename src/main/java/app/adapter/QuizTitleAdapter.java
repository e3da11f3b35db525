/*
 * Binds a list of quizzes with a trailing loading row: items holds the quizzes, and a null entry
 * is shown with the loading layout and left unbound. Each quiz row shows title, question count and
 * an attempt or reattempt label. Its row, its attempt button and, when present, its image get a
 * QuizClickListener built from this adapter, the quiz, the holder and a mode. Selection keeps the
 * chosen quiz and reports it to the QuizTitleView, while Listener carries a chain of default
 * methods the screen can override.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.QuizTitleModel;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

import app.contract.QuizTitleView;

/**
 * Quiz titles; a null entry in items stands for the loading row at the end of the list. A tap on
 * a quiz row selects the quiz and starts it through the listener.
 */
public class QuizTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** What the screen does with the quiz tapped. */
    public interface Listener {
        /** Called before the quiz starts, with the quiz tapped. */
        default void setQuizTitle(QuizTitleModel quizTitle) {
        }

        /**
         * By default startQuiz passes to onQuizTitleClicked, which passes to openQuiz, which does
         * nothing; overriding any link in this chain changes what the later ones receive, and
         * overriding none leaves startQuiz with no effect.
         */
        default void startQuiz(QuizTitleModel quizTitle) {
            onQuizTitleClicked(quizTitle);
        }

        default void onQuizTitleClicked(QuizTitleModel quizTitle) {
            openQuiz(quizTitle);
        }

        default void openQuiz(QuizTitleModel quizTitle) {
        }
    }

    /** Keeps the selected quiz and tells the screen about it. */
    public static final class Selection {
        public final QuizTitleView view;
        public QuizTitleModel selectedQuiz;

        public Selection(QuizTitleView view) {
            this.view = view;
        }

        /**
         * The field is set before the view is told, so a view that reads selectedQuiz back sees
         * the new quiz.
         */
        public void setSelectedQuiz(QuizTitleModel quiz) {
            this.selectedQuiz = quiz;
            view.onQuizTitleSelected(quiz);
        }
    }

    private static final int TYPE_QUIZ = 0;
    private static final int TYPE_LOADING = 1;

    public final List<QuizTitleModel> items = new ArrayList<>();
    public final Selection viewModel;
    public final Listener listener;

    public QuizTitleAdapter(QuizTitleView view, Listener listener) {
        this.viewModel = new Selection(view);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Types come only from null-ness: a null item is the loading row, anything else a quiz.
        return items.get(position) == null ? TYPE_LOADING : TYPE_QUIZ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than TYPE_QUIZ gets the loading layout.
        if (viewType == TYPE_QUIZ) {
            return new QuizTitleViewHolder(inflater.inflate(R.layout.quiz_list_content, parent, false));
        }
        return new LoadingViewHolder(inflater.inflate(R.layout.recycler_item_loading, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Loading rows have nothing to bind.
        if (!(viewHolder instanceof QuizTitleViewHolder)) {
            return;
        }
        QuizTitleViewHolder holder = (QuizTitleViewHolder) viewHolder;
        QuizTitleModel item = items.get(position);
        holder.binding.titleView.setText(item.getTitle());
        holder.binding.questionCountView.setText(item.getTotalquestion());
        // Only the string "1" counts as attempted; "0", null or any other value shows the attempt
        // label.
        boolean attempted = "1".equals(item.getCheckattempt());
        holder.binding.attemptView.setText(attempted ? R.string.reattempt : R.string.attempt);
        // New listeners are attached on each bind because holders are recycled across positions;
        // the row and the attempt button both use mode 1, the image mode 0.
        holder.itemView.setOnClickListener(new QuizClickListener(this, item, holder, 1));
        holder.binding.attemptView.setOnClickListener(new QuizClickListener(this, item, holder, 1));
        // The image is optional: findViewById returns null when the inflated layout has no
        // quiz_image view.
        if (holder.binding.imageView != null) {
            holder.binding.imageView.setOnClickListener(new QuizClickListener(this, item, holder, 0));
        }
    }

    /** The views of one quiz row. */
    public static final class RowViews {
        public final View root;
        public final TextView titleView;
        public final TextView questionCountView;
        public final TextView attemptView;
        public final ImageView imageView;

        /**
         * Views are looked up once per holder, not on every bind.
         */
        public RowViews(View root) {
            this.root = root;
            this.titleView = root.findViewById(R.id.quiz_title);
            this.questionCountView = root.findViewById(R.id.quiz_question_count);
            this.attemptView = root.findViewById(R.id.quiz_attempt);
            this.imageView = root.findViewById(R.id.quiz_image);
        }
    }

    public static final class QuizTitleViewHolder extends RecyclerView.ViewHolder {
        public final RowViews binding;

        public QuizTitleViewHolder(View itemView) {
            super(itemView);
            this.binding = new RowViews(itemView);
        }
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
