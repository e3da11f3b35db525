/*
 * Shows one row per section of a finished test attempt, each with a bold header, a progress bar
 * and a nested question list that starts hidden. The constructor used picks the data mode. The one
 * taking an AttemptType fills the plain question maps. The other fills the combined maps and
 * leaves attemptType null. onBindViewHolder branches on that null check, looks up the section's
 * questions by name, sets the bar through applyProgress and builds a fresh QuizAttemptAdapter for
 * the nested list. The header's click handler is a BrowseCourseListener given the row's holder.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.TestQuestionView;
import app.ui.TestAttemptListFragment;

import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.TestQuestionCombinedModel;
import com.tornevo.core.model.TestQuestionModel;
import com.reed.learning.R;

import java.util.LinkedHashMap;
import java.util.List;

public class AttemptSectionOverviewAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<String> sectionNames;
    /**
     * Keyed by section name, as is the combined map. Every name in sectionNames must be a key
     * here, because onBindViewHolder reads the size of the list it looks up.
     */
    public LinkedHashMap<String, List<TestQuestionModel>> sectionQuestionMap;
    public LinkedHashMap<String, List<TestQuestionModel>> practiceQuestionMap;
    public LinkedHashMap<String, List<TestQuestionCombinedModel>> combinedQuestionMap;
    public LinkedHashMap<String, List<TestQuestionCombinedModel>> practiceCombinedQuestionMap;
    public TestQuestionView navigator;
    /**
     * Holds only the most recently created holder; each onCreateViewHolder call replaces it.
     */
    public SectionHeaderViewHolder headerHolder;
    public AttemptType attemptType;
    /**
     * Indexed like sectionNames; each entry becomes the progress bar's maximum for that row.
     */
    public List<Integer> sectionCounts;
    /**
     * sectionAdapter and the four list fields below are overwritten in every bind, so outside a
     * bind they hold the last bound section's data.
     */
    public QuizAttemptAdapter sectionAdapter;
    public TestAttemptListFragment presenter;
    public List<TestQuestionModel> practiceQuestions;
    public List<TestQuestionModel> sectionQuestions;
    public List<TestQuestionCombinedModel> practiceCombinedQuestions;
    public List<TestQuestionCombinedModel> combinedSectionQuestions;

    public AttemptSectionOverviewAdapter(Context context, TestAttemptListFragment presenter, List<String> sectionNames, LinkedHashMap<String, List<TestQuestionModel>> sectionQuestionMap, LinkedHashMap<String, List<TestQuestionModel>> practiceQuestionMap, AttemptType attemptType, TestQuestionView navigator, List<Integer> sectionCounts) {
        this.context = context;
        this.sectionNames = sectionNames;
        this.sectionQuestionMap = sectionQuestionMap;
        this.practiceQuestionMap = practiceQuestionMap;
        this.attemptType = attemptType;
        this.navigator = navigator;
        this.sectionCounts = sectionCounts;
        this.presenter = presenter;
    }

    /**
     * Leaves attemptType null, which sends every bind into the combined-model branch.
     */
    public AttemptSectionOverviewAdapter(Context context, TestAttemptListFragment presenter, List<String> sectionNames, LinkedHashMap<String, List<TestQuestionCombinedModel>> combinedQuestionMap, LinkedHashMap<String, List<TestQuestionCombinedModel>> practiceCombinedQuestionMap, TestQuestionView navigator, List<Integer> sectionCounts) {
        this.context = context;
        this.sectionNames = sectionNames;
        this.combinedQuestionMap = combinedQuestionMap;
        this.practiceCombinedQuestionMap = practiceCombinedQuestionMap;
        this.navigator = navigator;
        this.sectionCounts = sectionCounts;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return sectionNames.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SectionHeaderViewHolder sectionHeaderViewHolder = (SectionHeaderViewHolder) holder;

        String sectionName = sectionNames.get(position);
        sectionHeaderViewHolder.headerTitle.setText(sectionName);

        // A non-null attemptType means the first constructor was used and the plain maps are
        // filled.
        if (attemptType != null) {
            sectionQuestions = sectionQuestionMap.get(sectionName);
            // Reset first so a practice list from an earlier row never carries over. When the
            // practice map is null or empty, the nested adapter gets null.
            practiceQuestions = null;
            if (practiceQuestionMap != null && practiceQuestionMap.size() > 0)
                practiceQuestions = practiceQuestionMap.get(sectionName);
            // The bar's maximum comes from sectionCounts and its progress from the number of
            // listed questions. For example, a count of 10 with 4 listed questions fills the bar
            // to 40 percent.
            SectionHeaderViewHolder.applyProgress(sectionHeaderViewHolder, attemptType, sectionCounts.get(position), sectionQuestions.size());

            sectionAdapter = new QuizAttemptAdapter(context, presenter, attemptType, navigator, sectionQuestions, practiceQuestions);
        } else {

            combinedSectionQuestions = combinedQuestionMap.get(sectionName);
            practiceCombinedQuestions = null;
            if (practiceCombinedQuestionMap != null && practiceCombinedQuestionMap.size() > 0)
                practiceCombinedQuestions = practiceCombinedQuestionMap.get(sectionName);
            // AttemptType.combined matches none of the cases in applyProgress, so these rows get
            // no tint.
            SectionHeaderViewHolder.applyProgress(sectionHeaderViewHolder, AttemptType.combined, sectionCounts.get(position), combinedSectionQuestions.size());

            sectionAdapter = new QuizAttemptAdapter(context, presenter, navigator, combinedSectionQuestions, practiceCombinedQuestions);
        }

        sectionHeaderViewHolder.questionsRecycler.setAdapter(sectionAdapter);
        sectionHeaderViewHolder.headerLayout.setOnClickListener(new BrowseCourseListener(sectionHeaderViewHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        headerHolder = new SectionHeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.results_attempt_section_overview_item, parent, false));
        return headerHolder;
    }

    public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView headerTitle;
        public ProgressBar progressBar;
        public RecyclerView questionsRecycler;
        public LinearLayout headerLayout;

        public SectionHeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            this.headerTitle = (TextView) itemView.findViewById(R.id.lblListHeader);

            this.headerLayout = (LinearLayout) itemView.findViewById(R.id.section_header);

            this.progressBar = (ProgressBar) itemView.findViewById(R.id.group_progress);

            this.questionsRecycler = (RecyclerView) itemView.findViewById(R.id.questions_recycler);
            // The nested question list starts hidden; binding does not change its visibility.
            questionsRecycler.setVisibility(View.GONE);
            questionsRecycler.setLayoutManager(new LinearLayoutManager(context));

            headerTitle.setTypeface(null, Typeface.BOLD);
        }

        /**
         * Reaches the enclosing adapter so the static applyProgress can use its context for colour
         * lookups.
         */
        private AttemptSectionOverviewAdapter getOuter() {
            return AttemptSectionOverviewAdapter.this;
        }

        /**
         * Sets max before progress so the progress is measured against the new maximum. It then
         * tints the bar grey for unattempted, green for correct and red for wrong, and sets no
         * tint for any other type.
         */
        public static void applyProgress(SectionHeaderViewHolder sectionHeaderViewHolder, AttemptType attemptType, int max, int progress) {
            sectionHeaderViewHolder.progressBar.setMax(max);
            sectionHeaderViewHolder.progressBar.setProgress(progress);
            switch (attemptType) {
                case unattempted:
                    sectionHeaderViewHolder.progressBar.setProgressTintList(ContextCompat.getColorStateList(sectionHeaderViewHolder.getOuter().context, R.color.grey_40));
                    break;
                case correct:
                    sectionHeaderViewHolder.progressBar.setProgressTintList(ContextCompat.getColorStateList(sectionHeaderViewHolder.getOuter().context, R.color.green_500));
                    break;
                case wrong:
                    sectionHeaderViewHolder.progressBar.setProgressTintList(ContextCompat.getColorStateList(sectionHeaderViewHolder.getOuter().context, R.color.red_500));
            }
        }
    }
}
