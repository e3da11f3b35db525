package app.adapter;

// Re-enables a current-affairs row or article row after the delay that guards against double taps.
public final class RowEnableRunnable implements Runnable {
    public final Object holder;

    public RowEnableRunnable(CaAdapter.CaViewHolder holder) {
        this.holder = holder;
    }

    public RowEnableRunnable(CurrentAffairsAdapter.CurrentAffairsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Only the two constructors set holder, so anything other than a CaViewHolder is a
        // CurrentAffairsViewHolder.
        if (holder instanceof CaAdapter.CaViewHolder) {
            ((CaAdapter.CaViewHolder) holder).layout.setEnabled(true);
        } else {
            ((CurrentAffairsAdapter.CurrentAffairsViewHolder) holder).itemLayout.setEnabled(true);
        }
    }
}
