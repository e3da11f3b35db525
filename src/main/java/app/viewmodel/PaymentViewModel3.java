package app.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import com.tornevo.core.model.Checksum;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.DiscountResponseModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.Paytm;
import com.reed.learning.R;

import java.lang.reflect.Type;
import java.util.HashMap;

import app.api.ApiClient;
import app.api.ApiService;
import app.contract.DiscountView;
import app.contract.ViewStateCallback;
import app.listeners.IntParser;
import app.listeners.SharedPreferencesHelper;
import app.listeners.ToastHelper2;
import app.util.AppUtils;
import app.util.LoginSessionStore;

public class PaymentViewModel3 extends BaseViewModel {

    public ApiService api7 = ApiClient.getInstance().createApi();
    public SharedPreferences prefs13;
    /**
     * Field initializers run after super(application), so the inherited application is already
     * set. prefs13 is assigned inside the expression so that edit() uses the same preferences.
     */
    public SharedPreferences.Editor prefsEditor8 = (prefs13 = AppUtils.getAppPreferences(application)).edit();
    public int courseId, planId;
    public Type modelType;
    public LoginSessionStore userSession = new LoginSessionStore(application);

    public PaymentViewModel3(Application application) {
        super(application);
    }

    @Override
    public DiscountModel getDiscountModel() {
        // The empty anonymous subclass keeps the DiscountModel type argument at runtime. modelType
        // is shared with isDiscountEnabled, which overwrites it.
        this.modelType = new oe.a_2<DiscountModel>() {
        }.b;

        return (DiscountModel) new ie.i_2().c(prefs13.getString("DISCOUNT_MODEL", null), modelType);
    }

    /**
     * When offline, nothing happens: no loading indicator and no callback. The field
     * this.courseId, set by generateChecksum, is sent alongside the courseId and planId
     * parameters.
     */
    public void callComboPayment(Activity activity, ViewStateCallback viewStateCallback, String itemId, String
            role, int courseId, int planId) {
        if (AppUtils.isNetworkAvailable(application)) {
            viewStateCallback.showLoading();

            xk.a_2.a("callComboPaymentApi : " + userSession.getUserId() + " " + this.courseId + " " + itemId + " " + this.planId);
            // Integer.parseInt throws NumberFormatException if the stored user id is not numeric.
            // This happens before the request is sent.
            xk.a_2.a("callComboPaymentApi : " + Integer.parseInt(userSession.getUserId()) + " " + itemId);

            api7.purchaseItem(IntParser.parseInt(userSession), this.courseId, itemId, 4, role,
                    String.valueOf(courseId), String.valueOf(planId),
                    prefs13.getString("COURSE_SELECTED_PRICE_PLAN_ID",
                            "-1")).D(new tk.b_2<PaymentResponse>() {
                @Override
                public void a(tk.a_2<PaymentResponse> call, tk.p_2<PaymentResponse> response) {
                    viewStateCallback.hideLoading();
                    if (response.a()) {
                        // Resetting to "-1" restores the default that the request reads. This
                        // keeps the next purchase from reusing this plan.
                        SharedPreferencesHelper.saveString(prefs13, "COURSE_SELECTED_PRICE_PLAN_ID", "-1");
                        // putString with null removes the key.
                        prefsEditor8.putString("LAST_PURCHASE_MODEL", null);
                        prefsEditor8.commit();

                        ToastHelper2.showToast(application, R.string.transaction_successful, application, 1);

                        // The activity closes only after a successful purchase.
                        activity.finish();
                    } else {
                        xk.a_2.a(userSession.getUserId() + " " + PaymentViewModel3.this.courseId + " "
                                + PaymentViewModel3.this.planId + " Purchase Table not Updated");
                        viewStateCallback.onPurchaseFailed();
                        api7.insertLead(userSession.getUserId(), PaymentViewModel3.this.courseId, 1,
                                "Purchase Table not Updated").D(new ComboPurchaseLeadCallback(PaymentViewModel3.this, activity));
                    }
                }

                @Override
                public void b(tk.a_2<PaymentResponse> call, Throwable e) {
                    xk.a_2.a("onFailure : onPaymentSuccess");
                    // Every transport failure reissues the same request, including showLoading,
                    // with no retry count.
                    callComboPayment(activity, viewStateCallback, itemId, role, courseId, planId);
                }
            });
        }
    }

    /**
     * Unlike callComboPayment, this has no network check and leaves the activity open on success.
     */
    public void callPurchase(ViewStateCallback viewStateCallback, String itemId, int role, String
            courseId, int orderId, int planId) {
        viewStateCallback.showLoading();

        xk.a_2.a("callPurchaseApi : " + userSession.getUserId() + " " + this.courseId + " " + itemId + " " + this.planId
                + " " + courseId);

        // The argument slots match callComboPayment: the int role takes the place of the fixed 4
        // there, and orderId takes the place of the courseId string.
        api7.purchaseItem(IntParser.parseInt(userSession), this.courseId, itemId, role, courseId,
                String.valueOf(orderId), String.valueOf(planId),
                prefs13.getString("COURSE_SELECTED_PRICE_PLAN_ID",
                        "-1")).D(new tk.b_2<PaymentResponse>() {
            @Override
            public void a(tk.a_2<PaymentResponse> call, tk.p_2<PaymentResponse> response) {
                viewStateCallback.hideLoading();
                if (response.a()) {
                    SharedPreferencesHelper.saveString(prefs13, "COURSE_SELECTED_PRICE_PLAN_ID", "-1");
                    prefsEditor8.putString("LAST_PURCHASE_MODEL", null);
                    prefsEditor8.commit();

                    ToastHelper2.showToast(application, R.string.transaction_successful, application, 1);
                } else {
                    // insertLead also calls onPurchaseFailed, so the view is told here.
                    insertLead("Purchase Table not Updated", viewStateCallback);
                }
            }

            @Override
            public void b(tk.a_2<PaymentResponse> call, Throwable e) {
                xk.a_2.a("onFailure : onPaymentSuccess");
                callPurchase(viewStateCallback, itemId, role, courseId, orderId, planId);
            }
        });
    }

    public void applyDiscount(DiscountView discountView, DiscountRequestModel discountRequestModel) {
        // The session user id overwrites whatever the caller put in the request.
        discountRequestModel.setUserId(userSession.getUserId());

        xk.a_2.a(discountRequestModel.toString());

        discountView.showLoading();
        api7.getDiscountCoupon(discountRequestModel.getCouponCode(),
                discountRequestModel.getUserId(), discountRequestModel.getItemType(), discountRequestModel.getItemId()).D(new tk.b_2<DiscountResponseModel>() {
            @Override
            public void a(tk.a_2<DiscountResponseModel> call, tk.p_2<DiscountResponseModel> response) {

                xk.a_2.a("discount onResponse " + response.a.t);

                // A coupon counts as applied only when the response succeeds with a status below
                // 300. Only this branch stores DISCOUNT_MODEL.
                if (response.a() && response.a.t < 300) {

                    if (response.b != null) {
                        xk.a_2.a("discount Response :" + response.b.toString());
                    }

                    ToastHelper2.showToast(application, R.string.coupon_applied_successfully, application, 0);
                    prefsEditor8.putString("DISCOUNT_MODEL", new ie.i_2().h(response.b.getDiscount()));
                    prefsEditor8.commit();

                    discountView.setDiscount(response.b.getDiscount());
                } else if (response.a.t == 401) {
                    xk.a_2.a(application.getResources().getString(R.string.authentication_error));
                    ToastHelper2.showToast(application, R.string.authentication_error, application, 0);
                    discountView.dismissLoading();
                    discountView.onAuthenticationError();
                } else if (response.a.t == 404) {
                    xk.a_2.a(application.getResources().getString(R.string.invalid_coupon));
                    ToastHelper2.showToast(application, R.string.invalid_coupon, application, 0);
                    // A 404 clears the discount through setDiscount(null) rather than
                    // dismissLoading.
                    discountView.setDiscount(null);
                } else if (response.a.t == 500) {
                    xk.a_2.a(application.getResources().getString(R.string.failure_message));
                    ToastHelper2.showToast(application, R.string.failure_message, application, 0);
                    // Status 401, 500, 504 and any other failing code end the loading state with
                    // dismissLoading.
                    discountView.dismissLoading();
                } else if (response.a.t == 504) {
                    xk.a_2.a(application.getResources().getString(R.string.timeout_message));
                    ToastHelper2.showToast(application, R.string.timeout_message, application, 0);
                    discountView.dismissLoading();
                } else {
                    xk.a_2.a(application.getResources().getString(R.string.server_error));
                    ToastHelper2.showToast(application, R.string.server_error, application, 0);
                    discountView.dismissLoading();
                }
            }

            @Override
            public void b(tk.a_2<DiscountResponseModel> call, Throwable e) {
                xk.a_2.a("discount onFailure " + e);
                ToastUtils.showErrorToast(e, application, 1);
                // A transport failure clears the discount the same way a 404 does.
                discountView.setDiscount(null);
            }
        });
    }

    public void generateChecksum(Activity activity, ViewStateCallback viewStateCallback, String amount,
                                 int courseId, int planId, int itemId, int role, int i) {
        xk.a_2.a("generateChecksum");

        // These fields are read later by insertLead and the purchase calls, so they must be set
        // before the checksum request.
        this.courseId = courseId;
        this.planId = planId;

        xk.a_2.a("Amount : %s", amount);

        Paytm paytm = new Paytm("YOUR_PAYTM_MERCHANT_ID", "WAP", amount, "WEBSTAGING",
                "https://pguat.paytm.com/paytmchecksum/paytmCallback.jsp", "Retail102");

        api7.getChecksum(paytm.getmId(), paytm.getOrderId(), paytm.getCustId(), paytm.getChannelId(),
                paytm.getTxnAmount(), paytm.getWebsite(), paytm.getCallBackUrl(),
                paytm.getIndustryTypeId()).D(new tk.b_2<Checksum>() {
            @Override
            public void a(tk.a_2<Checksum> call, tk.p_2<Checksum> response) {

                // A failed checksum response is only logged; the view receives no callback.
                if (!response.a()) {
                    xk.a_2.a("error" + response);
                    return;
                }

                // itemId, planId, role and i pass unchanged into the transaction callback.
                initializePayTMPayment(activity, viewStateCallback, response.b.getChecksumHash(),
                        paytm, itemId, planId, role, i);
            }

            @Override
            public void b(tk.a_2<Checksum> call, Throwable t) {

            }
        });
    }

    private void initializePayTMPayment(Activity activity, ViewStateCallback viewStateCallback, String checksumHash, Paytm paytm,
                                        int itemId, int planId, int role, int i) {

        xk.a_2.a("initializePayTMPayment");

        com.paytm.pgsdk.a_2 paytmOrder;
        paytmOrder = com.paytm.pgsdk.a_2.a();

        HashMap<String, String> paramMap = new HashMap<String, String>();
        // Every value here must equal what was sent to getChecksum, since the hash covers them.
        // MID repeats the literal given to the Paytm constructor.
        paramMap.put("MID", "YOUR_PAYTM_MERCHANT_ID");
        paramMap.put("ORDER_ID", paytm.getOrderId());
        paramMap.put("CUST_ID", paytm.getCustId());
        paramMap.put("CHANNEL_ID", paytm.getChannelId());
        paramMap.put("TXN_AMOUNT", paytm.getTxnAmount());
        paramMap.put("WEBSITE", paytm.getWebsite());
        paramMap.put("CALLBACK_URL", paytm.getCallBackUrl());
        paramMap.put("CHECKSUMHASH", checksumHash);
        paramMap.put("INDUSTRY_TYPE_ID", paytm.getIndustryTypeId());

        i4.e_2 order = new i4.e_2(paramMap);

        paytmOrder.d(order, null);
        paytmOrder.e(activity, true, true,
                new PaytmTransactionCallback(this, viewStateCallback, itemId, planId, paytm, role, i, activity));
    }

    /**
     * Without a stored discount, the input string is returned unchanged. Otherwise the result is
     * rounded up, e.g. "499" at 10% off: 499 - 49.9 = 449.1, giving "450.0". percentOff must be an
     * integer string and the price must parse as a double, or this throws NumberFormatException.
     */
    public String applyDiscountToPrice(String currentPrice) {
        String newPrice = currentPrice;
        DiscountModel discount = getDiscountModel();

        if (discount != null) {
            int percentOff = Integer.parseInt(discount.getPercentOff());

            double price = Double.parseDouble(currentPrice);
            double discountedAmount = price * percentOff / 100d;
            newPrice = String.valueOf(Math.ceil(price - discountedAmount));
        }

        return newPrice;
    }

    /**
     * This uses the courseId and planId fields, not the caller's values. The view is told the
     * purchase failed before the lead request is sent.
     */
    public void insertLead(String error_msg, ViewStateCallback viewStateCallback) {
        xk.a_2.a("insertLead : " + userSession.getUserId() + " " + this.courseId + " " + planId + " " + error_msg);
        viewStateCallback.onPurchaseFailed();
        api7.insertLead(userSession.getUserId(), this.courseId,
                planId, error_msg).D(new tk.b_2<PaymentResponse>() {
            @Override
            public void a(tk.a_2<PaymentResponse> call, tk.p_2<PaymentResponse> response) {
                xk.a_2.a("insertLead onResponse " + response.a.t);
            }

            @Override
            public void b(tk.a_2<PaymentResponse> call, Throwable e) {
                xk.a_2.a("insertLead onFailure " + e);
                ToastUtils.showErrorToast(e, application, 1);
            }
        });
    }

    public boolean isDiscountEnabled() {
        modelType = new oe.a_2<ConfigurationModel>() {
        }.b;

        // When no configuration is stored, the getString default is null and the method returns
        // false.
        ConfigurationModel configurationModel = (ConfigurationModel) new ie.i_2().c(prefs13.getString(
                "CONFIGURATION_MODEL", null), modelType);

        if (configurationModel != null) {
            return configurationModel.isDiscountEnabled();
        }

        return false;
    }

    public void resetDiscountModel() {
        xk.a_2.a("resetDiscountModel");

        // A null value removes the key, so getDiscountModel afterwards reads the null default.
        prefsEditor8.putString("DISCOUNT_MODEL", null);
        prefsEditor8.commit();
    }
}
