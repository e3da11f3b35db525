/*
 * Receives the list of downloads from a Fetch query and checks each entry against the files on
 * disk, for a PDF or a video screen chosen by the constructor used. Downloads are handled oldest
 * first. Each one whose file still exists is passed to the fragment's adapter. Each one whose file
 * is gone is removed from the downloader and from the view model's saved list, under
 * PDF_DOWNLOAD_LIST or VIDEO_DOWNLOAD_LIST.
 */
package app.ui;

import com.tonyodev.fetch2.Download;
import timber.log.Timber;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public final class DownloadListConsumer implements com.tonyodev.fetch2core.Func {
    /**
     * 0 for PdfDownloadFragment and 1 for DownloadVideoFragment; owner's type must match it.
     */
    public final int kind;
    public final Object owner;


    public DownloadListConsumer(PdfDownloadFragment fragment) {
        super();
        this.kind = 0;
        this.owner = fragment;
    }

    public DownloadListConsumer(DownloadVideoFragment fragment) {
        super();
        this.kind = 1;
        this.owner = fragment;
    }

    @Override
    public final void call(Object result) {
        int kind = this.kind;
        switch (kind) {
            default: {
                DownloadVideoFragment fragment = (DownloadVideoFragment) owner;
                List<Download> list = (List<Download>) result;
                Objects.requireNonNull(fragment);
                // Sorting a copy leaves the list passed in unchanged. The sort is ascending by
                // creation time, so created values 30, 10, 20 become 10, 20, 30.
                ArrayList<Download> downloads = new ArrayList<>(list);
                Collections.sort(downloads, Comparator.comparingLong(Download::getCreated));

                for (Download download : downloads) {
                    Timber.d(download.toString());
                    if (new File(download.getFile()).exists()) {
                        fragment.adapter.updateDownload(download);
                        continue;
                    }
                    // A missing file drops the entry by id from the downloader and by URL from the
                    // view model's list; the adapter gets no update for it.
                    fragment.downloader.remove(download.getId());
                    fragment.downloadViewModel.removeDownload(download.getUrl(), "VIDEO_DOWNLOAD_LIST");
                }
                return;
            }
            case 0: {
                PdfDownloadFragment fragment = (PdfDownloadFragment) owner;
                List<Download> list = (List<Download>) result;
                Objects.requireNonNull(fragment);
                ArrayList<Download> downloads = new ArrayList<>(list);
                Collections.sort(downloads, Comparator.comparingLong(Download::getCreated));

                for (Download download : downloads) {
                    Timber.d(download.toString());
                    if (new File(download.getFile()).exists()) {
                        fragment.adapter.updateDownload(download);
                        continue;
                    }
                    fragment.downloadManager.remove(download.getId());
                    fragment.viewModel.removeDownload(download.getUrl(), "PDF_DOWNLOAD_LIST");
                }
                return;
            }
        }

    }
}
