package app.listeners;

import android.content.Intent;

import com.tornevo.core.activity.SplashActivity;

import xk.Logger;
import y9.ProviderInstaller;

/**
 * Logs the outcome of the security provider install; the activity argument is not kept.
 */
public class SecurityProviderCallback implements ProviderInstaller.ProviderInstallListener {

  public SecurityProviderCallback(SplashActivity activity) {
  }

  @Override
  public void onProviderInstalled() {
    Logger.log("New security provider installed.");
  }

  @Override
  public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
    // The recovery intent is ignored, so a failure is only logged.
    Logger.log("New security provider install failed.%s", errorCode);
  }
}
