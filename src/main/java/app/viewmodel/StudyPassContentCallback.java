/*
 * Shows study pass content, calling showNoInternet first in every case. A 2xx response passes the
 * body's data to the view. Any other code goes to MainViewModel's handleErrorResponse, and a
 * transport failure sends code 500 to it.
 */
package app.viewmodel;

import app.contract.StudyPassView;

import com.tornevo.core.model.StudyPassContentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudyPassContentCallback implements Callback<StudyPassContentResponse> {

    public final MainViewModel errorHandler;
    public final StudyPassView view;

    public StudyPassContentCallback(MainViewModel mainViewModel, StudyPassView studyPassView) {
        errorHandler = mainViewModel;
        view = studyPassView;
    }

    @Override
    public void onResponse(Call<StudyPassContentResponse> call, Response<StudyPassContentResponse> response) {
        view.showNoInternet();
        // isSuccessful covers codes 200 to 299, and the body's data is passed on without a
        // separate body check.
        if (response.isSuccessful()) {
            view.showStudyPassContent(response.body().getData());
        } else {
            errorHandler.handleErrorResponse(view, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<StudyPassContentResponse> call, Throwable t) {
        view.showNoInternet();
        // Transport failures take the server-error path with code 500.
        errorHandler.handleErrorResponse(view, 500);
    }
}
