package com.tornevo.core.activity;

import android.os.Bundle;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;
import app.ui.DownloadTabsFragment;

/** Downloaded PDFs and videos (DownloadTabsFragment) in R.id.content; opened from the PDF viewer's save action. */
public class DownloadsActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
        if (savedInstanceState == null) {
            // Opens on the tab given in the "tab" extra, or tab 0 when the extra is absent.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new DownloadTabsFragment(getIntent().getIntExtra("tab", 0))).commit();
        }
    }
}
