/*
 * Handles combo listing and combo purchase. fetchCombos loads combos from the server, caches them
 * as JSON in app preferences under COMBO_LIST and COMBO_COUNT, and hands the list to a
 * ComboFragment; getComboList reads that cache back. startPayment first records a purchase. Then,
 * for paperId 0, it clears the stored order id and requests a new order, whose reply goes to
 * ComboRazorPayCallback; for paperId 1 it reports the item as updated to the course view. The API
 * service, preferences, editor and session are created once per instance and shared by every call.
 */
package app.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import com.tornevo.core.model.ComboModel;
import com.tornevo.core.model.ComboResponseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentResponse;
import com.reed.learning.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.AppApiService;
import app.contract.ComboView;
import app.contract.CourseActivityView;
import app.listeners.IntParser;
import app.listeners.ThrowableMessages;
import app.listeners.ToastHelper2;
import app.ui.ComboFragment;
import app.util.AppUtils;
import app.util.LoginSessionStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class ComboViewModel extends BaseViewModel {
   public AppApiService apiService = ApiClient.getInstance().getApiService();
   public SharedPreferences prefs4 = AppUtils.getAppPreferences(this.context);
   /**
    * One editor is shared by every write in this class, and each batch of puts ends with commit,
    * so values are persisted synchronously before the next step.
    */
   public SharedPreferences.Editor prefsEditor2 = this.prefs4.edit();
   /**
    * Reassigned by each deserializing getter, so it only holds whichever type was requested last.
    */
   public Type typeToken;
   public LoginSessionStore userSession = new LoginSessionStore(this.context);

   public ComboViewModel(Application application) {
      super(application);
   }

   @Override
   public DiscountModel getDiscountModel() {
      // Gson returns null for a null string, so this yields null when no DISCOUNT_MODEL entry is
      // stored.
      this.typeToken = (new TypeToken<DiscountModel>() {
      }).getType();
      return (DiscountModel)new Gson().fromJson(this.prefs4.getString("DISCOUNT_MODEL", null), this.typeToken);
   }

   /**
    * Returns with no feedback when offline. The purchase insert uses the user id parsed from the
    * session and passes the topic and chapter ids as strings. After a successful insert, a paperId
    * other than 0 or 1 only shows the initiated toast.
    */
   public void startPayment(CourseActivityView courseActivityView, int id, String itemName, Activity activity, int paperId, int toppicId, int chapterId) {
      if (!AppUtils.isNetworkAvailable(this.context)) {
         return;
      }
      this.apiService.insertPurchase(IntParser.parseInt(this.userSession), id, "0", 4, itemName, String.valueOf(toppicId), String.valueOf(chapterId), "-1").enqueue(new Callback<PaymentResponse>() {
         @Override
         public void onFailure(Call<PaymentResponse> call, Throwable th) {
            Application context = ComboViewModel.this.context;
            ToastHelper2.showToast(context, R.string.transaction_initiation_failed, context, 1);
            Timber.d("onFailure : callPaymentApi");
         }

         @Override
         public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
            if (response.isSuccessful()) {
               Application application = ComboViewModel.this.context;
               ToastHelper2.showToast(application, R.string.transaction_initiated, application, 1);
               if (paperId == 0) {
                  ComboViewModel viewModel = ComboViewModel.this;
                  // Clears any order id left from an earlier order and commits it before the new
                  // order is requested.
                  viewModel.prefsEditor2.putString("RAZORPAY_ORDER_ID", "");
                  viewModel.prefsEditor2.commit();
                  // getDiscountModel parses preferences on each of its two calls, and the coupon
                  // is empty when no discount is stored. The price plan id defaults to "-1" when
                  // none was selected.
                  viewModel.apiService.createOrder(viewModel.userSession.getUserId(), id, 4, viewModel.getDiscountModel() != null ? viewModel.getDiscountModel().getCouponCode() : "", String.valueOf(toppicId), String.valueOf(chapterId), "", "", "", viewModel.prefs4.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new ComboRazorPayCallback(viewModel, courseActivityView, id, itemName, activity, toppicId, chapterId));
               }
               else if (paperId == 1) {
                  courseActivityView.onItemUpdated(id, itemName, 1, toppicId, chapterId);
               }
            }
            else {
               Application application = ComboViewModel.this.context;
               ToastHelper2.showToast(application, R.string.transaction_initiation_failed, application, 1);
            }
         }
      });
   }

   /**
    * comboView may be null; the response is then still cached, but nothing is displayed.
    */
   public void fetchCombos(ComboView comboView) {
      if (!AppUtils.isNetworkAvailable(this.context)) {
         // Offline, the fragment's refresher stops and the list is hidden (GONE) in favour of the
         // no-network layout. The no-connection toast is shown even when comboView is null.
         Timber.d("fetchCombos No Network");
         if (comboView != null) {
            // comboView is cast to ComboFragment, so any other ComboView type would throw here.
            ComboFragment comboListScreen = (ComboFragment)comboView;
            comboListScreen.refresher.setRefreshing(false);
            comboListScreen.comboList.setVisibility(8);
            comboListScreen.noNetworkLayout.setVisibility(0);
         }

         Application context = this.context;
         ToastHelper2.showToast(context, R.string.no_connection, context, 0);
         return;
      }
      this.apiService.getComboResponse(0, this.userSession.getUserId()).enqueue(new Callback<ComboResponseModel>() {
         @Override
         public void onFailure(Call<ComboResponseModel> call, Throwable th) {
            Timber.d(ThrowableMessages.appendThrowable(th, new StringBuilder("fetchCombos Failure : ")));
            if (comboView != null) {
               ComboFragment comboListScreen = (ComboFragment)comboView;
               comboListScreen.refresher.setRefreshing(false);
               comboListScreen.comboList.setVisibility(8);
               comboListScreen.noNetworkLayout.setVisibility(0);
            }

            Application context = ComboViewModel.this.context;
            ToastHelper2.showToast(context, R.string.server_error, context, 0);
         }

         @Override
         public void onResponse(Call<ComboResponseModel> call, Response<ComboResponseModel> response) {
            // Needs both a Retrofit success and a raw code below 300. A success with a null body
            // leaves the cache and the view unchanged.
            if (response.isSuccessful() && response.raw().code() < 300) {
               if (response.body() != null) {
                  // The list is written to preferences before it is shown, so getComboList can
                  // return it even when no view is attached.
                  ComboViewModel.this.prefsEditor2.putString("COMBO_LIST", new Gson().toJson(response.body().getComboModelArrayList()));
                  ComboViewModel.this.prefsEditor2.putString("COMBO_COUNT", response.body().getTotal());
                  ComboViewModel.this.prefsEditor2.commit();
                  if (comboView != null) {
                     ArrayList<ComboModel> comboModelArrayList = response.body().getComboModelArrayList();
                     ComboFragment comboListScreen = (ComboFragment)comboView;
                     comboListScreen.showCombos(comboModelArrayList);
                  }
               }
            }
            else {
               // Any other code goes to the shared limited-error handler with the raw HTTP status.
               ComboViewModel.this.handleLimitedError(comboView, response.raw().code());
            }
         }
      });
   }

   public List<ComboModel> getComboList() {
      this.typeToken = (new TypeToken<List<ComboModel>>() {
      }).getType();
      List list = (List)new Gson().fromJson(this.prefs4.getString("COMBO_LIST", ""), this.typeToken);
      // A null parse result becomes a new empty ArrayList, so callers never receive null.
      return list == null ? new ArrayList() : list;
   }
}
