package app.viewmodel;

import android.app.Application;

import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestSubjectiveResultModel;

public class TestSubjectiveViewModel extends BaseViewModel {
    public TestSubjectiveViewModel(Application application) {
        super(application);
    }

    public TestSubjectiveModel getTestSubjectiveModel() {
        // Returns null when no subjective test has been saved.
        return (TestSubjectiveModel) new ie.i_2().c(this.prefs.getString("TEST_SUBJECTIVE_MODEL", null), new oe.a_2<TestSubjectiveModel>() {
        }.b);
    }

    public TestSubjectiveResultModel getTestSubjectiveResultModel() {
        // Returns null when no result has been saved under this key.
        return (TestSubjectiveResultModel) new ie.i_2().c(this.prefs.getString("TEST_SUBJECTIVE_MODEL_RESULT", null), new oe.a_2<TestSubjectiveResultModel>() {
        }.b);
    }
}
