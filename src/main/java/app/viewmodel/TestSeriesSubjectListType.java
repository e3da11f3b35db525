package app.viewmodel;

import com.tornevo.core.model.TestSeriesSubjectDataModel;

import java.util.List;

/* Captures the generic type of a test series subject list */
public class TestSeriesSubjectListType extends oe.a_2<List<TestSeriesSubjectDataModel>> {
    public TestSeriesSubjectListType(TestSeriesViewModel testSeriesViewModel) {
    }
}
