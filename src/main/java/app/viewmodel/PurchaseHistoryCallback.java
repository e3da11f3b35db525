/*
 * Subclassing TypeToken captures PurchaseModel as the target type for Gson. The constructor
 * argument is not stored.
 */
package app.viewmodel;

import com.tornevo.core.model.PurchaseModel;
import com.google.gson.reflect.TypeToken;

public class PurchaseHistoryCallback extends TypeToken<PurchaseModel> {
    public PurchaseHistoryCallback(MainViewModel viewModel) {
    }
}
