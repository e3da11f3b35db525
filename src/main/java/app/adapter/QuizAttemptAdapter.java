/*
 * Lists test questions for an attempt review. Each row shows the question number tinted by
 * outcome, the question text and a full-solution button. The constructor picks the mode: with an
 * AttemptType, all rows share that outcome and read TestQuestionModel lists; the combined
 * constructor leaves attemptType null, and each TestQuestionCombinedModel carries its own outcome.
 * A parallel alternate list, matched by position, supplies the text used when the settings
 * fragment asks for the local language. Taps go to QuestionClickListener with the row's model,
 * position and alternate entry.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.contract.TestQuestionView;
import app.ui.TestAttemptListFragment;
import app.util.AppUtils;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.TestQuestionCombinedModel;
import com.tornevo.core.model.TestQuestionModel;
import com.reed.learning.R;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;

public class QuizAttemptAdapter extends RecyclerView.Adapter {
    public Context context;
    public TestQuestionView listener;
    public TestAttemptListFragment settings;
    /**
     * Null selects combined mode, and getItemCount and onBindViewHolder both branch on it.
     */
    public AttemptType attemptType;

    /**
     * questions and alternateQuestions are used only when attemptType is set, and the combined
     * pair only when it is null.
     */
    public List<TestQuestionModel> questions, alternateQuestions;
    public List<TestQuestionCombinedModel> combinedQuestions, alternateCombinedQuestions;

    public QuizAttemptAdapter(Context context, TestAttemptListFragment settings, AttemptType attemptType, TestQuestionView listener, List<TestQuestionModel> questions, List<TestQuestionModel> alterQuestions) {
        this.context = context;
        this.attemptType = attemptType;
        this.listener = listener;
        this.settings = settings;
        this.questions = questions;
        this.alternateQuestions = alterQuestions;
    }

    /**
     * attemptType stays null here, which is what puts the adapter into combined mode.
     */
    public QuizAttemptAdapter(Context context, TestAttemptListFragment settings, TestQuestionView listener, List<TestQuestionCombinedModel> combinedQuestions, List<TestQuestionCombinedModel> alterQuestions) {
        this.context = context;
        this.listener = listener;
        this.settings = settings;
        this.combinedQuestions = combinedQuestions;
        this.alternateCombinedQuestions = alterQuestions;
    }

    /**
     * Unwraps each combined entry to its question model in the same order; an empty input gives an
     * empty list.
     */
    public final List<TestQuestionModel> extractQuestions(List<TestQuestionCombinedModel> combinedQuestions) {
        List<TestQuestionModel> questions = new ArrayList<>();
        for (TestQuestionCombinedModel questionCombinedModel : combinedQuestions)
            questions.add(questionCombinedModel.getQuestionModel());
        return questions;
    }

    @Override
    public int getItemCount() {
        // A null list for the active mode counts as zero rows instead of failing.
        if (attemptType != null) {
            return questions != null ? questions.size() : 0;
        } else {
            return combinedQuestions != null ? combinedQuestions.size() : 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's, and every row uses
        // this one layout.
        View view = LayoutInflater.from(this.context)
                .inflate(R.layout.quiz_attempt_list_content, parent, false);
        return new QuizAttemptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuizAttemptViewHolder quizAttemptViewHolder = (QuizAttemptViewHolder) holder;
        final TestQuestionModel question;
        final TestQuestionCombinedModel combinedModel;

        if (this.attemptType != null) {
            question = questions.get(position);
            TestQuestionModel alternateQuestion = null;
            // The alternate list, when given, must be at least as long as questions, because it is
            // read at the same position.
            if (alternateQuestions != null) {
                alternateQuestion = alternateQuestions.get(position);
            }
            // The placeholder is loaded first and stays when the chosen text is null or empty.
            String complString = context.getResources().getString(R.string.tap_here_to_view_full_solution);
            quizAttemptViewHolder.solution.loadHtml(complString);
            String item = question.getQuestion();
            // In local-language mode the alternate entry must exist, because its question replaces
            // the primary text.
            if (settings.isSolutionInLocalLanguage()) {
                item = alternateQuestion.getQuestion();
            }
            if (!AppUtils.isNullOrEmpty(item)) {
                // Text containing a closing math tag goes to the MathView and hides the web view;
                // any other text is loaded as HTML with the MathView hidden.
                if (item.contains("</math>")) {
                    quizAttemptViewHolder.solution.setVisibility(View.GONE);
                    quizAttemptViewHolder.mathSolution.setVisibility(View.VISIBLE);
                    quizAttemptViewHolder.mathSolution.setText(item);
                } else {
                    quizAttemptViewHolder.solution.setVisibility(View.VISIBLE);
                    quizAttemptViewHolder.mathSolution.setVisibility(View.GONE);
                    quizAttemptViewHolder.solution.loadHtml(item);
                }
            }
            quizAttemptViewHolder.questionNumber.setText(String.valueOf(question.getQuestionNumber()));

            // Green for correct, red for wrong and grey for unattempted; other values leave the
            // tint as it was.
            switch (attemptType) {
                case correct:
                    quizAttemptViewHolder.questionNumber.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.green_500));
                    break;
                case wrong:
                    quizAttemptViewHolder.questionNumber.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.red_500));
                    break;
                case unattempted:
                    quizAttemptViewHolder.questionNumber.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.grey_40));
                    break;
            }
            quizAttemptViewHolder.fullSolutionButton.setOnClickListener(new QuestionClickListener(this, question, position, alternateQuestion));
        } else {
            // Combined mode follows the same steps, but reads the text and number through
            // getQuestionModel and the outcome from each entry's own type.
            combinedModel = combinedQuestions.get(position);
            TestQuestionCombinedModel alternateModel = null;
            if (alternateCombinedQuestions != null) {
                alternateModel = alternateCombinedQuestions.get(position);
            }
            String complString = context.getResources().getString(R.string.tap_here_to_view_full_solution);
            quizAttemptViewHolder.solution.loadHtml(complString);
            String item = combinedModel.getQuestionModel().getQuestion();
            if (settings.isSolutionInLocalLanguage()) {
                item = alternateModel.getQuestionModel().getQuestion();
            }
            if (!AppUtils.isNullOrEmpty(item)) {
                if (item.contains("</math>")) {
                    quizAttemptViewHolder.solution.setVisibility(View.GONE);
                    quizAttemptViewHolder.mathSolution.setVisibility(View.VISIBLE);
                    quizAttemptViewHolder.mathSolution.setText(item);
                } else {
                    quizAttemptViewHolder.solution.setVisibility(View.VISIBLE);
                    quizAttemptViewHolder.mathSolution.setVisibility(View.GONE);
                    quizAttemptViewHolder.solution.loadHtml(item);
                }
            }
            quizAttemptViewHolder.questionNumber.setText(String.valueOf(combinedModel.getQuestionModel().getQuestionNumber()));

            // Here the tint can differ row by row; for example, a list of one correct and one
            // wrong entry gives a green number then a red one.
            switch (combinedModel.getType()) {
                case correct:
                    quizAttemptViewHolder.questionNumber.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.green_500));
                    break;
                case wrong:
                    quizAttemptViewHolder.questionNumber.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.red_500));
                    break;
                case unattempted:
                    quizAttemptViewHolder.questionNumber.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.grey_40));
                    break;
            }
            quizAttemptViewHolder.fullSolutionButton.setOnClickListener(new QuestionClickListener(this, combinedModel, position, alternateModel));
        }
        // The touch listener is set in both modes and is given the whole holder.
        quizAttemptViewHolder.solution.setOnTouchListener(new ActionUpTouchListener(quizAttemptViewHolder));
    }

    public class QuizAttemptViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNumber;
        public AdvancedWebView solution;
        public MathView mathSolution;
        public Button fullSolutionButton;

        /**
         * Looks up the four child views once per holder, so quiz_attempt_list_content must define
         * all these ids.
         */
        public QuizAttemptViewHolder(View v) {
            super(v);
            questionNumber = v.findViewById(R.id.attempt_question_number);
            solution = v.findViewById(R.id.question_solution);
            mathSolution = v.findViewById(R.id.question_solution_maths);
            fullSolutionButton = v.findViewById(R.id.full_solution);
        }
    }
}
