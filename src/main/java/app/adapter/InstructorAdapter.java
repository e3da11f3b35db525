/*
 * Shows instructor cards. Each row loads the picture with Glide into a circular image, sets the
 * name, and attaches a click listener that carries the instructor. Whether the verified icon shows
 * is one adapter-wide flag, applied when each holder is created rather than per item.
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

import com.tornevo.core.model.InstructorDataItem;
import com.reed.learning.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InstructorAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<InstructorDataItem> instructors;
    public boolean showVerified;

    public InstructorAdapter(Context context, List<InstructorDataItem> instructors, boolean showVerified) {
        this.context = context;
        this.instructors = instructors;
        this.showVerified = showVerified;
    }

    @Override 
    public int getItemCount() {
        return instructors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InstructorViewHolder viewHolder = (InstructorViewHolder) holder;
        InstructorDataItem instructor = instructors.get(position);

        // Glide ties the load to the adapter's context and replaces any request still pending on
        // this recycled image view.
        com.bumptech.glide.Glide.with(context)
                .load(instructor.getPicture())
                .into(viewHolder.image);
        viewHolder.nameView.setText(instructor.getName());
        // The features text stays hidden but is still set to the instructor id on each bind.
        viewHolder.featuresView.setVisibility(View.GONE);
        viewHolder.featuresView.setText(instructor.getId());
        // A fresh listener on each bind keeps the click tied to the instructor now shown in this
        // recycled row.
        viewHolder.mainLayout.setOnClickListener(new ItemClickListener2(this, instructor));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.teacher_card, parent, false);
        return new InstructorViewHolder(v);
    }

    public class InstructorViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mainLayout;
        public CircleImageView image;
        public TextView nameView;
        public TextView featuresView;
        public ImageView verifiedIcon;

        public InstructorViewHolder(View itemView) {
            super(itemView);
            this.mainLayout = (LinearLayout)itemView.findViewById(R.id.main_layout);
            this.image = (CircleImageView)itemView.findViewById(com.razorpay.R.id.image);
            this.nameView = (TextView) itemView.findViewById(R.id.name);
            this.featuresView = (TextView) itemView.findViewById(R.id.features);
            this.verifiedIcon = (ImageView) itemView.findViewById(R.id.verified);
            // Selecting the TextViews lets marquee ellipsizing, if the layout sets it, scroll long
            // text without the view having focus.
            this.nameView.setSelected(true);
            this.featuresView.setSelected(true);

            // showVerified is read here, once per holder, so changing the field later affects only
            // holders created afterwards; onBindViewHolder never touches verifiedIcon.
            if (showVerified) {
                verifiedIcon.setVisibility(View.VISIBLE);
            } else {
                verifiedIcon.setVisibility(View.GONE);
            }
        }
    }
}
