/*
 * Lists and manages PDF downloads run by the application-wide Fetch instance and keeps them in
 * step with a stored list named PDF_DOWNLOAD_LIST, which DownloadRepository holds. When the view
 * is created it starts any pending latest download. On resume it loads the downloads of one fixed
 * group and registers downloadListener, which pushes state changes into NewDownloadPdfAdapter; on
 * pause it unregisters that listener. The adapter calls back through ItemActionView and
 * DownloadView to pause, resume, retry, remove or post-process a download. updateEmptyView swaps
 * the list for the footer whenever the stored list changes.
 */
package app.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ToastHelper;
import app.binding.SettingsPanel;
import app.contract.DownloadView;
import app.contract.ItemActionView;
import app.contract.TeacherBaseView;
import app.util.FileHeaderScrambler;
import app.util.LoginSessionStore;
import app.viewmodel.DownloadRepository;
import com.tornevo.core.Appx;
import com.tornevo.core.adapter.NewDownloadPdfAdapter;
import com.tornevo.core.model.NewDownloadModel;
import com.reed.learning.R;
import androidx.viewbinding.ViewBindings;
import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.Request;
import timber.log.Timber;

import java.io.File;

public class PdfDownloadFragment extends BaseFragment implements
        ItemActionView, DownloadView {

    /**
     * Serves both as the empty-size threshold and as the index of the first permission result.
     */
    public static final int DEFAULT_INDEX = 0;

    public SettingsPanel binding;
    public Activity activity;
    public NewDownloadPdfAdapter adapter;
    public DownloadRepository viewModel;
    public PdfDownloadFragment self;
    public LoginSessionStore connectionChecker;

    /**
     * Taken from a static field on Appx, so every instance of this fragment drives the same
     * download manager.
     */
    public Fetch downloadManager;

    public PdfDownloadFragment() {}

    public PdfDownloadFragment(TeacherBaseView baseView) {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, and the root is cast to LinearLayout, so the layout's top
        // element has to be a LinearLayout.
        View view = inflater.inflate(R.layout.fragment_new_download_pdf, null, false);
        LinearLayout root = (LinearLayout) view;
        // id of the required child currently being looked up, reported if it is missing
        int missingId = R.id.networkSwitch;
        // The lookups are nested, so the first absent child stops the chain and no binding is
        // built from a partial set of views.
        SwitchCompat networkSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.networkSwitch);
        if (networkSwitch != null) {
            missingId = R.id.no_item_layout;
            LinearLayout noItemLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_item_layout);
            if (noItemLayout != null) {
                missingId = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    binding = new SettingsPanel(root, root, networkSwitch, noItemLayout, recyclerView, 0);
                    return binding.getRoot();
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Fails at once with the full resource name; for example, a layout without the
        // recyclerView id reports that id's name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = requireActivity();
        connectionChecker = new LoginSessionStore(requireContext());
        self = this;
        // Scoped to this fragment, unlike the shared download manager, so each fragment instance
        // gets its own DownloadRepository.
        viewModel = new ViewModelProvider(this).get(DownloadRepository.class);
        downloadManager = Appx.pdfDownloadManager;
        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        binding.toggle.setOnCheckedChangeListener(new NetworkModeListener(this));
        // The fragment fills both listener parameters, since self is this.
        adapter = new NewDownloadPdfAdapter(activity, this, self);
        binding.list.setAdapter(adapter);
        // Runs after viewModel and binding are set, because it reads the repository and updates
        // the empty view.
        startLatestDownload();
        Timber.d("GROUP_PDF_ID : %s", 1590154417);
        Timber.d("onViewCreated");
    }

    /**
     * Post-processes a file only when the entry is tracked, its encryption flag is "0", and the
     * session store does not report a tester. markEncrypted then records in the stored entry that
     * the file has been processed.
     */
    @Override
    public void onDownloadSelected(Download download) {
        Timber.d("Encrypted : Called");
        NewDownloadModel newDownloadModel = viewModel.findExisting(download.getUrl(), "PDF_DOWNLOAD_LIST");
        if (!connectionChecker.isTester() && newDownloadModel != null && "0".equals(newDownloadModel.getEncryption())) {
            FileHeaderScrambler.getInstance().xorFileWithDefaultKey(download.getFile());
            viewModel.markEncrypted(download.getUrl(), "PDF_DOWNLOAD_LIST");
            Timber.d("Encrypted : %s", download.getFile());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume");
        // Fetch calls return the Fetch instance, so addListener registers downloadListener on the
        // download manager itself. DownloadListConsumer receives the downloads in the same group
        // id that enqueued requests use.
        downloadManager.getDownloadsInGroup(1590154417, new DownloadListConsumer(this))
                .addListener(downloadListener);
        updateEmptyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the listener, which touches the adapter and
        // binding, runs only while the fragment is resumed.
        downloadManager.removeListener(downloadListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * This method and the next two pass the position straight to Fetch's pause, resume and retry,
     * which take it as a download id.
     */
    @Override
    public void onItemDeleted(int position) {
        Timber.d("onPauseDownload : %s", position);
        downloadManager.pause(position);
    }

    @Override
    public void onItemSelected(int position) {
        Timber.d("onResumeDownload : %s", position);
        downloadManager.resume(position);
    }

    @Override
    public void onItemShared(int position) {
        Timber.d("onRetryDownload : %s", position);
        downloadManager.retry(position);
    }

    /**
     * Removes a tracked download completely: from Fetch, from disk if the file exists, and from
     * the stored list. The empty view is refreshed even when the URL is not tracked.
     */
    @Override
    public void onItemOpened(Download download) {
        if (getDownloadModel(download.getUrl()) != null) {
            Timber.d(download.toString());
            downloadManager.remove(download.getId());
            File file = new File(download.getFile());
            if (file.exists()) file.delete();
            viewModel.removeDownload(download.getUrl(), "PDF_DOWNLOAD_LIST");
        }
        updateEmptyView();
    }

    @Override
    public NewDownloadModel getDownloadModel(String downloadUrl) {
        return viewModel.findExisting(downloadUrl, "PDF_DOWNLOAD_LIST");
    }

    /**
     * Redraws a tracked item without live rates by passing -1 as the eta and 0 as the speed.
     */
    public void updateDownloadItem(Download download) {
        if (getDownloadModel(download.getUrl()) != null) {
            Timber.d(download.toString());
            adapter.onDownloadProgress(download, -1, 0);
        }
    }

    /**
     * Starts the repository's pending download, if there is one. A link already in the stored list
     * only shows a toast. Otherwise the link is stored first, so updateEmptyView shows the list,
     * and then it is enqueued in the fixed group with the model's saved path as the target.
     * saveLatestPdf(null) is called in both branches.
     */
    public final void startLatestDownload() {
        NewDownloadModel latestModel = viewModel.latestDownload();
        if (latestModel != null) {
            Timber.d(latestModel.toString());
            Timber.d("GROUP_PDF_ID : %s", 1590154417);
            boolean exists = viewModel.findExisting(latestModel.getDownloadLink(), "PDF_DOWNLOAD_LIST") != null;
            if (exists) ToastHelper.showToast(activity, R.string.already_in_downloads, activity, 0);
            else {
                viewModel.addDownload(latestModel, "PDF_DOWNLOAD_LIST");
                updateEmptyView();
                Request request = new Request(latestModel.getDownloadLink(), latestModel.getSavedPath());
                request.setGroupId(1590154417);
                // NoOpConsumer and ErrorLogConsumer are the success and failure callbacks for the
                // enqueue.
                downloadManager.enqueue(request, NoOpConsumer.INSTANCE, ErrorLogConsumer.INSTANCE);
            }
            viewModel.saveLatestPdf(null);
        }
    }

    public void updateEmptyView() {
        // Any stored entry (a size above 0) shows the list; an empty stored list shows the footer
        // instead.
        if (viewModel.getDownloads("PDF_DOWNLOAD_LIST").size() > DEFAULT_INDEX) {
            binding.list.setVisibility(View.VISIBLE);
            binding.footer.setVisibility(View.GONE);
        } else {
            binding.list.setVisibility(View.GONE);
            binding.footer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retries only for request code 200 when the first permission was granted. A denial, an
        // empty result array, or any other request code all show the not-enabled toast.
        if (requestCode == 200 && grantResults.length > DEFAULT_INDEX
                && grantResults[DEFAULT_INDEX] == PackageManager.PERMISSION_GRANTED) {
            startLatestDownload();
        } else {
            Timber.d("onRequestPermissionsResult");
            ToastHelper.showToast(activity, R.string.permission_not_enabled, activity, 0);
        }
    }

    /**
     * Removed and deleted events update the adapter for any download; every other event acts only
     * on URLs found in the stored list.
     */
    public final FetchListener downloadListener = new AbstractFetchListener() {

        @Override
        public void onRemoved(Download download) {
            adapter.onDownloadProgress(download, -1, 0);
        }

        @Override
        public void onCancelled(Download download) {
            updateDownloadItem(download);
        }

        @Override
        public void onQueued(Download download, boolean b) {
            updateDownloadItem(download);
        }

        @Override
        public void onCompleted(Download download) {
            Timber.d("onCompleted : %s", download.getId());
            if (getDownloadModel(download.getUrl()) != null) {
                Timber.d(download.toString());
                adapter.onDownloadProgress(download, -1, 0);
                // A completed file under 1024 bytes counts as a failure: a 300-byte result, for
                // example, gets the error toast and is then removed from Fetch, disk and the
                // stored list through onItemOpened.
                if (download.getTotal() < 1024) {
                    ToastHelper.showToast(activity, R.string.error_downloading, activity, 0);
                    onItemOpened(download);
                }
            }
        }

        @Override
        public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
            if (getDownloadModel(download.getUrl()) != null) {
                adapter.onDownloadProgress(download, etaInMilliSeconds, downloadedBytesPerSecond);
            }
        }

        @Override
        public void onPaused(Download download) {
            updateDownloadItem(download);
        }

        @Override
        public void onResumed(Download download) {
            updateDownloadItem(download);
        }

        @Override
        public void onAdded(Download download) {
            if (getDownloadModel(download.getUrl()) != null) {
                Timber.d(download.toString());
                // A tracked download whose file is no longer on disk is dropped from Fetch and
                // from the stored list instead of being shown.
                if (new File(download.getFile()).exists()) {
                    adapter.updateDownload(download);
                } else {
                    downloadManager.remove(download.getId());
                    viewModel.removeDownload(download.getUrl(), "PDF_DOWNLOAD_LIST");
                }
            }
        }

        @Override
        public void onDeleted(Download download) {
            adapter.onDownloadProgress(download, -1, 0);
        }

        @Override
        public void onError(@NonNull Download download, @NonNull com.tonyodev.fetch2.Error reason, Throwable e) {
            updateDownloadItem(download);
        }
    };

}
