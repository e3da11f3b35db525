/*
 * Shows test series in a RecyclerView with swipe-to-refresh and switches between the list, an
 * empty layout and a no-network layout. When the view is created, it first draws whatever the view
 * model already holds and then asks the view model to fetch. The view model answers through the
 * TestSeriesView callbacks, which lead into showTestSeries or set the empty or no-network layout.
 * Each draw filters the list and builds a new adapter. Both a pull and onRetry set the
 * my-test-series flag to false before fetching.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.reed.learning.R;

import app.adapter.TestSeriesAdapter3;
import app.contract.CounterView;
import app.contract.TestSeriesView;
import app.viewmodel.TestSeriesViewModel;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class TestSeriesFragment3 extends BaseFragment 
implements TestSeriesView {

    public TestSeriesViewModel viewModel;
    
    public RecyclerView recyclerView;

    public LinearLayout noNetworkLayout;
    public LinearLayout noTestSeriesLayout;

    public TestSeriesAdapter3 adapter;

    public SwipeRefreshLayout swipeRefresh;

    /**
     * Set to this in onViewCreated, and passed to the view model and the adapter as the callback
     * target.
     */
    public TestSeriesFragment3 host;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Timber.d("onCreateView");

        return inflater.inflate(R.layout.fragment_test_series,container,false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Timber.d("onViewCreated");

        host = this;
        
        recyclerView = view.findViewById(R.id.test_series_list);

        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        noTestSeriesLayout = view.findViewById(R.id.no_test_series_layout);

        TextView no_test_series_message = view.findViewById(R.id.no_test_series_message);
        
        swipeRefresh = view.findViewById(R.id.test_series_swipe_refresh);

        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);

        // Draws the data the view model already has, so the screen is filled while the fetch runs;
        // showTestSeries uses the views found above, so this call must come after those lookups.
        showTestSeries(viewModel.getTestSeriesList());
        viewModel.fetchTestSeries(host);

        // A pull sets the flag and starts a fetch. The spinner is stopped later by showTestSeries or
        // showNoConnection.
        swipeRefresh.setOnRefreshListener(() -> { viewModel.setIsMyTestSeries(false); viewModel.fetchTestSeries(host); });
    }

    @Override
    public void onResume() {
        super.onResume();

        Timber.d("onResume");

        // Redraws from the view model's current list on every resume; this relies on onViewCreated
        // having already set viewModel and the views.
        showTestSeries(viewModel.getTestSeriesList());
    }

    public void showTestSeries(List<TestSeriesModel> testSeriesList) {

        Timber.d("setTestSeries");

        // An empty reply stops the spinner and shows only the empty layout.
        if(testSeriesList.size() == 0){

            swipeRefresh.setRefreshing(false);
            noTestSeriesLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.GONE);

        }else{

            recyclerView.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            noTestSeriesLayout.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);

            List<TestSeriesModel> testSeriesList2 = new ArrayList<>();

            for(TestSeriesModel testSeriesItem : testSeriesList){

                // A series is a candidate only if its id equals one of three fixed strings; every
                // other id is dropped.
                if(testSeriesItem.getId().equals("18") || testSeriesItem.getId().equals("19") || testSeriesItem.getId().equals("20")){

                    // Sum of the two count strings, each skipped when null. A title count of "3"
                    // with a null pdf count gives 3, so the series is kept; "0" and "0" give 0, so
                    // it is dropped. A non-numeric string makes Integer.parseInt throw
                    // NumberFormatException.
                    int total_test = 0;

                    if(testSeriesItem.getTotalTestTitle() != null){
                        total_test = total_test + Integer.parseInt(testSeriesItem.getTotalTestTitle());
                    }

                    if(testSeriesItem.getTotaltestpdf() != null){
                        total_test = total_test + Integer.parseInt(testSeriesItem.getTotaltestpdf());
                    }

                    if(total_test > 0){

                        testSeriesList2.add(testSeriesItem);

                    }

                }

            }
            // no series left after the filter shows the empty layout, as an empty reply does
            recyclerView.setVisibility(testSeriesList2.isEmpty() ? View.GONE : View.VISIBLE);
            noTestSeriesLayout.setVisibility(testSeriesList2.isEmpty() ? View.VISIBLE : View.GONE);

            // A new adapter and layout manager are set on every draw. The activity must implement
            // CounterView, or the cast throws ClassCastException.
            adapter = new TestSeriesAdapter3(getActivity(), (CounterView) getActivity(), host, null, testSeriesList2);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }

    }

    /**
     * Stops the spinner and leaves only the no-network layout visible.
     */
    @Override
    public void hideTestSeriesLoading() {

        Timber.d("setLayoutForNoConnection");

        swipeRefresh.setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        noTestSeriesLayout.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);


    }

    /**
     * The quiz callbacks are accepted but do nothing on this screen.
     */
    @Override
    public void showQuizTestSeries(List<QuizTestSeriesDataModel> series) {

    }

    @Override
    public void onQuizTestSeriesSelected(QuizTestSeriesDataModel series) {

    }

    @Override
    public void showTestSeriesList(List<TestSeriesModel> seriesList) {
        // A list from the view model takes the same filtering path as the cached list.
        showTestSeries(seriesList);
    }

    @Override
    public void showTestSeriesEmpty() {
        swipeRefresh.setRefreshing(false);
        noTestSeriesLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.GONE);
    }

    @Override
    public void onTestSeriesSelected(TestSeriesModel testSeries) {

        // Stores the chosen series in the view model and sets the hide-solution flag to false; the
        // fragment itself does not navigate.
        viewModel.saveSelectedTestSeries(testSeries);
        viewModel.setHideTestSolution(false);

    }

    public void onRetry() { viewModel.setIsMyTestSeries(false); viewModel.fetchTestSeries(host); }
}
