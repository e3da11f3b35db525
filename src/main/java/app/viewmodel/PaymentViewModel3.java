/*
 * Runs purchases through the app API and the Paytm SDK, and keeps coupon state in app preferences.
 * generateChecksum saves courseId and planId in fields, requests a checksum, and then starts a
 * Paytm staging transaction whose result goes to PaytmPaymentCallback. callPurchase,
 * callComboPayment and insertLead read those fields, so they carry the right ids only after
 * generateChecksum has run. applyDiscount stores the returned discount as JSON under
 * DISCOUNT_MODEL, and getDiscountModel and the price helpers read it back. All methods share
 * prefs13, prefsEditor8 and userSession, and refresh() rebuilds them.
 */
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
import app.api.AppApiService;
import app.contract.DiscountView;
import app.contract.ViewStateCallback;
import app.listeners.IntParser;
import app.listeners.SharedPreferencesHelper;
import app.listeners.ToastHelper2;
import app.util.AppUtils;
import app.util.LoginSessionStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class PaymentViewModel3 extends BaseViewModel {

    public AppApiService api7 = ApiClient.getInstance().getApi();
    public SharedPreferences prefs13;
    /**
     * Field initializers run after super(application) returns. prefs13 is assigned inside this
     * expression, so the preferences handle and its editor always come from the same call.
     */
    public SharedPreferences.Editor prefsEditor8 = (prefs13 = AppUtils.getAppPreferences(application)).edit();
    public int courseId, planId;
    /**
     * Scratch field used by both getDiscountModel and isDiscountEnabled; each one overwrites it
     * before use.
     */
    public Type modelType;
    public LoginSessionStore userSession = new LoginSessionStore(application);

    public PaymentViewModel3(Application application) {
        super(application);
    }

    /**
     * Replaces the preferences handle, its editor and the session store that were created at
     * construction.
     */
    public void refresh() {
        prefsEditor8 = (prefs13 = AppUtils.getAppPreferences(application)).edit();
        userSession = new LoginSessionStore(application);
    }

    @Override
    public DiscountModel getDiscountModel() {
        this.modelType = new TypeToken<DiscountModel>() {
        }.getType();

        // Gson returns null for null JSON, so this returns null when nothing is stored under
        // DISCOUNT_MODEL.
        return (DiscountModel) new Gson().fromJson(prefs13.getString("DISCOUNT_MODEL", null), modelType);
    }

    /**
     * Records a combo purchase. The fourth argument is a fixed 4 where callPurchase passes role,
     * and the second argument is the courseId field set by generateChecksum, not the courseId
     * parameter. The stored price plan id, "-1" by default, goes last.
     */
    public void callComboPayment(Activity activity, ViewStateCallback viewStateCallback, String itemId, String
            role, int courseId, int planId) {
        // With no network the method returns without showing loading or calling the view back.
        if (AppUtils.isNetworkAvailable(application)) {
            viewStateCallback.showLoading();

            Timber.d("callComboPaymentApi : " + userSession.getUserId() + " " + this.courseId + " " + itemId + " " + this.planId);
            Timber.d("callComboPaymentApi : " + Integer.parseInt(userSession.getUserId()) + " " + itemId);

            api7.insertPurchase(IntParser.parseInt(userSession), this.courseId, itemId, 4, role,
                    String.valueOf(courseId), String.valueOf(planId),
                    prefs13.getString("COURSE_SELECTED_PRICE_PLAN_ID",
                            "-1")).enqueue(new Callback<PaymentResponse>() {
                @Override
                public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                    viewStateCallback.hideLoading();
                    if (response.isSuccessful()) {
                        // On success the price plan id goes back to "-1", and LAST_PURCHASE_MODEL
                        // is removed, because putString with null removes the key. commit() writes
                        // both synchronously before the toast and finish().
                        SharedPreferencesHelper.saveString(prefs13, "COURSE_SELECTED_PRICE_PLAN_ID", "-1");
                        prefsEditor8.putString("LAST_PURCHASE_MODEL", null);
                        prefsEditor8.commit();

                        ToastHelper2.showToast(application, R.string.transaction_successful, application, 1);

                        activity.finish();
                    } else {
                        Timber.d(userSession.getUserId() + " " + PaymentViewModel3.this.courseId + " "
                                + PaymentViewModel3.this.planId + " Purchase Table not Updated");
                        // A rejected purchase reports failure to the view and records a lead
                        // through LeadInsertCallback, which also receives the activity.
                        viewStateCallback.onPurchaseFailed();
                        api7.insertLead(userSession.getUserId(), PaymentViewModel3.this.courseId, 1,
                                "Purchase Table not Updated").enqueue(new LeadInsertCallback(PaymentViewModel3.this, activity));
                    }
                }

                @Override
                public void onFailure(Call<PaymentResponse> call, Throwable e) {
                    Timber.d("onFailure : onPaymentSuccess");
                    // Each transport failure re-sends the same combo purchase with the same
                    // arguments; nothing counts the attempts.
                    callComboPayment(activity, viewStateCallback, itemId, role, courseId, planId);
                }
            });
        }
    }

    /**
     * Records a purchase and reports its id to the view. Unlike callComboPayment, it does not
     * check the network first.
     */
    public void callPurchase(ViewStateCallback viewStateCallback, String itemId, int role, String
            courseId, int orderId, int planId) {
        viewStateCallback.showLoading();

        Timber.d("callPurchaseApi : " + userSession.getUserId() + " " + this.courseId + " " + itemId + " " + this.planId
                + " " + courseId);

        api7.insertPurchase(IntParser.parseInt(userSession), this.courseId, itemId, role, courseId,
                String.valueOf(orderId), String.valueOf(planId),
                prefs13.getString("COURSE_SELECTED_PRICE_PLAN_ID",
                        "-1")).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                viewStateCallback.hideLoading();
                if (response.isSuccessful()) {
                    SharedPreferencesHelper.saveString(prefs13, "COURSE_SELECTED_PRICE_PLAN_ID", "-1");
                    prefsEditor8.putString("LAST_PURCHASE_MODEL", null);
                    prefsEditor8.commit();

                    ToastHelper2.showToast(application, R.string.transaction_successful, application, 1);
                    // When the body is missing, the purchase id 0 is reported.
                    viewStateCallback.onPurchaseRecorded(response.body() == null ? 0 : response.body().getPurchaseId());
                } else {
                    // insertLead also tells the view that the purchase failed.
                    insertLead("Purchase Table not Updated", viewStateCallback);
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable e) {
                Timber.d("onFailure : onPaymentSuccess");
                // Re-sent with the same arguments, as in callComboPayment.
                callPurchase(viewStateCallback, itemId, role, courseId, orderId, planId);
            }
        });
    }

    /**
     * The session's user id is written into the request model before the call. On success the
     * discount is stored and set on the view. A 404 or a transport failure sets null. A 401
     * dismisses loading and reports an authentication error. A 500, a 504 or any other code only
     * dismisses loading after a toast.
     */
    public void applyDiscount(DiscountView discountView, DiscountRequestModel discountRequestModel) {
        discountRequestModel.setUserId(userSession.getUserId());

        Timber.d(discountRequestModel.toString());

        discountView.showLoading();
        api7.getDiscountCoupon(discountRequestModel.getCouponCode(),
                discountRequestModel.getUserId(), discountRequestModel.getItemType(), discountRequestModel.getItemId()).enqueue(new Callback<DiscountResponseModel>() {
            @Override
            public void onResponse(Call<DiscountResponseModel> call, Response<DiscountResponseModel> response) {

                Timber.d("discount onResponse " + response.raw().code());

                if (response.isSuccessful() && response.raw().code() < 300) {

                    if (response.body() != null) {
                        Timber.d("discount Response :" + response.body().toString());
                    }

                    ToastHelper2.showToast(application, R.string.coupon_applied_successfully, application, 0);
                    // The discount is stored as JSON so that getDiscountModel, and through it the
                    // price helpers, apply it later.
                    prefsEditor8.putString("DISCOUNT_MODEL", new Gson().toJson(response.body().getDiscount()));
                    prefsEditor8.commit();

                    discountView.setDiscount(response.body().getDiscount());
                } else if (response.raw().code() == 401) {
                    Timber.d(application.getResources().getString(R.string.authentication_error));
                    ToastHelper2.showToast(application, R.string.authentication_error, application, 0);
                    discountView.dismissLoading();
                    discountView.onAuthenticationError();
                } else if (response.raw().code() == 404) {
                    Timber.d(application.getResources().getString(R.string.invalid_coupon));
                    ToastHelper2.showToast(application, R.string.invalid_coupon, application, 0);
                    // An invalid coupon clears the view's discount but leaves any DISCOUNT_MODEL
                    // stored earlier in place.
                    discountView.setDiscount(null);
                } else if (response.raw().code() == 500) {
                    Timber.d(application.getResources().getString(R.string.failure_message));
                    ToastHelper2.showToast(application, R.string.failure_message, application, 0);
                    discountView.dismissLoading();
                } else if (response.raw().code() == 504) {
                    Timber.d(application.getResources().getString(R.string.timeout_message));
                    ToastHelper2.showToast(application, R.string.timeout_message, application, 0);
                    discountView.dismissLoading();
                } else {
                    Timber.d(application.getResources().getString(R.string.server_error));
                    ToastHelper2.showToast(application, R.string.server_error, application, 0);
                    discountView.dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<DiscountResponseModel> call, Throwable e) {
                Timber.d("discount onFailure " + e);
                ToastUtils.showErrorToast(e, application, 1);
                discountView.setDiscount(null);
            }
        });
    }

    /**
     * courseId and planId are saved to fields first because the purchase and lead calls read them
     * later. itemId, role and i are passed on to initializePayTMPayment and PaytmPaymentCallback.
     */
    public void generateChecksum(Activity activity, ViewStateCallback viewStateCallback, String amount,
                                 int courseId, int planId, int itemId, int role, int i) {
        Timber.d("generateChecksum");

        this.courseId = courseId;
        this.planId = planId;

        Timber.d("Amount : %s", amount);

        Paytm paytm = new Paytm("YOUR_PAYTM_MERCHANT_ID", "WAP", amount, "WEBSTAGING",
                "https://pguat.paytm.com/paytmchecksum/paytmCallback.jsp", "Retail102");

        api7.generateChecksum(paytm.getmId(), paytm.getOrderId(), paytm.getCustId(), paytm.getChannelId(),
                paytm.getTxnAmount(), paytm.getWebsite(), paytm.getCallBackUrl(),
                paytm.getIndustryTypeId()).enqueue(new Callback<Checksum>() {
            @Override
            public void onResponse(Call<Checksum> call, Response<Checksum> response) {

                // A rejected checksum request is only logged, and onFailure below does nothing, so
                // in neither case is the view called back.
                if (!response.isSuccessful()) {
                    Timber.d("error" + response);
                    return;
                }

                initializePayTMPayment(activity, viewStateCallback, response.body().getChecksumHash(),
                        paytm, itemId, planId, role, i);
            }

            @Override
            public void onFailure(Call<Checksum> call, Throwable t) {

            }
        });
    }

    /**
     * The order parameters come from the same Paytm object that was sent to generateChecksum, plus
     * the checksum that came back, so they match the values the checksum was requested for.
     */
    private void initializePayTMPayment(Activity activity, ViewStateCallback viewStateCallback, String checksumHash, Paytm paytm,
                                        int itemId, int planId, int role, int i) {

        Timber.d("initializePayTMPayment");

        com.paytm.pgsdk.PaytmPGService paytmOrder;
        paytmOrder = com.paytm.pgsdk.PaytmPGService.getStagingService();

        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("MID", "YOUR_PAYTM_MERCHANT_ID");
        paramMap.put("ORDER_ID", paytm.getOrderId());
        paramMap.put("CUST_ID", paytm.getCustId());
        paramMap.put("CHANNEL_ID", paytm.getChannelId());
        paramMap.put("TXN_AMOUNT", paytm.getTxnAmount());
        paramMap.put("WEBSITE", paytm.getWebsite());
        paramMap.put("CALLBACK_URL", paytm.getCallBackUrl());
        paramMap.put("CHECKSUMHASH", checksumHash);
        paramMap.put("INDUSTRY_TYPE_ID", paytm.getIndustryTypeId());

        com.paytm.pgsdk.PaytmOrder order = new com.paytm.pgsdk.PaytmOrder(paramMap);

        paytmOrder.initialize(order, null);
        paytmOrder.startPaymentTransaction(activity, true, true,
                new PaytmPaymentCallback(this, viewStateCallback, itemId, planId, paytm, role, i, activity));
    }

    /**
     * Example: with a stored percentOff of "10", "499" gives 49.9 off, and Math.ceil(449.1) is
     * 450.0, returned as "450.0". With no stored discount the input comes back unchanged. A price
     * or percentOff that is not a number throws NumberFormatException.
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
     * The view is told the purchase failed before the lead is sent with the courseId and planId
     * fields. The response is only logged; a transport failure shows an error toast.
     */
    public void insertLead(String error_msg, ViewStateCallback viewStateCallback) {
        Timber.d("insertLead : " + userSession.getUserId() + " " + this.courseId + " " + planId + " " + error_msg);
        viewStateCallback.onPurchaseFailed();
        api7.insertLead(userSession.getUserId(), this.courseId,
                planId, error_msg).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                Timber.d("insertLead onResponse " + response.raw().code());
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable e) {
                Timber.d("insertLead onFailure " + e);
                ToastUtils.showErrorToast(e, application, 1);
            }
        });
    }

    public boolean isDiscountEnabled() {
        modelType = new TypeToken<ConfigurationModel>() {
        }.getType();

        // With no configuration stored, Gson returns null and discounts count as disabled.
        ConfigurationModel configurationModel = (ConfigurationModel) new Gson().fromJson(prefs13.getString(
                "CONFIGURATION_MODEL", null), modelType);

        if (configurationModel != null) {
            return configurationModel.isDiscountEnabled();
        }

        return false;
    }

    public void resetDiscountModel() {
        Timber.d("resetDiscountModel");

        // putString with null removes the key, so getDiscountModel then returns null and prices
        // are no longer discounted.
        prefsEditor8.putString("DISCOUNT_MODEL", null);
        prefsEditor8.commit();
    }

    /** Sends the coupon the user typed; the view gets the discount or the failure. */
    public void applyCoupon(DiscountView discountView, DiscountRequestModel discountRequestModel) {
        applyDiscount(discountView, discountRequestModel);
    }

    /** The price to charge: the shown price less the applied coupon, if any. */
    public String getPayableAmount(String price) {
        // A NumberFormatException from either parse returns the price unchanged, without the
        // coupon. A NullPointerException from a null price is not caught here.
        try {
            return applyDiscountToPrice(price);
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /** The coupon discount applied on this device, or null when none is. */
    public DiscountModel getAppliedDiscount() {
        return getDiscountModel();
    }

    /**
     * The amount to send for a purchase: the payable price (the applied coupon taken off) in
     * paise, as a whole number. "499" with no coupon gives "49900".
     */
    public String formatAmount(String price) {
        // parseAmount has already rounded to a whole number, so the cast loses nothing; a parse
        // failure gives "0".
        return String.valueOf((long) parseAmount(price));
    }

    /** The payable price (the applied coupon taken off) in paise, as Razorpay takes amounts. */
    public double parseAmount(String price) {
        // Rounding after multiplying by 100 keeps paise exact: "19.99" gives 1999, where
        // truncating 1998.999… would give 1998. A null price with a stored coupon throws
        // NullPointerException inside applyDiscountToPrice; that and any NumberFormatException
        // give 0.
        try {
            return Math.round(Double.parseDouble(getPayableAmount(price)) * 100.0);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
