/*
 * Marker contract that adds nothing to BaseView.
 */
package app.contract;

public interface MenuBaseView extends BaseView {
}
