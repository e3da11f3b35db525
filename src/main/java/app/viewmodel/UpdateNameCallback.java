/*
 * Handles the UpdateNameResponse on a view that must be a ChangePasswordActivity. Success
 * dismisses the progress dialog, toasts the server's message and closes the screen. 401 goes to
 * the shared handler and other error statuses call onUpdateFailed. A failed call does both
 * onUpdateFailed and a 500 report.
 */
package app.viewmodel;

import android.app.ProgressDialog;
import android.widget.Toast;

import app.contract.FeedEmptyView;
import com.tornevo.core.activity.ChangePasswordActivity;
import com.tornevo.core.model.UpdateNameResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateNameCallback implements Callback<UpdateNameResponse> {
    public final MainViewModel viewModel;
    public final FeedEmptyView view;

    public UpdateNameCallback(MainViewModel viewModel, FeedEmptyView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onResponse(Call<UpdateNameResponse> call, Response<UpdateNameResponse> response) {
        if (response.isSuccessful()) {
            String message = response.body().getMessage();
            ChangePasswordActivity activity = (ChangePasswordActivity) view;
            // The dialog is dismissed only when the activity is not finishing and the dialog
            // exists and is showing. The toast and finish run either way.
            if (!activity.isFinishing()) {
                ProgressDialog dialog = activity.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
            }
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else if (response.raw().code() == 401) {
            viewModel.handleErrorResponse(view, 401);
        } else {
            ((ChangePasswordActivity) view).onUpdateFailed();
        }
    }

    @Override
    public void onFailure(Call<UpdateNameResponse> call, Throwable t) {
        ((ChangePasswordActivity) view).onUpdateFailed();
        viewModel.handleErrorResponse(view, 500);
    }
}
