/*
 * Keeps the user's session in two SharedPreferences files. The private "login-check" file holds
 * the login flag and the app category. The default preferences hold the profile, the tokens and
 * the flags. A lazily created singleton gives shared access. saveSignIn copies a SignInModel into
 * both stores, and clearSession wipes both files. Getters return fixed defaults when a key is
 * missing, and several methods are aliases for the same keys.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tornevo.core.Appx;
import com.tornevo.core.model.SignInModel;

public class LoginSessionStore {

    public static LoginSessionStore instance;

    public Context context;

    public SharedPreferences loginPrefs;
    /**
     * A single editor lives as long as the object and serves every login-check write; each of
     * those writes ends with a synchronous commit.
     */
    public SharedPreferences.Editor loginEditor;


    public LoginSessionStore(Context context) {
        this.context = context;
        loginPrefs = context.getSharedPreferences("login-check",
                context.MODE_PRIVATE);
        loginEditor = loginPrefs.edit();
    }

    public static LoginSessionStore getInstance() {
        // Built on first use from Appx.context, which must already be set.
        if (instance == null)
            instance = new LoginSessionStore(Appx.context);
        return instance;
    }

    /**
     * Clears all stored preferences, both the default ones and the login-check ones.
     */
    public void clearSession() {
        // apply clears the in-memory values at once and writes them to disk in the background.
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply();
        loginPrefs.edit().clear().apply();
    }


    public String getAppCategory() {
        String categoryId = loginPrefs.getString("app_category", "-1");
        // Falls back to "-1" both when no category is stored and when AppUtils.parseIdList gives
        // an empty list for the stored string.
        categoryId = AppUtils.isListEmpty(AppUtils.parseIdList(categoryId)) ? "-1" : categoryId;
        return categoryId;
    }

    public String getEmailId() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("emailid", "");
    }

    public String getFbToken() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("fbtoken", "");
    }

    public boolean isTester() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_tester", false);
    }

    public String getName() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("name", "");
    }

    public int getUnreadNotification() {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("unreadNotification", 0);
    }

    public String getPhone() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("phone", "");
    }

    public String getToken() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("token", "");
    }

    public String getUserId() {
        // A missing id reads as "-2", which differs from the "-1" default of getAppCategory.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("userid", "-2");
    }

    public boolean isLoggedIn() {
        // Returns true when the key was never written; saveSignIn writes false, and after
        // clearSession the value reads true again.
        return loginPrefs.getBoolean("islogin1", true);
    }


    public void setEmailId(String emailId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("emailid", emailId).apply();
    }


    public void setFbToken(String fbToken) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("fbtoken", fbToken).apply();
    }

    public void saveSignIn(SignInModel signInResponse) {
        // The login flag and the category are committed synchronously through the shared editor.
        // Every later field goes to the default preferences with apply.
        setLoggedIn(false);


        loginEditor.putString("app_category", signInResponse.getAppCategory());
        loginEditor.commit();

        setToken(signInResponse.getToken());
        setUserId(signInResponse.getId());
        setEmailId(signInResponse.getEmail());
        setName(signInResponse.getName());
        setPhone(signInResponse.getPhone());
        setUsername(signInResponse.getUsername());
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_tester", signInResponse.getIsTester()).apply();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("photo", signInResponse.getPhoto()).apply();
        setState(signInResponse.getState());


    }

    public void setLoggedIn(boolean islogin) {
        loginEditor.putBoolean("islogin1", islogin);
        loginEditor.commit();
    }


    public void setName(String name) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("name", name).apply();
    }


    public void setPhone(String phone) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("phone", phone).apply();
    }


    public void setState(String states) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("state", states).apply();
    }

    public void setToken(String token) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("token", token).apply();
    }

    public void setUserId(String userId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("userid", userId).apply();
    }

    public void setUsername(String username) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("username", username).apply();
    }

    /** Ends the session: every stored value goes, so the next start asks for sign-in again. */
    public void signOut() {
        clearSession();
    }

    /**
     * These aliases share keys: getEmail and setEmail use "emailid", while getMobile, getNumber
     * and setMobile use "phone".
     */
    public String getEmail() {
        return getEmailId();
    }

    public void setEmail(String email) {
        setEmailId(email);
    }

    public String getMobile() {
        return getPhone();
    }

    public String getNumber() {
        return getPhone();
    }

    public void setMobile(String mobile) {
        setPhone(mobile);
    }

    public String getState() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("state", "");
    }

    public void setPassword(String password) {
        // Written to the default preferences, so clearSession removes it together with everything
        // else.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("password", password).apply();
    }

    /** The device's push (Firebase messaging) token; sign-in sends it as the device token. */
    public void saveFcmToken(String token) {
        // Writes the "fbtoken" key, the same key getFbToken reads.
        setFbToken(token);
    }

    /** The Firebase Auth id token of a social sign-in. */
    public void setFirebaseToken(String token) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("firebase_token", token).apply();
    }

    /** True when downloaded videos are to be kept unencrypted (a developer setting). */
    public boolean shouldSkipEncryption() {
        // False unless the key has been stored as true.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("skip_encryption", false);
    }
}
