package app.viewmodel;

import com.tornevo.core.model.TestSectionServerModel;

import java.util.List;

import app.reflect.TypeReference;

/**
 * Captures the generic type List of TestSectionServerModel for JSON parsing.
 */
public class TestSectionListType2 extends TypeReference<List<TestSectionServerModel>> {
    public TestSectionListType2(TestSeriesViewModel2 viewModel) {}
}
