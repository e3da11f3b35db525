package app.viewmodel;

import com.tornevo.core.model.TestSectionServerModel;

import java.util.ArrayList;

import app.reflect.TypeReference;

/**
 * Captures the generic type ArrayList of TestSectionServerModel for JSON parsing.
 */
public class TestSectionArrayListType extends TypeReference<ArrayList<TestSectionServerModel>> {
    public TestSectionArrayListType(TestSeriesViewModel2 viewModel) {}
}
