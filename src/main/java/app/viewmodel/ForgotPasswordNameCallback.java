/*
 * Handles the forgot-password reply for a view that must be a ForgotPasswordActivity, since every
 * non-401 path casts to it. On success, the form is swapped for a success layout that shows the
 * server message. HTTP 401 goes to the main view model's error handler. Any other outcome shows
 * the body's message, or "Server Error" when that message is missing or empty.
 */
package app.viewmodel;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.LinearLayout;

import com.tornevo.core.activity.ForgotPasswordActivity;
import com.tornevo.core.model.UpdateNameResponse;

import app.contract.InstructorEmptyView;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import app.util.AppUtils;

public class ForgotPasswordNameCallback implements Callback<UpdateNameResponse> {
    private final MainViewModel presenter;
    private final InstructorEmptyView view;

    public ForgotPasswordNameCallback(MainViewModel presenter, InstructorEmptyView view ) {
        this.presenter = presenter;
        this.view =view;

    }

    @Override
    public void onResponse(Call<UpdateNameResponse> call, Response<UpdateNameResponse> response) {
        // Both the HTTP result and the body's own status must be success. For example, HTTP 200
        // with a body status of 400 falls through to the error branches.
        if (response.isSuccessful() && response.body() != null && ((UpdateNameResponse) response.body()).getStatus() != null && ((UpdateNameResponse) response.body()).getStatus().intValue() == 200) {
            String message = ((UpdateNameResponse) response.body()).getMessage();
            ForgotPasswordActivity activity = (ForgotPasswordActivity) view;
            // The dialog is dismissed only while the activity is not finishing and the dialog is
            // actually showing.
            if (!activity.isFinishing()) {
                ProgressDialog dialog = activity.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
            }
            activity.binding.messageText.setText(message);
            ((LinearLayout) activity.binding.successLayout).setVisibility(View.VISIBLE);
            activity.binding.formLayout.setVisibility(View.GONE);
            ((LinearLayout) activity.binding.successLayout).setVisibility(View.VISIBLE);
        } else if (response.raw().code() == 401) {
            presenter.handleErrorResponse(view, 401);
        } else if (response.body() != null && !AppUtils.isNullOrEmpty(((UpdateNameResponse) response.body()).getMessage())) {
            ((ForgotPasswordActivity) view).showErrorMessage(((UpdateNameResponse) response.body()).getMessage());
        } else {
            ((ForgotPasswordActivity) view).showErrorMessage("Server Error");
        }
    }

    @Override
    public void onFailure(Call<UpdateNameResponse> call, Throwable t) {
        ((ForgotPasswordActivity) view).showErrorMessage("Server Error");
        // A transport failure shows the generic message and is also passed on to the handler as a
        // 500.
        presenter.handleErrorResponse(view, 500);
    }
}
