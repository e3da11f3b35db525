/*
 * Builds the section list of a test's question navigator: each row shows a section title and a
 * nested list of that section's questions, collapsed at bind time. displayMode 0 gives a
 * six-column grid of TestGridAdapter cells plus a progress bar and three two-digit counters. Any
 * other value gives a vertical TestNavAdapter list without them. In both modes each question is
 * copied into a TestNavModel carrying its section id, question id, text and state. The header gets
 * a BrowseCourseListener for the holder.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestNavModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestSectionModel;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TestNavSectionAdapter extends RecyclerView.Adapter {

    public TestActivity activity;
    public List<TestSectionModel> sections;
    /**
     * Indexed like sections; used only in mode 0 as the progress bar's value.
     */
    public List<Integer> sectionPercentages;
    /**
     * 0 selects the grid layout with counters; every other value selects the plain list.
     */
    public int displayMode;

    public TestNavSectionAdapter(List<TestSectionModel> sections, TestActivity activity, int mode, List<Integer> sectionPercentages) {
        this.sections = sections;
        this.activity = activity;
        this.displayMode = mode;
        this.sectionPercentages = sectionPercentages;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TestNavSectionViewHolder testNavSectionViewHolder = (TestNavSectionViewHolder) holder;

        testNavSectionViewHolder.sectionName.setText(sections.get(position).getSectionTitle());
        testNavSectionViewHolder.sectionName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);

        if (displayMode == 0) {
            // A new six-column layout manager is created on each bind, replacing the one from the
            // holder's previous row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 6);
            testNavSectionViewHolder.gridRecycler.setLayoutManager(gridLayoutManager);
            testNavSectionViewHolder.gridRecycler.setHasFixedSize(true);
            // Collapsed on every bind, so a reused holder does not show another section's
            // questions expanded.
            testNavSectionViewHolder.gridRecycler.setVisibility(View.GONE);
            testNavSectionViewHolder.progressBar.setProgress(sectionPercentages.get(position));
            ((TestNavSectionViewHolder) holder).sectionName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);

            // State 3 counts as marked for review, state 2 as attempted
            int markReview = 0, attempted = 0, notAttempted = 0;
            // The counts are later padded to two digits, so 7 shows as 07 while 12 stays 12.
            for (int i = 0; i < sections.get(position).getTestQuestionModelArrayList().size(); i++) {
                TestQuestionModel model = (TestQuestionModel) sections.get(position).getTestQuestionModelArrayList().get(i);

                // Any state other than 3 or 2 counts as not attempted, so the three counts always
                // add up to the section's question count.
                if (model.getState() == 3)
                    ++markReview;
                else if (model.getState() == 2)
                    ++attempted;
                else
                    ++notAttempted;
            }
            ((TestNavSectionViewHolder) holder).markReviewCount.setText(String.format(Locale.getDefault(), "%02d", markReview));
            ((TestNavSectionViewHolder) holder).attemptedCount.setText(String.format(Locale.getDefault(), "%02d", attempted));
            ((TestNavSectionViewHolder) holder).notAttemptedCount.setText(String.format(Locale.getDefault(), "%02d", notAttempted));

            ArrayList<TestNavModel> nav = new ArrayList<>();
            for (int j = 0; j < sections.get(position).getTestQuestionModelArrayList().size(); j++) {
                // Adding at index j on a list of size j appends, so the models keep the section's
                // question order.
                nav.add(j, new TestNavModel(sections.get(position).getSectionId(), ((TestQuestionModel) sections.get(position).getTestQuestionModelArrayList().get(j)).getQuestionId(), ((TestQuestionModel) sections.get(position).getTestQuestionModelArrayList().get(j)).getQuestion(), ((TestQuestionModel) sections.get(position).getTestQuestionModelArrayList().get(j)).getState()));
            }

            RecyclerView.Adapter gridAdapter = new TestGridAdapter(nav, activity);
            testNavSectionViewHolder.gridRecycler.setAdapter(gridAdapter);
            gridAdapter.notifyDataSetChanged();
        } else {
            // In list mode the progress bar and counters are not set, so they keep whatever the
            // layout or an earlier bind left.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            testNavSectionViewHolder.gridRecycler.setLayoutManager(linearLayoutManager);
            testNavSectionViewHolder.gridRecycler.setVisibility(View.GONE);
            testNavSectionViewHolder.sectionName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);

            ArrayList<TestNavModel> nav = new ArrayList<>();
            for (int k = 0; k < sections.get(position).getTestQuestionModelArrayList().size(); k++) {
                nav.add(k, new TestNavModel(sections.get(position).getSectionId(), ((TestQuestionModel) sections.get(position).getTestQuestionModelArrayList().get(k)).getQuestionId(), ((TestQuestionModel) sections.get(position).getTestQuestionModelArrayList().get(k)).getQuestion(), ((TestQuestionModel) sections.get(position).getTestQuestionModelArrayList().get(k)).getState()));
            }

            RecyclerView.Adapter testNavAdapter = new TestNavAdapter(nav, activity);
            testNavSectionViewHolder.gridRecycler.setAdapter(testNavAdapter);
            testNavAdapter.notifyDataSetChanged();
        }

        testNavSectionViewHolder.sectionLayout.setOnClickListener(new BrowseCourseListener(testNavSectionViewHolder));
        AppCompatResources.getDrawable(activity, R.drawable.dot);
        Drawable markReviewDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_star);
        // In both modes the star is placed on the start side of the review counter, which follows
        // layout direction.
        testNavSectionViewHolder.markReviewCount.setCompoundDrawablesRelativeWithIntrinsicBounds(markReviewDrawable, null, null, null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate2(parent, R.layout.element_test_nav_options, parent, false);
        return new TestNavSectionViewHolder(view);
    }

    public class TestNavSectionViewHolder extends RecyclerView.ViewHolder {

        /**
         * The holder only looks up views; each bind decides how the nested list is laid out.
         */
        public TextView sectionName;
        public TextView markReviewCount;
        public TextView attemptedCount;
        public TextView notAttemptedCount;
        public RecyclerView gridRecycler;
        public LinearLayout sectionLayout;
        public ProgressBar progressBar;

        public TestNavSectionViewHolder(View itemView) {
            super(itemView);

            sectionName = (TextView) itemView.findViewById(R.id.test_nav_section_name);

            sectionLayout = (LinearLayout) itemView.findViewById(R.id.test_nav_section_layout);

            gridRecycler = (RecyclerView) itemView.findViewById(R.id.test_nav_grid_recyclerView);

            progressBar = (ProgressBar) itemView.findViewById(R.id.test_nav_progress);

            markReviewCount = (TextView) itemView.findViewById(R.id.test_nav_mark_review);

            attemptedCount = (TextView) itemView.findViewById(R.id.test_nav_attempt);

            notAttemptedCount = (TextView) itemView.findViewById(R.id.test_nav_not_attempt);
        }
    }
}
