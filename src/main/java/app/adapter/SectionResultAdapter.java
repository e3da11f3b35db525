/*
 * Binds per-section test results into the element_section_result layout, one row per
 * SectionOverviewEntity. Each holder looks up its eight text views once and wraps them in a
 * ScreenProvider. Bind then fills in the section name, four time totals and three answer counts.
 * The time totals are seconds, which formatDuration turns into hour, minute and second parts.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ScreenProvider;
import util.StringUtils;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.SectionOverviewEntity;
import com.reed.learning.R;

import java.util.ArrayList;

public class SectionResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is read directly, so row count and contents follow whatever it holds when
     * RecyclerView asks.
     */
    public final ArrayList<SectionOverviewEntity> sections;

    public SectionResultAdapter(final ArrayList<SectionOverviewEntity> sections) {
        this.sections = sections;
    }

    @Override
    public int getItemCount() {
        return this.sections.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final SectionOverviewEntity entity = this.sections.get(position);
        // The section name is set as it is, the four durations pass through formatDuration, and
        // the correct, incorrect and unattempted counts become decimal text by string
        // concatenation.
        if (holder instanceof SectionResultViewHolder) {
            final SectionResultViewHolder sectionResultViewHolder = (SectionResultViewHolder) holder;
            ((TextView) sectionResultViewHolder.binding.imageView).setText(entity.getSectionName());
            ((TextView) sectionResultViewHolder.binding.cardView).setText(this.formatDuration(entity.getTotalTimeConsumed()));
            ((TextView) sectionResultViewHolder.binding.labelView).setText(this.formatDuration(entity.getCorrectAnswerTimeConsumed()));
            ((TextView) sectionResultViewHolder.binding.infoView).setText(this.formatDuration(entity.getWrongAnswerTimeConsumed()));
            ((TextView) sectionResultViewHolder.binding.actionView).setText(this.formatDuration(entity.getUnAttemptedAnswerTimeConsumed()));
            ((TextView) sectionResultViewHolder.binding.textView).setText("" + entity.getCorrect());
            ((TextView) sectionResultViewHolder.binding.footerView).setText("" + entity.getIncorrect());
            ((TextView) sectionResultViewHolder.binding.secondView).setText("" + entity.getUnattempted());
        } else {
            final PlaceholderViewHolder placeholderViewHolder = (PlaceholderViewHolder) holder;
            final int correct = entity.correct;
            final int placeholderType = PlaceholderViewHolder.PLACEHOLDER_TYPE;
            java.util.Objects.requireNonNull(placeholderViewHolder);
            java.util.Objects.requireNonNull(null);
            throw null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // viewType is ignored; every row inflates element_section_result into a
        // SectionResultViewHolder.
        return new SectionResultViewHolder(ViewInflater.inflate2(parent, R.layout.element_section_result, parent, false));
    }

    /**
     * Splits the seconds into whole hours, the minutes left within the hour, and the seconds left
     * within the minute. For example, 3725 gives 1 hour with 125 seconds left, which is 2 min and
     * 5 sec.
     */
    public String formatDuration(final long seconds) {
        final long hours = seconds / 3600L;
        final long minutes = seconds % 3600L / 60L;
        final long remainingSeconds = seconds % 3600L % 60L;
        // Once hours are shown, minutes always appear, even at zero: 3605 gives "1 hr 0 min 5
        // sec".
        if (hours > 0L) {
            return hours + " hr " + minutes + " min " + remainingSeconds + " sec";
        }
        // Under an hour, the minute form applies from 60 seconds up: 75 gives "1 min 15 sec".
        if (minutes > 0L) {
            return minutes + " min " + remainingSeconds + " sec";
        }
        // Under a minute, only the seconds reach StringUtils.formatWithSuffix. Negative input
        // never passes the greater-than-zero tests and ends up here with only its remainder; -90
        // passes -30.
        return StringUtils.formatWithSuffix(remainingSeconds, " sec");
    }

    public static class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        public static final int PLACEHOLDER_TYPE = 0;

        protected PlaceholderViewHolder() {
            super(null);
        }
    }

    /**
     * Holds a ScreenProvider built from the row's root, which must be a LinearLayout, and its
     * eight text views.
     */
    public static class SectionResultViewHolder extends RecyclerView.ViewHolder {

        public final ScreenProvider binding;

        public SectionResultViewHolder(final View rootView) {
            super(rootView);
            // id tracks the view looked up last, so the error names the missing one
            int id = R.id.correct_question;
            // Lookups run in a fixed order. Each nested level is entered only when the previous
            // view was found, and binding is assigned only at the innermost level.
            final TextView correctQuestion = (TextView) ViewBindings.findChildViewById(rootView, R.id.correct_question);
            if (correctQuestion != null) {
                id = R.id.correct_time;
                final TextView correctTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.correct_time);
                if (correctTime != null) {
                    id = R.id.incorrect_time;
                    final TextView incorrectTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.incorrect_time);
                    if (incorrectTime != null) {
                        id = R.id.section_total_time;
                        final TextView sectionTotalTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.section_total_time);
                        if (sectionTotalTime != null) {
                            id = com.razorpay.R.id.title;
                            final TextView title = (TextView) ViewBindings.findChildViewById(rootView, com.razorpay.R.id.title);
                            if (title != null) {
                                id = R.id.unattempt_question;
                                final TextView unattemptQuestion = (TextView) ViewBindings.findChildViewById(rootView, R.id.unattempt_question);
                                if (unattemptQuestion != null) {
                                    id = R.id.unattempt_time;
                                    final TextView unattemptTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.unattempt_time);
                                    if (unattemptTime != null) {
                                        id = R.id.wrong_question;
                                        final TextView wrongQuestion = (TextView) ViewBindings.findChildViewById(rootView, R.id.wrong_question);
                                        if (wrongQuestion != null) {
                                            // The root is cast to LinearLayout, so any other root
                                            // type throws ClassCastException here.
                                            this.binding = new ScreenProvider((LinearLayout) rootView, correctQuestion, correctTime, incorrectTime, sectionTotalTime, title, unattemptQuestion, unattemptTime, wrongQuestion);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // For example, with correct_question and correct_time present but incorrect_time
            // absent, the message names incorrect_time.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
    }
}
