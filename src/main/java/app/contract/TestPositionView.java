/*
 * Screen contract that is told which test was chosen, by its name and id.
 */
package app.contract;

public interface TestPositionView extends BaseView {
    void onTestSelected(String name, int id);
}
