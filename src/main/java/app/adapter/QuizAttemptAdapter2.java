/*
 * Lists quiz questions in a RecyclerView, rendering each question either as math markup or as
 * HTML, with its id shown beside it. One AttemptType applies to the whole adapter. At creation,
 * each holder uses it to tint its number badge green, red or grey for the three listed types. Each
 * holder also looks up its views once and attaches its button and web-view listeners.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.QuizQuestionsModel;
import com.reed.learning.R;

import androidx.core.content.ContextCompat;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;

public class QuizAttemptAdapter2 extends RecyclerView.Adapter {

    public Context context;
    public List<QuizQuestionsModel> questions;
    public AttemptType attemptType;
    public int mode;

    public QuizAttemptAdapter2(Context context, List<QuizQuestionsModel> questions, AttemptType attemptType, int mode) {
        this.context = context;
        // Copies the given list, so later changes to the caller's list do not reach the adapter; a
        // null list throws here.
        this.questions = new ArrayList<>(questions);
        this.attemptType = attemptType;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's context.
        return new QuizAttemptViewHolder(LayoutInflater.from(this.context).inflate(R.layout.quiz_attempt_list_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        QuizAttemptViewHolder holder = (QuizAttemptViewHolder) viewHolder;
        QuizQuestionsModel model = this.questions.get(position);
        // Questions containing MathML are rendered by the math view, everything else by the web view
        if (model.getQuestion().contains("</math>")) {
            // Both views have their visibility set on every bind, so a recycled row never keeps
            // the other mode's view visible.
            holder.solutionWebView.setVisibility(View.GONE);
            holder.solutionMath.setVisibility(View.VISIBLE);
            holder.solutionMath.setText(model.getQuestion());
        } else {
            holder.solutionWebView.setVisibility(View.VISIBLE);
            holder.solutionMath.setVisibility(View.GONE);
            holder.solutionWebView.loadHtml(model.getQuestion());
        }
        holder.questionNumber.setText(model.getId());
    }

    @Override
    public int getItemCount() {
        // Only reassigning the public field can make questions null, since the constructor always
        // stores a new list.
        if (this.questions != null) {
            return this.questions.size();
        }
        return 0;
    }

    public class QuizAttemptViewHolder extends RecyclerView.ViewHolder {
        /**
         * An explicit reference to the owning adapter, exposed as a public field.
         */
        public final QuizAttemptAdapter2 adapter = QuizAttemptAdapter2.this;
        public Button fullSolutionButton;
        public TextView questionNumber;
        public AdvancedWebView solutionWebView;
        public MathView solutionMath;

        public QuizAttemptViewHolder(View itemView) {
            super(itemView);
            this.questionNumber = (TextView) itemView.findViewById(R.id.attempt_question_number);
            this.solutionWebView = (AdvancedWebView) itemView.findViewById(R.id.question_solution);
            this.solutionMath = (MathView) itemView.findViewById(R.id.question_solution_maths);
            fullSolutionButton = (Button) itemView.findViewById(R.id.full_solution);
            // Switching on a null attemptType throws; any value not listed leaves the badge with
            // the layout's own tint.
            switch (attemptType) {
                case correct:

                    questionNumber.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.green_500));
                    break;

                case wrong:

                    questionNumber.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.red_500));
                    break;

                case unattempted:
                    questionNumber.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.grey_40));
                    break;

                default:
                    break;
            }

            // Both listeners are created with this holder.
            this.fullSolutionButton.setOnClickListener(new com.amplifyframework.devmenu.a_2(this));
            this.solutionWebView.setOnTouchListener(new ActionUpTouchListener(this));


        }

    }
}
