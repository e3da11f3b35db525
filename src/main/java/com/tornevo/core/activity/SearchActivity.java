/*
 * Searches from a text box and shows the answer across five result sections. The keyboard's search
 * action and the search button both end in runSearch. runSearch hides every section and sends one
 * request through SearchViewModel. The answer comes back through the view callbacks, and each one
 * reveals only its own section and fills it with a new adapter. Picking a free class fetches its
 * video links through FreeClassViewModel and plays the first link in Exo2Activity. Paid records
 * work through the activity-scoped StreamViewModel.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.reed.learning.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.TestSeriesModel;

import java.util.List;

import app.adapter.AllRecordAdapter;
import app.adapter.CourseSearchAdapter;
import app.adapter.PdfVideoAdapter;
import app.adapter.StoreProductAdapter;
import app.adapter.TestSeriesAdapter3;
import app.contract.ItemListener;
import app.contract.TestPositionView;
import app.contract.TestSeriesListView;
import app.contract.YoutubeProgressView;
import app.listeners.CheckoutActivity;
import app.viewmodel.CourseViewModel;
import app.viewmodel.FreeClassViewModel;
import app.viewmodel.SearchViewModel;
import app.viewmodel.StreamViewModel;

/**
 * Search (MainActivityClickHandler 2, extra "ScreenName"): SearchViewModel.search answers with
 * courses (CourseSearchAdapter, PositionClickListener 11 opens them), test series, products, or
 * recorded classes: free ones (PdfVideoAdapter) or paid ones (AllRecordAdapter).
 * Views are bound by SearchActivity_ViewBinding.
 */
public class SearchActivity extends CheckoutActivity implements TestSeriesListView, YoutubeProgressView, TestPositionView,
        AllRecordAdapter.RecordActionListener {

    /**
     * These views stay null until SearchActivity_ViewBinding runs in onCreate, so nothing may
     * touch them before that.
     */
    public FrameLayout back, search;
    public EditText searchText;
    public RecyclerView freeRecordList, paidRecordList, courseList, testSeriesList, storeList;
    public ImageView noDataImage;
    public TextView noDataText;
    public LinearLayout noDataLayout, testSeriesLayout, courseLayout, storeLayout;

    /** Course selected from the results (PositionClickListener 11). */
    public CourseViewModel courseViewModel;
    public SearchViewModel searchViewModel;
    public String screenName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // This must come after setContentView, because the binding looks views up in the inflated
        // decor view. It must also come before the loop below, which would throw on null lists
        // otherwise.
        new SearchActivity_ViewBinding(this, getWindow().getDecorView());
        // The extra is null when the caller sends none, and runSearch then sends an empty string
        // in its place.
        screenName = getIntent().getStringExtra("ScreenName");
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        // A RecyclerView shows no rows without a layout manager, so each of the five lists gets
        // its own vertical one here.
        for (RecyclerView list : new RecyclerView[]{freeRecordList, paidRecordList, courseList, testSeriesList, storeList}) {
            list.setLayoutManager(new LinearLayoutManager(this));
        }
        // Returning true consumes the keyboard's search action. Any other action returns false and
        // keeps its default handling.
        searchText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                runSearch();
                return true;
            }
            return false;
        });
    }

    /**
     * Sends clicks on the back and search views by id, and ignores every other view.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            onBackPressed();
        } else if (view.getId() == R.id.search) {
            runSearch();
        }
    }

    public void runSearch() {
        // The text is trimmed first, so input of only spaces counts as empty and sends no request.
        String text = searchText.getText().toString().trim();
        if (text.isEmpty()) return;
        // The show callbacks only ever make sections visible. Without this reset, sections from
        // the last search would stay on screen next to the new results.
        clearResults();
        // The other request fields are sent blank or zero, and the screen name falls back to ""
        // when the extra was missing.
        searchViewModel.search(this, new SearchRequestModel(text, screenName == null ? "" : screenName, "", "", "", 0, ""));
    }

    private void clearResults() {
        noDataLayout.setVisibility(View.GONE);
        freeRecordList.setVisibility(View.GONE);
        paidRecordList.setVisibility(View.GONE);
        courseLayout.setVisibility(View.GONE);
        testSeriesLayout.setVisibility(View.GONE);
        storeLayout.setVisibility(View.GONE);
    }

    @Override
    public void showCourseList(List<CourseModel> courses) {
        // A null or empty list returns early, which leaves the section hidden after clearResults.
        if (courses == null || courses.isEmpty()) return;
        courseLayout.setVisibility(View.VISIBLE);
        courseList.setAdapter(new CourseSearchAdapter(this, courses));
    }

    @Override
    public void showTestSeriesListItems(List<TestSeriesModel> testSeries) {
        if (testSeries == null || testSeries.isEmpty()) return;
        testSeriesLayout.setVisibility(View.VISIBLE);
        testSeriesList.setAdapter(new TestSeriesAdapter3(this, "", testSeries));
    }

    @Override
    public void showProducts(List<ProductDataItem> products) {
        if (products == null || products.isEmpty()) return;
        storeLayout.setVisibility(View.VISIBLE);
        storeList.setAdapter(new StoreProductAdapter(products, this));
    }

    /**
     * The no-data layout shows the error text, and any section already revealed by this search
     * stays visible too.
     */
    @Override
    public void showTestSeriesError(String error) {
        noDataLayout.setVisibility(View.VISIBLE);
        noDataText.setText(error);
    }

    /**
     * This and showYoutubeRetry reveal the no-data layout without setting noDataText, so it keeps
     * whatever text it last held.
     */
    @Override
    public void showYoutubeEmpty() {
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showYoutubeRetry() {
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideYoutubeLoading() {
    }

    @Override
    public void setYoutubeRefreshing(boolean isRefreshing) {
    }

    @Override
    public void showYoutubeClasses(List<AllRecordYoutubeClassModel> youtubeClasses) {
        // Unlike the other result callbacks, this one has no empty check, so an empty list still
        // makes the free list visible with no rows.
        freeRecordList.setVisibility(View.VISIBLE);
        freeRecordList.setAdapter(new PdfVideoAdapter(this, youtubeClasses, this));
    }

    @Override
    public void showRecordsList(List<AllRecordModel> allRecords) {
        paidRecordList.setVisibility(View.VISIBLE);
        paidRecordList.setAdapter(new AllRecordAdapter(this, allRecords, new Dialog(this), "1", this, this));
    }

    /** A free class with a Vimeo link: its video links, then the player (as FreeCourseRecordActivity). */
    @Override
    public void onYoutubeClassSelected(AllRecordYoutubeClassModel youtube) {
        // The fetched links come back through showYoutubeProgress.
        new ViewModelProvider(this).get(FreeClassViewModel.class).fetchVideoLinksFromYoutube(this, youtube);
    }

    @Override
    public void showYoutubeProgress(AllRecordYoutubeClassModel youtube, List<Progressive> progressList) {
        // With no links, nothing is shown and no player opens.
        if (progressList == null || progressList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, Exo2Activity.class);
        // Only the first link is played, whatever the list holds after it.
        intent.putExtra("url", progressList.get(0).getUrl());
        intent.putExtra("title", youtube.getTitle());
        startActivity(intent);
    }

    /** A free class with a download link plays in StreamingActivity, which reads the selected record. */
    @Override
    public void onYoutubeRecordSelected(AllRecordModel record) {
        // openPlayer only saves the record in StreamViewModel, and the selection then lives in
        // that view model.
        openPlayer(record);
    }

    /** A paid class found by search (AllRecordAdapter), as PaidCourseRecordActivity does. */
    @Override
    public void onTestSelected(String videoId, int type) {
        streamViewModel().updateVideoViews(this, videoId, type);
    }

    @Override
    public void showMessage2(String message) {
        showMessage(message);
    }

    @Override
    public void openPlayer(AllRecordModel record) {
        streamViewModel().saveSelectedRecordVideo(record);
    }

    @Override
    public boolean isScreenshotBlocked() {
        // Returns true only when the ACTIVATE_SCREENSHOT preference is unset or false and the
        // window lacks FLAG_SECURE. For example, a stored true gives false whatever the window
        // flags are.
        return !preferences.getBoolean("ACTIVATE_SCREENSHOT", false)
                && (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == 0;
    }

    @Override
    public void fetchMediaLink(String mediaId, ItemListener adapter) {
        // The stream qualities for mediaId are loaded and handed to the given adapter.
        streamViewModel().loadStreamQualities(mediaId, adapter, this);
    }

    /**
     * A provider built on this activity returns the same StreamViewModel each call, so a record
     * saved by openPlayer is seen by later calls here.
     */
    private StreamViewModel streamViewModel() {
        return new ViewModelProvider(this).get(StreamViewModel.class);
    }

    @Override
    public void onTestSeriesItemSelected(TestSeriesModel testSeries) {
    }
}
