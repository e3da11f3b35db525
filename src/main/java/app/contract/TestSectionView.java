/*
 * Screen contract for test sections. It shows one section or a list of them and answers whether a
 * given section is selected.
 */
package app.contract;

import com.tornevo.core.model.TestSectionServerModel;

import java.util.List;

public interface TestSectionView extends BaseView {
    void showTestSection(TestSectionServerModel testSection);

    void showTestSections(List<TestSectionServerModel> testSections);

    /**
     * The implementing screen owns the selection state, and callers ask it here whether a given
     * section is selected.
     */
    boolean isTestSectionSelected(TestSectionServerModel testSection);
}
