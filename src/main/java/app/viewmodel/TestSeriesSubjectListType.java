package app.viewmodel;

import com.tornevo.core.model.TestSeriesSubjectDataModel;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/* Captures the generic type of a test series subject list */
public class TestSeriesSubjectListType extends TypeToken<List<TestSeriesSubjectDataModel>> {
    public TestSeriesSubjectListType(TestSeriesViewModel testSeriesViewModel) {
    }
}
