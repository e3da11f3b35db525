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
import app.utils.AppUtils;

public class CourseVerificationCallback implements tk.b_2<StatusResponseModel> {
    public final CourseViewModel owner;
    public final Activity activity;
    public final CourseDetailView listener;

    public CourseVerificationCallback(CourseViewModel viewModel, Activity activity2, CourseDetailView courseDetailView) {
        this.owner = viewModel;
        this.activity = activity2;
        this.listener = courseDetailView;
    }

    @Override // tk.b_2
    public void a(tk.a_2<StatusResponseModel> apiCall, tk.p_2<StatusResponseModel> apiResponse) {
        xk.a_2.a(android.support.v4.media.a_2.a("requestDemoVerification onResponse ").append(apiResponse.a.t).toString());
        if (apiResponse.b == null || apiResponse.b.getMessage() == null) {
            Application application = this.owner.application;
            ToastHelper2.showToast(application, R.string.invalid_code, application, 0);
        } else {
            Toast.makeText(this.owner.application, apiResponse.b.getMessage(), 1).show();
            CourseViewModel courseViewModel = this.owner;
            if (AppUtils.isNetworkAvailable(courseViewModel.application)) {
                courseViewModel.courseApi.getMyCourses(courseViewModel.sessionManager.getUserId()).D(new MyCoursesCallback(courseViewModel));
            } else {
                Application application1 = courseViewModel.application;
                ToastHelper2.showToast(application1, R.string.no_internet_, application1, 0);
            }
            if (this.activity instanceof CourseActivity) {
                FragmentManager beginTransaction = ((CourseActivity) this.activity).getSupportFragmentManager();
                FragmentTransaction courseDetail = new androidx.fragment.app.b_2(beginTransaction);
                courseDetail.k(R.id.layout, new MyCourseFragment(), "MyCourseFragment");
                courseDetail.e();
            } else if (this.activity instanceof SliderCourseActivity) {
                this.activity.findViewById(R.id.mainLayout).setVisibility(8);
                this.activity.findViewById(R.id.fragmentLayout).setVisibility(0);
                FragmentManager beginTransaction2 = ((SliderCourseActivity) this.activity).getSupportFragmentManager();
                FragmentTransaction courseDetail2 = new androidx.fragment.app.b_2(beginTransaction2);
                courseDetail2.k(R.id.fragmentLayout, new MyCourseFragment(), "MyCourseFragment");
                courseDetail2.e();
            } else if (this.activity instanceof ExampurStyleCourseActivity) {
                FragmentManager beginTransaction3 = ((ExampurStyleCourseActivity) this.activity).getSupportFragmentManager();
                FragmentTransaction courseDetail3 = new androidx.fragment.app.b_2(beginTransaction3);
                courseDetail3.k(R.id.layout, new MyCourseFragment(), "MyCourseFragment");
                courseDetail3.d();
            }
        }
        if (apiResponse.a() && apiResponse.a.t == 200) {
            this.listener.showCourseRetry();
            return;
        }
        this.owner.handleLimitedError(this.listener, apiResponse.a.t);
    }

    @Override // tk.b_2
    public void b(tk.a_2<StatusResponseModel> apiCall, Throwable th) {
        xk.a_2.a(com.amazonaws.services.cognitoidentity.model.transform.a_2.a(th,
                android.support.v4.media.a_2.a("requestDemoVerification onFailure ")));
        ToastUtils.showErrorToast(th, this.owner.application, 1);
    }
}
