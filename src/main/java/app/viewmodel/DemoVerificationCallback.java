package app.viewmodel;

import android.app.Application;
import android.widget.Toast;

import com.tornevo.core.model.StatusResponseModel;
import com.reed.learning.R;

import app.contract.SpareYoutubeView;
import app.listeners.ToastHelper2;
import app.ui.GoogleDriveCourseDetailFragment;

public class DemoVerificationCallback implements tk.b_2<StatusResponseModel> {
    public final CourseViewModel owner;
    public final SpareYoutubeView listener;

    public DemoVerificationCallback(CourseViewModel viewModel, SpareYoutubeView listener2) {
        this.owner = viewModel;
        this.listener = listener2;
    }

    @Override // tk.b_2
    public void a(tk.a_2<StatusResponseModel> apiCall, tk.p_2<StatusResponseModel> apiResponse) {
        xk.a_2.a(android.support.v4.media.a_2.a("requestDemoVerification onResponse ").append(apiResponse.a.t).toString());
        if (apiResponse.b == null || apiResponse.b.getMessage() == null) {
            Application application = this.owner.application;
            ToastHelper2.showToast(application, R.string.invalid_code, application, 0);
        } else {
            Toast.makeText(this.owner.application, apiResponse.b.getMessage(), 0).show();
        }
        if (apiResponse.a() && apiResponse.a.t == 200) {
            GoogleDriveCourseDetailFragment courseDetail = (GoogleDriveCourseDetailFragment) this.listener;
            courseDetail.dialog.dismiss();
            courseDetail.getActivity().finish();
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
