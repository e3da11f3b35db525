/*
 * Shows a list of exams as clickable cards in a RecyclerView. onCreateViewHolder inflates the item
 * layout, and ExamViewHolder looks up the row's child views into an ExamRowHolder, failing at once
 * if one is absent. onBindViewHolder then fills that holder from the exam at the position: logo
 * image, name, and category in title case. It also attaches a fresh listener to the card and to
 * the view button on every bind. The item count always follows the size of the list passed in.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ExamRowHolder;
import app.util.AppUtils;
import app.util.ImageUtils;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.google.android.material.chip.Chip;
import com.reed.learning.R;

import java.util.List;

public final class ExamListAdapter2 extends RecyclerView.Adapter {
    /**
     * This is the caller's own list, cast rather than copied, so getItemCount and binding always
     * read its current contents.
     */
    public final List<YoutubeClassExamListModel> exams;

    public ExamListAdapter2(List<? extends YoutubeClassExamListModel> list) {
        // The unchecked cast is harmless here because the adapter only reads from the list and
        // never adds to it.
        this.exams = (List<YoutubeClassExamListModel>) list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.exams.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView only hands back holders made by onCreateViewHolder, so this cast always
        // sees an ExamViewHolder.
        ExamViewHolder examViewHolder = (ExamViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(examViewHolder, "holder");
        YoutubeClassExamListModel examListModel = this.exams.get(position);
        ExamRowHolder examRowHolder = examViewHolder.binding;
        ImageUtils.loadImageUrl(examRowHolder.a().getContext(), examRowHolder.thumbnail, examListModel.getExam_logo());
        examRowHolder.title.setText(examListModel.getExam_name());
        // The card listener gets both the row views and the exam model, while the view button's
        // listener gets only the row views.
        examRowHolder.card.setOnClickListener(new ItemClickListener2(examRowHolder, examListModel));
        examRowHolder.viewButton.setOnClickListener(new BrowseCourseListener(examRowHolder));
        // The category text is passed through toTitleCase before display rather than shown as
        // stored.
        examRowHolder.category.setText(AppUtils.toTitleCase(examListModel.getExam_category()));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // The item view is not attached to the parent (false), because RecyclerView adds item
        // views itself.
        View view = LayoutInflaters.inflateChecked(parent, R.layout.horizontal_home_free_courses_item, parent, false, "from(parent.context)\n   \u2026rses_item, parent, false)");
        return new ExamViewHolder(view);
    }

    public final class ExamViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set only when every child lookup succeeds; otherwise the constructor throws and no
         * holder exists.
         */
        public final ExamRowHolder binding;

        public ExamViewHolder(View view) {
            super(view);
            // Look up each child view; the id of the first missing one is reported.
            int id = R.id.category;
            Chip chip = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.category);
            if (chip != null) {
                // The row's root view must itself be a CardView, or this cast throws. It is passed
                // twice to ExamRowHolder, as the root and as the card.
                CardView cardView = (CardView) view;
                id = R.id.price;
                TextView priceView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.price);
                if (priceView != null) {
                    id = R.id.thumbnail;
                    ImageView thumbnailView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.thumbnail);
                    if (thumbnailView != null) {
                        // The title id comes from the com.razorpay R class, not the app's R.
                        id = com.razorpay.R.id.title;
                        TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                        if (titleView != null) {
                            id = R.id.viewButton;
                            Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.viewButton);
                            if (button != null) {
                                this.binding = new ExamRowHolder(cardView, chip, cardView, priceView, thumbnailView, titleView, button);
                                return;
                            }
                        }
                    }
                }
            }
            // id still holds the lookup that failed. For example, if the price view is absent, id
            // is R.id.price and the message names that resource.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
