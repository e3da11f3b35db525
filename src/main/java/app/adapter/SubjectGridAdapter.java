/*
 * Shows a grid of subjects, each cell with a round logo and a name, built from a list kept by
 * reference. A tap on a cell goes to an ItemClickListener2 created with this adapter and that
 * subject. SubjectClickListener declares no methods, so the listener field carries no callbacks of
 * its own.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.MyCourseStudyModel;
import com.reed.learning.R;

import app.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SubjectGridAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<MyCourseStudyModel> subjects;
    public SubjectGridAdapter.SubjectClickListener listener;

    public interface SubjectClickListener {
    }

    public SubjectGridAdapter(Context context, List<MyCourseStudyModel> subjects, SubjectGridAdapter.SubjectClickListener listener) {
        this.context = context;
        this.subjects = subjects;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Kept by reference, so a caller that changes the subject list must notify the adapter.
        return subjects.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubjectViewHolder holder1 = (SubjectViewHolder) holder;
        MyCourseStudyModel model = subjects.get(position);
        holder1.subjectName.setText(model.getSubject_name());
        // Sets the name's selected state, which a TextView needs before marquee ellipsizing will
        // scroll.
        holder1.subjectName.setSelected(true);
        // The logo is loaded through ImageUtils with the context given to the constructor, not the
        // cell's own context.
        ImageUtils.loadImageUrl(context, holder1.subjectImage, model.getSubject_logo());
        // A new listener is attached on every bind, replacing the one from the cell's earlier
        // subject.
        holder1.subjectLayout.setOnClickListener(new ItemClickListener2(SubjectGridAdapter.this, model));
    }

    /**
     * Called when RecyclerView needs a new RecyclerView.ViewHolder of the given type to represent
     * an item.
     *
     * This new RecyclerView.ViewHolder should be constructed with a new View that can represent the items
     * of the given type
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate2(parent, R.layout.grid_view_subject_element, parent, false);
        SubjectViewHolder viewHolder = new SubjectViewHolder(view);
        return viewHolder;
    }

    /**
     * RecyclerView.ViewHolder.
     * RecyclerView.ViewHolder describes an item view and metadata about its place within the RecyclerView.
     *
     */
    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView subjectImage;
        public TextView subjectName;
        public LinearLayout subjectLayout;
        public SubjectViewHolder(View view){
            super(view);
            // The three views are looked up once, when the holder is built, and then reused on
            // every bind.
            subjectImage = itemView.findViewById(R.id.imageView3);
            subjectLayout = itemView.findViewById(R.id.mainlayout);
            subjectName = itemView.findViewById(R.id.textView2);
        }
    }
}
