package app.viewmodel;

import com.tornevo.core.model.TestSectionServerModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Carries the generic type List<TestSectionServerModel> for Gson; the constructor argument is
 * unused.
 */
public class TestSectionListType extends TypeToken<List<TestSectionServerModel>> {
    public TestSectionListType(TestSeriesViewModel2 viewModel) {
    }
}
