/*
 * Retrofit callback for the doubt-exam list that behaves the same way as DoubtExamCallback. An
 * accepted response is saved as JSON under DOUBT_EXAMS through the view model's shared editor and
 * then shown on the DoubtListView. A transport failure is reported as code 500.
 */
package app.viewmodel;

import com.tornevo.core.model.DoubtExamResponseModel;
import com.google.gson.Gson;

import app.contract.DoubtListView;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DoubtExamRetryCallback implements Callback<DoubtExamResponseModel> {

    public final DoubtListView view;
    public final DoubtViewModel viewModel;

    public DoubtExamRetryCallback(DoubtViewModel doubtViewModel, DoubtListView doubtListView) {
        this.viewModel = doubtViewModel;
        this.view = doubtListView;
    }

    @Override
    public void onResponse(Call<DoubtExamResponseModel> call, Response<DoubtExamResponseModel> response) {
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
            // apply() commits in memory immediately and writes to disk asynchronously, so the
            // cache is readable before the view is updated.
            viewModel.prefsEditor.putString("DOUBT_EXAMS",
                    new Gson().toJson(response.body().getData())).apply();
            view.showDoubtExams(response.body().getData());
        }
    }

    @Override
    public void onFailure(Call<DoubtExamResponseModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A transport failure has no status code of its own and is reported as 500.
        viewModel.handleErrorResponse(view, 500);
    }
}
