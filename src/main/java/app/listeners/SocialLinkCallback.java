/*
 * Completion callback for linking a credential on SignInActivity, as its log messages show. On
 * success it stores the linked Firebase user on the activity and requests an ID token. A
 * CallbackDispatcher built from this callback and the Google account handles token success, and
 * TokenFailureListener.instance handles failure. On failure it cancels the progress dialog, logs
 * the exception and shows the social_auth_failed toast.
 */
package app.listeners;

import android.widget.Toast;

import com.google.firebase.auth.AuthResult;
import timber.log.Timber;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.tornevo.core.activity.SignInActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.reed.learning.R;

public class SocialLinkCallback implements OnCompleteListener<AuthResult> {
    public final GoogleSignInAccount account;
    public final SignInActivity activity;

    public SocialLinkCallback(SignInActivity activity, GoogleSignInAccount account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Timber.d("linkWithCredential:success");
            // The user must be stored first, because the token request below reads it back from
            // the activity field.
            this.activity.firebaseUser = task.getResult().getUser();
            SignInActivity signInActivity = this.activity;
            FirebaseAuth instance = FirebaseAuth.getInstance();
            SignInActivity signInActivity2 = this.activity;
            // The true argument is passed to getIdToken() on the linked user; the success
            // listener gets this callback and the account to continue sign-in.
            signInActivity2.firebaseUser.getIdToken(true).addOnSuccessListener(new CallbackDispatcher(this, this.account)).addOnFailureListener(TokenFailureListener.instance);
            return;
        }
        // Cancelling first keeps the progress dialog from staying open after a failed link.
        this.activity.progressDialog.cancel();
        Timber.d("linkWithCredential:failure %s", task.getException());
        SignInActivity signInActivity3 = this.activity;
        Toast.makeText(signInActivity3, signInActivity3.getString(R.string.social_auth_failed), 0).show();
    }
}
