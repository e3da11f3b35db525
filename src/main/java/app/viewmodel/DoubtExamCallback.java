/*
 * Retrofit callback for the list of doubt exams. An accepted response is cached as JSON in
 * preferences through the view model's shared editor and then shown on the DoubtListView. A
 * transport failure goes to DoubtViewModel's error handling as code 500.
 */
package app.viewmodel;

import com.tornevo.core.model.DoubtExamResponseModel;
import com.google.gson.Gson;

import app.contract.DoubtListView;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DoubtExamCallback implements Callback<DoubtExamResponseModel> {

    public final DoubtListView view;
    public final DoubtViewModel viewModel;

    public DoubtExamCallback(DoubtViewModel doubtViewModel, DoubtListView doubtListView) {
        this.viewModel = doubtViewModel;
        this.view = doubtListView;
    }

    @Override
    public void onResponse(Call<DoubtExamResponseModel> call, Response<DoubtExamResponseModel> response) {
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
            // The list is saved under DOUBT_EXAMS with apply(), which updates memory at once and
            // writes to disk in the background, before the view receives the same list.
            viewModel.prefsEditor.putString("DOUBT_EXAMS",
                    new Gson().toJson(response.body().getData())).apply();
            view.showDoubtExams(response.body().getData());
        }
    }

    @Override
    public void onFailure(Call<DoubtExamResponseModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Transport failures carry no HTTP status, so they are reported as code 500.
        viewModel.handleErrorResponse(view, 500);
    }
}
