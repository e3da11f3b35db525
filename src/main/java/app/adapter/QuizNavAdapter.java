/*
 * Draws the numbered question strip of a quiz, one cell per entry in questions. Each cell's style
 * depends on two things: whether a response with that question's id exists and has an option other
 * than "0", and whether the question is currentQuestion. When the current question has been
 * answered, binding also calls QuizFragment.highlightOptions with the chosen option. So binding
 * that row drives the option highlight in the fragment. Cell taps go to RowClickListener with the
 * question and its position.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.reed.learning.R;

import java.util.List;

import app.contract.PaymentEmptyView;
import app.ui.QuizFragment;
import androidx.viewbinding.ViewBindings;
import timber.log.Timber;
import app.binding.QuizNavItemBinding;

public class QuizNavAdapter extends RecyclerView.Adapter {

    public List<QuizQuestionsModel> questions;
    public List<QuizQuestionResponseModel> responses;
    public Activity activity;
    /**
     * Must be a QuizFragment, since binding casts it to call highlightOptions.
     */
    public PaymentEmptyView navListener;
    /**
     * Compared by id with every row during binding, so it must be non-null and have a non-null id.
     */
    public QuizQuestionsModel currentQuestion;

    public QuizNavAdapter(
            Activity activity,
            PaymentEmptyView navListener,
            List<QuizQuestionsModel> questions,
            List<QuizQuestionResponseModel> responses,
            QuizQuestionsModel currentQuestion) {
        this.questions = questions;
        this.activity = activity;
        this.navListener = navListener;
        this.responses = responses;
        this.currentQuestion = currentQuestion;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.element_quiz_nav, parent, false);
        RelativeLayout layout = (RelativeLayout) view;
        TextView questionNumber = (TextView) ViewBindings.findChildViewById(view, R.id.question_number);
        if (questionNumber == null) {
            String message = "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.question_number));
            throw new NullPointerException(message);
        }
        // The same RelativeLayout is passed as both root and container, so the click target set
        // during binding is the whole cell.
        return new QuizNavViewHolder(
                new QuizNavItemBinding(layout, layout, questionNumber));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final QuizNavViewHolder item = (QuizNavViewHolder) holder;
        final QuizQuestionsModel question = questions.get(position);
        QuizQuestionResponseModel attempt = null;
        // The loop does not stop at the first match, so when several responses share a question
        // id, the last one in the list wins.
        for(QuizQuestionResponseModel responseModel : responses){
            if(question.getId().equals(responseModel.getQid())){
                Timber.d("Attempt : " + responseModel.toString());
                attempt = responseModel;
            }
        }
        ((TextView) item.binding.questionNumber).setText(String.valueOf(position + 1));
        // An option of "0" is treated the same as no response, so such a question is styled as
        // unattempted.
        if (attempt == null || "0".equals(attempt.getOption())) {
            ((TextView) item.binding.questionNumber).setBackgroundResource(
                    currentQuestion.getId().equals(question.getId())
                            ? R.drawable.unattempted_current_drawable
                            : R.drawable.unattempted_drawable);
            ((TextView) item.binding.questionNumber).setTextColor(
                    Color.parseColor(
                            currentQuestion.getId().equals(question.getId()) ? "#000000" : "#818080"));
        } else {
            ((TextView) item.binding.questionNumber).setBackgroundResource(
                    currentQuestion.getId().equals(question.getId())
                            ? R.drawable.attempted_current_drawable
                            : R.drawable.attempted_drawable);
            ((TextView) item.binding.questionNumber).setTextColor(Color.WHITE);
            // The option string must be a decimal integer, or parseInt throws
            // NumberFormatException while binding the current row.
            if (currentQuestion.getId().equals(question.getId())) {
                ((QuizFragment) navListener).highlightOptions(Integer.parseInt(attempt.getOption()));
            }
        }


        // setTypeface(null) resets non-current cells to the default typeface. Recycled cells would
        // otherwise stay bold.
        if(currentQuestion.getId().equals(question.getId())){
            ((TextView) item.binding.questionNumber).setTypeface(((TextView) item.binding.questionNumber).getTypeface(), Typeface.BOLD);
        }else{
            ((TextView) item.binding.questionNumber).setTypeface(null);
        }

        ((RelativeLayout) item.binding.container).setOnClickListener(new RowClickListener(this, question, position));
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public static class QuizNavViewHolder extends RecyclerView.ViewHolder {
        public QuizNavItemBinding binding;

        public QuizNavViewHolder(QuizNavItemBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }
}
