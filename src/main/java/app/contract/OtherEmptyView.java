/*
 * Marker contract with no methods beyond BaseView.
 */
package app.contract;

public interface OtherEmptyView extends BaseView {
}
