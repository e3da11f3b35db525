/*
 * Retrofit callback for the audio list request. A 2xx response with a body goes to the
 * RecordListView. HTTP errors, an empty list and failed calls all go to the view model's shared
 * handleErrorResponse, each with a status code.
 */
package app.viewmodel;

import app.contract.RecordListView;
import com.tornevo.core.model.AudioResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class AudioListCallback implements Callback<AudioResponseModel> {

    public final AppViewModel viewModel;
    public final RecordListView view;

    public AudioListCallback(AppViewModel viewModel, RecordListView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onResponse(Call<AudioResponseModel> call, Response<AudioResponseModel> response) {
        Timber.d("fetchAudioList Code :%s", response.raw().code());
        if (response.isSuccessful() && response.raw().code() < 300) {
            if (response.body() != null) {
                Timber.d("fetchAudioList Response :%s", response.body());
                view.showAudioList(response.body().getAudioList());
                // The empty list is still shown first. It is then reported to the handler as code
                // 404, the same path a real HTTP 404 takes.
                if (response.body().getAudioList().size() == 0) {
                    viewModel.handleErrorResponse(view, 404);
                }
            }
        } else {
            viewModel.handleErrorResponse(view, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<AudioResponseModel> call, Throwable t) {
        // A failed call has no HTTP status, so 500 is passed in its place.
        viewModel.handleErrorResponse(view, 500);
    }
}
