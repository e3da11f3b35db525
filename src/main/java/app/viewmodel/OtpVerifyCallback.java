/*
 * Handles the OTP verification reply for an OtpView through MainViewModel. A successful 2xx
 * response passes its body to onOtpSignIn. If the body's own status is 404, the same response is
 * also reported to error handling as 404. Other HTTP results and transport failures call
 * showOtpSent and pass their code, or 500 for a failure.
 */
package app.viewmodel;

import app.contract.OtpView;

import com.tornevo.core.model.OTPSignInResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class OtpVerifyCallback implements Callback<OTPSignInResponse> {

    public final OtpView view;
    public final MainViewModel presenter;

    public OtpVerifyCallback(MainViewModel presenter, OtpView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponse(Call<OTPSignInResponse> call, Response<OTPSignInResponse> response) {
        Timber.d("verifyOTP Code :%s", response.raw().code());
        if (response.isSuccessful() && response.raw().code() < 300) {
            view.onOtpSignIn(response.body());
            // The body's status field is separate from the HTTP code; an HTTP 200 carrying status
            // 404 reaches both onOtpSignIn and the error path.
            if (response.body().getStatus() == 404) {
                presenter.handleErrorResponse(view, 404);
            }
        } else {
            // showOtpSent is called before the error is reported, on both the error path and the
            // failure path.
            view.showOtpSent();
            presenter.handleErrorResponse(view, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<OTPSignInResponse> call, Throwable t) {
        view.showOtpSent();
        presenter.handleErrorResponse(view, 500);
    }
}
