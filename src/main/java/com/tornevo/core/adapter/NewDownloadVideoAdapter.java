/*
 * Shows video downloads in a RecyclerView, one row for each download id, and keeps the rows
 * current as download events arrive. updateDownload adds or replaces an entry by id, and
 * updateProgress stores the new status, time left and speed, or drops the row when the download is
 * removed or deleted. Each of them then notifies the adapter, and onBindViewHolder redraws the
 * row. Binding looks up a NewDownloadModel by the download's URL for the name, image, encryption
 * flag and expiration, and chooses the action button's label and click listener from the download
 * status. The downloads list is the shared state: only these two update methods change it, and
 * binding reads it by position.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tornevo.core.model.NewDownloadModel;
import com.paytm.pgsdk.FormatUtils;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.adapter.DownloadVideoClickListener;
import app.adapter.ViewInflater;
import app.contract.DownloadView;
import app.contract.ItemActionView;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Status;
import app.listeners.DispatchClickListener;
import timber.log.Timber;
import app.util.ImageUtils;

public final class NewDownloadVideoAdapter extends RecyclerView.Adapter<NewDownloadVideoAdapter.ViewHolder> {

    /**
     * Gets onItemOpened, after a one-second delay, for completed rows that are expired or smaller
     * than 1 KB.
     */
    public final ItemActionView downloadManager;
    /**
     * Supplies models by download URL and gets onDownloadSelected for completed rows whose
     * encryption value is "0".
     */
    public final DownloadView modelStore;
    public Activity activity;

    /**
     * Index i here is adapter position i. updateDownload appends an entry only when no entry has
     * the same id, so each id has at most one entry.
     */
    public final List<VideoDownloadViewHolder> downloads = new ArrayList<>();

    public NewDownloadVideoAdapter(
            @NonNull Activity activity,
            @NonNull ItemActionView downloadManager,
            @NonNull DownloadView modelStore) {
        this.downloadManager = downloadManager;
        this.modelStore = modelStore;

        activity.getSharedPreferences("login-check", Context.MODE_PRIVATE).edit();

        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return downloads.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Cleared first so a recycled row never keeps the previous download's listeners, even when
        // the bind stops early below.
        holder.actionButton.setOnClickListener(null);
        holder.remove.setOnClickListener(null);

        // The position indexes the list directly. Every change to the list must be followed by the
        // matching notify call, or binding reads the wrong entry.
        VideoDownloadViewHolder downloadHolder = downloads.get(position);

        NewDownloadModel model = modelStore.getDownloadModel(downloadHolder.download.getUrl());
        // When no model matches the URL, the row keeps the text and image of its previous bind,
        // because only the listeners have been cleared.
        if (model == null) {
            return;
        }
        Timber.d(model.toString());

        Status downloadStatus = downloadHolder.download.getStatus();
        Context context = holder.itemView.getContext();

        holder.title.setText(model.getName());
        // Statuses this switch does not list, such as ADDED or DELETED, show "Unknown".
        String statusText = "Unknown";
        switch (downloadStatus) {
            case COMPLETED: {
                statusText = "Done";
                break;
            }
            case FAILED: {
                statusText = "Error";
                break;
            }
            case PAUSED: {
                statusText = "Paused";
                break;
            }
            case DOWNLOADING: {
                statusText = "Downloading";
                break;
            }
            case QUEUED: {
                statusText = "Waiting in Queue";
                break;
            }
            case REMOVED: {
                statusText = "Removed";
                break;
            }
            case NONE: {
                statusText = "Not Queued";
                break;
            }
        }
        holder.status.setText(statusText);

        // An empty or missing link leaves the previous image on a recycled row. A link that
        // contains "http" is loaded directly, and any other link goes through getYoutubeThumbnail
        // first.
        if (model.getImageLink() != null && !model.getImageLink().isEmpty()) {
            Timber.d(model.toString());
            if (model.getImageLink().contains("http")) {
                ImageUtils.loadImageUrl(context, holder.icon, model.getImageLink());
            } else {
                ImageUtils.loadImageUrl(
                        context,
                        holder.icon,
                        ImageUtils.getYoutubeThumbnail(model.getImageLink()));
            }
        }

        int progress = downloadHolder.download.getProgress();
        // A progress of -1 is shown as 0 on both the bar and the percent text.
        progress = (progress == -1) ? 0 : progress;
        holder.progressBar.setProgress(progress);
        holder.progress.setText(context.getString(R.string.percent_progress, progress));

        // The values -1 and 0 are the holder's defaults before any progress update arrives, and
        // both show as blank text.
        if (downloadHolder.remainingTime == -1) {
            holder.remainingTime.setText("");
        } else {
            holder.remainingTime.setText(FormatUtils.formatRemainingTime(context, downloadHolder.remainingTime));
        }

        if (downloadHolder.downloadSpeed == 0) {
            holder.downloadSpeed.setText("");
        } else {
            holder.downloadSpeed.setText(FormatUtils.formatDownloadSpeed(context, downloadHolder.downloadSpeed));
        }

        // REMOVED, NONE and any other status not listed here get no action listener, so the button
        // stays inert after the clearing at the top of the method.
        switch (downloadStatus) {
            case COMPLETED: {
                holder.title.setMinLines(2);
                holder.icon.setAlpha(1F);
                holder.actionText.setText(R.string.watch);

                // The check runs on every bind of a completed row, so onDownloadSelected is called
                // again each time the row is redrawn.
                if ("0".equals(model.getEncryption())) {
                    modelStore.onDownloadSelected(downloadHolder.download);
                }

                if (isExpired(model)) {
                    new Handler().postDelayed(
                            () -> downloadManager.onItemOpened(downloadHolder.download), 1000);
                }

                // A completed file below 1 KB is treated as a failed download
                if (downloadHolder.download.getTotal() < 1024) {
                    // For example, a total of 800 bytes shows the error toast and schedules
                    // onItemOpened. An expired row that is also this small schedules two calls.
                    Toast.makeText(
                            activity, activity.getResources().getString(R.string.error_downloading), Toast.LENGTH_SHORT)
                            .show();
                    new Handler().postDelayed(
                            () -> downloadManager.onItemOpened(downloadHolder.download), 1000);
                }

                holder.actionButton.setOnClickListener(new DispatchClickListener(this, model, context));

                holder.downloadInfoLayout.setVisibility(View.GONE);
                break;
            }
            case FAILED: {
                holder.icon.setAlpha(0.5F);
                holder.downloadInfoLayout.setVisibility(View.VISIBLE);
                holder.actionText.setText(R.string.retry);
                // The integer goes with the label set just above it: 0 with retry, 1 with resume,
                // 2 with pause and 3 with download.
                holder.actionButton.setOnClickListener(
                        new DownloadVideoClickListener(this,  downloadHolder, 0));
                break;
            }
            case PAUSED: {
                holder.icon.setAlpha(0.5F);
                holder.downloadInfoLayout.setVisibility(View.VISIBLE);
                holder.actionText.setText(R.string.resume);
                holder.actionButton.setOnClickListener(
                        new DownloadVideoClickListener(this,  downloadHolder, 1));
                break;
            }
            case DOWNLOADING:
            case QUEUED: {
                holder.icon.setAlpha(0.5F);
                holder.downloadInfoLayout.setVisibility(View.VISIBLE);
                holder.actionText.setText(R.string.pause);
                holder.actionButton.setOnClickListener(
                        new DownloadVideoClickListener(this,  downloadHolder, 2));
                break;
            }
            case ADDED: {
                holder.icon.setAlpha(0.5F);
                holder.downloadInfoLayout.setVisibility(View.VISIBLE);
                holder.actionText.setText(R.string.download);
                holder.actionButton.setOnClickListener(
                        new DownloadVideoClickListener(this,  downloadHolder, 3));
                break;
            }
        }

        // The remove listener is set for every status that reaches this point, including statuses
        // that got no action listener.
        holder.remove.setOnClickListener(
                new DispatchClickListener(this, downloadHolder, context));
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is not attached to the parent here because RecyclerView attaches it itself.
        View listItem = ViewInflater.inflate(
                parent,
                R.layout.element_new_download_video,
                parent,
                false);
        return new ViewHolder(listItem);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        public ImageView icon;
        @BindView(R.id.layout)
        public LinearLayout layout;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.progress)
        public TextView progress;
        @BindView(R.id.progress_bar)
        public ProgressBar progressBar;
        @BindView(R.id.download_speed)
        public TextView downloadSpeed;
        @BindView(R.id.remaining_time)
        public TextView remainingTime;
        @BindView(R.id.status)
        public TextView status;
        @BindView(R.id.download_info_layout)
        public LinearLayout downloadInfoLayout;
        @BindView(R.id.action_text)
        public TextView actionText;
        @BindView(R.id.action_button)
        public LinearLayout actionButton;
        @BindView(R.id.remove)
        public TextView remove;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the state kept for one download between events. Equality and the hash code use only
     * the id, so two holders with the same id are equal even when their download snapshots differ.
     */
    public static class VideoDownloadViewHolder {
        public int id;
        public Download download;

        public long remainingTime = -1;
        public long downloadSpeed = 0;

        @Override
        public boolean equals(Object other) {
            return other == this || (other instanceof VideoDownloadViewHolder && ((VideoDownloadViewHolder) other).id == id);
        }

        @Override
        public int hashCode() {
            return id;
        }

        @Override
        @SuppressWarnings("NullableProblems")
        public String toString() {
            // Before a download is assigned, this returns an empty string.
            if (download == null) {
                return "";
            }

            return download.toString();
        }
    }

    /**
     * Searches the list for the id. With ids [5, 9], id 9 replaces the snapshot at index 1 and
     * notifies change 1, while id 12 is appended and notifies insert 2. An existing entry keeps
     * its stored time left and speed.
     */
    public void updateDownload(@NonNull Download download) {
        boolean found = false;
        VideoDownloadViewHolder downloadHolder = null;
        int i = 0;
        for (; i < downloads.size(); i++) {
            if (downloads.get(i).id == download.getId()) {
                found = true;
                downloadHolder = downloads.get(i);
                break;
            }
        }

        if (!found) {
            downloadHolder = new VideoDownloadViewHolder();
            downloadHolder.id = download.getId();
            downloadHolder.download = download;

            downloads.add(downloadHolder);
            notifyItemInserted(downloads.size() - 1);
            return;
        }

        downloadHolder.download = download;
        notifyItemChanged(i);
    }

    /**
     * Updates only the first entry whose id matches, and an unknown id is ignored, not added.
     * Every status other than REMOVED and DELETED stores the snapshot, time left and speed.
     */
    public void updateProgress(@NonNull Download download, final long etaInMilliSeconds, long downloadedBytesPerSecond) {
        for (int i = 0; i < downloads.size(); i++) {
            VideoDownloadViewHolder state = downloads.get(i);
            if (state.id != download.getId()) {
                continue;
            }
            switch (download.getStatus()) {
                case REMOVED:
                case DELETED: {
                    // The entry is removed before notifyItemRemoved so that the item count already
                    // shows the removal when the adapter asks for it.
                    downloads.remove(i);
                    notifyItemRemoved(i);
                    break;
                }
                case ADDED:
                case QUEUED:
                case COMPLETED:
                case DOWNLOADING:
                case PAUSED:
                case FAILED:
                default: {
                    state.download = download;
                    state.remainingTime = etaInMilliSeconds;
                    state.downloadSpeed = downloadedBytesPerSecond;
                    notifyItemChanged(i);
                    break;
                }
            }
            return;
        }
    }

    /** Whether the downloaded file of this model is gone from storage (no path, or no file there). */
    public final boolean isFileMissing(NewDownloadModel model) {
        String path = model.getSavedPath();
        return path == null || path.isEmpty() || !new java.io.File(path).exists();
    }

    /**
     * Reads the expiration as an epoch time in milliseconds and treats "0" as never expiring. An
     * expiration two hours ahead returns false, and one in the past returns true. A value that is
     * not a number makes Long.parseLong throw.
     */
    public final boolean isExpired(NewDownloadModel model) {
        boolean resp = true;
        if (!model.getExpiration().equals("0")) {

            // The hour count only feeds the log line. It is truncated toward zero and is negative
            // once the expiration has passed.
            long hours =
                    TimeUnit.MILLISECONDS.toHours(Long.parseLong(model.getExpiration()) - System.currentTimeMillis());

            Timber.d(
                    "checkingForExpiration: "
                            + System.currentTimeMillis()
                            + "\n"
                            + Long.parseLong(model.getExpiration())
                            + "\n"
                            + hours
                            + " Hours left\n");

            resp = (System.currentTimeMillis() > Long.parseLong(model.getExpiration()));
        } else {
            resp = false;
        }
        return resp;
    }
}
