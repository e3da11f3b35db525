/*
 * Handles clicks in the PDF viewer; the action value picks one of three behaviours on the shared
 * activity. Action 0 toggles full screen, and action 1 saves the PDF into the in-app downloads
 * list after a storage permission check. Any other value downloads the file to the device. The
 * activity's downloadToDevice flag is set to false by action 1 and to true by the download action.
 */
package app.listeners;

import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import app.binding.CommentItemHolder;
import app.util.AppUtils;
import app.viewmodel.DownloadRepository;

import com.tornevo.core.activity.DownloadsActivity;
import com.tornevo.core.activity.NewPDFViewerActivity;
import com.tornevo.core.model.NewDownloadModel;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.reed.learning.R;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;

public final class PdfViewerClickListener implements View.OnClickListener {

    public final int action;

    public final NewPDFViewerActivity activity;

    public PdfViewerClickListener(NewPDFViewerActivity newPDFViewerActivity, int i2) {
        action = i2;
        activity = newPDFViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NewPDFViewerActivity newPDFViewerActivity = this.activity;
                // The icon shows the mode being switched to. Leaving full screen sets the normal
                // icon, and entering it sets the full-screen icon.
                if (newPDFViewerActivity.isFullScreen) {
                    CommentItemHolder commentItemHolder = newPDFViewerActivity.binding;
                    ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) commentItemHolder.quinary;
                    Resources resources = newPDFViewerActivity.getResources();
                    Resources.Theme theme = this.activity.getTheme();
                    extendedFloatingActionButton.setIcon(resources.getDrawable(R.drawable.youtube_normal_icon, theme));
                } else {
                    CommentItemHolder commentItemHolder2 = newPDFViewerActivity.binding;
                    ExtendedFloatingActionButton extendedFloatingActionButton2 = (ExtendedFloatingActionButton) commentItemHolder2.quinary;
                    Resources resources2 = newPDFViewerActivity.getResources();
                    Resources.Theme theme2 = this.activity.getTheme();
                    extendedFloatingActionButton2.setIcon(resources2.getDrawable(R.drawable.youtube_fullscreen_icon, theme2));
                }
                NewPDFViewerActivity newPDFViewerActivity2 = this.activity;
                // The orientation is chosen from the flag before it flips. Leaving full screen
                // restores -1 (unspecified), and entering it sets 0 (landscape). Reversing these
                // two statements would invert the behaviour.
                newPDFViewerActivity2.setRequestedOrientation(newPDFViewerActivity2.isFullScreen ? -1 : 0);
                NewPDFViewerActivity newPDFViewerActivity3 = this.activity;
                newPDFViewerActivity3.isFullScreen = !newPDFViewerActivity3.isFullScreen;
                return;
            case 1:
                NewPDFViewerActivity newPDFViewerActivity4 = this.activity;
                newPDFViewerActivity4.downloadToDevice = false;
                String url = newPDFViewerActivity4.url;
                String title = newPDFViewerActivity4.title;
                CommentItemHolder commentItemHolder3 = newPDFViewerActivity4.binding;
                ((ExtendedFloatingActionButton) commentItemHolder3.secondary).setVisibility(8);
                // A result of 0 means the permission is granted, and only then is a download
                // record saved.
                if (ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    // The generated file path depends on the user's skip-encryption preference.
                    String newPdfPath = AppUtils.newPdfPath(newPDFViewerActivity4.userPrefs.shouldSkipEncryption(), this.activity);
                    NewPDFViewerActivity newPDFViewerActivity5 = this.activity;
                    // The record combines the viewer's url and title, the generated path, type
                    // "pdf" and the activity's saveFlag.
                    NewDownloadModel newDownloadModel = new NewDownloadModel("0", title, "", url, newPdfPath, "pdf", "0", newPDFViewerActivity5.saveFlag, "0");
                    DownloadRepository downloadRepository = this.activity.newDownloadViewModel;
                    downloadRepository.saveLatestPdf(newDownloadModel);
                    Intent intent = new Intent(this.activity, DownloadsActivity.class);
                    intent.putExtra("tab", 1);
                    // The viewer finishes, then the downloads screen opens on tab index 1.
                    this.activity.finish();
                    this.activity.startActivity(intent);
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    NewPDFViewerActivity newPDFViewerActivity6 = this.activity;
                    Toast.makeText(newPDFViewerActivity6, newPDFViewerActivity6.getResources().getString(R.string.storage_permission), 1).show();
                    ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, this.activity.storagePermissionCode);
                } else {
                    ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, this.activity.storagePermissionCode);
                }
                return;
            default:
                this.activity.downloadToDevice = true;
                try {
                    // keeps the IOException handler reachable for the download call
                    if (false) {
                        throw (IOException) null;
                    }
                    NewPDFViewerActivity newPDFViewerActivity7 = this.activity;
                    // A long toast is shown before downloadFile starts. An IOException is only
                    // printed.
                    Toast.makeText(newPDFViewerActivity7, "Downloading File", 1).show();
                    newPDFViewerActivity7.downloadFile();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
