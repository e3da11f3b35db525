package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.reed.learning.R;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestSubjectiveResultModel;

import app.adapter.LiveTabsAdapter;
import app.contract.TestSubjectiveView;
import app.listeners.CheckoutActivity;
import app.util.AppUtils;
import app.viewmodel.TestSubjectiveViewModel;

/**
 * A subjective test (TestSubjectiveFragment and the quiz-series screens; the test saved as
 * TEST_SUBJECTIVE_MODEL): download the paper, upload the answers, see the result, as the pages of
 * LiveTabsAdapter. The user's attempt (get/getsubjectivetestattempt) is loaded first; the result
 * page is there once the attempt has been evaluated.
 */
public class TestSubjectiveActivity extends CheckoutActivity implements TestSubjectiveView {
    /**
     * The mediator labels tabs by page position, so this order must match the pages of
     * LiveTabsAdapter.
     */
    static final String[] TABS = {"Question Paper", "Upload Answer", "Result"};
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public TestSubjectiveModel testSubjective;
    public TestSubjectiveViewModel viewModel;
    public TabLayoutMediator tabMediator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_subjective);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        viewModel = new ViewModelProvider(this).get(TestSubjectiveViewModel.class);
        testSubjective = viewModel.getTestSubjectiveModel();
        ((TextView) findViewById(R.id.title)).setText(testSubjective.getTitle());
        refresh();
    }

    /** Loads the user's attempt again (on opening and after an upload); the pages follow it. */
    @Override
    public void refresh() {
        // the stored attempt belongs to the test opened last; it is replaced by this test's answer
        viewModel.prefsEditor.remove("TEST_SUBJECTIVE_MODEL_RESULT").commit();
        showNoInternet(); // the upload's progress dialog, if any
        showProgress();
        // The answer arrives in showTestSubjective, which rebuilds the pages.
        viewModel.getTestSubjectiveAttempt(this);
    }

    /** The attempt has been stored: the pages are built again, with the result once evaluated. */
    @Override
    public void showTestSubjective(TestSubjectiveModel testSubjective) {
        showNoInternet(); // closes the progress dialog (hideProgress signs out)
        this.testSubjective = testSubjective;
        TestSubjectiveResultModel result = viewModel.getTestSubjectiveResultModel();
        // The attempt counts as evaluated only when a result exists and its result time is
        // non-empty.
        boolean evaluated = result != null && !AppUtils.isNullOrEmpty(result.getResultDatetime());
        // The open page is remembered, so rebuilding after an upload keeps the user on the same
        // tab.
        int page = viewPager.getCurrentItem();
        // The old mediator still listens to the old adapter, so it is detached before a new
        // adapter and mediator replace it.
        if (tabMediator != null) {
            tabMediator.detach();
        }
        viewPager.setAdapter(new LiveTabsAdapter(getSupportFragmentManager(), getLifecycle(), this, evaluated));
        tabMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(TABS[position]));
        tabMediator.attach();
        // The page is set without animation. If the new adapter has fewer pages, ViewPager2 moves
        // to its last page.
        viewPager.setCurrentItem(page, false);
    }

    @Override
    public void onSubjectiveSelected(int position) {
        // This scrolls smoothly, unlike the restore after a rebuild.
        viewPager.setCurrentItem(position);
    }

    /** The checked answer sheet opens in the PDF viewer. */
    public void openResultPdf(String url) {
        Intent intent = new Intent(this, PdfViewerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "Result");
        startActivity(intent);
    }
}
