/*
 * Shows the full solution for one answered quiz question: the question, the correct option, the
 * user's option when it differs, the solution text as HTML, and the solution video image loaded
 * with Glide. The question model comes in through the constructor and is read once the view has
 * been created.
 */
package app.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevo.core.model.QuizQuestionsModel;
import com.bumptech.glide.Glide;
import com.reed.learning.R;

public class QuizSolutionFragment extends BaseFragment {

    public QuizQuestionsModel quizQuestion;

    public TextView questionText, solutionText, correctOptionText, wrongOptionText;
    public ImageView videoImage;

    public QuizSolutionFragment(QuizQuestionsModel quizQuestionsModel) {
        this.quizQuestion = quizQuestionsModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_full_solution, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        questionText = view.findViewById(R.id.question_text);
        solutionText = view.findViewById(R.id.solution_text);
        correctOptionText = view.findViewById(R.id.correct_option);
        wrongOptionText = view.findViewById(R.id.wrong_option);
        RelativeLayout youtubeButton = view.findViewById(R.id.youtube_button);
        videoImage = view.findViewById(R.id.video_image);

        questionText.setText(quizQuestion.getQuestion());
        // The answer and the selected option are compared as strings. When they differ, the
        // selection must still be numeric for parseInt; a selection of 0 maps to the Un-attempted
        // label.
        if(quizQuestion.getAnswer().equals(quizQuestion.getSelectedOption())) {
            wrongOptionText.setVisibility(View.GONE);
        }else {
            wrongOptionText.setVisibility(View.VISIBLE);
            wrongOptionText.setText(Html.fromHtml(getOptionText(Integer.parseInt(quizQuestion.getSelectedOption()))));
        }
        correctOptionText.setText(Html.fromHtml(getOptionText(Integer.parseInt(quizQuestion.getAnswer()))));
        solutionText.setText(Html.fromHtml(quizQuestion.getSolutionText()));
        // Glide ties this image request to the fragment's lifecycle.
        Glide.with(this.getContext()).load(quizQuestion.getSolutionVideo()).into(videoImage);
    }

    /**
     * Maps 1 to 4 onto the four option texts; any other number, such as 0 or 5, yields the fixed
     * Un-attempted label.
     */
    public final String getOptionText(int option) {
        return switch (option) {
            case 1 -> quizQuestion.getOption1();
            case 2 -> quizQuestion.getOption2();
            case 3 -> quizQuestion.getOption3();
            case 4 -> quizQuestion.getOption4();
            default -> "Un-attempted";
        };
    }
}
