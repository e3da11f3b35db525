/*
 * ProviderInstaller listener from Google Play services that only logs whether installing an
 * updated security provider succeeded or failed; the activity passed in is not stored.
 */
package app.listeners;

import android.content.Intent;

import com.tornevo.core.activity.SplashActivity;

import timber.log.Timber;
import com.google.android.gms.security.ProviderInstaller;

public class SecurityProviderCallback implements ProviderInstaller.ProviderInstallListener {

  public SecurityProviderCallback(SplashActivity activity) {
  }

  @Override
  public void onProviderInstalled() {
    Timber.d("New security provider installed.");
  }

  @Override
  public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
    Timber.d("New security provider install failed.%s", errorCode);
  }
}
