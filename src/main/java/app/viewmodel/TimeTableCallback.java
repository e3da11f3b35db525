/*
 * Retrofit callback for the time-table request that fills a TimeTableVideoFragment. An accepted
 * response stops the refresh spinner and sets up the recycler with a linear layout before
 * filtering. The no-network view is hidden whether the list or the no-data layout ends up shown.
 * Error statuses, a missing body and transport failures go to TimeTableViewModel's error handling
 * with a code.
 */
package app.viewmodel;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.TimeTableResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapter.LiveVideoAdapter2;
import app.contract.FeedEmptyBaseView;
import app.ui.TimeTableVideoFragment;
import app.util.AppUtils;
import com.reed.learning.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Assumes the view is a TimeTableVideoFragment. It builds the list, keeping one entry per title, and
 * shows either the list or the empty view.
 */
public class TimeTableCallback implements Callback<TimeTableResponse> {

    public final FeedEmptyBaseView view;
    public final TimeTableViewModel viewModel;

    public TimeTableCallback(TimeTableViewModel timeTableViewModel, FeedEmptyBaseView feedEmptyBaseView) {
        this.viewModel = timeTableViewModel;
        this.view = feedEmptyBaseView;
    }

    @Override
    public void onResponse(Call<TimeTableResponse> call, Response<TimeTableResponse> response) {
        Timber.d("fetchTimeTable Code :%s", response.raw().code());
        // A status of 300 or above counts as an error even when isSuccessful passes, and its own
        // code is reported.
        if (response.isSuccessful() && response.raw().code() < 300) {
            if (response.body() != null) {
                Timber.d("fetchTimeTable Response :%s", response.body());
                TimeTableVideoFragment fragment = (TimeTableVideoFragment) view;
                List<LiveVideoModel> data = response.body().getData();
                // The spinner is stopped before any list work, so it also ends when the result
                // turns out empty.
                fragment.binding.swipeRefresh.setRefreshing(false);
                fragment.binding.recycler.setHasFixedSize(true);
                fragment.binding.recycler.setLayoutManager(new LinearLayoutManager(fragment.hostActivity));
                // keep only the first item for each title
                ArrayList<LiveVideoModel> newList = new ArrayList<>();
                // For each incoming item, the kept items are scanned in order, so the work grows
                // with the square of the list size. For example, titles A, B, A, C give a kept
                // list of A, B, C, in which the first A stays and the second is dropped.
                for (LiveVideoModel newItem : data) {
                    boolean present = false;
                    Iterator<LiveVideoModel> it = newList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        if (it.next().getTitle().equals(newItem.getTitle())) {
                            present = true;
                            break;
                        }
                    }
                    if (!present) {
                        newList.add(newItem);
                    }
                }
                // filterActiveVideos runs on the list after duplicates are removed. So if the
                // first entry with title A is filtered out, a later entry A has already been
                // removed, and no A is shown.
                if (AppUtils.isListEmpty(fragment.filterActiveVideos(newList))) {
                    // The values 8 and 0 are View.GONE and View.VISIBLE: the recycler and the
                    // no-network view are hidden, and the no-data layout is shown.
                    fragment.binding.recycler.setVisibility(8);
                    fragment.binding.rootView.findViewById(R.id.no_network).setVisibility(8);
                    fragment.binding.noDataLayout.setVisibility(0);
                    return;
                }
                // filterActiveVideos is called again instead of reusing the earlier result, so it
                // has to return the same entries both times.
                LiveVideoAdapter2 liveVideoAdapter2 = new LiveVideoAdapter2(fragment.hostActivity, fragment, fragment.filterActiveVideos(newList), fragment.loadingDialog);
                fragment.binding.recycler.setAdapter(liveVideoAdapter2);
                liveVideoAdapter2.notifyDataSetChanged();
                fragment.binding.recycler.setVisibility(0);
                fragment.binding.rootView.findViewById(R.id.no_network).setVisibility(8);
                fragment.binding.noDataLayout.setVisibility(8);
                return;
            }
            // A successful status with no body is reported as 404.
            viewModel.handleErrorResponse(view, 404);
            return;
        }
        viewModel.handleErrorResponse(view, response.raw().code());
    }

    @Override
    public void onFailure(Call<TimeTableResponse> call, Throwable throwable) {
        // Transport failures carry no HTTP status and are reported as 500.
        viewModel.handleErrorResponse(view, 500);
    }
}
