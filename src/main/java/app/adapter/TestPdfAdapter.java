/*
 * Lists the PDF tests of one test series. Each row shows a title, question count, marks and time,
 * with the series logo as its image. Items start empty and grow only through addTestPdfs, which
 * appends and redraws. A tap on a row's view-PDF area goes to a listener that carries the item.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.contract.TestView;
import app.util.ImageUtils;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPdfModel;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

public class TestPdfAdapter extends RecyclerView.Adapter {

    public Context context;
    public TestView listener;
    public List<TestPdfModel> items;

    /**
     * May be null; in that case no logo is loaded into any row.
     */
    public QuizTestSeriesDataModel testSeries;

    public TestPdfAdapter(Context context, TestView listener, QuizTestSeriesDataModel testSeriesModel) {
        this.context = context;
        this.items = new ArrayList<TestPdfModel>();
        this.listener = listener;
        this.testSeries = null;
        this.testSeries = testSeriesModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewInflater.inflate(parent, R.layout.element_test_pdf, parent, false);
        return new TestPdfViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TestPdfViewHolder holder = (TestPdfViewHolder) viewHolder;
        final int position = i;
        final TestPdfModel item = this.items.get(position);
        holder.title.setText(item.getTitle());
        // The subtitle receives the title text but is hidden on every bind.
        holder.subtitle.setText(item.getTitle());
        holder.subtitle.setVisibility(View.GONE);
        // Each value is joined to a label. For example, 20 questions, 40 marks and 30 time give
        // "20 Questions", "40 Marks" and "30 Minutes".
        holder.questions.setText(item.getQuestions() + " Questions");
        holder.marks.setText(item.getMarks() + " Marks");
        holder.minutes.setText(item.getTime() + " Minutes");
        if (this.testSeries != null)
            ImageUtils.loadImageUrl(this.context, holder.image, this.testSeries.getLogo());
        holder.viewPdfLayout.setOnClickListener(new ItemClickListener2(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends without checking for duplicates, so passing the same list twice shows each entry
     * twice. Every row is then refreshed.
     */
    public void addTestPdfs(List<TestPdfModel> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Static holder that caches the row's child views, so bind does no lookups.
     */
    public static class TestPdfViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;
        public TextView subtitle;
        public TextView questions;
        public TextView marks;
        public TextView minutes;
        public LinearLayout viewPdfLayout;

        public TestPdfViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.name);
            subtitle = (TextView) itemView.findViewById(R.id.subtitle);
            questions = (TextView) itemView.findViewById(R.id.questions);
            marks = (TextView) itemView.findViewById(R.id.marks);
            minutes = (TextView) itemView.findViewById(R.id.minutes);
            viewPdfLayout = (LinearLayout) itemView.findViewById(R.id.view_pdf);
        }

    }
}
