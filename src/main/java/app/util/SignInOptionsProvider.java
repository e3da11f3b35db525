/*
 * A synchronized singleton that lazily builds and caches one GoogleSignInOptions. It asks for the
 * email and for an ID token for the default_web_client_id resource. The context of the first
 * getSignInOptions call supplies that id, and later calls ignore their context.
 */
package app.util;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.reed.learning.R;

public class SignInOptionsProvider {

    public static SignInOptionsProvider instance;

    public GoogleSignInOptions options;

    public static synchronized SignInOptionsProvider getInstance() {
        if (instance == null) {
            instance = new SignInOptionsProvider();
        }
        return instance;
    }

    public GoogleSignInOptions getSignInOptions(Context context) {
        if (options == null) {
            options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(context.getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build();
        }
        return options;
    }

}
