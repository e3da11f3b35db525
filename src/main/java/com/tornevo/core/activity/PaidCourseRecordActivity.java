/*
 * Shows the recorded classes of one concept and hands each row's actions to the stream view model.
 * CourseContentViewModel answers into showRecords or showRecordList, and both end in one path that
 * installs a new AllRecordAdapter. That adapter gets this activity twice, once per listener type,
 * and the single Dialog created in onCreate is shared by every adapter. The concept id may be
 * null, because PaidCourseTopicActivity opens this screen without a conceptid extra.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.amplifyframework.devmenu.ActionDispatcher;
import com.reed.learning.R;
import com.tornevo.core.model.AllRecordModel;

import java.util.List;

import app.adapter.AllRecordAdapter;
import app.contract.ItemListener;
import app.contract.TestPositionView;
import app.viewmodel.StreamViewModel;

/**
 * Recorded classes of a purchased course (extras courseid, subjectid, topicid, conceptid,
 * isPurchased): CourseContentViewModel.getAllRecords into an AllRecordAdapter; this activity is the
 * adapter's TestPositionView and RecordActionListener (views, player record, qualities).
 */
public class PaidCourseRecordActivity extends PaidCourseListActivity
        implements TestPositionView, AllRecordAdapter.RecordActionListener {

    public StreamViewModel streamViewModel;
    public String conceptId;
    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showList(R.layout.activity_paid_course_record, "Classes");
        // Read here because showList only reads the extras that every list screen shares.
        conceptId = getIntent().getStringExtra("conceptid");
        dialog = new Dialog(this);
        streamViewModel = new ViewModelProvider(this).get(StreamViewModel.class);
        swipeRefreshLayout.setOnRefreshListener(new ActionDispatcher(this));
        viewModel.getAllRecords(courseId, subjectId, topicId, conceptId, this);
    }

    @Override
    public void showRecords(List<AllRecordModel> records) {
        showRecordList(records);
    }

    @Override
    public void showRecordList(List<AllRecordModel> records) {
        // answered stops the spinner and toggles the no-data view; an empty or null list leaves
        // any earlier adapter in place.
        if (answered(records)) {
            recyclerView.setAdapter(new AllRecordAdapter(this, records, dialog, isPurchased, this, this));
        }
    }

    @Override
    public void onTestSelected(String videoId, int type) {
        streamViewModel.updateVideoViews(this, videoId, type);
    }

    @Override
    public void showMessage2(String message) {
        showMessage(message);
    }

    @Override
    public void openPlayer(AllRecordModel record) {
        streamViewModel.saveSelectedRecordVideo(record);
    }

    @Override
    public boolean isScreenshotBlocked() {
        // True only when the ACTIVATE_SCREENSHOT preference is off, with a missing preference
        // counting as off, and the window lacks FLAG_SECURE. For example, flags of 0 and no
        // preference give true, while a window with FLAG_SECURE set gives false.
        int flags = getWindow().getAttributes().flags;
        return !preferences.getBoolean("ACTIVATE_SCREENSHOT", false)
                && (flags & WindowManager.LayoutParams.FLAG_SECURE) == 0;
    }

    @Override
    public void fetchMediaLink(String mediaId, ItemListener adapter) {
        streamViewModel.loadStreamQualities(mediaId, adapter, this);
    }
}
