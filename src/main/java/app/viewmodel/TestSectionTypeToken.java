/*
 * Gson type token for a List of TestSectionServerModel. The TestSeriesViewModel2 argument is not
 * kept.
 */
package app.viewmodel;

import com.tornevo.core.model.TestSectionServerModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TestSectionTypeToken extends TypeToken<List<TestSectionServerModel>> {
  public TestSectionTypeToken(TestSeriesViewModel2 viewModel) {}
}
