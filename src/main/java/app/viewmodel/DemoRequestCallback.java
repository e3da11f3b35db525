/*
 * Handles the reply to a demo request for a SpareYoutubeView through CourseViewModel. Any message
 * in the body is toasted first. An HTTP 200 then builds and shows a non-cancelable OTP entry
 * dialog on the GoogleDriveCourseDetailFragment. A non-success code goes to handleLimitedError. A
 * transport failure is logged and shown as an error toast.
 */
package app.viewmodel;

import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;

import app.contract.SpareYoutubeView;
import app.listeners.WindowHelper;
import app.ui.DismissClickListener;
import app.ui.GoogleDriveCourseDetailFragment;
import app.ui.OtpRequestClickListener;

import com.tornevo.core.model.StatusResponseModel;
import com.reed.learning.R;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.listeners.ThrowableMessages;
import timber.log.Timber;

public class DemoRequestCallback implements Callback<StatusResponseModel> {
    public final CourseViewModel presenter;
    public final SpareYoutubeView view;

    public DemoRequestCallback(CourseViewModel presenter, SpareYoutubeView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
        Timber.d("requestDemo onResponse " + response.raw().code());
        // The server message is toasted before the status is checked, so it appears on error
        // responses too.
        if (response.body() != null && response.body().getMessage() != null) {
            Toast.makeText(presenter.context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }
        if (response.isSuccessful()) {
            int code = response.raw().code();
            // Every successful code returns below, but only 200 opens the dialog; for example, 204
            // does nothing more and skips handleLimitedError.
            if (code < 300) {
                if (code == 200) {
                    // The view must be this fragment type, because the dialog widgets are stored
                    // in its fields; any other SpareYoutubeView fails this cast with
                    // ClassCastException.
                    GoogleDriveCourseDetailFragment googleDriveCourseDetailFragment = (GoogleDriveCourseDetailFragment) view;
                    Objects.requireNonNull(googleDriveCourseDetailFragment);
                    googleDriveCourseDetailFragment.otpDialog = new Dialog(googleDriveCourseDetailFragment.requireActivity());
                    // Must come before setContentView, because a Dialog rejects window feature
                    // requests once content has been set.
                    googleDriveCourseDetailFragment.otpDialog.requestWindowFeature(1);
                    WindowHelper.setWindowBackgroundColor(0, googleDriveCourseDetailFragment.otpDialog.getWindow());
                    googleDriveCourseDetailFragment.otpDialog.setContentView(R.layout.dialog_otp_check);
                    // Back presses and outside taps cannot close the dialog, so it closes only
                    // through the two button listeners.
                    googleDriveCourseDetailFragment.otpDialog.setCancelable(false);
                    // The widgets are kept on the fragment so OtpRequestClickListener and
                    // DismissClickListener can reach the entered OTP and the dialog.
                    googleDriveCourseDetailFragment.otpSubmitButton = (TextView) googleDriveCourseDetailFragment.otpDialog.findViewById(R.id.otp_submit);
                    googleDriveCourseDetailFragment.otpView = (OtpTextView) googleDriveCourseDetailFragment.otpDialog.findViewById(R.id.otp_view);
                    googleDriveCourseDetailFragment.otpCancelButton = (TextView) googleDriveCourseDetailFragment.otpDialog.findViewById(R.id.cancel);
                    TextView textView = (TextView) googleDriveCourseDetailFragment.otpDialog.findViewById(R.id.txt_otp_number);
                    textView.setText(googleDriveCourseDetailFragment.getResources().getString(R.string.otp_message));

                    googleDriveCourseDetailFragment.otpDialog.show();
                    googleDriveCourseDetailFragment.otpSubmitButton.setOnClickListener(new OtpRequestClickListener(googleDriveCourseDetailFragment));
                    googleDriveCourseDetailFragment.otpCancelButton.setOnClickListener(new DismissClickListener(googleDriveCourseDetailFragment));
                }
                // Leaving here keeps a successful response from reaching the limited-error
                // handling below.
                return;
            }
        }
        presenter.handleLimitedError(view, response.raw().code());
    }

    @Override
    public void onFailure(Call<StatusResponseModel> call, Throwable t) {
        Timber.d(ThrowableMessages.appendThrowable(t,
                new StringBuilder("requestDemo onFailure ")));
        // A failure only logs and toasts; the view gets no call.
        ToastUtils.showErrorToast(t, presenter.context, 1);
    }
}
