/*
 * Shows subjects in a grid, each cell a round logo with a name. A click listener carrying the
 * subject is attached to the whole cell. The list and the label come from the constructor and are
 * stored by reference.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageUtils;

import com.tornevo.core.model.YoutubeClassStudyModel;
import com.reed.learning.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<YoutubeClassStudyModel> items;
    public String label;

    public SubjectAdapter(Context context, List<YoutubeClassStudyModel> items, String label) {
        this.context = context;
        this.items = items;
        this.label = label;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewInflater.inflate(parent, R.layout.grid_view_subject_element, parent, false);
        return new SubjectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SubjectViewHolder holder = (SubjectViewHolder) viewHolder;
        final YoutubeClassStudyModel item = this.items.get(position);
        holder.subjectName.setText(item.getSubject_name());
        // Selecting the name lets it scroll as a marquee, if the layout sets it.
        holder.subjectName.setSelected(true);
        ImageUtils.loadImageUrl(this.context, holder.logo, item.getSubject_logo());
        // The listener receives both this adapter and the bound subject, so a tap carries the
        // chosen item.
        holder.mainLayout.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, item));
    }

    @Override
    public int getItemCount() {
        // An empty list shows an empty grid.
        return items.size();
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView logo;
        public TextView subjectName;
        public LinearLayout mainLayout;

        /**
         * The views are looked up by id without null checks. A layout that lacks imageView3,
         * textView2 or mainlayout fails only later, when bind uses the null field.
         */
        public SubjectViewHolder(View itemView) {
            super(itemView);
            logo = (CircleImageView) itemView.findViewById(R.id.imageView3);
            subjectName = (TextView) itemView.findViewById(R.id.textView2);
            mainLayout = (LinearLayout) itemView.findViewById(R.id.mainlayout);

            Button button = (Button) itemView.findViewById(R.id.viewpdfbutton);

            LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.youtubelive_watch_layout);
        }

    }
}
