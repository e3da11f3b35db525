package app.viewmodel;

import com.tornevo.core.model.RazorPayOrderModel;

import app.contract.CounsellingView;

/**
 * Stores the created order id in preferences, then shows the counselling loading state.
 */
public final class RazorPayOrderCallback7 implements tk.b_2<RazorPayOrderModel> {
    public final CounsellingViewModel viewModel;
    public final CounsellingView view;

    public RazorPayOrderCallback7(CounsellingViewModel counsellingViewModel, CounsellingView counsellingView) {
        this.viewModel = counsellingViewModel;
        this.view = counsellingView;
    }

    @Override
    public void a(tk.a_2<RazorPayOrderModel> call, tk.p_2<RazorPayOrderModel> response) {
        xk.a_2.a("createRazorPayOrder onResponse %s", response.a.t);

        // Unsuccessful responses are ignored: no toast and no view callback.
        if (response.a()) {
            xk.a_2.a("Body : %s", String.valueOf(response.b));

            this.viewModel.prefsEditor.putString("RAZORPAY_ORDER_ID", response.b.getOrderId());
            // commit writes synchronously, so RAZORPAY_ORDER_ID is stored before the view moves
            // on.
            this.viewModel.prefsEditor.commit();
            this.view.showCounsellingLoading();
        }
    }

    @Override
    public void b(tk.a_2<RazorPayOrderModel> call, Throwable t) {
        xk.a_2.a("createRazorPayOrder onFailure %s", t.getMessage());
        ToastUtils.showErrorToast(t, this.viewModel.application, 1);
    }
}
