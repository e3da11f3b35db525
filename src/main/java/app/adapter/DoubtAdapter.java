/*
 * Shows a list of doubts as cards, each with its author, formatted time, text, an optional image
 * and an optional exam label. Each view holder checks and binds its card's child views once. Each
 * bind looks up the doubt's exam name by id in the exams list and shows the delete icon only for
 * the session user's own doubts. It then attaches DoubtClickListener instances to the delete icon
 * and the card. Both lists are held by reference, so the row count follows the doubts list as the
 * caller changes it.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiLayoutBinding2;
import app.util.AppUtils;
import app.util.LoginSessionStore;

import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.bumptech.glide.Glide;
import com.reed.learning.R;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DoubtAdapter extends RecyclerView.Adapter {
    /**
     * Indexed directly by position in onBindViewHolder, so it must not change without the adapter
     * being notified.
     */
    public final List<DoubtListDataModel> doubts;
    public final DoubtActionListener listener;
    /**
     * Used only to find an exam name by id; it has no effect on the row count.
     */
    public final List<DoubtExamDataModel> exams;

    public interface DoubtActionListener {
        void deleteDoubt(String doubtId);

        void onDoubtClicked(DoubtListDataModel item);
    }

    public DoubtAdapter(List<DoubtListDataModel> doubts, DoubtActionListener listener, List<DoubtExamDataModel> exams) {
        super();
        this.doubts = doubts;
        this.listener = listener;
        this.exams = exams;
    }

    public final class DoubtViewHolder extends RecyclerView.ViewHolder {
        public final MultiLayoutBinding2 binding;

        public DoubtViewHolder(View view) {
            super(view);
            // missingId always names the view about to be checked, so when a lookup returns null
            // the exception below reports the first absent id, even if earlier ones were found.
            int missingId = R.id.delete;
            ImageView delete = (ImageView) ViewBindings.findChildViewById(view, R.id.delete);
            if (delete != null) {
                missingId = R.id.dot;
                ImageView dot = (ImageView) ViewBindings.findChildViewById(view, R.id.dot);
                if (dot != null) {
                    // The root view itself must be a CardView; the binding receives it twice, as
                    // its first and fourth arguments.
                    CardView card = (CardView) view;
                    missingId = R.id.doubt_image;
                    ImageView doubtImage = (ImageView) ViewBindings.findChildViewById(view, R.id.doubt_image);
                    if (doubtImage != null) {
                        missingId = R.id.doubt_text;
                        TextView doubtText = (TextView) ViewBindings.findChildViewById(view, R.id.doubt_text);
                        if (doubtText != null) {
                            missingId = R.id.doubt_tile;
                            LinearLayout doubtTile = (LinearLayout) ViewBindings.findChildViewById(view, R.id.doubt_tile);
                            if (doubtTile != null) {
                                missingId = R.id.exam_name;
                                TextView examName = (TextView) ViewBindings.findChildViewById(view, R.id.exam_name);
                                if (examName != null) {
                                    missingId = com.razorpay.R.id.time;
                                    TextView time = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.time);
                                    if (time != null) {
                                        missingId = R.id.username;
                                        TextView username = (TextView) ViewBindings.findChildViewById(view, R.id.username);
                                        if (username != null) {
                                            binding = new MultiLayoutBinding2(card, delete, dot, card, doubtImage,
                                                    doubtText, doubtTile, examName, time, username);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoubtViewHolder(LayoutInflaters.inflateChecked(parent, R.layout.doubt_item_layout, parent, false,
                "from(parent.context).inf\u2026em_layout, parent, false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DoubtViewHolder doubtViewHolder = (DoubtViewHolder) holder;
        DoubtListDataModel item = doubts.get(position);
        MultiLayoutBinding2 binding = doubtViewHolder.binding;
        // Stays empty unless a matching exam is found, and an empty name keeps the exam label
        // hidden.
        String subjectName = "";
        try {
            // Keeps every exam whose id equals the doubt's exam id, using Objects.equals so null
            // ids match only each other. For example, exams with ids 3 and 5 and a doubt with exam
            // id 5 give one match, and that exam's name is used.
            ArrayList<DoubtExamDataModel> matchingExams = new ArrayList<>();
            for (DoubtExamDataModel exam : exams) {
                if (Objects.equals(exam.getId(), item.getExamId())) {
                    matchingExams.add(exam);
                }
            }
            // With no match get(0) throws and the catch leaves subjectName empty; with several
            // matches the first in list order wins.
            subjectName = matchingExams.get(0).getExamName();
        } catch (Exception ignored) {
            // No matching exam: the exam label stays hidden.
        }
        ((TextView) binding.username).setText(item.getUserName());
        ((TextView) binding.time).setText(AppUtils.formatDate(item.getDatetime()));
        ((TextView) binding.doubtText).setText(item.getDoubt());
        // Both branches set visibility because holders are reused; without the else, a recycled
        // card could keep a previous doubt's exam label.
        if (!AppUtils.isListEmpty(exams) && !AppUtils.isNullOrEmpty(subjectName)) {
            ((TextView) binding.examName).setVisibility(View.VISIBLE);
            ((TextView) binding.examName).setText(subjectName);
        } else {
            ((TextView) binding.examName).setVisibility(View.GONE);
        }
        // Compares the doubt's user id with the user id held by LoginSessionStore.
        if (Objects.equals(item.getUserId(), LoginSessionStore.getInstance().getUserId())) {
            ((ImageView) binding.delete).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) binding.delete).setVisibility(View.GONE);
        }
        // The image view is hidden when AppUtils.isNullOrEmpty holds for the image; otherwise
        // Glide loads it through the card.
        if (AppUtils.isNullOrEmpty(item.getImage())) {
            ((ImageView) binding.doubtImage).setVisibility(View.GONE);
        } else {
            Glide.with((CardView) binding.card).load(item.getImage()).into((ImageView) binding.doubtImage);
            ((ImageView) binding.doubtImage).setVisibility(View.VISIBLE);
        }
        ((ImageView) binding.delete).setOnClickListener(new DoubtClickListener(this, item, 0));
        ((CardView) binding.card).setOnClickListener(new DoubtClickListener(this, item, 1));
    }

    @Override
    public int getItemCount() {
        return doubts.size();
    }
}
