/*
 * Gson type token that captures List<TestSectionServerModel>, so deserialized elements come back
 * as TestSectionServerModel objects.
 */
package app.viewmodel;

import com.tornevo.core.model.TestSectionServerModel;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class TestSectionListType2 extends TypeToken<List<TestSectionServerModel>> {
    public TestSectionListType2(TestSeriesViewModel2 viewModel) {}
}
