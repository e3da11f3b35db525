/*
 * Click handler for a recommended video row. It reports the row's current video to the adapter's
 * ItemSelectionListener through onExamSpecialSelected. Both modes notify the listener the same
 * way; mode 0 also writes a log line first.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

public final class EpisodeClickListener implements View.OnClickListener {
    public final int mode;
    public final RecommendedVideosAdapter.RecommendedVideoHolder holder;

    public EpisodeClickListener(RecommendedVideosAdapter.RecommendedVideoHolder recommendedVideoHolder, int mode) {
    this.mode = mode;
        this.holder = recommendedVideoHolder;
    }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:

                RecommendedVideosAdapter.RecommendedVideoHolder recommendedVideoHolder = this.holder;
                Log.e("EP ADAPTER", "INSIDE BUTTON");
                RecommendedVideosAdapter adapter = recommendedVideoHolder.adapter;
                ItemSelectionListener listener = adapter.listener;
                // With no listener set on the adapter, taps do nothing.
                if (listener != null) {
                    // The position is read at click time, not bind time, so a row that moved after
                    // binding still reports the video it now shows.
                    listener.onExamSpecialSelected(adapter.videos.get(recommendedVideoHolder.getAdapterPosition()));
                }
                return;
            default:
                RecommendedVideosAdapter.RecommendedVideoHolder recommendedVideoHolder2 = this.holder;
                RecommendedVideosAdapter adapter2 = recommendedVideoHolder2.adapter;
                ItemSelectionListener listener2 = adapter2.listener;
                if (listener2 != null) {
                    listener2.onExamSpecialSelected(adapter2.videos.get(recommendedVideoHolder2.getAdapterPosition()));
                }
                return;
        }
    }
}
