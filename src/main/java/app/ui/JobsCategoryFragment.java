/*
 * Builds a tabbed job screen: a heading plus a ViewPager whose pages are PagedListFragment
 * instances, one per entry in quizExams, with the tab labels taken from string resources.
 * onCreateView resolves the views into a TabPagerBinding, onViewCreated fills both lists and the
 * adapter, and onDestroy uses the fragments list to remove the page fragments from the child
 * FragmentManager.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBindings;

import app.adapter.TabPagerAdapter;
import app.binding.TabPagerBinding;
import app.util.AppUtils;

import com.tornevo.core.model.QuizExam;
import com.google.android.material.tabs.TabLayout;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

public class JobsCategoryFragment extends BaseFragment {
    public TabPagerBinding binding;
    /**
     * Holds the page fragments created in onViewCreated so onDestroy can remove each one; the
     * adapter keeps its own separate list.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<QuizExam> quizExams = new ArrayList<>();
    /**
     * Null when the no-argument constructor is used, which makes the heading fall back to "Job
     * Alerts".
     */
    public String title;

    public JobsCategoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jobs_category, null, false);
        // missingId is moved forward before each lookup, so when one comes back null the exception
        // names the first view that was not found; all three views must exist or the fragment
        // cannot be created.
        int missingId = R.id.jobs_heading;
        TextView jobsHeading = (TextView) ViewBindings.findChildViewById(view, R.id.jobs_heading);
        if (jobsHeading != null) {
            missingId = R.id.jobs_pager;
            ViewPager jobsPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.jobs_pager);
            if (jobsPager != null) {
                missingId = R.id.jobs_tabs;
                TabLayout jobsTabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.jobs_tabs);
                if (jobsTabs != null) {
                    // The layout's root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new TabPagerBinding(root, jobsHeading, jobsPager, jobsTabs);
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each page gets its own transaction. commitAllowingStateLoss is used because onDestroy
        // can run after the state was saved, where a plain commit throws IllegalStateException.
        for (Fragment fragment : fragments) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleText.setText(AppUtils.isNullOrEmpty(title) ? "Job Alerts" : title);
        // Both lists are cleared first, so if the view is created again the three entries are
        // not added twice.
        quizExams.clear();
        fragments.clear();
        quizExams.add(new QuizExam(context.getResources().getString(R.string.vacancy), 1));
        quizExams.add(new QuizExam(context.getResources().getString(R.string.results_), 2));
        quizExams.add(new QuizExam(context.getResources().getString(R.string.admit_card), 3));
        // The tabs are linked before the adapter exists; they take their labels from the adapter's
        // titles once the adapter is set at the end.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        for (QuizExam exam : quizExams) {
            int category = exam.getCategory();
            PagedListFragment jobsListFragment = new PagedListFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("category", category);
            jobsListFragment.setArguments(arguments);
            // The category value doubles as pageNo, so the argument and the field always match for
            // each page.
            jobsListFragment.pageNo = category;
            String examTitle = exam.getExam();
            adapter.fragments.add(jobsListFragment);
            adapter.titles.add(examTitle);
            fragments.add(jobsListFragment);
        }
        // The list always holds three entries here, so the tab strip is always shown; it would
        // hide only if the list were cut to one.
        if (quizExams.size() == 1) {
            binding.tabLayout.setVisibility(View.GONE);
        } else {
            binding.tabLayout.setVisibility(View.VISIBLE);
        }
        // Three pages fit fixed-width tabs; more than three would switch the strip to scrolling.
        if (adapter.getCount() <= 3) {
            binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // A limit of 3 keeps every page alive, since with three pages none is more than two
        // positions from any other.
        binding.viewPager.setOffscreenPageLimit(quizExams.size());
        binding.viewPager.setAdapter(adapter);
    }

    public JobsCategoryFragment(String title) {
        this.title = title;
    }
}
