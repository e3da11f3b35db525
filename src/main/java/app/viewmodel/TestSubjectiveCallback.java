/*
 * Fetches a subjective test attempt result and stores it as JSON in shared preferences under
 * TEST_SUBJECTIVE_MODEL_RESULT. It then shows the view the model that the view model returns. HTTP
 * errors report their status and network failures report 500.
 */
package app.viewmodel;

import app.contract.TestSubjectiveView;
import com.tornevo.core.model.TestSubjectiveResponseResultModel;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class TestSubjectiveCallback implements Callback<TestSubjectiveResponseResultModel> {

    public final TestSubjectiveViewModel viewModel;
    public final TestSubjectiveView listener;

    public TestSubjectiveCallback(TestSubjectiveViewModel viewModel, TestSubjectiveView listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<TestSubjectiveResponseResultModel> call, Response<TestSubjectiveResponseResultModel> response) {
        Timber.d("getTestSubjectiveAttempt Code :%s", response.raw().code());
        if (response.isSuccessful() && response.raw().code() < 300) {
            TestSubjectiveResponseResultModel responseModel = response.body();
            // A 2xx reply with no body shows nothing and reports no error.
            if (responseModel != null) {
                Timber.d("getTestSubjectiveAttempt Response :%s", responseModel);
                TestSubjectiveResultModel resultModel = response.body().getResult();

                // commit() writes synchronously, so the result is stored before
                // getTestSubjectiveModel is called two lines below.
                this.viewModel.prefsEditor.putString("TEST_SUBJECTIVE_MODEL_RESULT", new Gson().toJson(resultModel));
                this.viewModel.prefsEditor.commit();

                // The view receives the view model's model, not the response object.
                listener.showTestSubjective(this.viewModel.getTestSubjectiveModel());
            }
        } else {
            this.viewModel.handleErrorResponse(listener, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<TestSubjectiveResponseResultModel> call, Throwable t) {
        // Every transport failure maps to 500.
        this.viewModel.handleErrorResponse(listener, 500);
    }
}
