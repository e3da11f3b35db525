package app.viewmodel;

import android.app.Application;

import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class TestSubjectiveViewModel extends BaseViewModel {
    public TestSubjectiveViewModel(Application application) {
        super(application);
    }

    public TestSubjectiveModel getTestSubjectiveModel() {
        // Returns null when no subjective test has been saved.
        return (TestSubjectiveModel) new Gson().fromJson(this.prefs.getString("TEST_SUBJECTIVE_MODEL", null), new TypeToken<TestSubjectiveModel>() {
        }.getType());
    }

    public TestSubjectiveResultModel getTestSubjectiveResultModel() {
        // Returns null when no result has been saved under this key.
        return (TestSubjectiveResultModel) new Gson().fromJson(this.prefs.getString("TEST_SUBJECTIVE_MODEL_RESULT", null), new TypeToken<TestSubjectiveResultModel>() {
        }.getType());
    }
}
