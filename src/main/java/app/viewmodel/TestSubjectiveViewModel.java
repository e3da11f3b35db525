/*
 * Reads the saved subjective test and its result from preferences, and requests the user's attempt
 * at that test.
 */
package app.viewmodel;

import android.app.Application;

import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.contract.TestSubjectiveView;
import app.util.AppUtils;

public class TestSubjectiveViewModel extends BaseViewModel {
    public TestSubjectiveViewModel(Application application) {
        super(application);
    }

    public TestSubjectiveModel getTestSubjectiveModel() {
        // Returns null when TEST_SUBJECTIVE_MODEL is absent, because Gson maps a null string to
        // null.
        return (TestSubjectiveModel) new Gson().fromJson(this.prefs.getString("TEST_SUBJECTIVE_MODEL", null), new TypeToken<TestSubjectiveModel>() {
        }.getType());
    }

    /**
     * The user's attempt at the saved subjective test (get/getsubjectivetestattempt): the
     * TestSubjectiveCallback stores it as the result and hands the view the test.
     */
    public void getTestSubjectiveAttempt(TestSubjectiveView view) {
        // A test model must already be saved, because getId is called on it. When offline, code
        // 1001 shows the no-connection message instead.
        if (AppUtils.isNetworkAvailable(context)) {
            api.getSubjectiveAttemptTestModels(loginManager.getUserId(), getTestSubjectiveModel().getId())
                    .enqueue(new TestSubjectiveCallback(this, view));
        } else {
            handleErrorResponse(view, 1001);
        }
    }

    public TestSubjectiveResultModel getTestSubjectiveResultModel() {
        // Returns null until a result has been saved under TEST_SUBJECTIVE_MODEL_RESULT.
        return (TestSubjectiveResultModel) new Gson().fromJson(this.prefs.getString("TEST_SUBJECTIVE_MODEL_RESULT", null), new TypeToken<TestSubjectiveResultModel>() {
        }.getType());
    }
}
