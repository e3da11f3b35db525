package app.viewmodel;

import com.tornevo.core.model.ProductResponse;

import app.contract.ProductListView;

public class TeacherStoreCallback implements tk.b_2<ProductResponse> {
    public final StoreViewModel owner;
    public final ProductListView listener;

    public TeacherStoreCallback(StoreViewModel viewModel, ProductListView listener2) {
        this.owner = viewModel;
        this.listener = listener2;
    }

    @Override // tk.b_2
    public void a(tk.a_2<ProductResponse> apiCall, tk.p_2<ProductResponse> apiResponse) {
        this.listener.setProductRefreshing(false);
        if (!apiResponse.a() || apiResponse.b == null) {
            this.owner.handleLimitedError(this.listener, apiResponse.a.t);
            return;
        }
        this.owner.prefsEditor6.putString("TEACHER_STORE_LIST_DATA", new ie.i_2().h(apiResponse.b.getData()));
        this.owner.prefsEditor6.commit();
        this.listener.showProductItems(apiResponse.b.getData());
    }

    @Override // tk.b_2
    public void b(tk.a_2<ProductResponse> apiCall, Throwable th) {
        xk.a_2.a("onFailure: %s", th.toString());
        this.listener.setProductRefreshing(false);
    }
}
