package com.tornevo.core.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.reed.learning.R;

import app.listeners.CallbackDispatcher;
import app.listeners.CheckoutActivity;
import app.listeners.FetchFailureListener;
import app.listeners.SecurityProviderCallback;
import app.viewmodel.TilesCallback;
import util.ViewFinder;

/**
 * The launcher. Checks the screenshot pin against Remote Config (CallbackDispatcher kind 3),
 * installs the security provider, fetches the tiles config (TilesCallback, TilesConfigCallback),
 * then goes on to MainActivity when signed in, or to onboarding.
 */
public class SplashActivity extends CheckoutActivity {
    public static final int DEFAULT_FLAG = 0;
    /** Longest wait for the tiles config before going on. */
    static final long MAX_WAIT_MS = 3000;

    public SharedPreferences prefs;
    /**
     * Set once the splash has left or closed. proceed, onActionResult and closeScreen all set it,
     * so the next screen starts at most once even though both the delay and the tiles callback
     * call proceed.
     */
    boolean proceeded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefs = preferences;
        try {
            // A RuntimeException from the install call is only logged, so the splash still goes
            // on.
            ProviderInstaller.installIfNeededAsync(this, new SecurityProviderCallback(this));
        } catch (RuntimeException e) {
            timber.log.Timber.d("Security provider: %s", e.toString());
        }
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        if (ViewFinder.restartPending) {
            // The restart after a changed remote pin (CallbackDispatcher): the switch is off and the
            // new pin is the one in force, so this start goes on instead of restarting again.
            ViewFinder.restartPending = false;
            ViewFinder.screenshotChanged = false;
            prefs.edit().putLong("SS_PIN", remoteConfig.getLong("screenshot_enable_code")).apply();
        }
        remoteConfig.fetchAndActivate()
                .addOnSuccessListener(new CallbackDispatcher(this, remoteConfig))
                .addOnFailureListener(new FetchFailureListener(this));
        courseViewModel.api.getAppSettingsUrl().enqueue(new TilesCallback(courseViewModel, this));
        courseViewModel.loadConfiguration(this);
        // The device checks of the versions node (VersionCheckListener) answer in onActionResult.
        courseViewModel.checkVersion(this);
        // Fallback when the tiles config never answers: the splash goes on after 3000 ms.
        // Whichever of this and afterTilesConfigRequest comes second finds proceeded set and does
        // nothing.
        new Handler(Looper.getMainLooper()).postDelayed(this::proceed, MAX_WAIT_MS);
    }

    /** The tiles config has been stored (or its request failed). */
    public void afterTilesConfigRequest() {
        proceed();
    }

    /** Leaves the splash once: MainActivity for a signed-in user, onboarding otherwise. */
    public void proceed() {
        // isFinishing also stops a late delayed call after the activity was closed some other way.
        if (proceeded || isFinishing()) {
            return;
        }
        proceeded = true;
        // "islogin1" holds whether a sign-in is still needed: every sign-in path stores false there.
        Class<?> next = session.isLoggedIn() ? OnBoardingActivity.class : MainActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }

    /** A device check failed: CheckActivity shows why, and the splash goes no further. */
    @Override
    public void onActionResult(String title, String message, int type) {
        // Set before finishing so the pending delayed proceed cannot start MainActivity or
        // onboarding over the check screen.
        proceeded = true;
        super.onActionResult(title, message, type);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the version listener that checkVersion registered, so no check answers into a
        // destroyed splash.
        courseViewModel.removeVersionListener();
    }

    /** Closes the splash without going on (the app restarts from a new splash). */
    public void closeScreen() {
        // Marks the splash as done, so neither the delayed proceed nor the tiles callback opens
        // another screen.
        proceeded = true;
        finish();
    }
}
