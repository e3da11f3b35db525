/*
 * Retrofit callback that passes a video quality list to the player screen. The view is cast to
 * ExoLiveActivity, so any other ExtraEmptyView would throw ClassCastException on success.
 */
package app.viewmodel;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.model.QualityResponseDataItem;
import com.tornevo.core.model.QualityResponseModel;

import app.contract.ExtraEmptyView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class VideoQualityCallback implements Callback<QualityResponseModel> {
    public final StackViewModel viewModel;

    public final ExtraEmptyView view;

    public VideoQualityCallback(StackViewModel viewModel, ExtraEmptyView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onResponse(Call<QualityResponseModel> call, Response<QualityResponseModel> response) {
        Timber.d("onResponse: "+response.body());
        // Any 2xx reply reads the body's data list and hands it over. Other statuses go to the
        // view model's handleLimitedError with the raw code.
        if(response.isSuccessful()) {
            List<QualityResponseDataItem> data = response.body().getData();
            ((ExoLiveActivity) view).showQualityList(data);
        } else {
            viewModel.handleLimitedError(view, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<QualityResponseModel> call, Throwable t) {
        // no-op
    }
}
