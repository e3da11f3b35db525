package com.tornevo.core;

import android.app.Application;
import android.content.Context;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.core.AmplifyConfiguration;
import com.amplifyframework.storage.s3.AWSS3StoragePlugin;
import com.google.firebase.FirebaseApp;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;

import app.util.AppUtils;
import app.util.LoginSessionStore;
import config.AppConfig;
import timber.log.Timber;

/**
 * The application: holds the app-wide context, the download managers for videos and PDFs and the
 * screenshot switch, and resets the user's state on sign-out.
 */
public class Appx extends Application {

    /**
     * Set in onCreate; content providers are created before Application.onCreate and see null
     * here.
     */
    public static Appx instance;
    public static Context context;
    public static Fetch downloadManager;
    public static Fetch pdfDownloadManager;
    public static final ScreenshotManager screenshotManager = new ScreenshotManager();

    /**
     * Once the stored and remote pins match: screenshots are let through only for a user who turned
     * them on with the PIN (ACTIVATE_SCREENSHOT); every other user's screens stay secure.
     */
    public static class ScreenshotManager {
        public void enable() {
            // The preference defaults to false, so a user who never turned screenshots on keeps a
            // secure screen.
            AppConfig.secureScreen = !AppUtils.getAppPreferences(context).getBoolean("ACTIVATE_SCREENSHOT", false);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        // Avoids planting a second tree, which would log every line twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        // As FirebaseInitProvider does on a device: the default app from the google-services values.
        FirebaseApp.initializeApp(this);
        openDownloadManagers();
        configureStorage();
    }

    /**
     * Amplify Storage (the S3 plugin) from res/raw/amplifyconfiguration.json, used by the image
     * uploads. Amplify can be configured once per process; a second Application keeps the first setup.
     */
    private void configureStorage() {
        try {
            Amplify.addPlugin(new AWSS3StoragePlugin());
            Amplify.configure(AmplifyConfiguration.builder(getApplicationContext()).devMenuEnabled(false).build(), getApplicationContext());
        } catch (AmplifyException e) {
            Timber.d("Amplify: %s", e.getMessage());
        }
    }

    private void openDownloadManagers() {
        // Separate namespaces keep the video and PDF download queues apart.
        downloadManager = Fetch.Impl.getInstance(new FetchConfiguration.Builder(this)
                .setNamespace("videos").build());
        pdfDownloadManager = Fetch.Impl.getInstance(new FetchConfiguration.Builder(this)
                .setNamespace("pdfs").build());
    }

    /** Drops the cached sign-in session, so the next sign-in builds a fresh one. */
    public void clearUserData() {
        // The next caller has to create a new session store.
        LoginSessionStore.instance = null;
    }

    /** Puts the screen protection back in force for the next session. */
    public void resetSession() {
        // Screens are secure again until a PIN turns screenshots back on.
        AppConfig.secureScreen = true;
    }

    /** Closes the download managers before the app restarts from its splash screen. */
    public void prepareForRestart() {
        // A closed Fetch instance cannot be reused, so fresh ones replace these.
        downloadManager.close();
        pdfDownloadManager.close();
        openDownloadManagers();
    }
}
