/*
 * Finishes an OTP-based sign-up. HTTP errors and transport failures go to the view model's error
 * handling, and a body status other than 200 shows the server's message. An accepted sign-up
 * stores the credentials in the login manager, sets a password-change flag in preferences and
 * restarts into MainActivity as a fresh task.
 */
package app.viewmodel;

import android.content.Intent;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.OTPSignUpActivity;
import com.tornevo.core.model.StatusResponseModel;

import app.contract.YoutubeSpareView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class OtpSignUpCallback implements Callback<StatusResponseModel> {
    public final MainViewModel authOwner;
    public final String email;
    public final String password;
    public final YoutubeSpareView owner;

    public OtpSignUpCallback(MainViewModel viewModel, String email, String password, YoutubeSpareView youtubeSpareView) {
        this.authOwner = viewModel;
        this.email = email;
        this.password = password;
        this.owner = youtubeSpareView;
    }

    @Override // Callback
    public void onResponse(Call<StatusResponseModel> apiCall, Response<StatusResponseModel> apiResponse) {
        Timber.d("Code :%s", apiResponse.raw().code());
        // Codes of 300 and above count as errors even when Retrofit reports success, so 3xx
        // replies take this path too.
        if (!apiResponse.isSuccessful() || apiResponse.raw().code() >= 300) {
            this.authOwner.handleErrorResponse(this.owner, apiResponse.raw().code());
        } else if (apiResponse.body() != null && apiResponse.body().getStatus() != 200) {
            // A refused sign-up: the server's message, and the form stays open
            this.owner.showMessage(apiResponse.body().getMessage());
        } else if (apiResponse.body() != null) {
            Timber.d("Response :%s", apiResponse.body());
            // commit writes synchronously, so the flag is on disk before MainActivity starts.
            this.authOwner.prefsEditor.putBoolean("SHOW_CHANGE_PASSWORD", true);
            this.authOwner.prefsEditor.commit();
            // Signed in as the account that the OTP verification kept in the session
            this.authOwner.loginManager.setLoggedIn(false);
            // Stores the email and password this callback was built with.
            this.authOwner.loginManager.setEmail(this.email);
            this.authOwner.loginManager.setPassword(this.password);
            YoutubeSpareView youtubeSpareView = this.owner;
            apiResponse.body().getMessage();
            OTPSignUpActivity oTPSignUpActivity = (OTPSignUpActivity) youtubeSpareView;
            // The view must be an OTPSignUpActivity or the cast above throws. This sets the
            // activity's login manager email to the trimmed text of the form field, which can
            // differ from the email passed to the constructor.
            oTPSignUpActivity.loginManager.setEmail(oTPSignUpActivity.binding.emailInput.getText().toString().trim());
            Intent intent = new Intent(oTPSignUpActivity, MainActivity.class);
            // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, so the existing
            // task, sign-up screens included, is cleared before MainActivity starts.
            intent.setFlags(268468224);
            oTPSignUpActivity.startActivity(intent);
            if (apiResponse.body().getStatus() == 404) {
                this.authOwner.handleErrorResponse(this.owner, 404);
            }
        }
    }

    @Override // Callback
    public void onFailure(Call<StatusResponseModel> apiCall, Throwable th) {
        // A transport failure reaches the same handler as a server error, with code 500.
        this.authOwner.handleErrorResponse(this.owner, 500);
    }
}
