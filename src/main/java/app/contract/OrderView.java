/*
 * Screen contract that receives one order to display.
 */
package app.contract;

import com.tornevo.core.model.OrderModel;

public interface OrderView extends BaseView {
    void showOrder(OrderModel order);
}
