/*
 * Retrofit callback that creates a payment order for a course shown in
 * GoogleDriveCourseDetailFragment. It stores the returned order id under RAZORPAY_ORDER_ID, then
 * starts payment through the student or teacher activity. Non-successful statuses are only logged,
 * and transport failures show an error toast.
 */
package app.viewmodel;

import android.widget.Toast;

import com.tornevo.core.model.RazorPayOrderModel;

import app.contract.SpareYoutubeView;
import app.ui.GoogleDriveCourseDetailFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * RazorPayCourseOrderCallback
 * Callback for RazorPay Course Order Model
 */
public class RazorPayCourseOrderCallback implements Callback<RazorPayOrderModel> {

    public final CourseViewModel viewModel;
    public final SpareYoutubeView view;

    public RazorPayCourseOrderCallback(CourseViewModel viewModel, SpareYoutubeView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
        Timber.d("createRazorPayOrder onResponse %s", response.raw().code());
        if (response.isSuccessful()) {
            Timber.d("ItemType: 6");
            Timber.d("Body : %s", response.body().toString());
            // The order id is committed before payment starts, so later steps can read it from the
            // same preferences.
            viewModel.preferencesEditor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
            viewModel.preferencesEditor.commit();
            // The view must be that fragment; its teacher mode flag picks which activity starts
            // the purchase.
            GoogleDriveCourseDetailFragment fragment = (GoogleDriveCourseDetailFragment) view;
            // 6 is the item type passed on to the payment
            if (!fragment.isTeacherMode) {
                // The course id is parsed from a string, so a non-numeric id throws
                // NumberFormatException. The payable amount comes from the course price.
                fragment.googleDriveActivity.startRazorPayPayment(Integer.parseInt(fragment.course.getId()), 6, fragment.paymentViewModel.getPayableAmount(fragment.course.getPrice()), fragment.course.getTitle(), fragment.getActivity());
            } else {
                fragment.teacherActivity.startPurchase(Integer.parseInt(fragment.course.getId()), 6, fragment.course.getTitle(), fragment.paymentViewModel.getPayableAmount(fragment.course.getPrice()), fragment.getActivity(), 0, 0);
            }
        }
    }

    @Override
    public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
        Timber.d("createRazorPayOrder onFailure %s", t.getMessage());
        ToastUtils.showErrorToast(t, viewModel.context, Toast.LENGTH_LONG);
    }
}
