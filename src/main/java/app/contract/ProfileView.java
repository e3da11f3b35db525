/*
 * Screen contract that is told whether the profile loaded or failed.
 */
package app.contract;

public interface ProfileView extends BaseView {
    void showProfile();

    void showProfileError();
}
