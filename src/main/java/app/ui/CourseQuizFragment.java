/*
 * Shows the quizzes of one course as a list and hands a chosen quiz on to a quiz screen.
 * onCreateView inflates the layout, finds the no-data panel and the recycler, and wraps them in a
 * RecyclerRowBinding. onViewCreated reads the course id and, when online, enqueues a quiz-title
 * request whose QuizTitlesCallback is given this fragment and the view model. The list entry
 * points, showQuizTitles and showQuizTitleList, switch between the empty panel and a freshly built
 * adapter. Selecting a quiz saves it as JSON in preferences, and showQuizTitle or openQuiz swaps a
 * QuizFragment into the content container.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.QuizTitleAdapter;
import app.binding.RecyclerRowBinding;
import app.contract.QuizTitleListView;
import app.contract.QuizTitleView;
import kotlin.NotImplementedError;
import com.google.gson.Gson;
import app.binding.ContentHolder;
import app.util.AppUtils;
import androidx.viewbinding.ViewBindings;
import app.viewmodel.QuizTitlesCallback;
import app.viewmodel.QuizViewModel;

import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizTitleModel;
import com.reed.learning.R;

import java.util.LinkedHashMap;
import java.util.List;

import util.FragmentHelper;
import java.util.Map;

public final class CourseQuizFragment extends BaseFragment implements QuizTitleListView, QuizTitleView, QuizTitleAdapter.Listener {

    public QuizTitleAdapter adapter;
    public RecyclerRowBinding binding;
    public String courseId;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so its root keeps the layout's own parameters.
        // The root is later cast to LinearLayout, so the layout's root must be one.
        View view = inflater.inflate(R.layout.fragment_course_quiz, null, false);
        // id always holds the required view currently being looked up, so the exception below
        // names the first one that is missing. It switches to the recycler's id only after the
        // no-data panel has been found.
        int id = R.id.no_data_layout;
        View noDataView = ViewBindings.findChildViewById(view, R.id.no_data_layout);
        if (noDataView != null) {
            ContentHolder noDataBinding = ContentHolder.bind(noDataView);
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.quiz_list_recycler);
            if (recyclerView != null) {
                this.binding = new RecyclerRowBinding((LinearLayout) view, noDataBinding, recyclerView, 0);
                LinearLayout container2 = this.binding.getContainer();
                return container2;
            }
            id = R.id.quiz_list_recycler;
        }
        // Reached only when a required child was not found. getResourceName turns the numeric id
        // into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment has no arguments. If the key is absent,
        // String.valueOf turns the null into the text "null", so courseId itself is never null.
        this.courseId = String.valueOf(requireArguments().getString("courseid"));
        // ViewModelProvider(this) scopes the view model to this fragment, so it is not shared with
        // other fragments.
        QuizViewModel quizViewModel = new ViewModelProvider(this).get(QuizViewModel.class);
        String str = this.courseId;
        // When offline, no request is made and the error code goes straight to the view model's
        // error handling.
        if (quizViewModel.isOnline()) {
            quizViewModel.api.getQuizTitlesByCourse(str, quizViewModel.loginManager.getUserId()).enqueue(new QuizTitlesCallback(this, quizViewModel));
        } else {
            quizViewModel.handleError(this, 1001);
        }
    }

    @Override
    public void onQuizTitleClicked(QuizTitleModel quiz) {
    }

    @Override
    public void onQuizTitleSelected(QuizTitleModel quiz) {
        // Each selection overwrites the previous one under CURRENT_QUIZ_MODEL. apply writes to
        // disk asynchronously.
        this.prefs.edit().putString("CURRENT_QUIZ_MODEL", new Gson().toJson(quiz)).apply();
    }

    @Override
    public void showQuizExams(List<? extends QuizExam> quizExams) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void showQuizTitleResults(List<? extends QuizTitleModel> list) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void showQuizTitles(List<? extends QuizTitleModel> quizTitles) {
        // When AppUtils reports the list empty, the no-data panel replaces the recycler and shows
        // "No Quizzes".
        if (AppUtils.isListEmpty(quizTitles)) {
            this.binding.holder.getRoot().setVisibility(View.VISIBLE);
            this.binding.recyclerView.setVisibility(View.GONE);
            ((TextView) this.binding.holder.noDataText).setText("No Quizzes");
        } else {
            this.binding.holder.getRoot().setVisibility(View.GONE);
            this.binding.recyclerView.setVisibility(View.VISIBLE);
            // A new adapter is built on every call, so earlier titles are replaced, not merged.
            // This fragment fills both constructor arguments.
            this.adapter = new QuizTitleAdapter(this, this);
            QuizTitleAdapter quizAdapter = this.adapter;
            quizAdapter.items.addAll(quizTitles);
            quizAdapter.notifyDataSetChanged();
            // A layout manager is set on each call, before the adapter is attached.
            this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            RecyclerView recyclerView = this.binding.recyclerView;
            recyclerView.setAdapter(this.adapter);
        }
    }

    @Override
    public void showQuizTitle(QuizTitleModel quizTitle) {
        String str = quizTitle.getId();
        // Showing a single title opens it directly in the quiz screen.
        openQuiz(quizTitle);
    }

    @Override
    public void openQuiz(QuizTitleModel quizTitle) {
        // Replaces whatever occupies R.id.content with a QuizFragment for this quiz, tagged
        // "QuizFragment". The same container id is also passed to the new fragment.
        FragmentHelper.replaceFragment(getActivity(), R.id.content, new QuizFragment(quizTitle, R.id.content, false), "QuizFragment");
    }

    @Override
    public void showQuizTitleList(List<? extends QuizTitleModel> quizTitles) {
        // Both list entry points share one rendering path.
        showQuizTitles(quizTitles);
    }
}
