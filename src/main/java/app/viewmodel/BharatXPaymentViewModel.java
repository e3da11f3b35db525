/*
 * Builds a transaction request from the signed-in user's email, name and number, plus the stored
 * instructor id, amount, item and coupon. It sends the request to the createTransactionBharatx
 * endpoint, and a BharatXCallback bound to the given view handles the reply. payInstallment only
 * forwards to startBharatXPayment, swapping its itemId and itemType arguments back into that
 * method's order.
 */
package app.viewmodel;

import android.app.Application;

import com.tornevo.core.model.BharatXBodyModel;

import app.contract.BharatXView;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BharatXPaymentViewModel extends BaseViewModel {
   public BharatXPaymentViewModel(Application application) {
      super(application);
   }

   /**
    * couponText must be non-null. A null email, name or number from the login manager also throws
    * NullPointerException, before anything is built or sent. When the network is unavailable, no
    * request is made and the view gets no callback.
    */
   public final void startBharatXPayment(final BharatXView bharatXView, long amount, int itemType, int itemId, String couponText) {
      Intrinsics.checkNotNullParameter(couponText, "couponText");
      String emailId = this.loginManager.getEmailId();
      Intrinsics.checkNotNullExpressionValue(emailId, "loginManager.emailId");
      String name = this.loginManager.getName();
      Intrinsics.checkNotNullExpressionValue(name, "loginManager.name");
      String number = this.loginManager.getNumber();
      Intrinsics.checkNotNullExpressionValue(number, "loginManager.number");
      // An absent CURRENT_INSTRUCTOR key falls back to an empty string, so the body always has a
      // teacher id value.
      String instructorId = prefs.getString("CURRENT_INSTRUCTOR", "");
      Intrinsics.checkNotNull(instructorId);
      final BharatXBodyModel bharatXBodyModel = new BharatXBodyModel(amount, emailId, name, number, itemType, itemId, instructorId, couponText);
      if (AppUtils.isNetworkAvailable(this.context)) {
         this.api.createTransactionBharatx(bharatXBodyModel.getAmount(), bharatXBodyModel.getEmail(), bharatXBodyModel.getName(), bharatXBodyModel.getPhoneNumber(), bharatXBodyModel.getItemType(), bharatXBodyModel.getItemId(), bharatXBodyModel.getTeacherId(), bharatXBodyModel.getCouponCode(), "https://tempapi.example/").enqueue(new BharatXCallback(bharatXView));
      }
   }

   public final void payInstallment(BharatXView bharatXView, long amount, int itemId, int itemType, String couponText) {
      // payInstallment takes itemId before itemType, while startBharatXPayment expects itemType
      // first, so the two are swapped here.
      startBharatXPayment(bharatXView, amount, itemType, itemId, couponText);
   }
}
