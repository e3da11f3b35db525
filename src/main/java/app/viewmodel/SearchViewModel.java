/*
 * Runs a search for the logged-in user and sends the results to a TestSeriesListView. The reply's
 * lists are checked in a fixed priority: free records, then paid records, then the course, test
 * series and product lists as one group. Only the first non-empty level is shown. When nothing is
 * found, the first page shows a no-result error and later pages show the empty state.
 */
package app.viewmodel;

import android.app.Application;

import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.SearchResponseModel;
import com.reed.learning.R;

import app.contract.TestSeriesListView;
import app.listeners.ToastHelper2;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class SearchViewModel extends BaseViewModel {
   public SearchViewModel(Application application) {
      super(application);
   }

   public void search(TestSeriesListView testSeriesListView, SearchRequestModel searchRequestModel) {
      Timber.d("search");
      // The loading indicator is hidden before the network check, so the offline path clears it
      // too.
      testSeriesListView.hideYoutubeLoading();
      if (!AppUtils.isNetworkAvailable(this.context)) {
         Timber.d("search No Network");
         // Offline, the error text is shown in the view and as a toast, and no request is sent.
         testSeriesListView.showTestSeriesError(this.context.getResources().getString(R.string.no_connection));
         Application context = this.context;
         ToastHelper2.showToast(context, R.string.no_connection, context, 0);
         return;
      }
      // The user id is written into the caller's own request model before sending, so the caller
      // sees the change.
      searchRequestModel.setUserId(this.loginManager.getUserId());
      this.api.getSearchData(searchRequestModel).enqueue(new Callback<SearchResponseModel>() {
         @Override
         public void onFailure(Call<SearchResponseModel> call, Throwable th) {
            Timber.d("search Failure : %s", th.toString());
            // A transport failure shows the no-result message in the view but a server-error
            // toast.
            testSeriesListView.showTestSeriesError(SearchViewModel.this.context.getResources().getString(R.string.no_result_found));
            Application context = SearchViewModel.this.context;
            ToastHelper2.showToast(context, R.string.server_error, context, 0);
         }

         @Override
         public void onResponse(Call<SearchResponseModel> call, Response<SearchResponseModel> response) {
            if (response.isSuccessful() && response.raw().code() < 300) {
               if (response.body() != null) {
                  // Example: a reply with two free records and three courses shows only the two
                  // free records, and the courses are never displayed.
                  if (response.body().getFreeRecordsList() == null || response.body().getFreeRecordsList().size() <= 0) {
                     // Reached only when there are no free records, so paid records take priority
                     // over every remaining list.
                     if (response.body().getPaidRecordsList() == null || response.body().getPaidRecordsList().size() <= 0) {
                        // Entered when any of the three lists has items. showCourseList is then
                        // called even if the course list itself is empty or null, while test
                        // series and products are shown only when they have items.
                        if (!AppUtils.isListEmpty(response.body().getCourseList()) || !AppUtils.isListEmpty(response.body().getTestSeriesList()) || !AppUtils.isListEmpty(response.body().getProductsList())) {
                           testSeriesListView.showCourseList(response.body().getCourseList());
                           if (!AppUtils.isListEmpty(response.body().getTestSeriesList())) {
                              testSeriesListView.showTestSeriesListItems(response.body().getTestSeriesList());
                           }

                           if (!AppUtils.isListEmpty(response.body().getProductsList())) {
                              testSeriesListView.showProducts(response.body().getProductsList());
                           }
                        } else if (searchRequestModel.getStart() == 0) {
                           testSeriesListView.showTestSeriesError(SearchViewModel.this.context.getResources().getString(R.string.no_result_found));
                        } else {
                           testSeriesListView.showYoutubeEmpty();
                        }
                     } else {
                        testSeriesListView.showRecordsList(response.body().getPaidRecordsList());
                     }
                  } else {
                     testSeriesListView.showYoutubeClasses(response.body().getFreeRecordsList());
                  }
               }
            } else {
               // A failing code both shows a server-error message in the view and goes to
               // handleLimitedError.
               testSeriesListView.showTestSeriesError(SearchViewModel.this.context.getResources().getString(R.string.server_error));
               SearchViewModel.this.handleLimitedError(testSeriesListView, response.raw().code());
            }
         }
      });
   }
}
