/*
 * Acts as a failure callback for a Play services Task. It shows the same short "Fetch Failed"
 * toast on whichever of two activities it was built with, using kind to pick the cast. The
 * exception passed in is never read.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.SettingActivity;
import com.tornevo.core.activity.SplashActivity;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.Objects;

public final class FetchFailureListener implements OnFailureListener {
    public final Object activity;
    public final int kind;

    public FetchFailureListener(SettingActivity settingActivity) {
        this.kind = 0;
        this.activity = settingActivity;
    }

    public FetchFailureListener(SplashActivity splashActivity) {
        this.kind = 1;
        this.activity = splashActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Kind 0 comes only from the settings constructor, so default handles the splash one. A
        // null activity makes requireNonNull throw before any toast appears.
        switch (this.kind) {
            case 0:
                SettingActivity settingActivity = (SettingActivity) this.activity;
                int i = SettingActivity.DEFAULT_FLAG;
                Objects.requireNonNull(settingActivity);
                Toast.makeText(settingActivity, "Fetch Failed", 0).show();
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) this.activity;
                int i2 = SplashActivity.DEFAULT_FLAG;
                Objects.requireNonNull(splashActivity);
                Toast.makeText(splashActivity, "Fetch Failed", 0).show();
                return;
        }
    }
}
