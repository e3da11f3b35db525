/*
 * Shows the quiz titles for one exam name in a RecyclerView and loads them page by page through
 * QuizTitlesViewModel. The name "latest", compared without regard to case, uses the unfiltered
 * title request, and any other name uses the filtered request with that name. onViewCreated
 * requests the first page at offset 0. Later pages come from the scroll listener, which appends a
 * null loading row and sets loadingMore; showQuizTitles or showQuizTitleResults then removes that
 * row and appends the new titles. Choosing a quiz replaces the fragment in containerId, or in the
 * default container when containerId is -1.
 */
package app.ui;

import android.app.Activity;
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
import app.contract.QuizTitleView;
import androidx.viewbinding.ViewBindings;
import util.FragmentHelper;
import app.binding.ContentHolder;
import app.util.AppUtils;
import app.viewmodel.QuizTitlesViewModel;

import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.QuizTitlesResponseModel;
import com.google.gson.Gson;
import com.reed.learning.R;

import java.util.List;

public class QuizListFragment extends BaseFragment implements QuizTitleView, QuizTitleAdapter.Listener {
    public Activity activity;
    public QuizTitleAdapter adapter;
    public RecyclerRowBinding binding;
    /**
     * -1 means no container was given, and openQuiz then uses R.id.dq_fragment_container.
     */
    public int containerId;
    public String examName;
    /**
     * True while a next-page request is pending and the loading row sits at the end of
     * adapter.items; it stops the scroll listener from queuing a second request.
     */
    public boolean loadingMore;
    public QuizTitlesViewModel viewModel;
    /**
     * Set to this in onViewCreated and passed to the adapter and the view model as the listener.
     */
    public QuizListFragment self;

    public QuizListFragment() {
        this.loadingMore = false;
        this.containerId = -1;
    }

    @Override
    public void showQuizTitle(final QuizTitleModel quizTitleModel) {
        // Integer.parseInt throws NumberFormatException when the model id is not a decimal
        // integer, in which case submitPurchase is not called.
        this.submitPurchase("Attempted", 5, Integer.parseInt(quizTitleModel.getId()));
    }

    @Override
    public void showQuizExams(final List<? extends QuizExam> list) {
    }

    public void showEmptyState(final boolean b) {
        // 8 is View.GONE and 0 is View.VISIBLE, so exactly one of the list and the empty holder is
        // shown.
        this.binding.recyclerView.setVisibility(b ? 8 : 0);
        this.binding.holder.getRoot().setVisibility(b ? 0 : 8);
        ((TextView)this.binding.holder.emptyText).setText(AppUtils.getStringRes(R.string.no_quiz_available));
    }

    @Override
    public void openQuiz(final QuizTitleModel quizTitleModel) {
        int container;
        // A fragment built by newInstance keeps -1 and opens the quiz in dq_fragment_container.
        // The same container id is also passed to QuizFragment.
        if (this.containerId == -1) {
            container = R.id.dq_fragment_container;
        } else {
            container = this.containerId;
        }
        FragmentHelper.replaceFragment(this.activity, container, new QuizFragment(quizTitleModel, container, false), "QuizFragment");
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Inflated with no parent and attachToRoot false; the container passed in is not used.
        final View inflate = layoutInflater.inflate(R.layout.fragment_quiz_list, null, false);
        // missingId names the view being looked up at each step, so the exception below reports
        // the first required view that was not found.
        int missingId = R.id.no_data_layout;
        final View view = ViewBindings.findChildViewById(inflate, R.id.no_data_layout);
        if (view != null) {
            final ContentHolder bind = ContentHolder.bind(view);
            final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.quiz_list_recycler);
            if (recyclerView != null) {
                this.binding = new RecyclerRowBinding((LinearLayout)inflate, bind, recyclerView, 2);
                return this.binding.getContainer();
            }
            missingId = R.id.quiz_list_recycler;
        }
        final String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.activity = this.getActivity();
        this.self = this;
        // The provider ties the view model to this fragment and replaces the null set by the
        // constructor.
        this.viewModel = new ViewModelProvider(this).get(QuizTitlesViewModel.class);
        this.adapter = new QuizTitleAdapter(this.self, this);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        this.binding.recyclerView.setAdapter(this.adapter);
        // The arguments are read only when no exam name was set directly on the field.
        if (this.examName == null && this.getArguments() != null) {
            this.examName = this.getArguments().getString("exam");
        }
        // With a null exam name no first page is loaded, and the scroll handler below loads none.
        if (this.examName != null) {
            if (this.examName.equalsIgnoreCase("latest")) {
                this.viewModel.getQuizTitles(0, this);
            }
            else {
                this.viewModel.getFilteredQuizTitles(0, this.examName, this);
            }
        }
        this.binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int n) {
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int n, final int n2) {
                // Requests a page only when an exam name is known, the list is near its end and no
                // request is pending.
                if (QuizListFragment.this.examName != null && AppUtils.isNearListEnd(QuizListFragment.this.binding.recyclerView) && !QuizListFragment.this.loadingMore) {
                    // null item shows the loading row at the end of the list
                    QuizListFragment.this.adapter.items.add((QuizTitleModel) null);
                    // After the append, getItemCount() - 1 is the position of the placeholder row.
                    QuizListFragment.this.adapter.notifyItemInserted(QuizListFragment.this.adapter.getItemCount() - 1);
                    QuizListFragment.this.loadingMore = true;
                    if (QuizListFragment.this.examName.equalsIgnoreCase("Latest")) {
                        // The offset getItemCount() - 1 excludes the placeholder. With 20 titles
                        // shown, the count becomes 21 and the next page starts at 20.
                        QuizListFragment.this.viewModel.getQuizTitles(QuizListFragment.this.adapter.getItemCount() - 1, QuizListFragment.this.self);
                    }
                    else {
                        QuizListFragment.this.viewModel.getFilteredQuizTitles(QuizListFragment.this.adapter.getItemCount() - 1, QuizListFragment.this.examName, QuizListFragment.this.self);
                    }
                }
            }
        });
    }

    @Override
    public void showQuizTitles(final List<? extends QuizTitleModel> list) {
        // Checked before the placeholder is removed, so during paging the count includes the
        // loading row and the empty state stays hidden. It appears only when a load returns
        // nothing and the adapter was already empty.
        this.showEmptyState(AppUtils.isListEmpty(list) && this.adapter.getItemCount() == 0);
        if (this.loadingMore) {
            final List<QuizTitleModel> items = this.adapter.items;
            items.remove(items.size() - 1);
            // After the removal, size() equals the index the placeholder had: going from 21 items
            // to 20 notifies position 20.
            this.adapter.notifyItemRemoved(this.adapter.items.size());
            this.loadingMore = false;
        }
        // A null list only clears the placeholder and adds no titles.
        if (list != null) {
            this.adapter.items.addAll(list);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showQuizTitleResults(final List<? extends QuizTitleModel> list) {
        this.showEmptyState(AppUtils.isListEmpty(list) && this.adapter.getItemCount() == 0);
        if (this.loadingMore) {
            final List<QuizTitleModel> items = this.adapter.items;
            items.remove(items.size() - 1);
            this.adapter.notifyItemRemoved(this.adapter.items.size());
            this.loadingMore = false;
        }
        // Unlike showQuizTitles, this method has no null check, so addAll needs a non-null list or
        // throws NullPointerException.
        this.adapter.items.addAll(list);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onQuizTitleSelected(final QuizTitleModel quizTitleModel) {
        // apply() writes the JSON asynchronously and replaces any earlier value stored under
        // CURRENT_QUIZ_MODEL.
        this.prefs.edit().putString("CURRENT_QUIZ_MODEL", new Gson().toJson(quizTitleModel)).apply();
    }

    /**
     * The exam name and container id set here take the place of the arguments that newInstance
     * would supply.
     */
    public QuizListFragment(final String examName, final QuizTitlesViewModel quizTitlesViewModel, final int containerId) {
        this.loadingMore = false;
        this.containerId = -1;
        this.examName = examName;
        this.viewModel = null;
        this.containerId = containerId;
    }

    /**
     * The exam name is set both in the arguments and directly on the field; onViewCreated reads
     * the field and falls back to the arguments when it is null.
     */
    public static QuizListFragment newInstance(final String exam, final QuizTitlesResponseModel quizTitlesResponseModel) {
        final QuizListFragment quizListFragment = new QuizListFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("exam", exam);
        arguments.putSerializable("serialize", null);
        quizListFragment.setArguments(arguments);
        quizListFragment.examName = exam;
        return quizListFragment;
    }
}
