/*
 * Routes a click on a downloaded-video row to the adapter's download manager. The action code
 * fixed at construction picks the manager call. Each instance holds an adapter, a view holder and
 * that code, and a click reads the row id from the holder at that moment.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.adapter.NewDownloadVideoAdapter;

public final class DownloadVideoClickListener implements View.OnClickListener {

    /**
     * 0 shares, 1 selects and 2 deletes. Any other value falls back to selecting.
     */
    public final int action;

    public final NewDownloadVideoAdapter adapter;

    public final NewDownloadVideoAdapter.VideoDownloadViewHolder holder;

    public DownloadVideoClickListener(NewDownloadVideoAdapter newDownloadVideoAdapter, NewDownloadVideoAdapter.VideoDownloadViewHolder videoDownloadViewHolder, int action) {
        this.action = action;
        this.adapter = newDownloadVideoAdapter;
        this.holder = videoDownloadViewHolder;
    }

    @Override
    public final void onClick(View v) {
        // The id is read from the holder on each click, so a holder rebound to another row reports
        // its current id.
        switch (this.action) {
            case 0:
                NewDownloadVideoAdapter adapter = this.adapter;
                NewDownloadVideoAdapter.VideoDownloadViewHolder videoDownloadViewHolder = this.holder;
                adapter.downloadManager.onItemShared(videoDownloadViewHolder.id);
                return;
            case 1:
                NewDownloadVideoAdapter albumDownloadAdapter2 = this.adapter;
                NewDownloadVideoAdapter.VideoDownloadViewHolder videoDownloadViewHolder2 = this.holder;
                albumDownloadAdapter2.downloadManager.onItemSelected(videoDownloadViewHolder2.id);
                return;
            case 2:
                NewDownloadVideoAdapter albumDownloadAdapter3 = this.adapter;
                NewDownloadVideoAdapter.VideoDownloadViewHolder videoDownloadViewHolder3 = this.holder;
                albumDownloadAdapter3.downloadManager.onItemDeleted(videoDownloadViewHolder3.id);
                return;
            // Unknown action codes end up here and behave exactly like code 1.
            default:
                NewDownloadVideoAdapter albumDownloadAdapter4 = this.adapter;
                NewDownloadVideoAdapter.VideoDownloadViewHolder videoDownloadViewHolder4 = this.holder;
                albumDownloadAdapter4.downloadManager.onItemSelected(videoDownloadViewHolder4.id);
                return;
        }
    }
}
