/*
 * Shows a section-by-section overview of a test attempt's questions. Each constructor fills one of
 * two input families: plain question maps with an AttemptType, or combined-question maps without
 * one. Throughout the file, a non-null attemptType is what selects the plain family. onViewCreated
 * copies the non-empty sections into working maps, keeping insertion order, and records the
 * section keys and numbers from the first map only. setupAdapter then builds an
 * AttemptSectionOverviewAdapter from them. onResume scrolls back to the top and collapses the
 * header's question list.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.TestQuestionCombinedModel;
import com.tornevo.core.model.TestQuestionModel;
import com.reed.learning.R;

import app.adapter.AttemptSectionOverviewAdapter;
import app.contract.TestQuestionView;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TestAttemptListFragment extends BaseFragment {
    public AttemptSectionOverviewAdapter adapter;
    public TestAttemptListFragment self;
    public RecyclerView recyclerView;
    public SharedPreferences preferences;
    /**
     * sectionKeys and sectionNumbers are parallel lists: index i holds a section key and that
     * key's number from sectionNumberMap.
     */
    public List<String> sectionKeys;
    public List<Integer> sectionNumbers;
    public TestQuestionView testQuestionView;
    public LinkedHashMap<String, Integer> sectionNumberMap;
    public LinkedHashMap<String, List<TestQuestionModel>> questionMap;
    /**
     * The second maps are only filtered; they add no keys or numbers, so the sections listed come
     * from the first map.
     */
    public LinkedHashMap<String, List<TestQuestionModel>> secondQuestionMap;
    public LinkedHashMap<String, List<TestQuestionCombinedModel>> combinedMap;
    public LinkedHashMap<String, List<TestQuestionCombinedModel>> secondCombinedMap;
    public AttemptType attemptType;
    public LinkedHashMap<String, List<TestQuestionModel>> questionsFirst;
    public LinkedHashMap<String, List<TestQuestionModel>> questionsSecond;

    public LinkedHashMap<String, List<TestQuestionCombinedModel>> combinedFirst;
    public LinkedHashMap<String, List<TestQuestionCombinedModel>> combinedSecond;

    /**
     * Android recreates fragments with this constructor, which leaves every input null.
     * attemptType being null then selects the combined-question path.
     */
    public TestAttemptListFragment() {}

    /**
     * The question maps are kept by reference. The section-number map is copied into a new
     * LinkedHashMap with the same order, and a null map there throws NullPointerException.
     */
    public TestAttemptListFragment(LinkedHashMap<String, List<TestQuestionModel>> linkedHashMap, LinkedHashMap<String, List<TestQuestionModel>> linkedHashMap2, AttemptType attemptType, TestQuestionView testQuestionView, LinkedHashMap<String, Integer> linkedHashMap3) {
        this.attemptType = attemptType;
        this.questionsFirst = linkedHashMap;
        this.questionsSecond = linkedHashMap2;
        this.testQuestionView = testQuestionView;
        this.sectionNumberMap = new LinkedHashMap<>(linkedHashMap3);
    }

    public TestAttemptListFragment(LinkedHashMap<String, List<TestQuestionCombinedModel>> linkedHashMap, LinkedHashMap<String, List<TestQuestionCombinedModel>> linkedHashMap2, TestQuestionView testQuestionView, LinkedHashMap<String, Integer> linkedHashMap3) {
        this.combinedFirst = linkedHashMap;
        this.combinedSecond = linkedHashMap2;
        this.testQuestionView = testQuestionView;
        this.sectionNumberMap = new LinkedHashMap<>(linkedHashMap3);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_test_attempt_list, viewGroup, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        RecyclerView recyclerView = this.recyclerView;
        // recyclerView is null until onViewCreated runs, so the first resume before that point
        // skips the reset.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            AttemptSectionOverviewAdapter.SectionHeaderViewHolder sectionHeaderViewHolder = ((AttemptSectionOverviewAdapter) this.recyclerView.getAdapter()).headerHolder;
            // headerHolder can be null before the adapter has bound a header; then only the outer
            // list is scrolled.
            if (sectionHeaderViewHolder != null) {
                sectionHeaderViewHolder.questionsRecycler.scrollToPosition(0);
                sectionHeaderViewHolder.questionsRecycler.setVisibility(8);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.self = this;
        this.recyclerView = view.findViewById(R.id.lvExp);
        SharedPreferences appPreferences = AppUtils.getAppPreferences(getActivity());
        this.preferences = appPreferences;
        appPreferences.edit();
        this.sectionKeys = new ArrayList();
        this.sectionNumbers = new ArrayList();
        this.questionMap = new LinkedHashMap<>();
        this.secondQuestionMap = new LinkedHashMap<>();
        this.combinedMap = new LinkedHashMap<>();
        this.secondCombinedMap = new LinkedHashMap<>();
        if (this.attemptType != null) {
            LinkedHashMap<String, List<TestQuestionModel>> linkedHashMap = this.questionsFirst;
            if (!AppUtils.isNull(linkedHashMap)) {
                // Skips null keys and empty lists, and a null list throws. For example,
                // {"A":[q1,q2], "B":[], null:[q3]} gives sectionKeys [A] and sectionNumbers
                // [number of A]. A key missing from sectionNumberMap adds a null number.
                for (Map.Entry<String, List<TestQuestionModel>> next : linkedHashMap.entrySet()) {
                    if (next.getKey() != null && next.getValue().size() != 0) {
                        this.sectionKeys.add(next.getKey());
                        this.questionMap.put(next.getKey(), next.getValue());
                        this.sectionNumbers.add(this.sectionNumberMap.get(next.getKey()));
                    }
                }
            }
            LinkedHashMap<String, List<TestQuestionModel>> linkedHashMap2 = this.questionsSecond;
            if (!AppUtils.isNull(linkedHashMap2)) {
                for (Map.Entry<String, List<TestQuestionModel>> next2 : linkedHashMap2.entrySet()) {
                    // Same filter as for the first map, but nothing is added to sectionKeys or
                    // sectionNumbers.
                    if (next2.getKey() != null && next2.getValue().size() != 0) {
                        this.secondQuestionMap.put(next2.getKey(), next2.getValue());
                    }
                }
            }
        } else {
            LinkedHashMap<String, List<TestQuestionCombinedModel>> linkedHashMap3 = this.combinedFirst;
            if (!AppUtils.isNull(linkedHashMap3)) {
                for (Map.Entry<String, List<TestQuestionCombinedModel>> next3 : linkedHashMap3.entrySet()) {
                    if (next3.getKey() != null && next3.getValue().size() != 0) {
                        this.sectionKeys.add(next3.getKey());
                        this.combinedMap.put(next3.getKey(), next3.getValue());
                        this.sectionNumbers.add(this.sectionNumberMap.get(next3.getKey()));
                    }
                }
            }
            LinkedHashMap<String, List<TestQuestionCombinedModel>> linkedHashMap4 = this.combinedSecond;
            if (!AppUtils.isNull(linkedHashMap4)) {
                for (Map.Entry<String, List<TestQuestionCombinedModel>> next4 : linkedHashMap4.entrySet()) {
                    if (next4.getKey() != null && next4.getValue().size() != 0) {
                        this.secondCombinedMap.put(next4.getKey(), next4.getValue());
                    }
                }
            }
        }
        setupAdapter();
    }

    /**
     * Needs onViewCreated to have run, because it uses recyclerView and the filtered maps.
     * attemptType picks the adapter constructor to match the maps filled there.
     */
    public void setupAdapter() {
        if (this.attemptType != null) {
            this.adapter = new AttemptSectionOverviewAdapter(getContext(), this.self, this.sectionKeys, this.questionMap, this.secondQuestionMap, this.attemptType, this.testQuestionView, this.sectionNumbers);
        } else {
            this.adapter = new AttemptSectionOverviewAdapter(getContext(), this.self, this.sectionKeys, this.combinedMap, this.secondCombinedMap, this.testQuestionView, this.sectionNumbers);
        }
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(this.adapter);
    }

    public boolean isSolutionInLocalLanguage() {
        // Reads the CHANGE_SOLUTION_LANGUAGE preference, defaulting to false; preferences is set
        // only in onViewCreated.
        return this.preferences.getBoolean("CHANGE_SOLUTION_LANGUAGE", false);
    }
}
