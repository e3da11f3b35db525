/*
 * Shows quiz exams as tabs. onCreateView builds the binding by hand. onViewCreated sets the
 * heading, defaulting to Daily Quiz, links the tabs to the pager, and asks QuizTitlesViewModel to
 * fetch exams with this fragment as the receiving view. showQuizExams then either shows the
 * no-data view or builds a pager with a fixed Latest tab plus one tab per exam. Every child page
 * is recorded in fragments so onDestroy can remove it. The other QuizTitleView callbacks do
 * nothing here.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizTitleModel;
import com.google.android.material.tabs.TabLayout;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.TabPagerAdapter;
import app.binding.ElementOptionsBinding;
import app.contract.QuizTitleView;
import app.binding.ContentHolder;
import timber.log.Timber;
import app.util.AppUtils;
import androidx.viewbinding.ViewBindings;
import app.viewmodel.QuizTitlesViewModel;

public class QuizCategoryFragment extends BaseFragment implements QuizTitleView {
    /**
     * Each successful showQuizExams call appends its pages here; onDestroy removes every entry
     * from the child fragment manager.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public ElementOptionsBinding binding;
    /**
     * Set only by the one-argument constructor; an instance made with the no-argument constructor,
     * as the framework does when it re-creates a fragment, keeps null and shows Daily Quiz.
     */
    public String title;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each page is removed in its own transaction; commitAllowingStateLoss avoids an exception
        // when onDestroy runs after the state has been saved.
        for (Fragment fragment : fragments) {
            FragmentManager fragmentManager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_quiz_category, null, false);
        // id always holds the id being checked, so the exception below names the first missing
        // view.
        int id = R.id.main_layout;
        LinearLayout parent = (LinearLayout) ViewBindings.findChildViewById(root, R.id.main_layout);
        if (parent != null) {
            id = R.id.no_data_layout;
            View child = ViewBindings.findChildViewById(root, R.id.no_data_layout);

            if (child != null) {
                // The no-data layout is an included layout, so it gets its own ContentHolder
                // binding.
                ContentHolder noDataBinding = ContentHolder.bind(child);
                id = R.id.quiz_heading;
                TextView headingView = (TextView) ViewBindings.findChildViewById(root, R.id.quiz_heading);

                if (headingView != null) {
                    id = R.id.quiz_pager;
                    ViewPager quizPager = (ViewPager) ViewBindings.findChildViewById(root, R.id.quiz_pager);

                    if (quizPager != null) {
                        id = R.id.quiz_tabs;
                        TabLayout quizTabs = (TabLayout) ViewBindings.findChildViewById(root, R.id.quiz_tabs);

                        if (quizTabs != null) {
                            // Views are mapped to binding fields by constructor position; the
                            // field names do not follow the layout ids.
                            binding = new ElementOptionsBinding((LinearLayout) root, parent, noDataBinding, headingView, quizPager, quizTabs);
                            return binding.getLinearLayout();
                        }
                    }
                }
            }
        }

        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public QuizCategoryFragment() {
    }

    public QuizCategoryFragment(String title) {
        this.title = title;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment, so it survives configuration changes together
        // with it.
        QuizTitlesViewModel titlesViewModel = new ViewModelProvider(this).get(QuizTitlesViewModel.class);
        ((TextView) binding.primaryView).setText(AppUtils.isNullOrEmpty(title) ? "Daily Quiz" : title);
        ((TabLayout) binding.secondaryView).setupWithViewPager((ViewPager) binding.tertiaryView);
        // This fragment is passed as the QuizTitleView that receives the fetched results.
        titlesViewModel.fetchQuizExams(this);
    }

    @Override
    public void showQuizTitles(List<? extends QuizTitleModel> list) {
    }

    @Override
    public void onQuizTitleSelected(QuizTitleModel quizTitleModel) {
    }

    @Override
    public void showQuizExams(List<? extends QuizExam> list) {
        // When isListEmpty reports true, the main layout hides and the no-data view shows the
        // no_quiz_available message; otherwise the visibility is reversed.
        boolean isListEmpty = AppUtils.isListEmpty(list);
        ((LinearLayout) binding.quaternaryView).setVisibility(isListEmpty ? View.GONE : View.VISIBLE);
        ((ContentHolder) binding.quinaryView).getRoot().setVisibility(isListEmpty ? View.VISIBLE : View.GONE);
        ((TextView) ((ContentHolder) binding.quinaryView).messageView).setText(AppUtils.getStringRes(R.string.no_quiz_available));
        if (AppUtils.isListEmpty(list)) {
            return;
        }
        // Skipped when the fragment is no longer added, because getChildFragmentManager needs an
        // attached fragment.
        if (isAdded()) {
            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
            // Latest is added first, so it is always at position 0.
            QuizListFragment latestFragment = QuizListFragment.newInstance("Latest", null);
            tabPagerAdapter.addFragment(latestFragment, "Latest");
            fragments.add(latestFragment);
            // Exams containing "current" get no tab of their own.
            for (QuizExam quizExam : list) {
                // The check lowercases the name first, so "Current Affairs" and "CURRENT" are both
                // excluded.
                if (!quizExam.getExam().toLowerCase().contains("current")) {
                    QuizListFragment examFragment = QuizListFragment.newInstance(quizExam.getExam(), null);
                    Timber.d(quizExam.getExam());
                    tabPagerAdapter.addFragment(examFragment, quizExam.getExam());
                    fragments.add(examFragment);
                }
            }
            // Three or fewer tabs use fixed mode (1), where tabs share the width; more tabs use
            // scrollable mode (0). For example, Latest plus two exams makes three tabs, which is
            // fixed.
            if (tabPagerAdapter.getCount() <= 3) {
                ((TabLayout) binding.secondaryView).setTabMode(1);
            } else {
                ((TabLayout) binding.secondaryView).setTabMode(0);
            }
            ((ViewPager) binding.tertiaryView).setOffscreenPageLimit(tabPagerAdapter.getCount());
            ((ViewPager) binding.tertiaryView).setAdapter(tabPagerAdapter);
        }
    }

    @Override
    public void showQuizTitle(QuizTitleModel quizTitleModel) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showQuizTitleResults(List<? extends QuizTitleModel> list) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
