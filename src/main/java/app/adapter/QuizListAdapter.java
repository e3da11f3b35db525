/*
 * Shows quizzes in a RecyclerView where a null entry in quizzes becomes a loading row and every
 * other entry a quiz row. Each quiz row shows title, question count, a status computed from its
 * start and end strings against the current time, and a displayed count derived from the quiz id,
 * the row position and the days elapsed since a fixed date. Row and image taps go to
 * QuizItemClickListener with indexes 0 and 1, which receives this adapter, the model and the
 * holder.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecordRowBinding;
import app.callbacks.DeveloperOptionBinding;
import app.contract.QuizTitleView;
import app.util.AppUtils;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.QuizTitleModel;
import com.reed.learning.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class QuizListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list; null entries are allowed and mark loading rows through getItemViewType.
     */
    public final List<QuizTitleModel> quizzes;
    public final QuizClickListener listener;
    public final QuizTitleView host;
    /**
     * Pattern with a time zone suffix; parseTime receives it for both the start and end strings of
     * each quiz.
     */
    public final SimpleDateFormat dateFormat;

    public QuizListAdapter(QuizTitleView host, QuizClickListener quizClickListener) {
        this.host = host;
        this.quizzes = new ArrayList<>();
        this.listener = quizClickListener;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate;
        // View type 0 from getItemViewType means a quiz row; any other value, i.e. 1 for null
        // entries, gets the loading layout.
        if (i == 0) {
            inflate = ViewInflater.inflate2(viewGroup, R.layout.quiz_list_content, viewGroup, false);
            return new QuizViewHolder(inflate);
        }
        inflate = ViewInflater.inflate2(viewGroup, R.layout.recycler_item_loading, viewGroup, false);
        return new LoadingViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        // Loading holders are skipped, since their entry is null and they show no data.
        if (holder instanceof QuizViewHolder) {
            QuizViewHolder quizViewHolder = (QuizViewHolder) holder;
            final QuizTitleModel quizTitleModel = quizzes.get(i);

            quizViewHolder.binding.quizTitle.setText(quizTitleModel.getTitle());
            quizViewHolder.binding.quizQuestionCount.setText(quizTitleModel.getTotalquestion());

            long parseTime = AppUtils.parseTime(quizTitleModel.getDateTimeStart(), dateFormat);
            long parseTime2 = AppUtils.parseTime(quizTitleModel.getDateTimeEnd(), dateFormat);
            long currentTimeMillis = System.currentTimeMillis();
            // With s start, e end and now the current time, the status branch runs when now is
            // outside s..e, s differs from e, and a now not before s also needs s not after e.
            // Example s=1000, e=2000: now=500 or 2500 enters it, now=1500 takes the else branch.
            // Equal start and end always take the else branch and leave the row enabled.
            if ((currentTimeMillis < parseTime || currentTimeMillis > parseTime2) && parseTime != parseTime2 && (currentTimeMillis < parseTime || parseTime <= parseTime2)) {
                // A future start shows the go-live text with the raw start string and disables the
                // row; a past end with s not after e shows the ended text and also disables it.
                if (AppUtils.isFuture(quizTitleModel.getDateTimeStart())) {
                    quizViewHolder.binding.quizStatus.setVisibility(View.VISIBLE);
                    quizViewHolder.binding.quizStatus.setText(AppUtils.getStringRes(R.string.quiz_will_go_live_at) + " " + quizTitleModel.getDateTimeStart());
                    quizViewHolder.itemView.setEnabled(false);
                    quizViewHolder.binding.attemptLayout.setVisibility(View.GONE);
                } else if (AppUtils.isPast(quizTitleModel.getDateTimeEnd()) && parseTime <= parseTime2) {
                    quizViewHolder.binding.quizStatus.setVisibility(View.VISIBLE);
                    quizViewHolder.binding.quizStatus.setText(AppUtils.getStringRes(R.string.test_has_ended));
                    quizViewHolder.itemView.setEnabled(false);
                    quizViewHolder.binding.attemptLayout.setVisibility(View.GONE);
                }
            } else {
                quizViewHolder.binding.quizStatus.setVisibility(View.GONE);
                quizViewHolder.itemView.setEnabled(true);
                quizViewHolder.binding.attemptLayout.setVisibility(View.VISIBLE);
            }

            // Both click objects also get the holder and are replaced on every bind, so they carry
            // the model bound now.
            quizViewHolder.itemView.setOnClickListener(new QuizItemClickListener(this, quizTitleModel, quizViewHolder, 0));

            quizViewHolder.binding.quizImage.setOnClickListener(new QuizItemClickListener(this, quizTitleModel, quizViewHolder, 1));

            // date starts as the current time and keeps it if parsing the fixed literal throws.
            Date date = Calendar.getInstance().getTime();
            try {
                date = new SimpleDateFormat("dd/MM/yyyy").parse("01/06/2020");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Displayed view count grows by a fixed amount per day since the start date
            long diff = AppUtils.daysBetween(date, Calendar.getInstance().getTime()) * (i % 2 == 0 ? 2245L : 2276L);
            // The quiz id is the base, so id "7" with diff 22450 displays 22457; Long.parseLong
            // throws NumberFormatException for an id that is not a plain integer.
            long current_views = Long.parseLong(quizTitleModel.getId()) + diff;

            // The cap depends on diff alone, not on the id: at an even position 45 days give
            // 101025, and the view_cap string shows instead of a number.
            if (diff >= 100000) {
                quizViewHolder.binding.attemptCount.setText(R.string.view_cap);
            } else {
                quizViewHolder.binding.attemptCount.setText(String.valueOf(current_views));
            }
        }
    }


    @Override
    public int getItemCount() {
        return this.quizzes.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Null entries report type 1, which onCreateViewHolder turns into the loading row.
        return this.quizzes.get(i) == null ? 1 : 0;
    }

    public interface QuizClickListener {
        void onQuizClick(QuizTitleModel model);
    }

    public static class QuizViewHolder extends RecyclerView.ViewHolder {
        public final RecordRowBinding binding;

        public QuizViewHolder(View rootView) {
            super(rootView);
            // id tracks the view being looked up, so the exception after the chain names the first
            // required child missing from quiz_list_content.
            int id = R.id.attempt_count;
            TextView attemptCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.attempt_count);
            if (attemptCount != null) {
                id = R.id.attempt_layout;
                LinearLayout attemptLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.attempt_layout);
                if (attemptLayout != null) {
                    id = R.id.iv_attempt;
                    ImageView ivAttempt = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_attempt);
                    if (ivAttempt != null) {
                        id = R.id.quiz_attempt;
                        TextView quizAttempt = (TextView) ViewBindings.findChildViewById(rootView, R.id.quiz_attempt);
                        if (quizAttempt != null) {
                            id = R.id.quiz_attempt2;
                            ImageView quizAttempt2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.quiz_attempt2);
                            if (quizAttempt2 != null) {
                                id = R.id.quiz_image;
                                ImageView quizImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.quiz_image);
                                if (quizImage != null) {
                                    id = R.id.quiz_question_count;
                                    TextView quizQuestionCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.quiz_question_count);
                                    if (quizQuestionCount != null) {
                                        id = R.id.quiz_status;
                                        TextView quizStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.quiz_status);
                                        if (quizStatus != null) {
                                            id = R.id.quiz_title;
                                            TextView quizTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.quiz_title);
                                            if (quizTitle != null) {
                                                id = R.id.view_and_view_count;
                                                LinearLayout viewAndViewCount = (LinearLayout) ViewBindings.findChildViewById(rootView,
                                                        R.id.view_and_view_count);
                                                if (viewAndViewCount != null) {
                                                    id = R.id.view_count_layout;
                                                    LinearLayout viewCountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView,
                                                            R.id.view_count_layout);
                                                    if (viewCountLayout != null) {
                                                        // The root is cast to LinearLayout, so
                                                        // quiz_list_content's root view must be one.
                                                        this.binding = new RecordRowBinding((LinearLayout) rootView, attemptCount,
                                                                attemptLayout, ivAttempt, quizAttempt, quizAttempt2, quizImage,
                                                                quizQuestionCount, quizStatus, quizTitle, viewAndViewCount,
                                                                viewCountLayout);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Holder for the placeholder row shown for null entries; onBindViewHolder leaves it untouched.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
            DeveloperOptionBinding.bind(view);
        }
    }
}
