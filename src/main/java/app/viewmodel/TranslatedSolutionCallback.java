/*
 * Retrofit callback for a test's second solution list. On success it replaces the test fragment
 * container with a TestResultFragment built from the selected paper, the primary list it was given
 * and the list just received. Error statuses and transport failures go to
 * TestSolutionViewModel.showError, which hides loading and marks the result failed.
 */
package app.viewmodel;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

import app.contract.ExtraSimpleView;
import util.FragmentHelper;
import app.ui.TestResultFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class TranslatedSolutionCallback implements Callback<List<TestQuestionSolutionModel>> {
  /**
   * The field is typed as ExtraSimpleView but cast to TestActivity, so it has to be that activity.
   */
  public final ExtraSimpleView activity;
  /**
   * The primary solution list from the first request, kept so both lists reach the same fragment.
   */
  public final List<TestQuestionSolutionModel> questions;
  public final TestSolutionViewModel viewModel;

  public TranslatedSolutionCallback(TestSolutionViewModel viewModel, ExtraSimpleView testActivity, List<TestQuestionSolutionModel> list) {
    this.viewModel = viewModel;
    this.activity = testActivity;
    this.questions = list;
  }

  @Override
  public void onResponse(Call<List<TestQuestionSolutionModel>> call, Response<List<TestQuestionSolutionModel>> response) {
    Timber.d("fetchTestQuestionsSolutionTranslated Code :%s", response.raw().code());
    if (response.isSuccessful() && response.raw().code() < 300) {
      // With no body nothing happens here: no fragment is shown and showError is not called.
      if (response.body() != null) {
        Timber.d("fetchTestQuestionsSolutionTranslated Response :%s", response.body());
        FragmentHelper.replaceFragment(((TestActivity) this.activity).fragmentManager, R.id.test_fragment_container,
            new TestResultFragment(this.viewModel.repository.getSelectedTestPaper(), this.questions, response.body() == null ? new ArrayList() : response.body()), "ResultFragment");
      }
    } else {
      // Unsuccessful responses and statuses of 300 or above report their own code through
      // showError.
      viewModel.showError(activity, response.raw().code());
    }
  }

  @Override
  public void onFailure(Call<List<TestQuestionSolutionModel>> call, Throwable throwable) {
    viewModel.showError(this.activity, 500);
  }
}
