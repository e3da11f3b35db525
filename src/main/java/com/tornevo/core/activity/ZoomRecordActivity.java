/*
 * Lists Zoom class records. onCreate sets the title from the "title" extra, defaulting to "Zoom
 * Classes", and enqueues the record request with a ZoomRecordCallback. The callback reports back
 * through showZoomRecords or showEmptyState.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.reed.learning.R;
import com.tornevo.core.model.ZoomRecordModel;

import java.util.List;

import app.adapter.ZoomRecordAdapter;
import app.contract.ZoomRecordView;
import app.listeners.CheckoutActivity;
import app.viewmodel.AppViewModel4;
import app.viewmodel.ZoomRecordCallback;

/** Home tile 30 / ZOOM_CLASSES: the Zoom class records (get/zoomclasses), each opening its link. */
public class ZoomRecordActivity extends CheckoutActivity implements ZoomRecordView {
    public AppViewModel4 viewModel;
    public RecyclerView recyclerView;
    public TextView noData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_record);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(title == null ? "Zoom Classes" : title);
        noData = findViewById(R.id.no_data);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewModel = new ViewModelProvider(this).get(AppViewModel4.class);
        viewModel.api.getOfflineClasses(0).enqueue(new ZoomRecordCallback(viewModel, this));
    }

    @Override
    public void showZoomRecords(List<ZoomRecordModel> records) {
        // The no-data label shows for a null or empty list, yet a new adapter is still set with
        // that list, replacing any earlier one.
        noData.setVisibility(records == null || records.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(new ZoomRecordAdapter(this, records));
    }

    @Override
    public void showEmptyState() {
        // Only reveals the label; any adapter set earlier keeps its rows on screen.
        noData.setVisibility(View.VISIBLE);
    }
}
