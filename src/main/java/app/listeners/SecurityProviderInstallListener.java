/*
 * Receives the result of a ProviderInstaller security provider update and only logs it under the
 * tag "SSLFix", adding the error code on failure. The activity passed to the constructor is not
 * kept.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import com.tornevo.core.activity.DynamicLinksActivity;
import com.google.android.gms.security.ProviderInstaller;

public class SecurityProviderInstallListener implements ProviderInstaller.ProviderInstallListener {

    public SecurityProviderInstallListener(DynamicLinksActivity activity) {}

    @Override
    public void onProviderInstalled() {
        Log.e("SSLFix","New security provider installed.");
    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent intent) {
        Log.e("SSLFix","New security provider install failed." + errorCode);
    }
}
