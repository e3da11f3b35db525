/*
 * Screen contract that is told when logout has happened.
 */
package app.contract;

public interface LogoutView extends BaseView {
    void onLogout();
}
