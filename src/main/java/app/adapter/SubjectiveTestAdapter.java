/*
 * Shows subjective tests as cards with question, mark and minute counts and an attempt button, and
 * shows null entries as a spinner row. A test whose free flag is "0" appears locked and greyed
 * when the subjective status is "0", and unlocked otherwise. Rows are built by looking up each
 * child view by id, and a NullPointerException names the first id that is missing. Callers add
 * tests through addItems, which appends them and redraws the whole list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.reed.learning.R;

import app.binding.PdfItemBinding;
import app.callbacks.DeveloperOptionBinding;
import app.contract.TestView;
import app.util.ImageUtils;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

public class SubjectiveTestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list starts empty and only addItems grows it. Null entries render as loading rows, and
     * binding skips them.
     */
    public List<TestSubjectiveModel> items = new ArrayList<>();
    public final TestView listener;
    public final Context context;
    /**
     * This may be null, and then no logo is loaded into the card image.
     */
    public TestSeriesModel major;

    /**
     * It is compared with "0" to decide locking, and null counts as unlocked.
     */
    public final String subjectiveStatus;

    public SubjectiveTestAdapter(Context context, TestView listener, TestSeriesModel major, String subjectiveStatus) {
        this.context = context;
        this.listener = listener;
        this.major = major;
        this.subjectiveStatus = subjectiveStatus;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // A null entry stands for the loading row
    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? 1 : 0;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind, so only test cards get past this check.
        if (holder instanceof SubjectiveViewHolder) {
            SubjectiveViewHolder viewHolder = (SubjectiveViewHolder) holder;
            TestSubjectiveModel model = items.get(position);

            if (major != null) {
                ImageUtils.loadImageUrl(context, viewHolder.binding.image, major.getLogo());
            }

            viewHolder.binding.name.setText(model.getTitle());
            // The subtitle is given the title but then hidden, so only the name view shows it.
            viewHolder.binding.subtitle.setText(model.getTitle());
            viewHolder.binding.subtitle.setVisibility(View.GONE);
            // The counts are inserted as they are: 25 questions, 100 marks and 60 minutes read "25
            // Questions", "100 Marks" and "60 Minutes".
            viewHolder.binding.questions.setText(String.format("%s Questions", model.getQuestions()));
            viewHolder.binding.marks.setText(String.format("%s Marks", model.getMarks()));
            viewHolder.binding.minutes.setText(String.format("%s Minutes", model.getTime()));
            // The attempt listener is set on locked and unlocked cards alike, and locking changes
            // only the look here.
            viewHolder.binding.attempt.setOnClickListener(new ItemClickListener2(this, model));
            // A free flag of "0" with status "0" locks the card. A free flag of "0" with status
            // "1" or null unlocks it, and any other free flag, null included, unlocks it whatever
            // the status. Every branch sets all four properties, so a recycled card never keeps an
            // earlier lock state.
            if ("0".equals(model.getFreeFlag())){
                if (subjectiveStatus != null && "0".equals(subjectiveStatus)) {
                    viewHolder.binding.lock.setVisibility(View.VISIBLE);
                    // A locked card is dimmed to 80% opacity, its image is hidden and its attempt
                    // button turns grey.
                    viewHolder.binding.mainCard.setAlpha(0.8f);
                    viewHolder.binding.image.setVisibility(View.GONE);
                    LayoutColorHelper.setBackgroundFromColor(context, R.color.gray, viewHolder.binding.attempt);
                } else {
                    viewHolder.binding.lock.setVisibility(View.GONE);
                    viewHolder.binding.mainCard.setAlpha(1f);
                    viewHolder.binding.image.setVisibility(View.VISIBLE);
                    LayoutColorHelper.setBackgroundFromColor(context, R.color.button_yellow, viewHolder.binding.attempt);
                }
            }else {
                viewHolder.binding.lock.setVisibility(View.GONE);
                viewHolder.binding.mainCard.setAlpha(1f);
                viewHolder.binding.image.setVisibility(View.VISIBLE);
                LayoutColorHelper.setBackgroundFromColor(context, R.color.button_yellow, viewHolder.binding.attempt);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        if (viewType == 0) {
            View view = layoutInflater.inflate(R.layout.element_test_subjective, parent, false);
            // i always holds the id currently being looked up, so the exception after the chain
            // names the first view that was not found.
            int i = R.id.attempt;
            LinearLayout attempt = (LinearLayout) ViewBindings.findChildViewById(view, R.id.attempt);
            if (attempt != null) {
                i = com.razorpay.R.id.image;
                ImageView image = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.image);
                if (image != null) {
                    i = R.id.lock;
                    ImageView lock = (ImageView) ViewBindings.findChildViewById(view, R.id.lock);
                    if (lock != null) {
                        i = R.id.main_card;
                        CardView mainCard = (CardView) ViewBindings.findChildViewById(view, R.id.main_card);
                        if (mainCard != null) {
                            i = R.id.marks;
                            TextView marks = (TextView) ViewBindings.findChildViewById(view, R.id.marks);
                            if (marks != null) {
                                i = R.id.minutes;
                                TextView minutes = (TextView) ViewBindings.findChildViewById(view, R.id.minutes);
                                if (minutes != null) {
                                    i = R.id.name;
                                    TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                                    if (name != null) {
                                        i = R.id.questions;
                                        TextView questions = (TextView) ViewBindings.findChildViewById(view, R.id.questions);
                                        if (questions != null) {
                                            i = R.id.subtitle;
                                            TextView subtitle = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle);
                                            if (subtitle != null) {
                                                // This is reached only when all nine child views
                                                // exist, and the root must be a RelativeLayout or
                                                // the cast throws.
                                                return new SubjectiveViewHolder(new PdfItemBinding((RelativeLayout) view, attempt, image, lock, mainCard, marks, minutes, name, questions, subtitle));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the failing id into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        // Any non-zero view type gets the loading row, which needs only a progressBar inside a
        // LinearLayout root.
        View view = layoutInflater.inflate(R.layout.item_loading, parent, false);
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
        if (progressBar != null) {
            return new LoadingViewHolder(new DeveloperOptionBinding((LinearLayout) view, progressBar));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.progressBar)));
    }

    /**
     * Appends the whole list, nulls included, and redraws every row with notifyDataSetChanged. A
     * null list throws.
     */
    public void addItems(List<TestSubjectiveModel> model) {
        items.addAll(model);
        notifyDataSetChanged();
    }

    /**
     * Wraps the loading row, which holds no views of its own.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(@NonNull DeveloperOptionBinding binding) {
            super(binding.getRoot());
        }
    }

    public static class SubjectiveViewHolder extends RecyclerView.ViewHolder {

        /**
         * Gives the bind code direct access to the card views found in onCreateViewHolder.
         */
        public final PdfItemBinding binding;

        public SubjectiveViewHolder(@NonNull PdfItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
