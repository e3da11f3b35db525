package app.viewmodel;

import com.tornevo.core.model.PurchaseModel;

public class PurchaseHistoryCallback extends oe.a_2<PurchaseModel> {
    public PurchaseHistoryCallback(MainViewModel viewModel) {
    }
}
