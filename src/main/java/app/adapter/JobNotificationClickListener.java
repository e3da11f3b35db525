/*
 * Handles taps on a job notification row: mode 0 opens it and any other mode shares it. Opening
 * checks the link text: links on one PDF host go to PdfViewerActivity, and all others load in a
 * WebViewFragment placed in the activity's fragment container. Sharing needs the storage-write
 * permission. With it, the adapter's type picks which string resources frame the title and link,
 * and AppUtils.shareAppLogo sends the text; without it, the permission is requested instead.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.JobNotification;
import com.reed.learning.R;

import util.FragmentHelper;
import timber.log.Timber;
import app.ui.WebViewFragment;
import app.util.AppUtils;

public final class JobNotificationClickListener implements View.OnClickListener {
    public final int mode;
    public final JobNotificationAdapter adapter;
    public final JobNotification notification;

    public JobNotificationClickListener(JobNotificationAdapter JobNotificationAdapter, JobNotification JobNotification, int mode) {
    this.mode = mode;
        this.adapter = JobNotificationAdapter;
        this.notification = JobNotification;
    }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                JobNotificationAdapter JobNotificationAdapter = this.adapter;
                JobNotification JobNotification = this.notification;
                String link = JobNotification.getLink();
                Timber.d("url: %s", JobNotification.getLink());
                // This is a plain substring test, so the host text appearing anywhere in the link,
                // even in a path or query, sends it to the PDF viewer.
                if (link.contains("pdfhost.example")) {
                    Intent intent = new Intent(JobNotificationAdapter.activity, PdfViewerActivity.class);
                    intent.putExtra("url", JobNotification.getLink());
                    intent.putExtra("title", JobNotification.getTitle());
                    intent.putExtra("save_flag", "0");
                    JobNotificationAdapter.activity.startActivity(intent);
                    return;
                }
                // Replaces the content of cf_fragment_container with a web view of the link,
                // tagged "WebViewFragment".
                FragmentHelper.replaceFragment(JobNotificationAdapter.activity, R.id.cf_fragment_container, WebViewFragment.newInstance(JobNotification.getLink()), "WebViewFragment");
                return;
            default:
                JobNotificationAdapter JobNotificationAdapter2 = this.adapter;
                JobNotification JobNotification2 = this.notification;
                // 0 is PackageManager.PERMISSION_GRANTED, so this branch runs only when storage
                // write access is already granted.
                if (ContextCompat.checkSelfPermission(JobNotificationAdapter2.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    String title = JobNotification2.getTitle();
                    String str = "";
                    // Example with type 2: the results text, the title in quotes, the results-more
                    // text with the app name, then the link and the download text, each on its own
                    // line.
                    int type = JobNotificationAdapter2.type;
                    // Types other than 1, 2 and 3 leave the share text as it started, and
                    // shareAppLogo is still called with it.
                    if (type == 1) {
                        str = str + JobNotificationAdapter2.activity.getResources().getString(R.string.job_vacancy, "Brightpath Tutor") + " \"" + title + " \"\n" + JobNotification2.getLink() + "\n" + JobNotificationAdapter2.activity.getResources().getString(R.string.download_the);
                    } else if (type == 2) {
                        str = str + JobNotificationAdapter2.activity.getResources().getString(R.string.job_results) + " \"" + title + " \" " + JobNotificationAdapter2.activity.getResources().getString(R.string.job_results_more, "Brightpath Tutor") + "\n" + JobNotification2.getLink() + "\n" + JobNotificationAdapter2.activity.getResources().getString(R.string.download_the);
                    } else if (type == 3) {
                        str = str + JobNotificationAdapter2.activity.getResources().getString(R.string.job_admit_card) + " \"" + title + " \" " + JobNotificationAdapter2.activity.getResources().getString(R.string.job_admit_card_more, "Brightpath Tutor") + "\n" + JobNotification2.getLink() + "\n" + JobNotificationAdapter2.activity.getResources().getString(R.string.download_the);
                    }
                    AppUtils.shareAppLogo(JobNotificationAdapter2.activity, str);
                    return;
                }
                // The answer arrives in the activity's permission callback with request code 9;
                // the share is not retried here, so the user must tap again after granting.
                ActivityCompat.requestPermissions(JobNotificationAdapter2.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                return;
        }
    }
}
