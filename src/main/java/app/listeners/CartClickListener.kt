/*
 * Handles clicks on the cart screen and its payment bottom sheet, with the action chosen by the
 * clickId fixed at construction. Id 0 saves the upsell items, builds the sheet on the activity and
 * wires its views to new listeners with ids 1 to 4, so the other branches work on the
 * paymentDialog and paymentBinding that branch stored. The other branches record a purchase, start
 * an EMI payment, reveal the coupon message, or submit the typed coupon.
 */
package app.listeners

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import app.binding.DialogPaymentsBinding
import app.util.AppUtils
import com.tornevo.core.activity.CartActivity
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.PaymentDetailsModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.reed.learning.R
import app.viewmodel.PaymentCallback
import com.google.gson.Gson

class CartClickListener(
    val cartActivity: CartActivity,
    val clickId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickId) {
            //Checkout
            0 -> {
                val editor = cartActivity.cartPrefs.edit()
                val parser = Gson()
                // Upsell items are saved as JSON with apply(), which writes asynchronously.
                editor.putString("COURSE_UPSELL_ITEMS", parser.toJson(cartActivity.upsellItems)).apply()
                // A fresh binding and dialog replace the activity's previous ones on every
                // checkout click, so binding() sees this latest sheet.
                cartActivity.paymentBinding = DialogPaymentsBinding.inflate(cartActivity.layoutInflater)
                cartActivity.paymentDialog = BottomSheetDialog(cartActivity, 0)
                cartActivity.paymentDialog.setContentView(cartActivity.paymentBinding.rootLayout)
                cartActivity.paymentDialog.setCanceledOnTouchOutside(true)
                // 0 is View.VISIBLE and 8 is View.GONE, so a price of "EMI - 1200" shows the EMI
                // option and "1200" hides it.
                cartActivity.paymentBinding.couponLayout.setVisibility(
                    if ((if ((cartActivity.orderModel.item as CourseModel).price.startsWith("EMI - ")) 1 else 0) != 0) 0 else 8
                )
                (cartActivity.paymentBinding.priceLayout as LinearLayout).setVisibility(0)
                val bindingData = cartActivity.paymentBinding
                val paymentDetailsModel = PaymentDetailsModel(
                    (cartActivity.orderModel.item as CourseModel).priceKicker,
                    (cartActivity.orderModel.item as CourseModel).courseThumbnail
                )
                AppUtils.bindPaymentDetails(bindingData,
                    paymentDetailsModel,
                    (cartActivity.orderModel.item as CourseModel).courseName,
                    cartActivity.paymentDetailsOption()
                )
                (cartActivity.paymentBinding.priceLayout as LinearLayout).setOnClickListener(CartClickListener(cartActivity, 1))
                cartActivity.paymentBinding.couponLayout.setOnClickListener(CartClickListener(cartActivity, 2))

                // When discounts are enabled, earlier coupon text and messages are cleared so a
                // reopened sheet starts empty.
                if (cartActivity.paymentViewModel.isDiscountEnabled) {
                    binding().couponMessage.setText("")
                    (binding().totalLayout as EditText).setText("")
                    binding().couponMessageLayout.setVisibility(8)
                    binding().applyCoupon.setVisibility(0)
                } else {
                    binding().applyCoupon.setVisibility(8)
                }

                binding().applyCoupon.setOnClickListener(CartClickListener(cartActivity, 3))
                (binding().razorpayLayout as LinearLayout).setOnClickListener(CartClickListener(cartActivity, 4))

                if (!cartActivity.paymentDialog.isShowing) {
                    cartActivity.paymentDialog.show()
                }
            }

            //Purchase
            1 -> {
                cartActivity.paymentDialog.dismiss()
                val viewModel = cartActivity.viewModel
                val orderModel = cartActivity.orderModel
                // A purchase is sent only for a logged-in user, and the plan id falls back to "-1"
                // when none was saved.
                if (viewModel.isLoggedIn) {
                    viewModel.api.insertPurchase(viewModel.loginManager.userId.toInt(),
                            orderModel.itemId, orderModel.transactionId, orderModel.itemType, (orderModel.item as CourseModel).price, orderModel.isStudyMaterialSelected, orderModel.isBookSelected,
                                viewModel.prefs.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(PaymentCallback(viewModel, 0, cartActivity, orderModel))
                }
                return
            }

            //EMI payment
            2 -> {
                cartActivity.paymentDialog.dismiss()
                cartActivity.bharatXViewModel.startBharatXPayment(
                    cartActivity,
                    cartActivity.paymentViewModel.applyDiscountToPrice((cartActivity.orderModel.item as CourseModel).price.replace("EMI - ", "")).toLong(),
                    cartActivity.orderModel.itemType,
                    cartActivity.orderModel.itemId,
                    (binding().totalLayout as EditText).text.toString()
                )
            }

            //Show coupon input
            3 -> {
                binding().couponMessage.setVisibility(0)
            }

            //Apply coupon
            else -> {
                // An empty coupon field only shows a toast; a code is sent with the item type and
                // id as strings.
                if ((binding().totalLayout as EditText).text.toString().length == 0) {
                Toast.makeText(cartActivity, cartActivity.resources.getString(R.string.coupon_alert), Toast.LENGTH_SHORT)
                    .show()
            } else {
                cartActivity.paymentViewModel.applyDiscount(cartActivity,
                    DiscountRequestModel(
                        (binding().totalLayout as EditText).text.toString(),
                        "",
                        cartActivity.orderModel.itemType.toString(),
                        cartActivity.orderModel.itemId.toString()
                    )
                )
            }
            }
        }
    }

    /**
     * Reads the activity's binding on each call instead of caching it.
     */
    private fun binding() : DialogPaymentsBinding = cartActivity.paymentBinding

}
