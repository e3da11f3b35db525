/*
 * Routes one success callback to one of four handlers, chosen by the constructor that built it.
 * Each constructor fixes kind and stores an activity or callback as target plus a remote config or
 * sign-in account as payload, and onSuccess casts both back by kind. Kind 0 opens a pin dialog on
 * the settings screen and saves the remote pin and timer to prefs; kinds 1 and 2 store a fetched
 * token and start social sign-in from the sign-in or sign-up screen; the default branch compares
 * the remote pin with the saved one on the splash screen. The result passed to onSuccess must be a
 * Boolean for kinds 0 and 3 and a GetTokenResult for kinds 1 and 2.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.SettingActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SignUpActivity;
import com.tornevo.core.activity.SplashActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.reed.learning.R;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.Objects;

import app.util.AppUtils;
import com.google.firebase.auth.GetTokenResult;
import com.google.android.gms.tasks.OnSuccessListener;
import app.viewmodel.SignInViewModel;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import util.ViewFinder;
import androidx.viewbinding.ViewBindings;
import app.binding.MultiLayoutBinding;
import timber.log.Timber;

/**
 * Implements OnSuccessListener without a type argument, so onSuccess takes Object and each branch
 * casts it.
 */
public final class CallbackDispatcher implements OnSuccessListener {
    // Selects which callback this listener runs.
    public final int kind;

    /**
     * The screen or callback a branch acts on; its runtime type must match kind or the cast in
     * onSuccess fails.
     */
    public final Object target;
    /**
     * A FirebaseRemoteConfig for kinds 0 and 3, a GoogleSignInAccount for kinds 1 and 2.
     */
    public final Object payload;

    /**
     * Kind 0: settings screen, with the remote config that supplies the pin and timer.
     */
    public CallbackDispatcher(SettingActivity settingActivity, FirebaseRemoteConfig remoteConfig) {
        this.kind = 0;
        this.target = settingActivity;
        this.payload = remoteConfig;
    }

    public CallbackDispatcher(SocialLinkCallback socialLinkCallback, GoogleSignInAccount googleSignInAccount) {
        this.kind = 1;
        this.target = socialLinkCallback;
        this.payload = googleSignInAccount;
    }

    public CallbackDispatcher(SignUpActivity signUpActivity, GoogleSignInAccount googleSignInAccount) {
        this.kind = 2;
        this.target = signUpActivity;
        this.payload = googleSignInAccount;
    }

    /**
     * Kind 3, which onSuccess handles in its default branch.
     */
    public CallbackDispatcher(SplashActivity splashActivity, FirebaseRemoteConfig remoteConfig) {
        this.kind = 3;
        this.target = splashActivity;
        this.payload = remoteConfig;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                SettingActivity settingActivity = (SettingActivity) this.target;
                FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) this.payload;
                Boolean bool = (Boolean) obj;
                Objects.requireNonNull(settingActivity);
                // Both values are read before the dialog is built so the pin can go to the submit
                // listener and be saved afterwards.
                long screenshotPin = remoteConfig.getLong("screenshot_enable_code");
                long activationTime = remoteConfig.getLong("timer");
                Dialog dialog = new Dialog(settingActivity);
                View inflate = settingActivity.getLayoutInflater().inflate(R.layout.developer_mode_layout, null, false);
                // missingId tracks the view being looked up, so if a lookup returns null the
                // exception below names that view.
                int missingId = R.id.cancel;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.cancel);
                if (imageView != null) {
                    missingId = R.id.developer_pin;
                    OtpTextView otpTextView = (OtpTextView) ViewBindings.findChildViewById(inflate, R.id.developer_pin);
                    if (otpTextView != null) {
                        missingId = R.id.header;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.header);
                        if (relativeLayout != null) {
                            missingId = R.id.submit;
                            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.submit);
                            if (button != null) {
                                // The binding is built only once all four child views are found;
                                // the inflated root is cast to CardView.
                                MultiLayoutBinding multiLayoutBinding = new MultiLayoutBinding((CardView) inflate, imageView, otpTextView, relativeLayout, button);
                                dialog.getWindow().setBackgroundDrawableResource(17170445);
                                dialog.setContentView(multiLayoutBinding.getCardView());
                                // Touches outside the card do not dismiss the dialog.
                                dialog.setCanceledOnTouchOutside(false);
                                // The submit listener receives the activity, binding, remote pin
                                // and dialog.
                                button.setOnClickListener(new PinVerifyClickListener(settingActivity, multiLayoutBinding, screenshotPin, dialog));
                                imageView.setOnClickListener(new com.amplifyframework.devmenu.a_2(dialog));
                                dialog.show();
                                // A missing timer value falls back to 60.
                                settingActivity.prefs.edit().putLong("SS_ACTIVATION_TIME", activationTime == 0 ? 60 : activationTime).apply();
                                // The pin is saved after the dialog is shown; the splash branch
                                // below reads SS_PIN back to compare it with the remote value.
                                settingActivity.prefs.edit().putLong("SS_PIN", screenshotPin).apply();
                                return;
                            }
                        }
                    }
                }
                // Reached only when a lookup failed; for example, a layout without a submit view
                // leaves missingId at R.id.submit and the message names it.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 1:
                SocialLinkCallback socialLinkCallback = (SocialLinkCallback) this.target;
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) this.payload;
                GetTokenResult tokenResult = (GetTokenResult) obj;
                Objects.requireNonNull(socialLinkCallback);
                String token = tokenResult.getToken();
                // The token is stored before sign-in starts, even when it is null.
                socialLinkCallback.activity.tokenStore.setFirebaseToken(token);
                Timber.d("FireBaseToken: " + token);
                SignInActivity signInActivity = socialLinkCallback.activity;
                SignInViewModel signInViewModel = signInActivity.signInViewModel;
                String name = signInActivity.userModel.getName();
                String email = socialLinkCallback.activity.userModel.getEmail();
                String phone = socialLinkCallback.activity.userModel.getPhone();
                String deviceId = socialLinkCallback.activity.userModel.getDeviceId();
                SignInActivity signInActivity2 = socialLinkCallback.activity;
                // Sign-in is started whether or not the token is null; the null check below only
                // changes the log line.
                signInViewModel.signInWithSocial(signInActivity, name, email, phone, deviceId, signInActivity2.tokenStore, signInActivity2.progressBar, signInActivity2.progressDialog, 0, googleSignInAccount, null);
                if (token != null) {
                    Timber.d("Token Generated Successfully : " + tokenResult.getToken());
                    return;
                }
                Timber.d("User Token Null");
                return;
            case 2:
                SignUpActivity signUpActivity = (SignUpActivity) this.target;
                GoogleSignInAccount googleSignInAccount2 = (GoogleSignInAccount) this.payload;
                GetTokenResult tokenResult2 = (GetTokenResult) obj;
                Objects.requireNonNull(signUpActivity);
                String token2 = tokenResult2.getToken();
                signUpActivity.tokenStore.setFirebaseToken(token2);
                Timber.d("FireBaseToken: %s", token2);
                // Same flow as kind 1, except the progress bar comes from the sign-up screen's
                // binding.
                signUpActivity.signInViewModel.signInWithSocial(signUpActivity, signUpActivity.userModel.getName(), signUpActivity.userModel.getEmail(), signUpActivity.userModel.getPhone(), signUpActivity.userModel.getDeviceId(), signUpActivity.tokenStore, signUpActivity.binding.progressBar, signUpActivity.progressDialog, 0, googleSignInAccount2, null);
                if (token2 != null) {
                    Timber.d("Token Generated Successfully : %s", tokenResult2.getToken());
                    return;
                }
                Timber.d("User Token Null");
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) this.target;
                FirebaseRemoteConfig remoteConfig2 = (FirebaseRemoteConfig) this.payload;
                Boolean bool2 = (Boolean) obj;
                Objects.requireNonNull(splashActivity);
                // A changed remote pin turns screenshots off and restarts the app.
                if (remoteConfig2.getLong("screenshot_enable_code") != splashActivity.prefs.getLong("SS_PIN", 0)) {
                    Toast.makeText(splashActivity.getApplicationContext(), "Screenshot Disabled. Restarting app", 0).show();
                    AppUtils.getAppPreferences(splashActivity.getApplicationContext()).edit().putBoolean("ACTIVATE_SCREENSHOT", false).apply();
                    // Both static flags are set before the new splash activity starts.
                    ViewFinder.restartPending = true;
                    ViewFinder.screenshotChanged = true;
                    // Relaunches the splash screen with two flags added, then closes the current
                    // one.
                    Intent intent = new Intent(splashActivity, SplashActivity.class);
                    intent.addFlags(67108864);
                    intent.addFlags(268435456);
                    splashActivity.startActivity(intent);
                    splashActivity.closeScreen();
                    return;
                }
                // Only an unchanged pin reaches this, enabling screenshots through the shared
                // screenshotManager.
                Appx.screenshotManager.enable();
                return;
        }
    }
}
