/*
 * Handles taps on the PDF viewer screen, with the constructor's mode choosing the action. The
 * actions reopen the document in another viewer activity, open it through a web viewer page,
 * toggle fullscreen, or queue a download behind a storage permission check. Any other mode
 * downloads directly. Each action reads the url, title and flags held by the shared
 * PdfViewerActivity.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.util.AppUtils;

import com.tornevo.core.activity.DownloadsActivity;
import com.tornevo.core.activity.NewPDFViewerActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.NewDownloadModel;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.reed.learning.R;

import java.io.IOException;

public final class PdfViewerClickListener2 implements View.OnClickListener {
    public final PdfViewerActivity activity;
    public final int mode;

    public PdfViewerClickListener2(PdfViewerActivity pdfViewerActivity, int mode) {
        this.mode = mode;
        this.activity = pdfViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        int currentMode = this.mode;
        PdfViewerActivity pdfViewerActivity = this.activity;
        switch (currentMode) {
            case 0:
                // Passes url, title and save_flag on, so the other viewer gets the same document
                // and flag.
                Intent intent = new Intent(pdfViewerActivity, NewPDFViewerActivity.class);
                intent.putExtra("url", pdfViewerActivity.url);
                intent.putExtra("title", pdfViewerActivity.title);
                intent.putExtra("save_flag", pdfViewerActivity.saveFlag);
                pdfViewerActivity.startActivity(intent);
                break;
            case 1:
                Intent intent2 = new Intent(pdfViewerActivity, WebViewActivity.class);
                StringBuilder viewerUrl = new StringBuilder();
                // The document URL is encoded before it is appended, so any query characters it
                // holds stay inside the url parameter.
                viewerUrl.append("https://pdf.viewer.example/pdf?url=");
                // Example: a URL ending in "?a=1&b=2" is appended as "%3Fa%3D1%26b%3D2".
                viewerUrl.append(Uri.encode(pdfViewerActivity.url));
                intent2.putExtra("url", viewerUrl.toString());
                intent2.putExtra("is_notification", false);
                intent2.putExtra("rotate", false);
                pdfViewerActivity.startActivity(intent2);
                break;
            case 2:
                // Icon and orientation follow the old flag value, and the flag flips afterwards.
                // Leaving fullscreen shows the normal icon and lets the system pick orientation
                // (-1, UNSPECIFIED). Entering shows the fullscreen icon and forces landscape (0).
                if (pdfViewerActivity.isFullscreen) {
                    ((ExtendedFloatingActionButton) pdfViewerActivity.binding.fullscreenButton).setIcon(pdfViewerActivity.getResources().getDrawable(R.drawable.youtube_normal_icon, pdfViewerActivity.getTheme()));
                    pdfViewerActivity.setRequestedOrientation(-1);
                } else {
                    ((ExtendedFloatingActionButton) pdfViewerActivity.binding.fullscreenButton).setIcon(pdfViewerActivity.getResources().getDrawable(R.drawable.youtube_fullscreen_icon, pdfViewerActivity.getTheme()));
                    pdfViewerActivity.setRequestedOrientation(0);
                }
                pdfViewerActivity.isFullscreen = !pdfViewerActivity.isFullscreen;
                break;
            case 3:
                pdfViewerActivity.isDownloading = false;
                String url = pdfViewerActivity.url;
                String title = pdfViewerActivity.title;
                ((ExtendedFloatingActionButton) pdfViewerActivity.binding.downloadButton).setVisibility(8);
                // 0 is PERMISSION_GRANTED: the download is queued to a new path in the configured
                // directory, this screen finishes and the downloads screen opens on tab 1.
                if (ContextCompat.checkSelfPermission(pdfViewerActivity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    NewDownloadModel newDownloadModel = new NewDownloadModel("0", title, "", url, AppUtils.newPdfPath(pdfViewerActivity.settings.getDownloadDirectory(), pdfViewerActivity), "pdf", "0", pdfViewerActivity.saveFlag, "0");
                    pdfViewerActivity.downloadManager.addDownload(newDownloadModel);
                    Intent intent3 = new Intent(pdfViewerActivity, DownloadsActivity.class);
                    intent3.putExtra("tab", 1);
                    pdfViewerActivity.finish();
                    pdfViewerActivity.startActivity(intent3);
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(pdfViewerActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(pdfViewerActivity, pdfViewerActivity.getResources().getString(R.string.storage_permission), 1).show();
                    ActivityCompat.requestPermissions(pdfViewerActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
                } else {
                    ActivityCompat.requestPermissions(pdfViewerActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
                }
                break;
            default:
                // The flag is set before startDownload, and an IOException is only printed, so it
                // stays true after a failed start.
                pdfViewerActivity.isDownloading = true;
                try {
                    Toast.makeText(pdfViewerActivity, "Downloading File", 1).show();
                    pdfViewerActivity.startDownload();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
