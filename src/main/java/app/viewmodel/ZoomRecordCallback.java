/*
 * Delivers the Zoom recording list for a ZoomRecordView through AppViewModel4. A successful 2xx
 * response with a body shows its list, and an empty list is then also reported as 404. Other HTTP
 * codes go to error handling as they are, and transport failures go as 500.
 */
package app.viewmodel;

import app.contract.ZoomRecordView;

import com.tornevo.core.model.ZoomResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class ZoomRecordCallback implements Callback<ZoomResponseModel> {

    public final ZoomRecordView listener;
    public final AppViewModel4 presenter;

    public ZoomRecordCallback(AppViewModel4 presenter, ZoomRecordView listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ZoomResponseModel> call, Response<ZoomResponseModel> response) {
        Timber.d("fetchZoomRecord Code :%s", response.raw().code());
        if (response.isSuccessful() && response.raw().code() < 300) {
            // A 2xx response without a body neither updates the view nor reports an error.
            if (response.body() != null) {
                Timber.d("fetchZoomRecord Response :%s", response.body());
                listener.showZoomRecords(response.body().getZoomRecordModelList());
                // The empty list still reaches showZoomRecords before the 404 is reported, so the
                // view gets both calls in that order.
                if (response.body().getZoomRecordModelList().size() == 0)
                    presenter.handleErrorResponse(listener, 404);
            }
        } else {
            presenter.handleErrorResponse(listener, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<ZoomResponseModel> call, Throwable t) {
        presenter.handleErrorResponse(listener, 500);
    }
}
