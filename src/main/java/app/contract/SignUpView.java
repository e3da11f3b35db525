/*
 * Screen contract that receives either a sign-up error or the successful sign-up model.
 */
package app.contract;

import com.tornevo.core.model.SignUpModel;

public interface SignUpView extends BaseView {
    void showSignUpError(String error);

    void onSignUpSuccess(SignUpModel userModel);
}
