/*
 * Shows a quiz's solutions, one row per question: the numbered question, its correct option,
 * optional images, an optional video-solution button and an optional solution heading and text.
 * onCreateViewHolder inflates the row and resolves every required child into a
 * MultiLayoutBinding2, throwing if any is absent. onBindViewHolder then fills that binding.
 * Because rows are recycled, each optional part is shown or hidden on every bind, so nothing
 * carries over from the previous question.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiLayoutBinding2;
import app.util.AppUtils;
import app.util.ImageUtils;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.QuizQuestionsModel;
import com.reed.learning.R;

import io.github.kexanie.library.MathView;

import java.util.List;

public class QuizSolutionAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<QuizQuestionsModel> questions;

    public QuizSolutionAdapter(Context context, List<QuizQuestionsModel> questions) {
        this.context = context;
        this.questions = questions;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SolutionViewHolder s = (SolutionViewHolder) holder;
        // The question is numbered from 1: position 0 with question text "x" shows "1) x".
        QuizQuestionsModel m = questions.get(position);
        ((MathView) s.b.question).setText(String.format("%s) %s", (position + 1), m.getQuestion()));
        // An image view becomes visible only when there is a URL and is hidden otherwise.
        if (!AppUtils.isNullOrEmpty(m.getQuestionImage())) {
            ((ImageView) s.b.questionImage).setVisibility(View.VISIBLE);
            ImageUtils.loadImageUrl(context, (ImageView) s.b.questionImage, m.getQuestionImage());
        } else {
            ((ImageView) s.b.questionImage).setVisibility(View.GONE);
        }
        // These defaults apply when the answer key is not one of "1" to "5". The chosen option's
        // text must not be null, since it is trimmed after the switch.
        String answer = "";
        String answerImage = "";
        // The answer key is the option number as a string; a null key throws NullPointerException
        // in the switch.
        switch (m.getAnswer()) {
            case "1":
                answer = m.getOption1();
                answerImage = m.getOptionImage1();
                break;

            case "2":
                answer = m.getOption2();
                answerImage = m.getOptionImage2();
                break;

            case "3":
                answer = m.getOption3();
                answerImage = m.getOptionImage3();
                break;

            case "4":
                answer = m.getOption4();
                answerImage = m.getOptionImage4();
                break;

            case "5":
                answer = m.getOption5();
                answerImage = m.getOptionImage5();
                break;
        }
        ((MathView) s.b.answer).setText(answer.trim());
        if (!AppUtils.isNullOrEmpty(answerImage)) {
            ((ImageView) s.b.answerImage).setVisibility(View.VISIBLE);
            ImageUtils.loadImageUrl(context, (ImageView) s.b.answerImage, answerImage);
        } else {
            ((ImageView) s.b.answerImage).setVisibility(View.GONE);
        }
        // The button shows only for a non-empty value other than "0", compared case-insensitively.
        // Its listener is set even when it is hidden and carries the whole question model.
        String solutionVideo = m.getSolutionVideo();
        ((Button) s.b.videoSolution).setVisibility(!AppUtils.isNullOrEmpty(solutionVideo) && !solutionVideo.equalsIgnoreCase("0") ? View.VISIBLE : View.GONE);
        ((Button) s.b.videoSolution).setOnClickListener(new ItemClickListener2(this, m));
        // Both solution fields are trimmed first, so whitespace-only text becomes empty before the
        // checks and its view is hidden. A null field throws here.
        String solutionText = m.getSolutionText().trim();
        String solutionHeading = m.getSolutionHeading().trim();
        if (!AppUtils.isNullOrEmpty(solutionHeading)) {
            ((MathView) s.b.solutionHeader).setVisibility(View.VISIBLE);
            ((MathView) s.b.solutionHeader).setText(solutionHeading);
        } else {
            ((MathView) s.b.solutionHeader).setVisibility(View.GONE);
        }
        if (!AppUtils.isNullOrEmpty(solutionText)) {
            ((MathView) s.b.solutionText).setVisibility(View.VISIBLE);
            ((MathView) s.b.solutionText).setText(solutionText);
        } else {
            ((MathView) s.b.solutionText).setVisibility(View.GONE);
        }
        if (!AppUtils.isNullOrEmpty(m.getSolutionImage())) {
            ((ImageView) s.b.solutionImage).setVisibility(View.VISIBLE);
            ImageUtils.loadImageUrl(context, (ImageView) s.b.solutionImage, m.getSolutionImage());
        } else {
            ((ImageView) s.b.solutionImage).setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context and not attached, because RecyclerView attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_solution, parent, false);
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.answer;
        // Lookups run in a fixed order. For example, if answer and answer_image exist but question
        // does not, the exception names question.
        MathView answer = (MathView) ViewBindings.findChildViewById(view, R.id.answer);
        if (answer != null) {
            missingId = R.id.answer_image;
            ImageView answerImage = (ImageView) ViewBindings.findChildViewById(view, R.id.answer_image);
            if (answerImage != null) {
                missingId = R.id.question;
                MathView question = (MathView) ViewBindings.findChildViewById(view, R.id.question);
                if (question != null) {
                    missingId = R.id.question_image;
                    ImageView questionImage = (ImageView) ViewBindings.findChildViewById(view, R.id.question_image);
                    if (questionImage != null) {
                        missingId = R.id.solution_header;
                        MathView solutionHeader = (MathView) ViewBindings.findChildViewById(view, R.id.solution_header);
                        if (solutionHeader != null) {
                            missingId = R.id.solution_image;
                            ImageView solutionImage = (ImageView) ViewBindings.findChildViewById(view, R.id.solution_image);
                            if (solutionImage != null) {
                                missingId = R.id.solution_layout;
                                LinearLayout solutionLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.solution_layout);
                                if (solutionLayout != null) {
                                    missingId = R.id.solution_text;
                                    MathView solutionText = (MathView) ViewBindings.findChildViewById(view, R.id.solution_text);
                                    if (solutionText != null) {
                                        missingId = R.id.video_solution;
                                        Button videoSolution = (Button) ViewBindings.findChildViewById(view, R.id.video_solution);
                                        if (videoSolution != null) {
                                            // The layout root must be a LinearLayout for this cast
                                            // to succeed.
                                            LinearLayout root = (LinearLayout) view;
                                            MultiLayoutBinding2 binding = new MultiLayoutBinding2(root, answer, answerImage, question,
                                                    questionImage, solutionHeader, solutionImage, solutionLayout, solutionText, videoSolution);
                                            return new SolutionViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName yields the full resource
        // name of that id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Keeps the binding, so onBindViewHolder reaches every child without further lookups.
     */
    public class SolutionViewHolder extends RecyclerView.ViewHolder {

        public MultiLayoutBinding2 b;

        public SolutionViewHolder(MultiLayoutBinding2 b) {
            super(b.getRoot());
            this.b = b;
        }

    }
}
