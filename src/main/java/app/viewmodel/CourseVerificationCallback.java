/*
 * Handles the server's reply to a course verification request. When the reply carries a message,
 * it toasts that message and refreshes the subscribed-course list through MyCoursesCallback if the
 * network is up. It then shows MyCourseFragment in whichever of three activity types hosts the
 * screen. Separately, the HTTP status decides whether the view gets showCourseRetry or goes to the
 * owner's limited-error handling. A transport failure only logs and toasts.
 */
package app.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.StatusResponseModel;
import com.reed.learning.R;

import app.contract.CourseDetailView;
import app.listeners.ToastHelper2;
import app.ui.MyCourseFragment;
import app.util.AppUtils;
import app.listeners.ThrowableMessages;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class CourseVerificationCallback implements Callback<StatusResponseModel> {
    public final CourseViewModel owner;
    /**
     * Host activity. Its runtime type picks the container the fragment goes into, and an activity
     * of any other type gets no fragment change.
     */
    public final Activity activity;
    public final CourseDetailView listener;

    public CourseVerificationCallback(CourseViewModel viewModel, Activity activity2, CourseDetailView courseDetailView) {
        this.owner = viewModel;
        this.activity = activity2;
        this.listener = courseDetailView;
    }

    @Override // Callback
    public void onResponse(Call<StatusResponseModel> apiCall, Response<StatusResponseModel> apiResponse) {
        Timber.d(new StringBuilder("requestDemoVerification onResponse ").append(apiResponse.raw().code()).toString());
        // A missing body or message is treated as an invalid code. The refresh and the fragment
        // swap below are then skipped, but the status check after this block still runs.
        if (apiResponse.body() == null || apiResponse.body().getMessage() == null) {
            Application application = this.owner.application;
            ToastHelper2.showToast(application, R.string.invalid_code, application, 0);
        } else {
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.owner.application, apiResponse.body().getMessage(), 1).show();
            CourseViewModel courseViewModel = this.owner;
            // Without a connection the course list is not requested, but the fragment swap below
            // still happens.
            if (AppUtils.isNetworkAvailable(courseViewModel.application)) {
                courseViewModel.courseApi.getSubscribedCourseList(courseViewModel.loginManager.getUserId()).enqueue(new MyCoursesCallback(courseViewModel));
            } else {
                Application application1 = courseViewModel.application;
                ToastHelper2.showToast(application1, R.string.no_internet_, application1, 0);
            }
            if (this.activity instanceof CourseActivity) {
                FragmentManager beginTransaction = ((CourseActivity) this.activity).getSupportFragmentManager();
                FragmentTransaction courseDetail = beginTransaction.beginTransaction();
                courseDetail.replace(R.id.layout, new MyCourseFragment(), "MyCourseFragment");
                // commitAllowingStateLoss lets the commit go through even after the activity has
                // saved its state, which a late network reply can hit; a plain commit would throw
                // an IllegalStateException then.
                courseDetail.commitAllowingStateLoss();
            } else if (this.activity instanceof SliderCourseActivity) {
                // 8 and 0 are View.GONE and View.VISIBLE, so the main layout is hidden and the
                // fragment container takes its place on screen.
                this.activity.findViewById(R.id.mainLayout).setVisibility(8);
                this.activity.findViewById(R.id.fragmentLayout).setVisibility(0);
                FragmentManager beginTransaction2 = ((SliderCourseActivity) this.activity).getSupportFragmentManager();
                FragmentTransaction courseDetail2 = beginTransaction2.beginTransaction();
                courseDetail2.replace(R.id.fragmentLayout, new MyCourseFragment(), "MyCourseFragment");
                courseDetail2.commitAllowingStateLoss();
            } else if (this.activity instanceof ExampurStyleCourseActivity) {
                FragmentManager beginTransaction3 = ((ExampurStyleCourseActivity) this.activity).getSupportFragmentManager();
                FragmentTransaction courseDetail3 = beginTransaction3.beginTransaction();
                courseDetail3.replace(R.id.layout, new MyCourseFragment(), "MyCourseFragment");
                courseDetail3.commitAllowingStateLoss();
            }
        }
        // This check is independent of the body check above. A non-200 reply that carries a
        // message therefore both swaps the fragment and goes to handleLimitedError.
        if (apiResponse.isSuccessful() && apiResponse.raw().code() == 200) {
            this.listener.showCourseRetry();
            return;
        }
        this.owner.handleLimitedError(this.listener, apiResponse.raw().code());
    }

    @Override // Callback
    public void onFailure(Call<StatusResponseModel> apiCall, Throwable th) {
        Timber.d(ThrowableMessages.appendThrowable(th,
                new StringBuilder("requestDemoVerification onFailure ")));
        // The view gets no callback here, only a log line and a toast.
        ToastUtils.showErrorToast(th, this.owner.application, 1);
    }
}
