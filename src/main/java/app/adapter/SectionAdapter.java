/*
 * Shows one titled section per model, each containing its own nested two-column grid of exams,
 * filled by an ExamListAdapter built from that section's items.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.SectionModel;
import com.reed.learning.R;

import java.util.ArrayList;

public class SectionAdapter extends RecyclerView.Adapter {

    public Context context;

    public ArrayList<SectionModel> sectionModelArrayList;

    public SectionAdapter(Context context, ArrayList<SectionModel> sectionModels){
        this.context = context;
        this.sectionModelArrayList = sectionModels;
    }

    @Override
    public int getItemCount() {
        return sectionModelArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View sectionLayout = ViewInflater.inflate2(parent, R.layout.element_search_course_section, parent, false);
        return new SectionViewHolder(sectionLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SectionViewHolder vHolder = (SectionViewHolder)holder;
        SectionModel sectionModel = sectionModelArrayList.get(position);
        vHolder.title.setText(sectionModel.getSectionLabel());

        // A fixed size and disabled nested scrolling let the outer list handle all scrolling while
        // the inner grid lays out inside its row.
        vHolder.list.setHasFixedSize(true);
        vHolder.list.setNestedScrollingEnabled(false);

        // A new grid manager and a new adapter are set on every bind, replacing those of whatever
        // section this holder showed before.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context,2);
        vHolder.list.setLayoutManager(layoutManager);

        ExamListAdapter itemListDataAdapter = new ExamListAdapter(context, sectionModel.getItemArrayList());
        vHolder.list.setAdapter(itemListDataAdapter);

    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RecyclerView list;

        public SectionViewHolder(View view) {
            super(view);
            // Both ids must exist in element_search_course_section; otherwise findViewById returns
            // null and the first bind fails.
            this.title = view.findViewById(com.razorpay.R.id.title);
            this.list = view.findViewById(R.id.search_item_list);
        }
    }
}
