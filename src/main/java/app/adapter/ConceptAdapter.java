/*
 * Displays concept cards in list order, each showing the concept's logo and name from its
 * AllConceptModel. Binding loads the logo through ImageUtils and gives each card an
 * ItemClickListener2 built from this adapter and the row's model. The course-related strings
 * passed to the constructor are kept on public fields alongside the list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageUtils;

import com.tornevo.core.model.AllConceptModel;
import com.reed.learning.R;

import java.util.List;

public class ConceptAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<AllConceptModel> concepts;
    public String courseId;
    public String categoryId;
    public String courseName;
    public String parentId;
    public String isPurchased;

    public ConceptAdapter(Context context, List<AllConceptModel> concepts, String courseId, String categoryId, String courseName, String parentId) {
        this.context = context;
        this.concepts = concepts;
        this.courseId = courseId;
        this.categoryId = categoryId;
        this.parentId = parentId;
        this.courseName = courseName;
    }

    @Override
    public int getItemCount() {
        // One card per concept. The list is read directly, so changes to it need a matching notify
        // call before they show.
        return concepts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConceptViewHolder conceptViewHolder = (ConceptViewHolder) holder;

        AllConceptModel allTopicModel = concepts.get(position);
        ImageUtils.loadImageUrl(context, conceptViewHolder.topicLogo, allTopicModel.getConcept_logo());
        conceptViewHolder.topicTitle.setText(allTopicModel.getConcept_name());

        // The listener receives both the adapter and the bound model, so a click refers to this
        // row's concept object rather than to a position.
        conceptViewHolder.topicCard.setOnClickListener(new ItemClickListener2(this, allTopicModel));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.alltopicrow, parent, false);
        // Replaces the inflated view's parameters: full list width, height fitted to content.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return new ConceptViewHolder(view);
    }

    public class ConceptViewHolder extends RecyclerView.ViewHolder {
        public CardView topicCard;
        public TextView topicTitle;
        public ImageView topicLogo;

        public ConceptViewHolder(@NonNull View itemView) {
            super(itemView);

            topicCard = (CardView) itemView.findViewById(R.id.topicrowcard);

            topicTitle = (TextView) itemView.findViewById(R.id.textviewtopic);

            topicLogo = (ImageView) itemView.findViewById(R.id.logo);
        }
    }
}
