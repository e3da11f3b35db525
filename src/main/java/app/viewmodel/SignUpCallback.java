/*
 * Finishes a sign-up request for the activity that started it. Both outcomes first hide the
 * progress bar and re-enable the submit button, and a transport failure then shows a failure
 * toast. The error code in the response body decides what happens next. Codes 101, 102 and 103
 * show email, phone and username conflict toasts. Any other non-null code stores the returned user
 * data in the login session, starts PostLoginTask and closes the activity.
 */
package app.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.tornevo.core.model.SignUpResponse;
import com.reed.learning.R;

import app.adapter.ToastHelper;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import app.login.PostLoginTask;
import app.util.LoginSessionStore;

public class SignUpCallback implements Callback<SignUpResponse> {

    private final ProgressBar progressBar;
    private final Button submitButton;
    private final Activity activity;
    private final LoginSessionStore sessionManager;

    public SignUpCallback(SignInViewModel presenter, ProgressBar progressBar, Button submitButton, Activity activity, LoginSessionStore sessionManager) {
        this.progressBar = progressBar;
        this.submitButton = submitButton;
        this.activity = activity;
        this.sessionManager = sessionManager;
    }

    @Override
    public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
        // The widgets are reset before any branch runs, so the form is usable again whatever the
        // outcome.
        progressBar.setVisibility(View.INVISIBLE);
        SignUpResponse signUpResponse=response.body();
        submitButton.setEnabled(true);
        submitButton.setClickable(true);
        // A missing body or a null error code leaves the form as it is, with no message.
        if (signUpResponse!=null && signUpResponse.getError()!=null){
            if(signUpResponse.getError()==101)
            {
                ToastHelper.showToast(activity, R.string.email_already_registered, activity, Toast.LENGTH_SHORT);
            }
            else if (signUpResponse.getError()==102){
                ToastHelper.showToast(activity, R.string.phone_number_already_registered, activity, Toast.LENGTH_SHORT);
            }
            else if(signUpResponse.getError()==103){
                ToastHelper.showToast(activity, R.string.username_already_registered, activity, Toast.LENGTH_SHORT);
            }
            else {
                // Every session field is read from the response data, which must be non-null on
                // this path.
                sessionManager.setLoggedIn(false);
                sessionManager.setToken(signUpResponse.getData().getToken());
                sessionManager.setUserId(signUpResponse.getData().getUserid());
                sessionManager.setEmailId(signUpResponse.getData().getEmail());
                sessionManager.setName(signUpResponse.getData().getName());
                sessionManager.setPhone(signUpResponse.getData().getPhone());
                sessionManager.setUsername(signUpResponse.getData().getUsername());
                sessionManager.setState(signUpResponse.getData().getState());

                new PostLoginTask(activity).execute();

                // Before the activity closes, the caller receives Login=true and the source
                // activity name under result code 111.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("Login",true);
                returnIntent.putExtra("activity","SignUpActivity");
                activity.setResult(111,returnIntent);
                activity.finish();


            }
        }

    }

    @Override
    public void onFailure(Call<SignUpResponse> call, Throwable t) {
        ToastHelper.showToast(activity, R.string.failure_message, activity, Toast.LENGTH_LONG);
        submitButton.setEnabled(true);
        submitButton.setClickable(true);
        progressBar.setVisibility(View.INVISIBLE);
    }
}
