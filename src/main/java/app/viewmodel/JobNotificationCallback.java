/*
 * Retrofit callback that delivers one page of job notifications to a PagedListFragment. Accepted
 * responses with a status under 300 pass their data to showJobs. Other responses report their own
 * code to the view model's error handling. A transport failure first calls showJobs(null) and then
 * reports 500.
 */
package app.viewmodel;

import com.tornevo.core.model.JobNotificationResponse;

import java.util.List;

import app.contract.JobNotificationView;
import app.ui.PagedListFragment;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JobNotificationCallback implements Callback<JobNotificationResponse> {

    private final JobNotificationView view;
    private final JobNotificationViewModel viewModel;

    public JobNotificationCallback(JobNotificationView jobNotificationView, JobNotificationViewModel jobNotificationViewModel) {
        this.view = jobNotificationView;
        this.viewModel = jobNotificationViewModel;
    }

    @Override
    public void onResponse(Call<JobNotificationResponse> call, Response<JobNotificationResponse> response) {
        // Both ResponseUtils acceptance and a status below 300 are required; otherwise the raw
        // status code goes to the error handler.
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response") && response.raw().code() < 300) {
            PagedListFragment pagedListFragment = (PagedListFragment) view;
            JobNotificationResponse body = response.body();
            // A missing body is passed on as null instead of being treated as an error, so
            // showJobs has to accept null.
            List data = body != null ? body.getData() : null;
            pagedListFragment.showJobs(data);
            return;
        }
        viewModel.handleErrorResponse(view, response.raw().code());
    }

    @Override
    public void onFailure(Call<JobNotificationResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        ((PagedListFragment) view).showJobs(null);
        viewModel.handleErrorResponse(view, 500);
    }
}
