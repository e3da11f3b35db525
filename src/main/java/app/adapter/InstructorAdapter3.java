/*
 * Shows instructors as rows with a round photo and a name, and merges new batches without
 * duplicates. addInstructors appends only entries whose id is not already present and then redraws
 * every row. onBindViewHolder loads the picture, sets the name, hides the features line and
 * attaches a click listener that carries the instructor. Whether the verified badge shows is fixed
 * for the adapter by the constructor flag and is applied once when each holder is created.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageUtils;

import com.tornevo.core.model.InstructorDataItem;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

public class InstructorAdapter3 extends RecyclerView.Adapter {

    public Context context;
    public List<InstructorDataItem> instructors;
    /**
     * Read by each InstructorViewHolder constructor, so changing it later affects only holders
     * created afterwards.
     */
    public boolean showVerified;

    public InstructorAdapter3(Context context, boolean showVerified) {
        this.context = context;
        this.showVerified = showVerified;
        this.instructors = new ArrayList<InstructorDataItem>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.item_instructor, parent, false);
        return new InstructorViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        InstructorViewHolder holder = (InstructorViewHolder) viewHolder;
        final InstructorDataItem instructor = this.instructors.get(position);
        ImageUtils.loadImageUrl(this.context, holder.picture, instructor.getPicture());
        holder.name.setText(instructor.getName());
        holder.features.setVisibility(View.GONE);
        holder.mainLayout.setOnClickListener(new ItemClickListener2(this, instructor));
    }

    @Override
    public int getItemCount() {
        return this.instructors.size();
    }

    /**
     * Merge keyed by getId(): each incoming item is compared with every stored one, so cost grows
     * with the product of the two sizes. Duplicates within the incoming list are dropped too,
     * because earlier copies are already stored when later ones are checked. Example: stored ids
     * {1,2} and incoming {2,3,3} leave {1,2,3}. A stored item with a null id makes equals throw.
     */
    public void addInstructors(List<InstructorDataItem> instructors) {
        for (InstructorDataItem i : instructors) {
            boolean flag = false;
            for (InstructorDataItem j : this.instructors) {
                if (j.getId().equals(i.getId())) {
                    flag = true;
                }
            }
            if (!flag) {
                this.instructors.add(i);
            }
        }

        // Full refresh, since the positions of appended items are not tracked.
        notifyDataSetChanged();
    }

    public class InstructorViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mainLayout;
        public de.hdodenhof.circleimageview.CircleImageView picture;
        public TextView name;
        public TextView features;
        public ImageView verifiedBadge;

        public InstructorViewHolder(View itemView) {
            super(itemView);
            this.mainLayout = (LinearLayout) itemView.findViewById(R.id.main_layout);
            this.picture = (de.hdodenhof.circleimageview.CircleImageView) itemView.findViewById(R.id.image);
            this.name = (TextView) itemView.findViewById(R.id.name);
            this.features = (TextView) itemView.findViewById(R.id.features);
            this.verifiedBadge = (ImageView) itemView.findViewById(R.id.verified);

            // Selected state lets these texts scroll as a marquee, if the layout sets it.
            this.name.setSelected(true);
            this.features.setSelected(true);

            // Badge visibility is decided here once per holder, not on each bind.
            if (showVerified) {
                this.verifiedBadge.setVisibility(View.VISIBLE);
            } else {
                this.verifiedBadge.setVisibility(View.GONE);
            }
        }

    }
}
