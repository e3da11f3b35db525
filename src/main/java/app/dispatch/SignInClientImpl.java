/*
 * Sign-in callback object that also serves as connection callbacks and failure listener for a
 * SignInApiClient. On connection it builds an AccountResolveRequest from the configured account
 * (or a placeholder), any saved GoogleSignInAccount and the client's session id. It sends that
 * request in a synchronous binder transaction, passing itself as the callback binder. If the
 * transaction throws a RemoteException, it posts a SignInCompleteRunnable with a failed
 * SignInResponseParcel to its handler instead. A suspended connection disconnects the client, and
 * a failed one is forwarded to the callbacks field.
 */
package app.dispatch;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Objects;
import java.util.Set;

import binder.BinderProxyBase;
import connection.ConnectionOutcome;
import gmsclient.AccountResolveRequest;
import gmsclient.BaseClient;
import gmsclient.ClientConfig;
import parcel.ParcelHelper;
import signin.SignInApi;
import signin.SignInApiClient;
import signin.SignInSettings;
import signinservice.BaseSignInCallbacks;
import signinservice.SignInGmsClient;
import signinservice.SignInRequestParcel;
import signinservice.SignInResponseParcel;
import signinservice.SignInServiceProxy;
import storage.SignInStorage;

public final class SignInClientImpl extends BaseSignInCallbacks
        implements com.google.android.gms.common.api.c_2.a_2, com.google.android.gms.common.api.c_2.b_2 {
    public static final com.google.android.gms.common.api.a_2.a_3<? extends SignInApiClient, SignInSettings> CLIENT_BUILDER = SignInApi.clientBuilder;

    public final Context context;
    public final Handler handler;
    public final com.google.android.gms.common.api.a_2.a_3<? extends SignInApiClient, SignInSettings> clientBuilder;
    /**
     * Not set by the constructor, so it must be assigned before any callback method runs;
     * otherwise the casts yield null and the calls throw NullPointerException.
     */
    public SignInApiClient client;
    /**
     * Also assigned from outside, and it must hold a ConnectionSignInCallbacks, because
     * onConnectionFailed casts it to that type.
     */
    public SignInCallbacks callbacks;
    public final ClientConfig clientSettings;
    public final Set<Scope> scopes;

    public SignInClientImpl(Context context, Handler handler, ClientConfig clientSettings) {
        // The builder always comes from the static CLIENT_BUILDER; no constructor parameter can
        // change it.
        com.google.android.gms.common.api.a_2.a_3<? extends SignInApiClient, SignInSettings> clientBuilder = CLIENT_BUILDER;
        this.context = context;
        this.handler = handler;
        this.clientSettings = clientSettings;
        this.scopes = clientSettings.scopes;
        this.clientBuilder = clientBuilder;
    }

    @Override
    public final void onConnectionSuspended(int i) {
       ((BaseClient) this.client).disconnect();
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome connectionResult) {
       ((ConnectionSignInCallbacks) this.callbacks).handleSignInFailure(connectionResult);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        SignInGmsClient signInClient = (SignInGmsClient) this.client;
        Objects.requireNonNull(signInClient);
        com.google.android.gms.common.internal.a_2.i(this, "Expecting a valid ISignInCallbacks");

        try {
            Account account = signInClient.clientConfig.account;
            // With no account configured, a placeholder account named "<<default account>>" of
            // type "com.google" is used.
            if (account == null) {
                account = new Account("<<default account>>", "com.google");
            }

            // Only the placeholder name triggers a lookup of the account saved in SignInStorage; a
            // real configured account sends null here.
            GoogleSignInAccount signInAccount = "<<default account>>".equals(account.name)
                    ? SignInStorage.getInstance(signInClient.context).getSavedAccount()
                    : null;

            Integer sessionId = signInClient.sessionId;
            // A null session id throws NullPointerException, which the RemoteException handler
            // below does not catch, so it escapes onConnected.
            Objects.requireNonNull(sessionId, "null reference");
            int sessionIdValue = sessionId;
            AccountResolveRequest resolveRequest = new AccountResolveRequest(account, sessionIdValue, signInAccount);
            BinderProxyBase service = (SignInServiceProxy) signInClient.getService();
            SignInRequestParcel request = new SignInRequestParcel(1, resolveRequest);
            Parcel data = service.obtainData();
            ParcelHelper.writeParcelable(data, request);
            // Writing this object as a strong binder gives the remote side a binder reference back
            // to it.
            data.writeStrongBinder(this);
            Parcel reply = Parcel.obtain();

            // Sends the sign-in request to the remote service.
            try {
                // Flags 0 make the transaction synchronous, and readException rethrows any
                // exception the service wrote into the reply, so remote failures reach the catch
                // below.
                service.remote.transact(12, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels are recycled whether the transaction or readException succeeds or
                // throws.
                data.recycle();
                reply.recycle();
            }
        } catch (RemoteException remoteException) {
            Log.w("SignInClientImpl", "Remote service probably died when signIn is called");

            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // On failure, a ConnectionOutcome with code 8 is wrapped in a response and posted
                // to the handler, so the failed sign-in is delivered on the handler's thread and
                // not thrown from here.
                ConnectionOutcome failure = new ConnectionOutcome(8, null);
                SignInResponseParcel response = new SignInResponseParcel(1, failure, null);
                this.handler.post(new SignInCompleteRunnable(this, response));
            } catch (RemoteException unexpected) {
                Log.wtf("SignInClientImpl", "ISignInCallbacks#onSignInComplete should be executed from the same process, unexpected RemoteException.", remoteException);
            }
        }

    }

}
