/*
 * View model for the store screens. It fetches products, categories and pincode serviceability,
 * and it submits orders through the shared AppApiService. Product data is cached as Gson JSON in
 * app preferences: loadStoreList writes STORE_LIST_DATA, which loadCachedStoreList and
 * hasCachedStoreList read back, and openStoreItem writes STORE_LIST_ITEM. Every network method
 * except submitOrder checks connectivity first and shows a no-internet toast instead of calling.
 * Results go to the passed view, and non-success codes go to handleLimitedError.
 */
package app.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.api.ApiClient;
import app.api.AppApiService;
import app.contract.CategorizedBookView;
import app.contract.ProductListView;
import app.listeners.ThrowableMessages;
import app.listeners.ToastHelper2;
import app.util.AppUtils;
import app.util.LoginSessionStore;

import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PincodeResponseModel;
import com.tornevo.core.model.ProductByIdResponse;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.ProductResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.reed.learning.R;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class StoreViewModel extends BaseViewModel {

    public LoginSessionStore storage;
    public SharedPreferences prefs8;
    /**
     * One editor is shared by all callbacks; each commit writes synchronously and returns only
     * after the preferences are saved.
     */
    public SharedPreferences.Editor prefsEditor6;
    public AppApiService api6;

    /**
     * Reassigned before each Gson read; it holds only the type built most recently.
     */
    public Type type;

    public StoreViewModel(Application application) {
        super(application);
        storage = new LoginSessionStore(application);
        prefs8 = AppUtils.getAppPreferences(context);
        prefsEditor6 = prefs8.edit();
        api6 = ApiClient.getInstance().getApiService();
    }

    @Override
    public DiscountModel getDiscountModel() {
        type = new TypeToken<DiscountModel>() {
        }.getType();
        // When DISCOUNT_MODEL is absent, getString returns null and Gson returns null, so callers
        // get null rather than an empty model.
        return new Gson().fromJson(prefs8.getString("DISCOUNT_MODEL", null), type);
    }

    public void openStoreItem(ProductListView productView, String productId, Activity activity) {

        if (AppUtils.isNetworkAvailable(context)) {

            api6.getProductById(productId).enqueue(new Callback<ProductByIdResponse>() {
                @Override
                public void onResponse(Call<ProductByIdResponse> call, Response<ProductByIdResponse> response) {
                    // The spinner is cleared first on every response, whether it succeeded or not.
                    productView.setProductRefreshing(false);
                    // A missing body counts as an error even with a 2xx code; for example, 200
                    // with an empty body shows the empty state.
                    if (!response.isSuccessful() || response.body() == null) {
                        handleLimitedError(productView, response.raw().code());
                        productView.setProductRefreshing(false);
                        productView.showProductEmpty();
                    } else {
                        // The product detail is cached under STORE_LIST_ITEM before it is shown,
                        // and the activity must be a StoreActivity or the cast below throws.
                        prefsEditor6.putString("STORE_LIST_ITEM", new Gson().toJson(response.body().getData()));
                        prefsEditor6.commit();
                        ((StoreActivity) activity).showProductDetails(response.body().getData());
                    }
                }

                @Override
                public void onFailure(Call<ProductByIdResponse> call, Throwable t) {
                    Timber.d("onFailure: %s",t.toString());
                    // A transport failure only stops the spinner; the user sees no message.
                    productView.setProductRefreshing(false);
                }
            });
        }else {
            ToastHelper2.showToast(context, R.string.no_internet_connection, context,0);
        }
    }

    public void getCategorizedBooks(CategorizedBookView view) {
        if (AppUtils.isNetworkAvailable(context)) {
            // The categories reply is handled by CategorizedBooksCallback with this view model and
            // view.
            api6.getCategoryData().enqueue(new CategorizedBooksCallback(this, view));
        } else {
            ToastHelper2.showToast(context, R.string.no_internet_connection, context, 0);
        }
    }

    public void loadStoreList(ProductListView productView) {

        if (AppUtils.isNetworkAvailable(context)) {

            // productView may be null, so the list can be fetched only to refresh the cache; every
            // use of it below is guarded.
            if (productView != null) productView.setProductRefreshing(true);

            api6.getProductList().enqueue(new Callback<ProductResponse>() {
                @Override
                public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {

                    if (productView != null) productView.setProductRefreshing(false);
                    if (!response.isSuccessful() || response.body() == null) {
                        handleLimitedError(productView, response.raw().code());
                    } else {
                        Timber.d(response.body().toString());
                        // The cache is replaced only on success, so a failed request keeps the
                        // previously cached list.
                        prefsEditor6.putString("STORE_LIST_DATA", new Gson().toJson(response.body().getData()));
                        prefsEditor6.commit();
                        if (productView != null)
                            productView.showProductItems(response.body().getData());
                    }
                }

                @Override
                public void onFailure(Call<ProductResponse> call, Throwable t) {
                    Timber.d(ThrowableMessages.appendThrowable(t,
                            new StringBuilder("onFailure: ")));
                    if (productView != null) productView.setProductRefreshing(false);
                }
            });
        }else {
            ToastHelper2.showToast(context, R.string.no_internet_connection, context,0);
        }
    }

    public void getNewBooks(String category, String subCategory, ProductListView productView) {
        if (AppUtils.isNetworkAvailable(context)) {
            productView.setProductRefreshing(true);
            // NewBookCallback receives the view whose spinner was just turned on.
            api6.getProductByCatSubCat(category, subCategory).enqueue(new NewBookCallback(this, productView));
        } else {
            ToastHelper2.showToast(context, R.string.no_internet_connection, context, 0);
        }
    }

    public void loadCachedStoreList(ProductListView productView) {

        type = new TypeToken<List<ProductDataItem>>() {
        }.getType();
        // With nothing cached, the JSON string is null and so is the list, so the view is left
        // untouched.
        List<ProductDataItem> list = new Gson().fromJson(prefs8.getString("STORE_LIST_DATA", null), type);
        if (list != null) productView.showProductItems(list);

    }

    // Returns true when no store list is cached.
    public boolean hasCachedStoreList(){
        type = new TypeToken<List<ProductDataItem>>() {
        }.getType();
        // The whole cached JSON is parsed just to test whether it is empty.
        List<ProductDataItem> list = new Gson().fromJson(prefs8.getString("STORE_LIST_DATA", null), type);
        return AppUtils.isListEmpty(list);
    }

     public void checkPincode(String pincode, ProductListView productView) {
        Timber.d("Pin : " + pincode);
        if (AppUtils.isNetworkAvailable(context)) {
            api6.getPincodeRecord(pincode).enqueue(new Callback<PincodeResponseModel>() {
                @Override
                public void onResponse(Call<PincodeResponseModel> call, Response<PincodeResponseModel> response) {
                    Timber.d("Response Code : " + response.raw().code());
                    // Only an exact 200 with a body counts as serviceable; for example, a 201
                    // reply goes to the error branch.
                    if (response.body() == null || response.raw().code() != 200) {
                        handleLimitedError(productView, response.raw().code());
                        // The leading "1" marks the response-error case, and "2" in onFailure
                        // marks the transport-failure case; both use the same not-serviceable
                        // text.
                        Toast.makeText(context, "1" + context.getResources().getString(R.string.address_not_serviceable), Toast.LENGTH_SHORT).show();
                    } else {
                        Timber.d("onResponse: " + response.body().toString());
                        productView.hideProductEmpty();
                    }
                }

                @Override
                public void onFailure(Call<PincodeResponseModel> call, Throwable t) {
                    Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("onFailure: ")));
                    Toast.makeText(context, "2" + context.getResources().getString(R.string.address_not_serviceable), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            ToastHelper2.showToast(context, R.string.no_internet_connection, context, 0);
        }
    }

    /**
     * Sends a bought printed book's delivery (post/submit_order) under the purchase's id: the chosen
     * color, size and quantity (the order's colors, sizes and status) and the address, with the
     * signed-in user's email and phone. SubmitOrderCallback reports the result to view.
     */
    public void submitOrder(ProductListView view, int purchaseId, ProductDataItem order, String address, String landmark,
                            String city, String state, String pincode, String postOffice, String careOf, String phone2) {
        // The values go in the API's parameter order, not this method's: after the product id come
        // the user's email and phone, then city, landmark, state, address and pincode. careOf and
        // postOffice come last, after phone2. The user id, email and phone are read from
        // LoginSessionStore at call time.
        api6.submitOrderResponse(purchaseId, storage.getUserId(), order.getId(), storage.getEmailId(), storage.getPhone(),
                city, landmark, state, address, pincode, order.getColors(), order.getSizes(), order.getStatus(), phone2,
                careOf, postOffice).enqueue(new SubmitOrderCallback(this, view));
    }
}
