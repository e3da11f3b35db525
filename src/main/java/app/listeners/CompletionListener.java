/*
 * Handles completion of two different Firebase tasks; the discriminator fixed by each constructor
 * selects the branch. Value 0 covers linking a Google credential during sign-up, and value 1
 * covers a MainViewModel task that leads to watching login sessions. target and extra hold the two
 * objects each branch casts back to, so they always match the constructor that set the
 * discriminator.
 */
package app.listeners;

import android.widget.Toast;

import app.contract.BaseView;
import app.viewmodel.DeviceSessionListener;
import app.viewmodel.MainViewModel;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.AuthResult;

import com.tornevo.core.activity.SignUpActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.reed.learning.R;

import timber.log.Timber;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class CompletionListener implements OnCompleteListener {
    /**
     * Set only by the constructors: 0 by the SignUpActivity one and 1 by the MainViewModel one.
     * onComplete switches on it.
     */
    public final int $r8$classId;
    public final Object target;
    public final Object extra;

    public CompletionListener(SignUpActivity signUpActivity, GoogleSignInAccount googleSignInAccount) {
        this.$r8$classId = 0;
        this.target = signUpActivity;
        this.extra = googleSignInAccount;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.$r8$classId) {
            case 0:
                SignUpActivity signUpActivity = (SignUpActivity) this.target;
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) this.extra;
                // On success the linked user is stored on the activity and a fresh ID token is
                // forced with true. CallbackDispatcher continues with the Google account, and a
                // token failure is only logged.
                if (task.isSuccessful()) {
                    Timber.d("linkWithCredential:success");
                    FirebaseUser firebaseUser = ((AuthResult) task.getResult()).getUser();
                    signUpActivity.currentUser = firebaseUser;
                    firebaseUser.getIdToken(true).addOnSuccessListener(new CallbackDispatcher(signUpActivity, googleSignInAccount)).addOnFailureListener(TokenFailureListener.instance);
                    return;
                }
                // On failure the progress dialog is cancelled and a short toast reports that
                // social authentication failed.
                Timber.e(task.getException(), "linkWithCredential:failure");
                signUpActivity.progressDialog.cancel();
                Toast.makeText(signUpActivity, signUpActivity.getString(R.string.social_auth_failed), 0).show();
                return;
            default:
                MainViewModel mainViewModel = (MainViewModel) this.target;
                BaseView baseView = (BaseView) this.extra;
                // After success, a new DeviceSessionListener replaces the stored one and is added
                // as a value listener on the current user's entry under userLoginsRef. A failed
                // task does nothing.
                if (task.isSuccessful()) {
                    mainViewModel.userLoginListener = new DeviceSessionListener(mainViewModel, baseView);
                    mainViewModel.userLoginsRef.child(mainViewModel.loginManager.getUserId()).addValueEventListener(mainViewModel.userLoginListener);
                    return;
                }
                return;
        }
    }

    public CompletionListener(MainViewModel mainViewModel, BaseView baseView) {
        this.$r8$classId = 1;
        this.target = mainViewModel;
        this.extra = baseView;
    }
}
