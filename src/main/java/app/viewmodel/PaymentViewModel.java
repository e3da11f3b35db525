/*
 * Handles pricing, purchase recording and study-material caching, backed by the preferences and
 * API service from the base class. Prices are adjusted with a discount read back from the
 * DISCOUNT_MODEL JSON entry. A purchase is first recorded with insertPurchase. Depending on
 * amount, that is followed either by an order request handled by RazorPayOrderCallback2 or by a
 * direct update to the view. Study material is cached per mode under STUDY_MATERIAL_ plus the
 * mode.
 */
package app.viewmodel;

import android.app.Application;

import app.contract.CounterView;
import app.contract.StudyListView;
import app.listeners.IntParser;
import app.listeners.ToastHelper2;
import app.util.AppUtils;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.StudyModel;
import com.reed.learning.R;
import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import com.google.gson.reflect.TypeToken;
import timber.log.Timber;

public class PaymentViewModel extends BaseViewModel {
    public PaymentViewModel(Application application) {
        super(application);
    }

    /**
     * Shared scratch field. Each reader overwrites it with the type it needs just before parsing.
     */
    public Type typeToken;

    /**
     * Parses the saved discount on every call. With no DISCOUNT_MODEL entry, the null default
     * reaches Gson, which returns null.
     */
    @Override
    public DiscountModel getDiscountModel() {
        typeToken = new TypeToken<DiscountModel>() {
        }.getType();
        return new Gson().fromJson(prefs.getString(
                "DISCOUNT_MODEL",
                null
        ), typeToken);
    }

    /**
     * Returns price with the saved discount taken off and rounded up, as a double's string. The
     * percent path runs only when the flat price is empty or "0". For "499" with 10 percent off:
     * 499 minus 49.9 is 449.1, and ceil gives "450.0". With a flat 50 off, "500" becomes "450.0".
     * With no discount, or any non-numeric number, the price comes back unchanged.
     */
    public String formatPrice(String price) {
        DiscountModel discount = getDiscountModel();
        if (discount == null) {
            return price;
        }
        try {
            double value = Double.parseDouble(price);
            // As the payment sheet shows it: a flat discount first, else the percent off
            if (!AppUtils.isNullOrEmpty(discount.getFlatPrice()) && !discount.getFlatPrice().equals("0")) {
                return String.valueOf(Math.ceil(value - Double.parseDouble(discount.getFlatPrice())));
            }
            return String.valueOf(Math.ceil(value - value * Integer.parseInt(discount.getPercentOff()) / 100d));
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /**
     * Records the purchase first. Only after a successful response does amount choose the
     * follow-up. 0 blanks the stored order id and requests an order with the saved coupon code, or
     * an empty one when there is no discount. 1 tells the view its counter changed. Other amounts
     * and error responses do nothing more, and when offline nothing is sent.
     */
    public void callPaymentApi(CounterView view, int id, int itemType, String itemName, String transactionId, int amount) {
        if (AppUtils.isNetworkAvailable(application)) {
            api.insertPurchase(IntParser.parseInt(loginManager), id, "0", itemType, transactionId, "0", "0", "-1").enqueue(new Callback<PaymentResponse>() {
                @Override
                public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                    if (response.isSuccessful()) {
                        ToastHelper2.showToast(
                                application,
                                R.string.transaction_initiated,
                                application,
                                1
                        );
                        if (amount == 0) {
                            prefsEditor.putString("RAZORPAY_ORDER_ID", "");
                            prefsEditor.commit();
                            api.createOrder(loginManager.getUserId(), id, itemType,
                                    getDiscountModel() != null ? getDiscountModel().getCouponCode() : "", "0", "0", "",
                                    "", "", "-1").enqueue(new RazorPayOrderCallback2(PaymentViewModel.this, view, id,
                                    itemType, itemName, transactionId));
                        } else if (amount == 1) {
                            view.onCounterUpdated(id, transactionId);
                        }
                    }
                }

                @Override
                public void onFailure(Call<PaymentResponse> call, Throwable t) {
                    ToastHelper2.showToast(
                            application,
                            R.string.transaction_initiation_failed,
                            application,
                            1
                    );
                    Timber.d("onFailure : callPaymentApi");
                }
            });
        }
    }

    /**
     * Fetches the material for mode starting from -1, shows or hides the list on an optional view,
     * and caches the data as JSON under STUDY_MATERIAL_ plus mode. A failed call hides the list
     * and blanks that cache entry. A logged-out user only gets hideStudyList.
     */
    public void fetchStudyMaterial(String mode, StudyListView view) {
        if (isLoggedIn()) {
            HashMap params = kotlin.collections.MapsKt.hashMapOf(kotlin.TuplesKt.to("start", "-1"), kotlin.TuplesKt.to("type", mode));
            api.getMaterialByType(params).enqueue(new Callback<MaterialResponse>() {
                @Override
                public void onResponse(Call<MaterialResponse> call, Response<MaterialResponse> response) {
                    if (response.isSuccessful()) {
                        if (view != null) {
                            if (!AppUtils.isListEmpty(response.body().getData())) {
                                view.showStudyList(response.body().getData());
                            } else {
                                view.hideStudyList();
                            }
                        }
                        prefsEditor.putString("STUDY_MATERIAL_"+mode, new Gson().toJson(response.body().getData())).commit();
                    } else {
                        handleErrorResponse(view, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<MaterialResponse> call, Throwable t) {
                    if (view != null) {
                        view.hideStudyList();
                    }
                    prefsEditor.putString("STUDY_MATERIAL_"+mode, "").commit();
                    Timber.d("onFailure: %s", t.getLocalizedMessage());
                }
            });
        } else {
            if (view != null) {
                view.hideStudyList();
            }
        }
    }

    /**
     * Returns AppUtils.isListEmpty applied to the mode-1 cache. An absent or blanked entry parses
     * to null through Gson.
     */
    public boolean hasStudyMaterial1() {
        typeToken = new TypeToken<List<StudyModel>>() {
        }.getType();
        return AppUtils.isListEmpty(new Gson().fromJson(prefs.getString("STUDY_MATERIAL_1", ""), typeToken));
    }
    /**
     * Same as hasStudyMaterial1, for the mode-2 cache.
     */
    public boolean hasStudyMaterial2() {
        typeToken = new TypeToken<List<StudyModel>>() {
        }.getType();
        return AppUtils.isListEmpty(new Gson().fromJson(prefs.getString("STUDY_MATERIAL_2", ""), typeToken));
    }

    /**
     * Putting null removes the key from SharedPreferences, so a later read gets its default.
     */
    public void clearLastPurchase() {
        prefsEditor.putString("LAST_PURCHASE_MODEL", null);
        prefsEditor.commit();
    }

    public void saveLastPurchase(PurchaseModel model) {
        prefsEditor.putString("LAST_PURCHASE_MODEL", new Gson().toJson(model));
        prefsEditor.commit();
    }
}
