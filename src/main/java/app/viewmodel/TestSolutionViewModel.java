/*
 * View model that loads a test's solutions and shows them in a TestResultFragment inside
 * TestActivity. It fetches the primary list from the selected title's question URL. When the title
 * also has a second URL, it fetches that list through TranslatedSolutionCallback, which builds the
 * fragment from both lists. Every error path goes through showError.
 */
package app.viewmodel;

import android.app.Application;
import android.widget.Toast;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

import app.contract.ExtraSimpleView;
import util.FragmentHelper;
import app.ui.TestResultFragment;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class TestSolutionViewModel extends BaseViewModel {

  /**
   * Supplies the selected test title, which holds the solution URLs, and the selected test paper
   * that is passed to the result fragment.
   */
  public TestSeriesViewModel2 repository;

  public TestSolutionViewModel(Application application) {
    super(application);
    this.repository = new TestSeriesViewModel2(application);
  }

  public void fetchTestSolutions(final ExtraSimpleView view) {
    Timber.d("fetchTestQuestionsSolution");
    // Without a network no request is sent, and the view gets code 1001.
    if (!AppUtils.isNetworkAvailable(application)) {
      showError(view, 1001);
      return;
    }
    // Both URLs are read from the title each time they are used, so changing the selection while a
    // request is in flight affects the follow-up request.
    api.getTestPaperSolutions(repository.getSelectedTestTitle().getTestQuestionUrl()).enqueue(new Callback<List<TestQuestionSolutionModel>>() {
      @Override
      public void onResponse(Call<List<TestQuestionSolutionModel>> call, Response<List<TestQuestionSolutionModel>> response) {
        Timber.d("fetchTestQuestionsSolution Code :%s", response.raw().code());
        // An unsuccessful response or a status of 300 or above goes to showError with its own
        // code.
        if (!response.isSuccessful() || response.raw().code() >= 300) {
          showError(view, response.raw().code());
        } else if (response.body() != null) {
          // When there is no second URL, the result fragment gets the primary list and an empty
          // translated list.
          if (AppUtils.isNullOrEmpty(repository.getSelectedTestTitle().getTestQuestionUrl2())) {
            FragmentHelper.replaceFragment(((TestActivity) view).fragmentManager, R.id.test_fragment_container,
                new TestResultFragment(repository.getSelectedTestPaper(), response.body(), new ArrayList()), "ResultFragment");
          } else {
            fetchTestSolutionsTranslated(view, response.body());
          }
        } else {
          // A successful status with no body shows a short toast and marks the result failed, but
          // it calls neither hideLoading nor the shared error handler.
          Toast.makeText(application, "Error while retrieving the result. Please try again!", Toast.LENGTH_SHORT).show();
          ((TestActivity)view).onResultFailed();
        }
      }
      @Override
      public void onFailure(Call<List<TestQuestionSolutionModel>> call, Throwable throwable) {
        showError(view, 500);
      }
    });
  }

  /**
   * Runs after the primary list arrives; that list is carried into the callback so both lists
   * reach one result fragment.
   */
  void fetchTestSolutionsTranslated(final ExtraSimpleView extraSimpleView, final List<TestQuestionSolutionModel> list) {
    Timber.d("fetchTestQuestionsSolutionTranslated");
    if (AppUtils.isNetworkAvailable(application)) {
      api.getTestPaperSolutions(repository.getSelectedTestTitle().getTestQuestionUrl2()).enqueue(new TranslatedSolutionCallback(this, extraSimpleView, list));
    } else {
      showError(extraSimpleView, 1001);
    }
  }

  /**
   * Sends the request without any login or network check, and TestPaperCallback handles the
   * result.
   */
  public void fetchTestPaper(ExtraSimpleView view, String testPaperUrl) {
    api.getTestPaperSolution(testPaperUrl).enqueue(new TestPaperCallback(this, view));
  }

  /**
   * The view is cast to TestActivity, so every error reported here requires that activity. The
   * steps are: hide loading, mark the result failed, then pass the code to the shared handler.
   */
  public void showError(ExtraSimpleView view, int code) {
    ((TestActivity)view).hideLoading();
    ((TestActivity)view).onResultFailed();
    handleErrorResponse(view, code);
  }
}
