/*
 * Shows a list of quiz questions with their solutions; the list is passed in through the
 * constructor and handed to QuizSolutionAdapter when the view is created.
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

import com.tornevo.core.model.QuizQuestionsModel;
import com.reed.learning.R;

import app.adapter.QuizSolutionAdapter;

import java.util.List;

public class QuizSolutionsFragment extends BaseFragment {
    public RecyclerView recycler;
    public QuizSolutionAdapter adapter;
    public List<QuizQuestionsModel> solutions;

    /**
     * Leaves solutions null; only the one-argument constructor sets it.
     */
    public QuizSolutionsFragment() {
    }

    public QuizSolutionsFragment(List<QuizQuestionsModel> quizQuestionsModels){
        solutions = quizQuestionsModels;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout; its views are looked up in onViewCreated.
        return inflater.inflate(R.layout.fragment_quiz_solutions, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler = view.findViewById(R.id.solutions_recycler);
        // The list from the constructor goes to the adapter as it is; setHasFixedSize below says
        // adapter changes won't resize the RecyclerView itself.
        adapter = new QuizSolutionAdapter(getActivity(), solutions);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapter);
    }
}
