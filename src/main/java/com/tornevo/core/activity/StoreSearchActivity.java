/*
 * Searches the store's products for the typed text. The keyboard action and the back and submit
 * buttons go through listeners, which call back into this activity. performSearch shows progress
 * and sends the request, and StoreSearchCallback answers through showSearchResults, onSearchFailed
 * or showNoInternet. Each of these closes the progress dialog. The first two also refill the one
 * shared products list and attach a new adapter over it.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.reed.learning.R;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.SearchRequestModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.StoreProductAdapter;
import app.contract.CourseListView;
import app.listeners.CheckoutActivity;
import app.listeners.SearchEditorActionListener;
import app.listeners.StoreSearchClickListener;
import app.listeners.ViewState;
import app.viewmodel.SearchViewModel;
import app.viewmodel.StoreSearchCallback;

/** Searches the store's products (opened from the study-material search bar). */
public class StoreSearchActivity extends CheckoutActivity implements CourseListView, ViewState {
    public static final int $stable = 0;
    public SearchViewModel searchViewModel;
    public EditText searchInput;
    public RecyclerView recyclerView;
    public TextView noData;
    /**
     * One list instance for the whole screen; every adapter built here wraps it, and each result
     * clears and refills it.
     */
    public final List<ProductDataItem> products = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_search);
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        searchInput = findViewById(R.id.search);
        noData = findViewById(R.id.no_data);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new StoreProductAdapter(products, this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        // The second argument picks the listener's action: 0 for back, 1 for submit.
        findViewById(R.id.back).setOnClickListener(new StoreSearchClickListener(this, 0));
        findViewById(R.id.submit).setOnClickListener(new StoreSearchClickListener(this, 1));
    }

    /** Searches for the typed text from result {@code start} on (get/search). */
    public void performSearch(int start) {
        String text = searchInput.getText().toString().trim();
        // Blank or whitespace-only input sends no request and shows no progress, so the current
        // results stay.
        if (text.isEmpty()) {
            return;
        }
        showProgress();
        // Searches the "Store" category with the trimmed text; start is the offset of the first
        // result, and the other fields are empty.
        SearchRequestModel request = new SearchRequestModel(text, "Store", "", "", "", start, "");
        request.setUserId(searchViewModel.loginManager.getUserId());
        searchViewModel.api.getAllSearchData(request).enqueue(new StoreSearchCallback(searchViewModel, this));
    }

    public void loadResults(int start) {
        performSearch(start);
    }

    public void showSearchResults(List<ProductDataItem> results) {
        showCourseItems(results);
    }

    public void onSearchFailed() {
        showCourseItemsEmpty();
    }

    @Override
    public void showCourseItems(List<? extends ProductDataItem> courses) {
        closeProgress();
        // Results replace the list instead of being appended. A call with start 20, for example,
        // still shows only that batch.
        products.clear();
        if (courses != null) {
            products.addAll(courses);
        }
        // The empty-state view is shown exactly when no products are left after the refill.
        noData.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is attached on every update instead of notifying the existing one.
        recyclerView.setAdapter(new StoreProductAdapter(products, this));
    }

    @Override
    public void showCourseItemsEmpty() {
        closeProgress();
        products.clear();
        noData.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(new StoreProductAdapter(products, this));
    }

    /** The store callback first reports the connection state; it only closes the loading dialog. */
    @Override
    public void showNoInternet() {
        closeProgress();
    }

    void closeProgress() {
        // progressDialog may be null or already dismissed, for example when a second callback
        // arrives, so both are checked.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
