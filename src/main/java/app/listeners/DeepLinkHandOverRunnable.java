package app.listeners;

import android.content.Intent;

import com.tornevo.core.activity.DynamicLinksActivity;
import com.tornevo.core.activity.SplashActivity;

// Hands a stored deep link over to the app: starts the splash screen, which reads IS_DEEP_LINK, and closes the link screen.
public final class DeepLinkHandOverRunnable implements Runnable {
    public final DynamicLinksActivity activity;

    public DeepLinkHandOverRunnable(DynamicLinksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Does nothing once the activity is finishing, so a late run starts no splash screen.
        if (activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, SplashActivity.class);
        // NEW_TASK lets the start work outside a task. CLEAR_TOP clears activities above an
        // existing splash instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // Finished only after the splash start has been requested.
        activity.finish();
    }
}
