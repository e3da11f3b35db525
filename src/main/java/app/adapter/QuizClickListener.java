/*
 * Handles taps on a quiz title row. Both modes record the item as the selected quiz in the
 * adapter's view model and relabel the row's attempt view when the item is marked as attempted.
 * The non-zero mode first passes the quiz title and then the quiz to the adapter's listener to
 * start it.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.QuizTitleModel;
import com.reed.learning.R;

import timber.log.Timber;
import app.util.AppUtils;

public final class QuizClickListener implements View.OnClickListener {
    // 0 only selects the quiz, any other value also hands it to the listener first
    public final int mode;
    public final QuizTitleAdapter.QuizTitleViewHolder holder;
    public final QuizTitleModel item;
    public final QuizTitleAdapter owner;

    public QuizClickListener(QuizTitleAdapter owner, QuizTitleModel item, QuizTitleAdapter.QuizTitleViewHolder holder, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.owner.viewModel.setSelectedQuiz(this.item);
                // checkattempt must parse as an integer, or parseInt throws NumberFormatException.
                // Only the value 1 changes the label; other values leave it as it was.
                if (Integer.parseInt(this.item.getCheckattempt()) == 1) {
                    this.holder.binding.attemptView.setText(AppUtils.getStringRes(R.string.reattempt));
                }
                return;
            default:
                Timber.d("QuizTitleModel : %s", this.item.toString());
                // The title reaches the listener before startQuiz, and selection happens only
                // after the quiz has been started.
                this.owner.listener.setQuizTitle(this.item);
                this.owner.listener.startQuiz(this.item);
                this.owner.viewModel.setSelectedQuiz(this.item);
                if (Integer.parseInt(this.item.getCheckattempt()) == 1) {
                    this.holder.binding.attemptView.setText(AppUtils.getStringRes(R.string.reattempt));
                }
                return;
        }
    }
}
