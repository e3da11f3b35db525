/*
 * Offers two download qualities and a quiz for the recorded class stored as selected in
 * StreamViewModel. onCreate reads that record, wires the quiz and both quality buttons to
 * StoragePermissionClickListener with indices 0, 1 and 2, and works out the two download links.
 * startDownload turns a link into a NewDownloadModel, saves it through DownloadRepository, and
 * opens DownloadsActivity on tab 0. A quiz title delivered to onQuizTitleAction opens
 * VideoQuizAttemptActivity.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;
import com.tornevo.core.Appx;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.model.QuizTitleModel;

import app.contract.QuizTitleActionView;
import app.listeners.CheckoutActivity;
import app.listeners.StoragePermissionClickListener;
import app.util.AppUtils;
import app.viewmodel.DownloadRepository;
import app.viewmodel.QuizTitleViewModel;
import app.viewmodel.StreamViewModel;

/**
 * Downloads a recorded class in one of two qualities (AllRecordAdapter's download button). It
 * gets no extras: the record is saved as SELECTED_RECORD_VIDEO before it starts.
 */
public class VideoDownloadActivity extends CheckoutActivity implements QuizTitleActionView {
    public static int flag = 0;
    public final int permissionRequestCode = 10001;
    public AllRecordModel selectedModel;
    public QuizTitleViewModel viewModel;
    public Button highQualityDownloadButton;
    public Button lowQualityDownloadButton;
    /**
     * Links for the two qualities, worked out in onCreate; both stay null when no record is
     * selected.
     */
    public String typeOneDownloads;
    public String typeTwoDownloads;
    public String downloadType = "1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_download);
        selectedModel = new ViewModelProvider(this).get(StreamViewModel.class).getSelectedRecordVideo();
        viewModel = new ViewModelProvider(this).get(QuizTitleViewModel.class);
        highQualityDownloadButton = findViewById(R.id.high_quality);
        lowQualityDownloadButton = findViewById(R.id.low_quality);
        // The listeners are wired before the null check, so the buttons still respond when there
        // is no record.
        findViewById(R.id.quiz).setOnClickListener(new StoragePermissionClickListener(this, 0));
        highQualityDownloadButton.setOnClickListener(new StoragePermissionClickListener(this, 1));
        lowQualityDownloadButton.setOnClickListener(new StoragePermissionClickListener(this, 2));
        if (selectedModel == null) {
            Toast.makeText(this, "Video not available", Toast.LENGTH_SHORT).show();
            return;
        }
        ((TextView) findViewById(R.id.title)).setText(selectedModel.getTitle());
        // The player choice hands over the record as listed (no current URL): its own links then
        typeOneDownloads = selectedModel.getCurrentUrl() == null ? selectedModel.getDownloadLink() : selectedModel.getCurrentUrl();
        // Without a current URL the second link is getDownloadLink2, otherwise getSecondaryUrl. A
        // null or empty result falls back to the first link, so a record with only one link gives
        // the same URL for both qualities.
        String secondary = selectedModel.getCurrentUrl() == null ? selectedModel.getDownloadLink2() : selectedModel.getSecondaryUrl();
        typeTwoDownloads = secondary == null || secondary.isEmpty() ? typeOneDownloads : secondary;
    }

    /**
     * Hands the video at {@code url} to the downloads screen: saved as the latest video record, which
     * its video tab adds to VIDEO_DOWNLOAD_LIST and queues, as the PDF viewer's save does for PDFs.
     */
    public void startDownload(String url) {
        // Also refused when the app-wide downloadManager is unset. Past this check selectedModel
        // must be non-null, which holds only when onCreate found a record.
        if (url == null || url.isEmpty() || Appx.downloadManager == null) {
            Toast.makeText(this, "Download not available", Toast.LENGTH_SHORT).show();
            return;
        }
        // AppUtils.newVideoPath picks the file path, with session.shouldSkipEncryption() passed to
        // it. The fixed "0" fields and the record's save flag go into the model as they are.
        NewDownloadModel video = new NewDownloadModel(selectedModel.getId(), selectedModel.getTitle(), selectedModel.getThumbnail(), url,
                AppUtils.newVideoPath(session.shouldSkipEncryption(), this), "video", "0", selectedModel.getSaveFlag(), "0");
        new ViewModelProvider(this).get(DownloadRepository.class).saveLatestVideo(video);
        Intent intent = new Intent(this, DownloadsActivity.class);
        intent.putExtra("tab", 0);
        startActivity(intent);
    }

    @Override
    public void onQuizTitleAction(QuizTitleModel quizTitle) {
        Intent intent = new Intent(this, VideoQuizAttemptActivity.class);
        intent.putExtra("quizTitleModel", quizTitle);
        startActivity(intent);
    }

    @Override
    public void setQuizTitleRefreshing(boolean isRefreshing) {
    }
}
