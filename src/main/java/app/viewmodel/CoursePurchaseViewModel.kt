/*
 * Records a completed course payment on the server, only when a user is logged in. The request
 * sends the user id, the order's item fields, the course price and the saved price plan id.
 * Success resets the stored plan, upsell items and last purchase, then shows a toast and a
 * notification through the checkout activity.
 */
package app.viewmodel

import android.app.Application
import android.widget.Toast
import app.listeners.CheckoutActivity
import timber.log.Timber
import app.util.AppUtils
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.OrderModel
import com.tornevo.core.model.PaymentResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CoursePurchaseViewModel(application: Application) : BaseViewModel(application) {
    val sharedPreferences get() = prefs
    val editor get() = prefsEditor

    fun purchaseCourse(activity: CheckoutActivity, paymentId: String, orderModel: OrderModel) {
        if(isLoggedIn()) {
            // The item must be a CourseModel or the cast throws; the plan id falls back to "-1",
            // the same value written back after success.
            api.insertPurchase(loginManager.userId.toInt(), orderModel.itemId, paymentId, orderModel.itemType,
                ((orderModel.item) as CourseModel).getPrice(), orderModel.isStudyMaterialSelected, orderModel.isBookSelected,
                sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(object :
                Callback<PaymentResponse> {
                override fun onResponse(call: Call<PaymentResponse>, response: Response<PaymentResponse>) {
                    if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
                        editor.putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")
                        editor.putString("COURSE_UPSELL_ITEMS", "{}")
                        editor.commit()
                        // Writing null removes the key, clearing the saved purchase.
                        editor.putString("LAST_PURCHASE_MODEL", null)
                        editor.commit()
                        Toast.makeText(context, "Transaction Successful", Toast.LENGTH_LONG).show()
                        activity.showPurchaseNotification(AppUtils.loadPurchaseNotification(activity))
                    } else {
                        // An unsuccessful response hands control back to the activity to retry
                        // payment.
                        activity.retryPayment("Purchase Table not Updated", orderModel.itemType, orderModel.itemId, true)
                    }
                }
                override fun onFailure(call: Call<PaymentResponse>, t: Throwable) {
                    Timber.d("onFailure : onPaymentSuccess")
                    // A network failure issues the same purchase call again.
                    purchaseCourse(activity, paymentId, orderModel)
                }
            })
        }
    }
}
