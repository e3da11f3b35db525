/*
 * Handles the OTP sign-in response and treats the view as a ForgotPasswordActivity throughout.
 * Success needs both a 2xx response and a body whose status field is 200. It then dismisses the
 * progress dialog if it is still up, opens ChangePasswordActivity with the email and OTP as
 * extras, finishes this screen, and resets its layout to show the email step and hide the OTP
 * step. A failed call shows a server error on the screen and also reports code 500 to the shared
 * handler.
 */
package app.viewmodel;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.contract.InstructorEmptyView;
import com.tornevo.core.activity.ChangePasswordActivity;
import com.tornevo.core.activity.ForgotPasswordActivity;
import com.tornevo.core.model.OTPSignInResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpSignInCallback implements Callback<OTPSignInResponse> {

    public final MainViewModel viewModel;
    public final InstructorEmptyView view;

    public OtpSignInCallback(MainViewModel viewModel, InstructorEmptyView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onResponse(Call<OTPSignInResponse> call, Response<OTPSignInResponse> response) {
        if (response.isSuccessful() && response.body().getStatus() == 200) {
            // The dialog is dismissed only when three guards pass: the activity is not finishing,
            // the dialog is not null, and it is showing. The new activity is started either way.
            if (!((ForgotPasswordActivity) view).isFinishing()) {
                ProgressDialog dialog = ((ForgotPasswordActivity) view).progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    ((ForgotPasswordActivity) view).progressDialog.dismiss();
                }
            }
            // The userEmail and otp extras are copied from the activity's own email and otp
            // fields.
            Intent intent = new Intent(((ForgotPasswordActivity) view).getBaseContext(), ChangePasswordActivity.class);
            intent.putExtra("userEmail", ((ForgotPasswordActivity) view).email);
            intent.putExtra("otp", ((ForgotPasswordActivity) view).otp);
            ((ForgotPasswordActivity) view).startActivity(intent);
            ((ForgotPasswordActivity) view).finish();
            ((ForgotPasswordActivity) view).binding.emailLayout.setVisibility(View.VISIBLE);
            ((LinearLayout) ((ForgotPasswordActivity) view).binding.otpLayout).setVisibility(View.GONE);
        } else if (response.raw().code() == 401) {
            // 401 goes to the shared handler. Other failures show the body's message, or a generic
            // message when the body is null, as it is for error responses.
            viewModel.handleErrorResponse(view, 401);
        } else if (response.body() != null) {
            ((ForgotPasswordActivity) view).showError(response.body().getMessage());
        } else {
            ((ForgotPasswordActivity) view).showError("Server Error");
        }
    }

    @Override
    public void onFailure(Call<OTPSignInResponse> call, Throwable t) {
        ((ForgotPasswordActivity) view).showError("Server Error");
        viewModel.handleErrorResponse(view, 500);
    }
}
