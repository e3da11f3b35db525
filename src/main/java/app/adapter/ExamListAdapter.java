/*
 * Lists exams as rows showing each exam's name, lesson count and logo, bound from the exams list
 * at the row's position. Tapping a row's card hands this adapter and the position to a
 * PositionClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PositionClickListener;
import app.util.ImageUtils;

import com.tornevo.core.model.YoutubeClassExamListModel;
import com.reed.learning.R;

import java.util.ArrayList;

public class ExamListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Read directly by getItemCount and onBindViewHolder, so changes to it need a notify call
     * before they show.
     */
    public ArrayList<YoutubeClassExamListModel> exams;

    public ExamListAdapter(Context context,ArrayList<YoutubeClassExamListModel> exams) {
        this.context = context;
        this.exams = exams;
    }

    @Override
    public int getItemCount() {
        return exams.size();
    }

    public class ExamViewHolder extends RecyclerView.ViewHolder {
        public ImageView examIcon;
        public TextView examName;
        public TextView lessonsCount;
        public CardView cardView;

        public ExamViewHolder(View itemView) {
            super(itemView);
            this.examName = (TextView) itemView.findViewById(R.id.item_label);
            this.cardView = (CardView) itemView.findViewById(R.id.cardviewrow);
            this.examIcon = (ImageView) itemView.findViewById(R.id.exam_icon);
            this.lessonsCount = (TextView) itemView.findViewById(R.id.item_label_video);
        }
    }

    @Override
    public ExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent without attaching, so it gets the parent's layout
        // params and RecyclerView adds it itself.
        View view = ViewInflater.inflate(parent,R.layout.item_custom_row_layout,parent,false);
        ExamViewHolder viewHolder = new ExamViewHolder(view);
        return viewHolder;
    }



    /**
     * Each bind resets all three views and the click listener, because holders are recycled across
     * positions. The lesson count is formatted with %s, so 12 shows as "12 lessons" and a null
     * count shows as "null lessons".
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ExamViewHolder)holder).examName.setText(exams.get(position).getExam_name());
        ((ExamViewHolder)holder).lessonsCount.setText(String.format("%s lessons", exams.get(position).getTotalvideos()));
        // Logo loading is left to ImageUtils, using the adapter's context.
        ImageUtils.loadImageUrl(context,((ExamViewHolder)holder).examIcon, exams.get(position).getExam_logo());
        ((ExamViewHolder)holder).cardView.setOnClickListener(new PositionClickListener(this,position));
    }


}
