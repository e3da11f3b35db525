/*
 * A click handler that sends the OTP typed into the course detail fragment for demo verification.
 * The reply goes to a DemoVerificationCallback bound to the same view model and fragment.
 */
package app.ui;

import android.view.View;

import timber.log.Timber;
import app.viewmodel.CourseViewModel;
import app.viewmodel.DemoVerificationCallback;

public class OtpRequestClickListener implements View.OnClickListener {
    public final GoogleDriveCourseDetailFragment fragment;

    public OtpRequestClickListener(GoogleDriveCourseDetailFragment googleDriveCourseDetailFragment) {
        fragment = googleDriveCourseDetailFragment;
    }

    @Override
    public void onClick(View it) {
        CourseViewModel courseViewModel = fragment.courseViewModel;
        GoogleDriveCourseDetailFragment baseView = fragment.self;
        String courseId = fragment.course.getId();
        String otp = fragment.otpView.getOTP();
        Timber.d(courseViewModel.userSession.getUserId() + " " + courseId + " 1 " + otp);
        String userToken = courseViewModel.userSession.getUserId();
        // The session's user ID is sent as the token argument, followed by the course ID, the
        // fixed "6" and the typed OTP.
        courseViewModel.apiService.requestDemoVerification(userToken, courseId, "6", otp)
                .enqueue(new DemoVerificationCallback(courseViewModel, baseView));
    }
}
