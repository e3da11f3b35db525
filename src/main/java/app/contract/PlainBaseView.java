/*
 * Marker contract that relies only on the BaseView callbacks.
 */
package app.contract;

public interface PlainBaseView extends BaseView {
}
