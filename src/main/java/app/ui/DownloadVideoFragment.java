/*
 * Shows and drives the list of video downloads saved under the "VIDEO_DOWNLOAD_LIST" key. The
 * shared Fetch instance from Appx is the download engine, and DownloadRepository holds the saved
 * list. When the view is created, the fragment wires up the RecyclerView adapter and enqueues the
 * latest pending download stored in preferences, unless an entry with the same link or id is
 * already saved. While the fragment is resumed, it loads the downloads in group -864271238 and
 * listens to Fetch events, updating adapter rows for saved URLs. The item callbacks map to resume,
 * pause, retry, delete and encrypt actions on a download, and updateEmptyState switches between
 * the list and the empty footer.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.FileHeaderScrambler;
import app.util.LoginSessionStore;

import com.tornevo.core.Appx;
import com.tornevo.core.adapter.NewDownloadVideoAdapter;
import com.tornevo.core.model.NewDownloadModel;
import com.reed.learning.R;

import app.viewmodel.DownloadModelType;
import app.viewmodel.DownloadRepository;
import androidx.viewbinding.ViewBindings;
import com.google.gson.Gson;
import java.io.File;
import java.util.Iterator;
import java.util.List;
import app.adapter.ToastHelper;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.Request;
import app.binding.SettingsPanel;
import timber.log.Timber;
import app.contract.DownloadView;
import app.contract.ItemActionView;
import app.contract.TeacherBaseView;

public class DownloadVideoFragment extends BaseFragment implements ItemActionView, DownloadView {

    public static final int INITIAL_INDEX = 0;
    public DownloadRepository downloadViewModel;
    /**
     * Assigned from Appx.downloadManager in onViewCreated. Every item action and the event
     * listener go through it, so they must run after that point.
     */
    public Fetch downloader;
    public Activity activity;
    public NewDownloadVideoAdapter adapter;
    public SettingsPanel binding;
    /**
     * The only thing used from it here is shouldSkipEncryption().
     */
    public LoginSessionStore connectivity;
    /**
     * Set to this in onViewCreated and passed to the adapter as its third argument.
     */
    public DownloadVideoFragment host;

    public DownloadVideoFragment() {
    }

    public DownloadVideoFragment(TeacherBaseView parent) {
    }

    @Override
    public void onItemSelected(int id) {
        Timber.d("onResumeDownload : %s", id);
        // Forwards the id to Fetch.resume.
        downloader.resume(id);
    }

    @Override
    public void onItemDeleted(int id) {
        Timber.d("onPauseDownload : %s", id);
        // Forwards the id to Fetch.pause; nothing is deleted here.
        downloader.pause(id);
    }

    @Override
    public void onItemShared(int id) {
        Timber.d("onRetryDownload : %s", id);
        // Forwards the id to Fetch.retry.
        downloader.retry(id);
    }

    @Override
    public void onItemOpened(Download download) {
        // Only downloads found in the saved video list are removed. The Fetch entry, the file on
        // disk and the saved record are removed in that order, and the empty state is refreshed
        // either way.
        if (null != getDownloadModel(download.getUrl())) {
            Timber.d(download.toString());
            downloader.remove(download.getId());
            File file = new File(download.getFile());
            if (file.exists()) {
                file.delete();
            }
            downloadViewModel.removeDownload(download.getUrl(), "VIDEO_DOWNLOAD_LIST");
        }
        updateEmptyState();
    }

    @Override
    public void onDownloadSelected(Download download) {
        Timber.d("Encrypted : Called");
        NewDownloadModel downloadModel = getDownloadModel(download.getUrl());
        // The file header is scrambled only when the session does not skip encryption, the URL is
        // in the saved list and its encryption flag is "0". markEncrypted then records the change
        // in the saved list.
        if (!connectivity.shouldSkipEncryption() && null != downloadModel && "0".equals(downloadModel.getEncryption())) {
            FileHeaderScrambler.getInstance().xorFileWithDefaultKey(download.getFile());
            downloadViewModel.markEncrypted(download.getUrl(), "VIDEO_DOWNLOAD_LIST");
            Timber.d("Encrypted : %s", download.getFile());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent and then checks each required child in turn: the switch, the
        // empty footer and the list. missingId holds the id being checked, so the exception names
        // the first view that was not found.
        View view = inflater.inflate(R.layout.fragment_new_download_video, null, false);
        LinearLayout layout = (LinearLayout) view;
        int missingId = R.id.networkSwitch;
        SwitchCompat toggle = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.networkSwitch);
        if (toggle != null) {
            missingId = R.id.no_item_layout;
            LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_item_layout);
            if (footer != null) {
                missingId = R.id.recyclerView;
                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (list != null) {
                    // The panel is built with mode 1, and both switch branches return the same
                    // root view.
                    binding = new SettingsPanel(layout, layout, toggle, footer, list, 1);
                    switch (binding.mode){
                        case 0:
                            return binding.panel;
                        default:
                            return binding.panel;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These fields must be set before resumeLatestDownload and the adapter use them, and
        // binding must already exist from onCreateView.
        activity = requireActivity();
        connectivity = new LoginSessionStore(requireContext());
        host = this;
        DownloadRepository viewModel = new ViewModelProvider(this).get(DownloadRepository.class);
        downloadViewModel = viewModel;
        downloader = Appx.downloadManager;
        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        binding.toggle.setOnCheckedChangeListener(new NetworkModeListener(this));
        adapter = new NewDownloadVideoAdapter(activity, this, host);
        binding.list.setAdapter(adapter);
        // Enqueues any download that was saved for later before the list is shown.
        resumeLatestDownload();
        Timber.d("GROUP_VIDEO_ID : %s", -864271238);
        Timber.d("onViewCreated");
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume");
        // Loads the group's downloads through DownloadListConsumer and registers the event
        // listener. The listener stays registered only while the fragment is resumed, because
        // onPause removes it.
        downloader.getDownloadsInGroup(-864271238, new DownloadListConsumer(this)).addListener(downloadListener);
        updateEmptyState();
    }

    @Override
    public void onPause() {
        super.onPause();
        downloader.removeListener(downloadListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 200 with a first result of 0 (PackageManager.PERMISSION_GRANTED) retries
        // the pending download. Any other result, including an empty result array, shows a toast.
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == 0) {
            resumeLatestDownload();
        } else {
            ToastHelper.showToast(activity, R.string.permission_not_enabled, activity, 0);
        }
    }

    public final void resumeLatestDownload() {
        DownloadRepository repository = downloadViewModel;
        // The type token from DownloadModelType is stored on the repository and used to parse the
        // JSON saved under LATEST_VIDEO_DOWNLOAD_MODEL. If the key is missing, Gson returns null
        // and nothing more happens.
        repository.listType = new DownloadModelType(repository).getType();
        NewDownloadModel model = (NewDownloadModel) new Gson()
                .fromJson(repository.prefs2.getString("LATEST_VIDEO_DOWNLOAD_MODEL", null), repository.listType);
        if (null != model) {
            Timber.d(model.toString());
            boolean isYes = false;
            boolean isNo = false;
            NewDownloadModel downloadModel = null;
            String downloadId1 = model.getId();
            String downloadLink1 = model.getDownloadLink();
            List<NewDownloadModel> downloads = downloadViewModel.getDownloads("VIDEO_DOWNLOAD_LIST");
            Iterator<NewDownloadModel> iterator = downloads.iterator();
            // An entry matches by download link, or by an equal id when both ids are set
            while (iterator.hasNext()) {
                NewDownloadModel next = iterator.next();
                if (downloadLink1.equals(next.getDownloadLink())) {
                    isYes = true;
                }
                // Ids that AppUtils.isNull treats as null never match. For example, a pending id
                // "12" against a saved id "12" sets isNo, while a null on either side leaves isNo
                // false.
                if (AppUtils.isNull(downloadId1) ? false : !AppUtils.isNull(next.getId()) ? !downloadId1.equals(next.getId()) ? false : true : false) {
                    isNo = true;
                }
                // The scan stops at the first entry that matches either test.
                if (isYes || isNo) {
                    downloadModel = next;
                    break;
                }
            }
            if (downloadModel != null) {
                ToastHelper.showToast(activity, R.string.already_in_downloads, activity, 0);
            } else {
                // The record is saved before the request is enqueued, so listener events for its
                // URL already find it. The request uses the same group id that onResume loads.
                downloadViewModel.addDownload(model, "VIDEO_DOWNLOAD_LIST");
                updateEmptyState();
                Request request = new Request(model.getDownloadLink(), model.getSavedPath());
                request.groupId = -864271238;
                downloader.enqueue(request, ResultCallback.INSTANCE, ErrorLogger.INSTANCE);
            }
            // The pending model is cleared whether it was enqueued or rejected as a duplicate, so
            // it is handled only once.
            downloadViewModel.saveLatestVideo(null);
        }
    }

    /**
     * Most events are checked against the saved list through getDownloadModel, some directly and
     * some through refreshItem. onRemoved and onDeleted skip that check and update the adapter row
     * for any download.
     */
    public final FetchListener downloadListener = new AbstractFetchListener() {
        @Override
        public void onCompleted(Download download) {
            Timber.d("onCompleted : %s", download.getId());
            if (null != getDownloadModel(download.getUrl())) {
                Timber.d(download.toString());
                // The values -1 and 0 fill the ETA and speed arguments for an update that carries
                // no progress figures.
                adapter.updateProgress(download, -1, 0);
                // A finished download under 1024 bytes is treated as failed: a toast is shown and
                // onItemOpened removes the entry, the file and the record. For example, a 512-byte
                // result is removed, while a 2048-byte one is kept.
                if (download.getTotal() < 1024) {
                    ToastHelper.showToast(activity, R.string.error_downloading, activity, 0);
                    onItemOpened(download);
                }
            }
        }

        @Override
        public void onProgress(Download download, long etaInMilliseconds, long downloadedBytesPerSecond) {
            Timber.d("onProgress");
            if (null != getDownloadModel(download.getUrl())) {
                adapter.updateProgress(download, etaInMilliseconds, downloadedBytesPerSecond);
            }
        }

        @Override
        public void onError(Download download, Error error, Throwable throwable) {
            Timber.d("onError");
            refreshItem(download);
        }

        @Override
        public void onRemoved(Download download) {
            Timber.d("onRemoved");
            adapter.updateProgress(download, -1, 0);
        }

        @Override
        public void onAdded(Download download) {
            Timber.d("onAdded");
            if (null != getDownloadModel(download.getUrl())) {
                // If Fetch reports a download whose file no longer exists on disk, the download is
                // dropped from Fetch and from the saved list instead of being shown.
                boolean isYes = new File(download.getFile()).exists();
                if (isYes) {
                    adapter.updateDownload(download);
                } else {
                    downloader.remove(download.getId());
                    downloadViewModel.removeDownload(download.getUrl(), "VIDEO_DOWNLOAD_LIST");
                }
            }
        }

        @Override
        public void onCancelled(Download download) {
            Timber.d("onCancelled");
            refreshItem(download);
        }

        @Override
        public void onQueued(Download download, boolean waitingOnNetwork) {
            Timber.d("onQueued");
            refreshItem(download);
        }

        @Override
        public void onDeleted(Download download) {
            Timber.d("onDeleted");
            adapter.updateProgress(download, -1, 0);
        }

        @Override
        public void onPaused(Download download) {
            Timber.d("onPaused");
            refreshItem(download);
        }

        @Override
        public void onResumed(Download download) {
            Timber.d("onResumed");
            refreshItem(download);
        }
    };

    public void refreshItem(Download download) {
        if (null != getDownloadModel(download.getUrl())) {
            Timber.d(download.toString());
            adapter.updateProgress(download, -1, 0);
        }
    }

    @Override
    public NewDownloadModel getDownloadModel(String downloadLink) {
        // Looks up the URL in the saved video list. A null result makes the callers above ignore
        // the download.
        return downloadViewModel.findExisting(downloadLink, "VIDEO_DOWNLOAD_LIST");
    }

    public void updateEmptyState() {
        // Shows the list when the saved list has at least one entry; otherwise the empty footer is
        // shown.
        if (downloadViewModel.getDownloads("VIDEO_DOWNLOAD_LIST").size() > 0) {
            binding.list.setVisibility(View.VISIBLE);
            binding.footer.setVisibility(View.GONE);
        } else {
            binding.list.setVisibility(View.GONE);
            binding.footer.setVisibility(View.VISIBLE);
        }
    }
}
