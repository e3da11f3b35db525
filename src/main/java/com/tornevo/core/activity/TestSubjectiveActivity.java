package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.reed.learning.R;
import com.tornevo.core.model.TestSubjectiveModel;

import app.adapter.LiveTabsAdapter;
import app.contract.TestSubjectiveView;
import app.listeners.CheckoutActivity;

/**
 * A subjective test (TestSubjectiveFragment and the quiz-series screens): download the paper,
 * upload the answers, see the result, as the three pages of LiveTabsAdapter.
 */
public class TestSubjectiveActivity extends CheckoutActivity implements TestSubjectiveView {
    static final String[] TABS = {"Paper", "Upload", "Result"};
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public TestSubjectiveModel testSubjective;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_subjective);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        refresh();
    }

    /** Rebuilds the three pages. */
    @Override
    public void refresh() {
        viewPager.setAdapter(new LiveTabsAdapter(getSupportFragmentManager(), getLifecycle(), this, true));
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(TABS[position])).attach();
    }

    @Override
    public void showTestSubjective(TestSubjectiveModel testSubjective) {
        this.testSubjective = testSubjective;
    }

    @Override
    public void onSubjectiveSelected(int position) {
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
