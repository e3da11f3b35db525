/*
 * Click handler for the opening screen's buttons, with the caller's mode choosing the action: 0
 * opens sign-up for a result, 1 opens sign-in and finishes this screen, 2 opens the dialer, and
 * any other value opens OTP sign-in.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tornevo.core.activity.OTPSignInActivity;
import com.tornevo.core.activity.OpeningActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SignUpActivity;

public final class OpeningClickListener implements View.OnClickListener {
    public final int mode;
    public final OpeningActivity activity;

    public OpeningClickListener(OpeningActivity openingActivity, int i) {
        this.mode = i;
        this.activity = openingActivity;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                OpeningActivity openingForSignUp = this.activity;
                // Request code 111 is the value onActivityResult has to match to receive the
                // sign-up result.
                openingForSignUp.startActivityForResult(new Intent(openingForSignUp, SignUpActivity.class), 111);
                return;
            case 1:
                OpeningActivity openingForSignIn = this.activity;
                openingForSignIn.startActivity(new Intent(openingForSignIn, SignInActivity.class));
                // finish removes the opening screen, so pressing back from sign-in does not return
                // to it.
                openingForSignIn.finish();
                return;
            case 2:
                OpeningActivity openingForDial = this.activity;
                Intent dialIntent = new Intent("android.intent.action.DIAL");
                // A bare "tel:" opens the dialer with no number filled in, and ACTION_DIAL needs
                // no call permission.
                dialIntent.setData(Uri.parse("tel:"));
                openingForDial.startActivity(dialIntent);
                return;
            default:
                OpeningActivity openingForOtp = this.activity;
                Intent intent = new Intent(openingForOtp, OTPSignInActivity.class);
                // Passes "SignUpActivity" under the key "activity" for the OTP screen to read.
                intent.putExtra("activity", "SignUpActivity");
                openingForOtp.startActivity(intent);
                return;
        }
    }
}
