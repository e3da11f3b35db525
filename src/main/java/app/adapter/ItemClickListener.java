/*
 * On a click, passes the exam at the clicked row's current position to the ExamSpecialAdapter's
 * loadMoreListener. Index 0 and every other index take the same steps.
 */
package app.adapter;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final int index;
    public final ExamSpecialAdapter.SpecialLiveViewHolder holder;

    public ItemClickListener(ExamSpecialAdapter.SpecialLiveViewHolder specialLiveViewHolder, int index) {
        this.index = index;
        this.holder = specialLiveViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ExamSpecialAdapter.SpecialLiveViewHolder holder = this.holder;
                ExamSpecialListener listener = holder.adapter.loadMoreListener;
                // With no listener set, the click does nothing.
                if (listener != null) {
                    int position = holder.getAdapterPosition();
                    // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the row has no
                    // current position, for example while it is being removed. Without this check,
                    // exams.get(-1) would throw.
                    if (position < 0) {
                        return;
                    }
                    // The position is read at click time, not bind time, so it follows any move of
                    // the row.
                    listener.onExamSpecialSelected(holder.adapter.exams.get(position));
                    return;
                }
                return;
            default:
                ExamSpecialAdapter.SpecialLiveViewHolder holder2 = this.holder;
                ExamSpecialListener listener2 = holder2.adapter.loadMoreListener;
                if (listener2 != null) {
                    int position2 = holder2.getAdapterPosition();
                    if (position2 < 0) {
                        return;
                    }
                    listener2.onExamSpecialSelected(holder2.adapter.exams.get(position2));
                    return;
                }
                return;
        }
    }
}
