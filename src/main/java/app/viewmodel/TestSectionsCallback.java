/*
 * A TypeToken subclass that keeps the full List<TestSectionServerModel> type, which erasure would
 * drop, so Gson can read a JSON array into it.
 */
package app.viewmodel;

import com.tornevo.core.model.TestSectionServerModel;

import java.util.List;
import com.google.gson.reflect.TypeToken;

public class TestSectionsCallback extends TypeToken<List<TestSectionServerModel>> {
    public TestSectionsCallback(TestSeriesViewModel2 viewModel2) {
    }
}
