/*
 * Records a counselling purchase for the signed-in user through the shared API client, and
 * CounsellingPaymentCallback handles the reply.
 */
package app.viewmodel;

import android.app.Application;

import app.contract.CounsellingView;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.PurchaseType;

public final class CounsellingViewModel extends BaseViewModel {

  public CounsellingViewModel(Application application) {
    super(application);
  }

  public final void purchaseCounselling(
      CounsellingView counsellingView,
      CounsellingDataModel counsellingDataModel,
      String pricePlanId
  ) {
    // isLoggedIn checks network availability, not a session; when offline no request is sent and
    // nothing is reported to the view.
    if (isLoggedIn()) {
      // Both ids are parsed as ints, so a non-numeric user or counselling id throws
      // NumberFormatException before any call is made.
      api
          .insertPurchase(
              Integer.parseInt(loginManager.getUserId()),
              Integer.parseInt(counsellingDataModel.getCId()),
              pricePlanId,
              PurchaseType.Counselling.getKey(),
              counsellingDataModel.getCPrice(),
              "0",
              "0",
              "-1")
          .enqueue(
              new CounsellingPaymentCallback(
                  counsellingView,
                  this,
                  counsellingDataModel,
                  pricePlanId));
    }
  }
}
