/*
 * Screen contract for counter actions: a triggered action with positions and values, a detail
 * request, an updated value, and a message.
 */
package app.contract;

public interface CounterView extends BaseView {
    void onCounterAction(int action, int position, String value, String text, int position1);

    void onCounterDetail(int action, int position, String type, String title);

    void onCounterUpdated(int action, String value);

    void showCounterMessage(String message);
}
