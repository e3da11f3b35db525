/*
 * Runs the two sign-in flows against the API. signIn sends the username, the password, the fb
 * token from the LoginSessionStore singleton and the device's Android id. Body status 200 saves
 * the returned data through loginManager, runs SessionCleaner and restarts MainActivity as a new
 * task. Statuses 101, 102 and 103 show already-registered toasts, and any other status shows the
 * server's message when there is one. signInWithSocial sends the social profile, copies the
 * returned user fields into the given LoginSessionStore on status 200, records the provider in
 * preferences and finishes the activity with result 111. Both flows show a progress indicator
 * before the call and hide it in each callback.
 */
package app.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.adapter.ToastHelper;
import app.api.ApiClient;
import app.contract.AppCategoryPageView;
import app.listeners.LogFormatter;
import app.listeners.PreferenceUtils;
import app.listeners.ToastHelper2;
import app.util.AppUtils;
import app.util.LoginSessionStore;

import com.google.firebase.auth.FirebaseUser;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.model.SignInResponse;
import com.tornevo.core.model.SocialSignInResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.reed.learning.R;

import java.util.HashSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import v2.SessionCleaner;
import timber.log.Timber;
import app.listeners.ThrowableMessages;

public class SignInViewModel extends BaseViewModel {

    /**
     * Taken once from AppUtils in the constructor. signInWithSocial writes the GOOGLE_SIGN_IN or
     * FACEBOOK_SIGN_IN flag into it.
     */
    public SharedPreferences preferences;

    public SignInViewModel(Application application) {
        super(application);
        this.preferences = AppUtils.getAppPreferences(application);
    }

    /**
     * The view must be a SignInActivity. It is cast to reach progressLayout and to start
     * MainActivity from it.
     */
    public void signIn(final AppCategoryPageView view,
                       final String username,
                       final String password) {
        ((SignInActivity) view).progressLayout.setVisibility(View.VISIBLE);
        String fbToken = LoginSessionStore.getInstance().getFbToken();
        // enqueue is asynchronous, so both callbacks run later and use the captured view and the
        // view model's application.
        api.signInUser(username, password, fbToken, AppUtils.getAndroidId(application)).enqueue(new Callback<SignInResponse>() {
            @Override
            public void onResponse(Call<SignInResponse> call, Response<SignInResponse> response) {
                ((SignInActivity) view).progressLayout.setVisibility(View.INVISIBLE);
                // Logs the body as a string, even when it is null.
                Timber.d("Sign In Response : %s", response.body());

                // This tests the status field inside the body, not the HTTP code. A null body, as
                // on an HTTP error, matches no branch, so only the progress layout is hidden.
                if (response.body() != null && response.body().getStatus() == 200) {

                    // The session is saved before SessionCleaner runs and before MainActivity
                    // starts, so the new screen finds the stored sign-in.
                    loginManager.saveSignIn(response.body().getData());

                    new SessionCleaner(application).clear();

                    Activity mActivity = (SignInActivity) view;
                    Intent intent = new Intent(mActivity, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK drops the existing back stack, so Back
                    // from MainActivity does not return to sign-in.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mActivity.startActivity(intent);

                } else if (response.body() != null && response.body().getStatus() == 101) {
                    // Statuses 101, 102 and 103 each map to one string: email, phone number and
                    // username already registered.
                    ToastHelper2.showToast(application, R.string.email_already_registered, application, Toast.LENGTH_SHORT);
                } else if (response.body() != null && response.body().getStatus() == 102) {
                    ToastHelper2.showToast(application, R.string.phone_number_already_registered, application, Toast.LENGTH_SHORT);
                } else if (response.body() != null && response.body().getStatus() == 103) {
                    ToastHelper2.showToast(application, R.string.username_already_registered, application, Toast.LENGTH_SHORT);
                } else if (response.body() != null && response.body().getMessage() != null) {
                    // Any other status falls back to the server's message. With no message,
                    // nothing is shown.
                    Toast.makeText(application, response.body().getMessage(), Toast.LENGTH_SHORT).show();


                }
            }

            @Override
            public void onFailure(Call<SignInResponse> call, Throwable t) {
                Timber.d("Login onFailure : %s", t.getMessage());
                // Transport failures show the generic failure string and then hide the progress
                // layout.
                ToastHelper2.showToast(application, R.string.failure_message, application, Toast.LENGTH_SHORT);
                ((SignInActivity) view).progressLayout.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * The activity supplies the content resolver for the Android id and is finished with result
     * 111 on success. authOption 0 takes the Google branch and sets GOOGLE_SIGN_IN. Any other
     * value calls signInFirebase and sets FACEBOOK_SIGN_IN.
     */
    public void signInWithSocial(Activity activity,
                                 String email,
                                 String avatar,
                                 String phone,
                                 String username,
                                 LoginSessionStore loginSessionStore,
                                 ProgressBar progressBar,
                                 ProgressDialog progressDialog,
                                 int authOption,
                                 GoogleSignInAccount googleSignInAccount,
                                 FirebaseUser firebaseUser) {

        progressBar.setVisibility(View.VISIBLE);
        // The token comes from the singleton store, not from the loginSessionStore parameter.
        final String fbToken = LoginSessionStore.getInstance().getFbToken();
        // A null phone is sent as an empty string, so the request always carries a phone value.
        if (phone == null)
            phone = "";
        Timber.d(email + ", " + avatar + ", " + Settings.Secure.getString(activity.getContentResolver(), "android_id") + ", " + fbToken + ", " + phone + ", " + username);
        // This path calls ApiClient's service directly and reads the Android id from
        // Settings.Secure. signIn uses the inherited api field and AppUtils instead.
        ApiClient.getClient().getService().socialSignIn(email, avatar, Settings.Secure.getString(activity.getContentResolver(), "android_id"), fbToken, phone, username)
                .enqueue(new Callback<SocialSignInResponse>() {
                    @Override
                    public void onResponse(Call<SocialSignInResponse> call, Response<SocialSignInResponse> response) {
                        progressDialog.cancel();
                        Timber.d(AppUtils.getAndroidId(activity));
                        progressBar.setVisibility(View.INVISIBLE);
                        Timber.d("Response : %s", response.body());

                        // As in signIn, this is the body's status field, and a null body matches
                        // no branch after the progress is cleared.
                        if (response.body() != null && response.body().getStatus() == 200) {

                            // From here the returned token, user id, email, name, phone and
                            // username are copied one setter at a time into the passed store.
                            // getData must be non-null when the status is 200. The logged-in flag
                            // is set to false first.
                            loginSessionStore.setLoggedIn(false);

                            loginSessionStore.setToken(response.body().getData().getToken());

                            loginSessionStore.setUserId(response.body().getData().getUserid());

                            loginSessionStore.setEmailId(response.body().getData().getEmail());

                            loginSessionStore.setName(response.body().getData().getName());

                            loginSessionStore.setPhone(response.body().getData().getPhone());

                            loginSessionStore.setUsername(response.body().getData().getUsername());

                            // is_tester is written false in the default shared preferences of the
                            // store's context. apply writes it asynchronously.
                            PreferenceManager.getDefaultSharedPreferences(loginSessionStore.context).edit().putBoolean("is_tester", false).apply();
                            // Runs after the new session fields are stored, as in signIn.
                            new SessionCleaner(activity).clear();

                            // The result intent carries only the Login=true extra.
                            Intent intent = new Intent();
                            intent.putExtra("Login", true);

                            if (authOption == 0) {
                                PreferenceUtils.setPreference(preferences, "GOOGLE_SIGN_IN", true);
                                signInGoogle(activity, googleSignInAccount);
                            } else {
                                // The Firebase branch always passes null, so signInFirebase only
                                // logs that the account is null.
                                signInFirebase(activity, null);
                                PreferenceUtils.setPreference(preferences, "FACEBOOK_SIGN_IN", true);
                            }

                            // Result 111 with the Login extra goes to the activity that started
                            // this one for a result. finish runs after the provider flag is
                            // stored.
                            activity.setResult(111, intent);
                            activity.finish();
                        } else if (response.body() != null && response.body().getStatus() == 101) {
                            // Same status mapping as signIn, but the toasts go through ToastHelper
                            // with the activity.
                            ToastHelper.showToast(activity, R.string.email_already_registered, activity, Toast.LENGTH_SHORT);
                        } else if (response.body() != null && response.body().getStatus() == 102) {
                            ToastHelper.showToast(activity, R.string.phone_number_already_registered, activity, Toast.LENGTH_SHORT);
                        } else if (response.body() != null && response.body().getStatus() == 103) {
                            ToastHelper.showToast(activity, R.string.username_already_registered, activity, Toast.LENGTH_SHORT);
                        } else if (response.body() != null && response.body().getMessage() != null) {
                            Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SocialSignInResponse> call, Throwable t) {
                        Timber.d(ThrowableMessages.appendThrowable(t,
                                new StringBuilder().append("Login onFailure : ")));
                        progressBar.setVisibility(View.INVISIBLE);
                        // The dialog is dismissed only when one was passed.
                        if (progressDialog != null)
                            progressDialog.dismiss();
                    }
                });
    }

    /**
     * With a user, logs the email and uid and shows a welcome toast with the display name. A null
     * user is only logged.
     */
    private void signInFirebase(Activity activity, FirebaseUser user) {

        if (user == null)
            Timber.d("FireBase Account null");

        else {
            Timber.d(LogFormatter.logAndBuild(
                    "Firebase Sign In: Email" + user.getEmail(), new Object[0],
                    "Firebase Sign In: UId").append(user.getUid()).toString());
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.welcome)
                            + " " + user.getDisplayName(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With an account, shows a welcome toast and logs the account fields, with the ID token and
     * server auth code replaced by fixed text. It then logs the email and id inside a try. A null
     * account is only logged.
     */
    private void signInGoogle(Activity activity, GoogleSignInAccount account) {
        if (account == null)
            Timber.d("Google Account null");

        else {
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.welcome) + " " + account.getDisplayName(),
                    Toast.LENGTH_SHORT).show();
            // Each step logs the previous line and starts the next one
            Timber.d(LogFormatter.logAndBuild(LogFormatter.logAndBuild(LogFormatter.logAndBuild(LogFormatter.logAndBuild(
                    LogFormatter.logAndBuild(LogFormatter.logAndBuild(LogFormatter.logAndBuild(LogFormatter.logAndBuild(
                    LogFormatter.logAndBuild("Display Name : " + account.getDisplayName(), new Object[0], "Email : ")
                            .append(account.getEmail()).toString(), new Object[0],
                    "Given Name : ").append(account.getGivenName()).toString(), new Object[0], "Photo Url : ")
                    .append(account.getPhotoUrl()).toString(), new Object[0], "ID Token : ")
                    .append("<redacted>").toString(), new Object[0], "Family Name : ").append(account.getFamilyName())
                    .toString(), new Object[0], "Server Auth Code : ").append("<redacted>").toString(),
                    new Object[0], "ID : ").append(account.getId()).toString(), new Object[0],
                    "Granted Scope : ").append(new HashSet(account.getGrantedScopes()).toString()).toString(),
                    new Object[0], "Requested Scope : ").append(account.getRequestedScopes()).toString());
            // getId can return null for a Google account, and the toString call then throws. The
            // catch logs the message and shows it in lower case as a toast.
            try {
                Timber.d("Google Sign In. Email: " + account.getEmail());
                Timber.d("Google Sign In. UId: " + account.getId().toString());
            } catch (Exception e) {
                Timber.d("Google Logs: Error: " + e.getMessage().toString());
                Toast.makeText(activity, e.getMessage().toLowerCase(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
