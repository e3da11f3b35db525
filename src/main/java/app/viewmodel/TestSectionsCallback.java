package app.viewmodel;

import com.tornevo.core.model.TestSectionServerModel;

import java.util.List;

public class TestSectionsCallback extends oe.a_2<List<TestSectionServerModel>> {
    public TestSectionsCallback(TestSeriesViewModel2 viewModel2) {
    }
}
