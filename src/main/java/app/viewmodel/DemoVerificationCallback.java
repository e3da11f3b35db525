/*
 * Handles the reply to a demo verification request made from the Google Drive course detail
 * screen. It toasts the server's message, or an invalid-code notice when there is none. On HTTP
 * 200 it closes the OTP dialog and finishes the host activity, and any other code goes to the
 * owner's limited-error handling.
 */
package app.viewmodel;

import android.app.Application;
import android.widget.Toast;

import com.tornevo.core.model.StatusResponseModel;
import com.reed.learning.R;

import app.contract.SpareYoutubeView;
import app.listeners.ToastHelper2;
import app.ui.GoogleDriveCourseDetailFragment;
import app.listeners.ThrowableMessages;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class DemoVerificationCallback implements Callback<StatusResponseModel> {
    public final CourseViewModel owner;
    public final SpareYoutubeView listener;

    public DemoVerificationCallback(CourseViewModel viewModel, SpareYoutubeView listener2) {
        this.owner = viewModel;
        this.listener = listener2;
    }

    @Override // Callback
    public void onResponse(Call<StatusResponseModel> apiCall, Response<StatusResponseModel> apiResponse) {
        Timber.d(new StringBuilder("requestDemoVerification onResponse ").append(apiResponse.raw().code()).toString());
        if (apiResponse.body() == null || apiResponse.body().getMessage() == null) {
            Application application = this.owner.application;
            ToastHelper2.showToast(application, R.string.invalid_code, application, 0);
        } else {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.owner.application, apiResponse.body().getMessage(), 0).show();
        }
        if (apiResponse.isSuccessful() && apiResponse.raw().code() == 200) {
            // The listener must be a GoogleDriveCourseDetailFragment, otherwise this cast throws
            // ClassCastException. The cast only runs on a 200 reply, after the toast has already
            // been shown.
            GoogleDriveCourseDetailFragment courseDetail = (GoogleDriveCourseDetailFragment) this.listener;
            courseDetail.otpDialog.dismiss();
            courseDetail.getActivity().finish();
            return;
        }
        // The toast above has already run by now, so an error reply shows both the server's
        // message and whatever handleLimitedError does.
        this.owner.handleLimitedError(this.listener, apiResponse.raw().code());
    }

    @Override // Callback
    public void onFailure(Call<StatusResponseModel> apiCall, Throwable th) {
        Timber.d(ThrowableMessages.appendThrowable(th,
                new StringBuilder("requestDemoVerification onFailure ")));
        ToastUtils.showErrorToast(th, this.owner.application, 1);
    }
}
