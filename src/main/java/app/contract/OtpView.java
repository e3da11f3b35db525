/*
 * Screen contract for OTP sign-in: an error, a notice that the code was sent, and the sign-in
 * response.
 */
package app.contract;

import com.tornevo.core.model.OTPSignInResponse;

public interface OtpView extends BaseView {
    void showOtpError(String error);

    void showOtpSent();

    void onOtpSignIn(OTPSignInResponse response);
}
