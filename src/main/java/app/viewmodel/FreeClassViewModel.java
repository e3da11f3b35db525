/*
 * Fetches the progressive video file list for a class and passes it to a progress view.
 * fetchVideoLinksFromYoutube serves YoutubeProgressView with AllRecordYoutubeClassModel, and
 * fetchVideoLinksFromRecord serves RecordProgressView with AllRecordModel, using the same steps.
 * Each call builds its own Retrofit client, with a base URL taken from the model's file link, and
 * enqueues getVimeoVideoRequest. A non-empty list goes to the view together with the original
 * model. Every other outcome goes to the inherited handleErrorResponse with a code: 1001 with no
 * network, 404 for an empty list, the HTTP code for a rejected response, and 500 for a transport
 * failure.
 */
package app.viewmodel;

import android.app.Application;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.VimeoVideoRequestResponse;

import app.api.AppApiService;
import app.contract.RecordProgressView;
import app.contract.YoutubeProgressView;
import app.util.AppUtils;
import util.UrlBuilder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import timber.log.Timber;

public class FreeClassViewModel extends BaseViewModel {

    public FreeClassViewModel(Application application) {
        super(application);
    }

    public void fetchVideoLinksFromYoutube(YoutubeProgressView youtubeProgressView, final AllRecordYoutubeClassModel model) {
        Timber.d("fetchVideoLinks");

        // The network check comes first, so nothing is built or sent while offline; the view gets
        // code 1001 instead.
        if (AppUtils.isNetworkAvailable(this.application)) {

            String fileLinkSuffix = model.getFile_link();

            // Retrofit's baseUrl throws IllegalArgumentException when the URL is malformed or its
            // path does not end in "/". A bad file link therefore fails here, synchronously and
            // before enqueue, outside the callbacks.
            String VIMEO_BASE_URL = UrlBuilder.build(fileLinkSuffix, "/");

            // Lenient mode lets Gson accept slightly malformed JSON from this endpoint, such as
            // unquoted names.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            // A new client is built on every call because each model brings its own base URL.
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(VIMEO_BASE_URL);
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            AppApiService api = retrofitBuilder.build().create(AppApiService.class);

            api.getVimeoVideoRequest().enqueue(new Callback<VimeoVideoRequestResponse>() {
                @Override
                public void onResponse(Call<VimeoVideoRequestResponse> call, Response<VimeoVideoRequestResponse> response) {

                    int responseCode = response.raw().code();

                    Timber.d("fetchVideoLinks Code : " + responseCode);

                    if (response.isSuccessful() && responseCode < 300) {
                        // isSuccessful() already means a code from 200 to 299. An empty
                        // progressive list is reported as 404 rather than passed to the view.
                        if (!AppUtils.isListEmpty(response.body().getRequest().getFiles().getProgressive())) {

                            Timber.d("fetchVideoLinks Response :%s", response.body());

                            youtubeProgressView.showYoutubeProgress(
                                    model, response.body().getRequest().getFiles().getProgressive());
                        } else {
                            handleErrorResponse(youtubeProgressView, 404);
                        }
                    } else {
                        handleErrorResponse(youtubeProgressView, responseCode);
                    }
                }

                @Override
                public void onFailure(Call<VimeoVideoRequestResponse> call, Throwable e) {
                    Timber.d(e.getMessage());
                    // A failure that has no HTTP response is reported as 500.
                    handleErrorResponse(youtubeProgressView, 500);
                }
            });
        } else {
            handleErrorResponse(youtubeProgressView, 1001);
        }
    }

    /**
     * Uses the same steps as fetchVideoLinksFromYoutube, but reads getFileLink and reports to
     * showRecordProgressList; keep the two methods in step when changing either one.
     */
    public void fetchVideoLinksFromRecord(RecordProgressView recordProgressView, final AllRecordModel model) {
        Timber.d("fetchVideoLinks");

        if (AppUtils.isNetworkAvailable(this.application)) {

            String fileLinkSuffix = model.getFileLink();

            String VIMEO_BASE_URL = UrlBuilder.build(fileLinkSuffix, "/");

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(VIMEO_BASE_URL);
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            AppApiService api = retrofitBuilder.build().create(AppApiService.class);

            api.getVimeoVideoRequest().enqueue(new Callback<VimeoVideoRequestResponse>() {
                @Override
                public void onResponse(Call<VimeoVideoRequestResponse> call, Response<VimeoVideoRequestResponse> response) {

                    int responseCode = response.raw().code();

                    Timber.d("fetchVideoLinks Code : " + responseCode);

                    if (response.isSuccessful() && responseCode < 300) {
                        if (!AppUtils.isListEmpty(response.body().getRequest().getFiles().getProgressive())) {

                            Timber.d("fetchVideoLinks Response :%s", response.body());

                            recordProgressView.showRecordProgressList(
                                    model, response.body().getRequest().getFiles().getProgressive());
                        } else {
                            handleErrorResponse(recordProgressView, 404);
                        }
                    } else {
                        handleErrorResponse(recordProgressView, responseCode);
                    }
                }

                @Override
                public void onFailure(Call<VimeoVideoRequestResponse> call, Throwable e) {
                    Timber.d(e.getMessage());
                    handleErrorResponse(recordProgressView, 500);
                }
            });
        } else {
            handleErrorResponse(recordProgressView, 1001);
        }
    }
}
