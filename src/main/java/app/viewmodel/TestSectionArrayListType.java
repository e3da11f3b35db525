/*
 * Gson type token that captures ArrayList<TestSectionServerModel>, so Gson can rebuild each
 * element as a TestSectionServerModel.
 */
package app.viewmodel;

import com.tornevo.core.model.TestSectionServerModel;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public class TestSectionArrayListType extends TypeToken<ArrayList<TestSectionServerModel>> {
    public TestSectionArrayListType(TestSeriesViewModel2 viewModel) {}
}
