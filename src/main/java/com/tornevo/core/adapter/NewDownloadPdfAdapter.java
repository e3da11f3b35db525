/*
 * Shows one RecyclerView row per tracked PDF download, keeping a list of PdfDownloadViewHolder
 * records matched by download id. updateDownload adds or refreshes a record, and
 * onDownloadProgress refreshes one with remaining time and speed or drops it once the download is
 * removed or deleted. Each change notifies the adapter, so onBindViewHolder redraws the row.
 * Binding looks up the download's model through the download helper by URL, writes status,
 * progress, timing and icon, and wires the action and remove buttons to click listeners that
 * receive this adapter. Completed rows that are expired or under 1 KB are handed to the repository
 * and taken out of the list one second later.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.NewDownloadPdfClickListener;
import app.adapter.ViewInflater;
import app.contract.DownloadView;
import app.contract.ItemActionView;
import app.listeners.DispatchClickListener;
import app.util.ImageUtils;

import com.tornevo.core.model.NewDownloadModel;
import com.paytm.pgsdk.FormatUtils;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Status;

import timber.log.Timber;

public final class NewDownloadPdfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list in display order. Positions passed to the notify calls are indices into it, and
     * records are matched by downloadId, not by object identity.
     */
    public final List<PdfDownloadViewHolder> items = new ArrayList<>();
    public final ItemActionView repository;
    public final DownloadView downloadHelper;
    public Activity activity;

    public NewDownloadPdfAdapter(Activity activity, ItemActionView repository, DownloadView downloadHelper) {
        this.repository = repository;
        this.downloadHelper = downloadHelper;
        activity.getSharedPreferences("login-check", Context.MODE_PRIVATE).edit();
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.element_new_download_pdf, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // onCreateViewHolder only ever creates ViewHolder, so this cast always holds.
        ViewHolder holder = (ViewHolder) holder1;

        // Clears the listeners a recycled row may still hold, even when no download model is found
        // below. Statuses the second switch does not handle, such as NONE or REMOVED, set no new
        // action listener.
        holder.actionButton.setOnClickListener(null);
        holder.remove.setOnClickListener(null);

        PdfDownloadViewHolder item = items.get(position);
        // When the helper has no model for this URL, nothing below runs. The row then keeps
        // whatever text and image a recycled view last showed, with both listeners cleared above.
        NewDownloadModel pdf = downloadHelper.getDownloadModel(item.download.getUrl());

        if (pdf != null) {
            final Status status = item.download.getStatus();
            final Context context = holder.itemView.getContext();
            String statusString;

            holder.title.setText(pdf.getName());
            // ADDED and DELETED have no case here, so such a row reads "Unknown".
            switch (status) {
                case QUEUED:
                    statusString = "Waiting in Queue";
                    break;
                case DOWNLOADING:
                    statusString = "Downloading";
                    break;
                case FAILED:
                    statusString = "Error";
                    break;
                case PAUSED:
                    statusString = "Paused";
                    break;
                case COMPLETED:
                    statusString = "Done";
                    break;
                case REMOVED:
                    statusString = "Removed";
                    break;
                case NONE:
                    statusString = "Not Queued";
                    break;
                default:
                    statusString = "Unknown";
                    break;
            }
            holder.status.setText(statusString);

            // With no image link the icon is left as it is, which on a recycled view may still
            // hold an earlier item's thumbnail.
            if (pdf.getImageLink() != null && !pdf.getImageLink().isEmpty()) {
                ImageUtils.loadImageUrl(context, holder.icon, ImageUtils.getYoutubeThumbnail(pdf.getImageLink()));
            }

            int progress = item.download.getProgress();
            // A progress of -1 is shown as 0, so neither the bar nor the percent text goes
            // negative.
            if (progress == -1) progress = 0;

            holder.progressBar.setProgress(progress);
            holder.progress.setText(context.getString(R.string.percent_progress, progress));

            // -1 is the record's default until onDownloadProgress supplies a value, so rows added
            // by updateDownload show no remaining time.
            if (item.remainingMillis == -1) {
                holder.remainingTime.setText("");
            } else {
                String finalValue = FormatUtils.formatRemainingTime(context, item.remainingMillis);
                holder.remainingTime.setText(finalValue);
            }

            // A speed of 0, which is also the default, clears the text instead of printing a zero
            // rate.
            if (item.speed == 0) {
                holder.downloadSpeed.setText("");
            } else {
                String finalValue = FormatUtils.formatDownloadSpeed(context, item.speed);
                holder.downloadSpeed.setText(finalValue);
            }

            // Each actionable status gives the click listener its own integer: 3 for ADDED, 2 for
            // QUEUED and DOWNLOADING, 0 for FAILED and 1 for PAUSED, along with this adapter and
            // the record. The listener decides what each integer triggers.
            switch (status) {
                case ADDED:
                    holder.icon.setAlpha(0.5f);
                    holder.downloadInfoLayout.setVisibility(View.VISIBLE);
                    holder.actionText.setText(R.string.download);
                    holder.actionButton.setOnClickListener(new NewDownloadPdfClickListener(this, item, 3));
                    break;
                case QUEUED:
                case DOWNLOADING:
                    holder.icon.setAlpha(0.5f);
                    holder.downloadInfoLayout.setVisibility(View.VISIBLE);
                    holder.actionText.setText(R.string.pause);
                    holder.actionButton.setOnClickListener(new NewDownloadPdfClickListener(this, item, 2));
                    break;
                case FAILED:
                    holder.icon.setAlpha(0.5f);
                    holder.downloadInfoLayout.setVisibility(View.VISIBLE);
                    holder.actionText.setText(R.string.retry);
                    holder.actionButton.setOnClickListener(new NewDownloadPdfClickListener(this, item, 0));
                    break;
                case PAUSED:
                    holder.icon.setAlpha(0.5f);
                    holder.downloadInfoLayout.setVisibility(View.VISIBLE);
                    holder.actionText.setText(R.string.resume);
                    holder.actionButton.setOnClickListener(new NewDownloadPdfClickListener(this, item, 1));
                    break;
                case COMPLETED:
                    // Completed rows hide the download info and replace the download, pause, retry
                    // or resume action with viewing the file.
                    holder.title.setMinLines(2);
                    holder.icon.setAlpha(1.0f);
                    holder.actionText.setText(R.string.view_pdf);
                    if (isExpired(pdf)) {
                        // new Handler() takes the looper of the binding thread, which is the main
                        // thread, so the removal runs there one second later. items.remove matches
                        // by downloadId, and each rebind of an expired row posts another removal.
                        Handler h = new Handler();
                        h.postDelayed(() -> {
                            repository.onItemOpened(item.download);
                            items.remove(item);
                            notifyDataSetChanged();
                        }, 1000);
                    }
                    // A finished file smaller than 1 KB is treated as a failed download
                    if (item.download.getTotal() < 1024) {
                        // For example, a completed total of 900 bytes shows the error toast. After
                        // one second it hands the download to repository.onItemOpened and drops
                        // its row. Both this check and the expiry check can fire for the same row.
                        Toast.makeText(activity, activity.getResources().getString(R.string.error_downloading), Toast.LENGTH_SHORT).show();
                        Handler h = new Handler();
                        h.postDelayed(() -> {
                            repository.onItemOpened(item.download);
                            items.remove(item);
                            notifyDataSetChanged();
                        }, 1000);
                    }
                    // Runs on every bind of a completed row whose encryption is the string "0",
                    // not just once per download.
                    if ("0".equals(pdf.getEncryption())) downloadHelper.onDownloadSelected(item.download);
                    // For a completed row the action listener is given the model, not the record.
                    holder.actionButton.setOnClickListener(new DispatchClickListener(this, pdf, context));
                    holder.downloadInfoLayout.setVisibility(View.GONE);
                    break;
            }

            // Set for every status once a model is found, so any row with a model can be removed.
            holder.remove.setOnClickListener(new DispatchClickListener(this, item, context));
        }
    }

    /** Whether the downloaded file of this model is gone from storage (no path, or no file there). */
    public final boolean isFileMissing(NewDownloadModel model) {
        String path = model.getSavedPath();
        // The null and empty checks come first, so a File is only built for a non-empty path.
        return path == null || path.isEmpty() || !new java.io.File(path).exists();
    }

    // An expiration of "0" means the download never expires
    public final boolean isExpired(NewDownloadModel model) {
        if (!model.getExpiration().equals("0")) {
            // difference is only logged. toHours truncates, so 5,400,000 ms left logs 1 hour. The
            // expiration must be a numeric millisecond timestamp string, because Long.parseLong
            // throws otherwise, and a null expiration throws at equals above.
            long difference = TimeUnit.MILLISECONDS.toHours(Long.parseLong(model.getExpiration()) - System.currentTimeMillis());
            Timber.d("checkingForExpiration: " + System.currentTimeMillis() + "\n" + Long.parseLong(model.getExpiration()) + "\n" + difference + " Hours left\n");
            // Returns true only once the current time is strictly past the stored expiration; an
            // expiration equal to now is not yet expired.
            return System.currentTimeMillis() > Long.parseLong(model.getExpiration());
        } else return false;
    }

    /**
     * Searches the list linearly by downloadId. An unknown id appends a new record at the end,
     * with remaining time -1 and speed 0. A known id only gets the newer Download object and has
     * its row redrawn.
     */
    public void updateDownload(Download download) {
        PdfDownloadViewHolder dHolder = null;
        boolean found = false;
        int index = -1;
        for (var i = 0; i < items.size(); i++) {
            PdfDownloadViewHolder current = items.get(i);
            if (current.downloadId == download.getId()) {
                dHolder = current;
                found = true;
                index = i;
                break;
            }
        }

        if (!found) {
            PdfDownloadViewHolder holder = new PdfDownloadViewHolder();
            holder.downloadId = download.getId();
            holder.download = download;

            items.add(holder);
            notifyItemInserted(items.size() - 1);
        } else {
            dHolder.download = download;
            notifyItemChanged(index);
        }
    }

    /**
     * Unlike updateDownload, this never adds a record: a download id not in the list is ignored.
     * The search stops at the first matching record.
     */
    public void onDownloadProgress(Download download, long remainingMillis, long speed) {
        for (var i = 0; i < items.size(); i++) {
            PdfDownloadViewHolder current = items.get(i);
            if (current.downloadId == download.getId()) {
                switch (download.getStatus()) {
                    case REMOVED:
                    case DELETED:
                        // A removed or deleted download loses its row at once. The index i stays
                        // valid for notifyItemRemoved because the loop breaks right after.
                        items.remove(i);
                        notifyItemRemoved(i);
                        break;
                    default:
                        current.download = download;
                        current.remainingMillis = remainingMillis;
                        current.speed = speed;

                        notifyItemChanged(i);
                        break;
                }

                break;
            }
        }
    }

    /**
     * Per-download state the adapter keeps between callbacks; remainingMillis and speed are only
     * ever set by onDownloadProgress.
     */
    public static class PdfDownloadViewHolder {
        public int downloadId;
        public Download download;
        public long remainingMillis = -1;
        public long speed = 0;

        @Override
        public boolean equals(Object obj) {
            // Equality and hash use only downloadId, so items.remove(record) in onBindViewHolder
            // removes the list entry with that id.
            return obj == this || (obj instanceof PdfDownloadViewHolder && ((PdfDownloadViewHolder) obj).downloadId == this.downloadId);
        }

        @Override
        public int hashCode() {
            return downloadId;
        }

        @Override
        public String toString() {
            // A record with no Download yet prints as an empty string.
            if (download == null) return "";
            return download.toString();
        }
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        public ImageView icon;

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.progress_bar)
        public ProgressBar progressBar;

        @BindView(R.id.progress)
        public TextView progress;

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

        @BindView(R.id.layout)
        public LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the generated NewDownloadPdfAdapter$ViewHolder_ViewBinding
            // for this class and runs it. That fills every @BindView field, or throws if a view is
            // missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
