package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;
import com.tonyodev.fetch2.Request;
import com.tornevo.core.Appx;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QuizTitleModel;

import java.io.File;

import app.contract.QuizTitleActionView;
import app.listeners.CheckoutActivity;
import app.listeners.StoragePermissionClickListener;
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
        findViewById(R.id.quiz).setOnClickListener(new StoragePermissionClickListener(this, 0));
        highQualityDownloadButton.setOnClickListener(new StoragePermissionClickListener(this, 1));
        lowQualityDownloadButton.setOnClickListener(new StoragePermissionClickListener(this, 2));
        if (selectedModel == null) {
            Toast.makeText(this, "Video not available", Toast.LENGTH_SHORT).show();
            return;
        }
        ((TextView) findViewById(R.id.title)).setText(selectedModel.getTitle());
        typeOneDownloads = selectedModel.getCurrentUrl();
        typeTwoDownloads = selectedModel.getSecondaryUrl() == null || selectedModel.getSecondaryUrl().isEmpty()
                ? typeOneDownloads : selectedModel.getSecondaryUrl();
    }

    /** Downloads the video at {@code url} into the app's movies folder. */
    public void startDownload(String url) {
        if (url == null || url.isEmpty() || Appx.downloadManager == null) {
            Toast.makeText(this, "Download not available", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        File file = new File(dir == null ? getFilesDir() : dir, selectedModel.getId() + "_" + downloadType + ".mp4");
        Appx.downloadManager.enqueue(new Request(url, file.getAbsolutePath()), null, null);
        Toast.makeText(this, "Download started", Toast.LENGTH_SHORT).show();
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
