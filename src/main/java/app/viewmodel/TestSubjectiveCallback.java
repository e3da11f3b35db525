package app.viewmodel;

import app.contract.TestSubjectiveView;
import com.tornevo.core.model.TestSubjectiveResponseResultModel;
import com.tornevo.core.model.TestSubjectiveResultModel;
import ie.JsonParser;
import tk.Call;
import tk.Callback;
import tk.Response;
import xk.Logger;

/**
 * Stores the subjective test result in preferences, then hands the view the model read back
 * through the view model.
 */
public class TestSubjectiveCallback implements Callback<TestSubjectiveResponseResultModel> {

    public final TestSubjectiveViewModel viewModel;
    public final TestSubjectiveView listener;

    public TestSubjectiveCallback(TestSubjectiveViewModel viewModel, TestSubjectiveView listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<TestSubjectiveResponseResultModel> call, Response<TestSubjectiveResponseResultModel> response) {
        Logger.log("getTestSubjectiveAttempt Code :%s", response.rawResponse.code);
        if (response.isSuccessful() && response.rawResponse.code < 300) {
            TestSubjectiveResponseResultModel responseModel = response.body;
            if (responseModel != null) {
                Logger.log("getTestSubjectiveAttempt Response :%s", responseModel);
                TestSubjectiveResultModel resultModel = response.body.getResult();

                // The commit must finish before the read below, because getTestSubjectiveModel is
                // given the stored copy, not resultModel itself.
                this.viewModel.prefsEditor.putString("TEST_SUBJECTIVE_MODEL_RESULT", new JsonParser().toJson(resultModel));
                this.viewModel.prefsEditor.commit();

                // A successful reply with a null body does nothing: no view update and no error.
                listener.showTestSubjective(this.viewModel.getTestSubjectiveModel());
            }
        } else {
            this.viewModel.handleErrorResponse(listener, response.rawResponse.code);
        }
    }

    @Override
    public void onFailure(Call<TestSubjectiveResponseResultModel> call, Throwable t) {
        this.viewModel.handleErrorResponse(listener, 500);
    }
}
