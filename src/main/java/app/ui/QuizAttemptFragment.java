/*
 * Shows a list of quiz questions for one attempt type in a vertical recycler. The data comes from
 * the three-argument constructor or, when the system recreates the fragment through the empty
 * constructor, from the argument bundle that constructor filled. onViewCreated restores from the
 * bundle only when the fields are still unset. The question list is stored as Gson JSON, so a
 * restored fragment works on a new list rather than the caller's.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.QuizAttemptAdapter2;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.QuizQuestionsModel;
import com.reed.learning.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class QuizAttemptFragment extends BaseFragment {

    public RecyclerView quizRecycler;
    public AttemptType attemptType;
    public List<QuizQuestionsModel> questions;
    public int questionCount;

    public QuizAttemptFragment() {
    }

    public QuizAttemptFragment(AttemptType attemptType, List<QuizQuestionsModel> questions, int questionCount) {
        this.attemptType = attemptType;
        this.questions = questions;
        this.questionCount = questionCount;
        // kept in the arguments too, for a fragment the system recreates through the empty constructor
        Bundle args = new Bundle();
        // putSerializable requires AttemptType to be Serializable; the question list goes in as a
        // JSON string instead.
        args.putSerializable("type", attemptType);
        args.putString("questions", new Gson().toJson(questions));
        args.putInt("count", questionCount);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quiz_attempt, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        quizRecycler = view.findViewById(R.id.quiz_attempt_recycler);
        // A null attemptType is taken to mean the fields were never set; a constructor call with a
        // null type simply reloads the same values from the bundle.
        if (attemptType == null && getArguments() != null) {
            attemptType = (AttemptType) getArguments().getSerializable("type");
            // The anonymous TypeToken keeps the element type, so Gson builds QuizQuestionsModel
            // objects instead of generic maps.
            questions = new Gson().fromJson(getArguments().getString("questions"), new TypeToken<List<QuizQuestionsModel>>() {}.getType());
            questionCount = getArguments().getInt("count");
        }
        QuizAttemptAdapter2 quizAttemptAdapter = new QuizAttemptAdapter2(getContext(), questions,attemptType,questionCount);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        quizRecycler.setLayoutManager(layoutManager);
        quizRecycler.setAdapter(quizAttemptAdapter);
    }


}
