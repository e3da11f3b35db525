/*
 * Tracks one client's sign-in progress for a manager and reports connection results for the API it
 * is registered under. a(result) does not act on the calling thread; it posts a
 * ConnectionFailedRunnable to the manager's handler D.
 */
package app.dispatch;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class SignInCallbacks implements a9.c_2.c_3, ViewState {
    public final com.google.android.gms.common.api.internal.c_2 manager;
    public final com.google.android.gms.common.api.a_2.f_2 client;
    public final z8.b_2<?> apiKey;
    public a9.j_2 signInClient;
    public Set<Scope> requestedScopes;
    public boolean inProgress;

    public SignInCallbacks(com.google.android.gms.common.api.internal.c_2 manager,
                           com.google.android.gms.common.api.a_2.f_2 client,
                           z8.b_2 apiKey) {
        this.manager = manager;
        this.signInClient = null;
        this.requestedScopes = null;
        this.inProgress = false;
        this.client = client;
        this.apiKey = apiKey;
    }

    @Override
    public final void a(x8.b_2 result) {
        this.manager.D.post(new ConnectionFailedRunnable(this, result));
    }

    /**
     * Looks up the state registered under apiKey, builds a message naming the client's class and
     * the result, and passes the result to q; when no state is registered, it does nothing.
     */
    public final void handleSignInFailure(x8.b_2 result) {
        com.google.android.gms.common.api.internal.e_2 state = this.manager.z.get(this.apiKey);
        if (state != null) {
            com.google.android.gms.common.internal.a_2.c(state.m.D);
            state.b.c("onSignInFailed for " + state.b.getClass().getName() + " with " + result);
            state.q(result, null);
        }
    }
}
