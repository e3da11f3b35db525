package app.adapter;

import android.view.View;

import com.tornevo.core.model.QuizTitleModel;

/**
 * Quiz list row taps: mode 0 is the row, mode 1 the quiz image. Both hand the quiz to the
 * adapter's listener, but only while the row is enabled (a quiz not yet live or already ended is
 * disabled).
 */
public final class QuizItemClickListener implements View.OnClickListener {
    public final int mode;
    public final QuizListAdapter adapter;
    public final QuizTitleModel item;
    public final QuizListAdapter.QuizViewHolder holder;

    public QuizItemClickListener(QuizListAdapter adapter, QuizTitleModel item, QuizListAdapter.QuizViewHolder holder, int mode) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Enabled state is read at click time, so disabling the row later also blocks taps. With
        // no listener, nothing happens. mode does not change the outcome.
        if (!holder.itemView.isEnabled() || adapter.listener == null) {
            return;
        }
        adapter.listener.onQuizClick(item);
    }
}
