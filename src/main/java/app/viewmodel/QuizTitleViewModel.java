/*
 * Fetches one quiz title by id for the logged-in user and passes its data to a
 * QuizTitleActionView. The view's refreshing flag is set true on entry and set false again on
 * every path: no network, transport failure, and both outcomes of a response.
 */
package app.viewmodel;

import android.app.Application;
import android.widget.Toast;

import com.tornevo.core.model.QuizTitleByIdResponse;

import app.api.ApiClient;
import app.api.AppApiService;
import app.contract.QuizTitleActionView;
import app.util.AppUtils;
import app.util.LoginSessionStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class QuizTitleViewModel extends BaseViewModel {
   public AppApiService apiService = ApiClient.getInstance().getApiService();
   public LoginSessionStore prefsManager;

   public QuizTitleViewModel(Application application) {
      super(application);
      // The session store supplies the user id sent with each quiz request.
      this.prefsManager = new LoginSessionStore(this.context);
   }

   public void fetchQuizTitle(final QuizTitleActionView quizTitleActionView, String quizTitleId) {
      quizTitleActionView.setQuizTitleRefreshing(true);
      if (AppUtils.isNetworkAvailable(this.context)) {
         this.apiService.getQuizTitleResponse(quizTitleId, this.prefsManager.getUserId()).enqueue(new Callback<QuizTitleByIdResponse>() {
            @Override
            public void onFailure(Call<QuizTitleByIdResponse> call, Throwable th) {
               Timber.d("onFailure: " + th);
               // Toast duration 0 is the short length.
               Toast.makeText(QuizTitleViewModel.this.context, "Failed to fetch quiz", 0).show();
               quizTitleActionView.setQuizTitleRefreshing(false);
            }

            @Override
            public void onResponse(Call<QuizTitleByIdResponse> call, Response<QuizTitleByIdResponse> response) {
               // Success needs both a successful code and a non-null body. Otherwise the raw code
               // goes to handleErrorResponse, so a 200 with an empty body is handled as an error
               // with code 200.
               if (response.isSuccessful() && response.body() != null) {
                  Timber.d(new StringBuilder("onResponse: ").append(response.body().toString()).toString());
                  quizTitleActionView.onQuizTitleAction(response.body().getData());
               } else {
                  QuizTitleViewModel.this.handleErrorResponse(quizTitleActionView, response.raw().code());
               }

               // Runs after either branch, so the refresh indicator stops even after an error.
               quizTitleActionView.setQuizTitleRefreshing(false);
            }
         });
      } else {
         // Offline, a short toast is shown and no request is made.
         Toast.makeText(this.context, "Please check your connection", 0).show();
         quizTitleActionView.setQuizTitleRefreshing(false);
      }
   }
}
