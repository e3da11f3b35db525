/*
 * Shows a refreshable list of quick links and opens a tapped link in whichever app handles its
 * URL. onCreate fills a Binding with the three views and attaches an empty QuickLinkAdapter. It
 * then asks QuickLinksViewModel for page 0, passing this activity as the TestEmptyView. setLoading
 * drives the refresh spinner.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amplifyframework.devmenu.ActionDispatcher;
import com.reed.learning.R;
import com.tornevo.core.model.QuickLinkDataModel;

import app.adapter.QuickLinkAdapter;
import app.contract.TestEmptyView;
import app.listeners.CheckoutActivity;
import app.viewmodel.QuickLinksViewModel;

/**
 * Quick links (tile 40): QuickLinksViewModel.loadQuickLinks fills adapter; pull to refresh
 * (ActionDispatcher kind 9) reloads from page 0; a tapped link opens its URL.
 */
public class QuickLinksActivity extends CheckoutActivity implements TestEmptyView, QuickLinkAdapter.QuickLinkListener {

    public QuickLinksViewModel viewModel;
    public QuickLinkAdapter adapter;
    public Binding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_links);
        ((TextView) findViewById(R.id.quick_links_title)).setText("Quick Links");
        findViewById(R.id.quick_links_back).setOnClickListener(v -> onBackPressed());
        binding = new Binding();
        binding.swipeRefreshLayout = findViewById(R.id.quick_links_swipe);
        binding.recyclerView = findViewById(R.id.quick_links_list);
        binding.noDataLayout = findViewById(R.id.quick_links_no_data);
        viewModel = new ViewModelProvider(this).get(QuickLinksViewModel.class);
        adapter = new QuickLinkAdapter(this);
        // The Binding fields are typed Object, so each use casts to the real view class; a layout
        // view of the wrong type fails with a ClassCastException here or in setLoading.
        RecyclerView list = (RecyclerView) binding.recyclerView;
        list.setLayoutManager(new LinearLayoutManager(this));
        // Attached once, before any data arrives.
        list.setAdapter(adapter);
        ((SwipeRefreshLayout) binding.swipeRefreshLayout).setOnRefreshListener(new ActionDispatcher(this));
        viewModel.loadQuickLinks(this, 0);
    }

    public void setLoading(boolean loading) {
        ((SwipeRefreshLayout) binding.swipeRefreshLayout).setRefreshing(loading);
    }

    public void openQuickLink(QuickLinkDataModel quickLink) {
        // Nothing opens for a missing link or URL. A URL that no installed app can handle makes
        // startActivity throw ActivityNotFoundException.
        if (quickLink == null || quickLink.getUrl() == null || quickLink.getUrl().isEmpty()) return;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(quickLink.getUrl())));
    }

    /** Screen views read by QuickLinksViewModel. */
    public static class Binding {
        public Object swipeRefreshLayout;
        public Object recyclerView;
        public Object noDataLayout;
    }
}
