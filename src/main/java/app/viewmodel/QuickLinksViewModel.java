/*
 * Loads one page of quick links for a logged-in user and appends them to the list in
 * QuickLinksActivity. The listener must be that activity. Its loading flag is turned on before the
 * request and turned off at the start of both callbacks. When a reply has a body, the code stops
 * any pull-to-refresh, shows the recycler view and appends the page to the adapter. An empty first
 * page reports 404, HTTP errors report their code, a network failure reports 500, and a logged-out
 * user gets 1001 with no request made.
 */
package app.viewmodel;

import android.app.Application;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.QuickLinkAdapter;
import app.contract.TestEmptyView;
import app.util.AppUtils;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.model.QuickLinkDataModel;
import com.tornevo.core.model.QuickLinkResponseModel;
import com.reed.learning.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

import java.util.List;

public class QuickLinksViewModel extends BaseViewModel {

    public QuickLinksViewModel(Application application) {
        super(application);
    }

    /**
     * page 0 is the first page; later pages are appended after the items already in the adapter.
     */
    public void loadQuickLinks(TestEmptyView listener, int page) {
        if (isLoggedIn()) {
            QuickLinksActivity emptyView = (QuickLinksActivity) listener;
            emptyView.setLoading(true);
            this.api.getQuickLinkResponse(page).enqueue(new Callback<QuickLinkResponseModel>() {
                @Override
                public void onResponse(Call<QuickLinkResponseModel> call, Response<QuickLinkResponseModel> response) {
                    int errorCode = response.raw().code();
                    Timber.d("Code :%s", errorCode);
                    // The loading flag is cleared before any result handling, so it goes off on
                    // both the success and the error path.
                    emptyView.setLoading(false);
                    // Both checks must hold; for example, a 304 reply fails the second check and
                    // goes to handleErrorResponse with 304.
                    if (response.isSuccessful() && errorCode < 300) {
                        QuickLinkResponseModel responseModel = response.body();
                        if (responseModel != null) {
                            Timber.d("Response :%s", responseModel);

                            // Only an empty first page counts as "not found": page 0 with []
                            // reports 404, while page 2 with [] reports nothing.
                            if (page == 0 && response.body().getData().size() == 0) {
                                handleErrorResponse(listener, 404);
                            }
                            List<QuickLinkDataModel> datumArrayList = response.body().getData();
                            QuickLinksActivity quickLinksActivity = (QuickLinksActivity) listener;
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) quickLinksActivity.binding.swipeRefreshLayout;
                            // Stops the pull-to-refresh indicator if this load came from a swipe.
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            // The no-data case needs both an empty adapter and an empty page.
                            // Otherwise the no-data layout is hidden (8 is View.GONE) and the list
                            // is shown (0 is View.VISIBLE), even when this page is empty but
                            // earlier pages exist.
                            if (quickLinksActivity.adapter.getItemCount() == 0 && AppUtils.isListEmpty(datumArrayList)) {
                                quickLinksActivity.getString(R.string.no_data_available);
                            } else {
                                ((RelativeLayout) quickLinksActivity.binding.noDataLayout).setVisibility(8);
                                ((RecyclerView) quickLinksActivity.binding.recyclerView).setVisibility(0);
                                QuickLinkAdapter quickLinkAdapter = quickLinksActivity.adapter;
                                // Items are appended in arrival order; nothing here clears earlier
                                // items.
                                quickLinkAdapter.items.addAll(datumArrayList);
                                // The whole list is redrawn because no item range is given.
                                quickLinkAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        handleErrorResponse(listener, errorCode);
                    }
                }

                @Override
                public void onFailure(Call<QuickLinkResponseModel> call, Throwable t) {
                    emptyView.setLoading(false);
                    handleErrorResponse(listener, 500);
                }
            });
        } else {
            // 1001 marks the logged-out case, and no request is sent.
            this.handleErrorResponse(listener, 1001);
        }
    }
}
