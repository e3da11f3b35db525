/*
 * Turns a sign-up response into a call on the SignUpView. Error codes 101, 102 and 103 show the
 * matching already-registered message. Any other non-null error value counts as success and passes
 * the body's data to onSignUpSuccess. A null body or null error does nothing, and a transport
 * failure shows the generic failure message. The view model argument is not kept.
 */
package app.viewmodel;

import android.app.Activity;

import app.contract.SignUpView;
import com.tornevo.core.model.SignUpResponse;
import com.reed.learning.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpCallback2 implements Callback<com.tornevo.core.model.SignUpResponse> {

    public final SignUpView view;
    public final Activity activity;

    public SignUpCallback2(SignInViewModel signInViewModel, SignUpView signUpView, Activity checkoutActivity) {
        view = signUpView;
        activity = checkoutActivity;
    }

    @Override
    public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {

        SignUpResponse signUpResponse = response.body();
        // Success needs a non-null error field, so a body whose error is null returns here without
        // calling onSignUpSuccess.
        if (signUpResponse == null || signUpResponse.getError() == null) {
            return;
        }
        if (signUpResponse.getError().intValue() == 101) {
            view.showSignUpError(this.activity.getResources().getString(R.string.email_already_registered));
        } else if (signUpResponse.getError().intValue() == 102) {
            view.showSignUpError(this.activity.getResources().getString(R.string.phone_number_already_registered));
        } else if (signUpResponse.getError().intValue() == 103) {
            view.showSignUpError(this.activity.getResources().getString(R.string.username_already_registered));
        } else {
            // Any other code, for example 0 or 200, reaches here.
            view.onSignUpSuccess(response.body().getData());
        }
    }

    @Override
    public void onFailure(Call<SignUpResponse> call, Throwable t) {
        // The text comes from the activity's resources, so the activity must still be attached to
        // resources when the call fails.
        view.showSignUpError(activity.getResources().getString(R.string.failure_message));
    }
}
