package app.viewmodel;

import android.widget.Toast;

import com.tornevo.core.model.RazorPayOrderModel;

import app.contract.SpareYoutubeView;
import app.ui.GoogleDriveCourseDetailFragment;

import tk.Call;
import tk.Callback;
import tk.Response;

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
        xk.a_2.a("createRazorPayOrder onResponse %s", response.rawResponse.code);
        // Any 2xx status is taken as success, and the body is assumed to be non-null. Other codes
        // are ignored silently.
        if (response.isSuccessful()) {
            xk.a_2.a("ItemType: 6");
            xk.a_2.a("Body : %s", response.body.toString());
            // The order id is committed before the payment call, which reads it back.
            viewModel.preferencesEditor.putString("RAZORPAY_ORDER_ID", response.body.getOrderId());
            viewModel.preferencesEditor.commit();
            // The view has to be a GoogleDriveCourseDetailFragment, or this cast throws.
            GoogleDriveCourseDetailFragment fragment = (GoogleDriveCourseDetailFragment) view;
            // 6 is the item type passed on to the payment
            if (!fragment.teacherMode) {
                // The course id has to be a numeric string, or parseInt throws.
                fragment.paymentHandler.makePayment(Integer.parseInt(fragment.course.getId()), 6, fragment.course.getTitle(), fragment.priceFormatter.format(fragment.course.getPrice()), fragment.getActivity());
            } else {
                fragment.teacherPaymentHandler.makeTeacherPayment(Integer.parseInt(fragment.course.getId()), 6, fragment.course.getTitle(), fragment.priceFormatter.format(fragment.course.getPrice()), fragment.getActivity(), 0, 0);
            }
        }
    }

    @Override
    public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
        xk.a_2.a("createRazorPayOrder onFailure %s", t.getMessage());
        ToastUtils.showErrorToast(t, viewModel.context, Toast.LENGTH_LONG);
    }
}
