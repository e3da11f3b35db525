package app.viewmodel

import android.app.Application
import android.widget.Toast
import app.listeners.CheckoutActivity
import logging.Logger
import util.AppUtils
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.OrderModel
import com.tornevo.core.model.PaymentResponse
import tk.a_2
import tk.b_2
import tk.p_2

class CoursePurchaseViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Purchase is recorded only for a logged-in user; otherwise nothing is sent and no callback
     * runs.
     */
    fun purchaseCourse(activity: CheckoutActivity, paymentId: String, orderModel: OrderModel) {
        if(isLoggedIn()) {
            // Throws if the item is not a CourseModel or the user id is not numeric.
            api.purchaseItem(loginManager.userId.toInt(), orderModel.itemId, paymentId, orderModel.itemType,
                ((orderModel.item) as CourseModel).getPrice(), orderModel.isStudyMaterialSelected, orderModel.isBookSelected,
                sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).D(object :
                b_2<PaymentResponse> {
                override fun a(call: a_2<PaymentResponse>, response: p_2<PaymentResponse>) {
                    if (ResponseChecks.isSuccessful(call, "call", response, "response")) {
                        // Cleared only after a successful response, so a failed call keeps the
                        // chosen plan and upsell items for the retry.
                        editor.putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")
                        editor.putString("COURSE_UPSELL_ITEMS", "{}")
                        editor.commit()
                        editor.putString("LAST_PURCHASE_MODEL", null)
                        editor.commit()
                        Toast.makeText(context, "Transaction Successful", Toast.LENGTH_LONG).show()
                        activity.showPurchaseNotification(AppUtils.loadPurchaseNotification(activity))
                    } else {
                        activity.retryPayment("Purchase Table not Updated", orderModel.itemType, orderModel.itemId, true)
                    }
                }
                override fun b(call: a_2<PaymentResponse>, t: Throwable) {
                    Logger.log("onFailure : onPaymentSuccess")
                    // Network failure retries with the same payment id and no limit, so repeated
                    // failures keep calling again.
                    purchaseCourse(activity, paymentId, orderModel)
                }
            })
        }
    }
}
