/*
 * Checks a PIN typed into a dialog. On a match, it turns on screenshots for a stored number of
 * seconds and restarts the app from the splash screen. The flag and the expiry time are written to
 * shared preferences before the restart, so they persist after this activity is gone.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.SettingActivity;
import com.tornevo.core.activity.SplashActivity;

import app.binding.MultiLayoutBinding;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.Locale;

public final class PinVerifyClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final MultiLayoutBinding binding;
    public final long pin;
    public final Dialog dialog;

    public PinVerifyClickListener(SettingActivity settingActivity, MultiLayoutBinding multiLayoutBinding, long pin, Dialog dialog) {
        this.activity = settingActivity;
        this.binding = multiLayoutBinding;
        this.pin = pin;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        MultiLayoutBinding multiLayoutBinding = this.binding;
        long pin = this.pin;
        Dialog dialog = this.dialog;
        // The entry is compared with the PIN's decimal text, so a leading zero never matches: pin
        // 482 accepts "482" but not "0482".
        if (((OtpTextView) multiLayoutBinding.thirdView).getOTP().equals(String.valueOf(pin))) {
            Toast.makeText(settingActivity, String.format(Locale.ENGLISH, "Enabled Screenshot for Next %ds. Restarting the app", new Object[]{settingActivity.sharedPreferences.getLong("SS_ACTIVATION_TIME", 60L)}), 0).show();
            settingActivity.sharedPreferences.edit().putBoolean("ACTIVATE_SCREENSHOT", true).apply();
            dialog.dismiss();
            long currentTime = System.currentTimeMillis();
            long activationSeconds = settingActivity.sharedPreferences.getLong("SS_ACTIVATION_TIME", 60L);
            // Expiry is the current epoch milliseconds plus the seconds value times 1000; with the
            // default of 60 and a current time of 1,000,000 ms, it is 1,060,000.
            settingActivity.sharedPreferences.edit().putLong("SS_EXPIRED_TIME", activationSeconds * 1000L + currentTime).apply();
            Appx.instance.prepareForRestart();
            // Restart from the splash screen in a fresh task
            Intent intent = new Intent(settingActivity, SplashActivity.class);
            intent.addFlags(67108864);
            intent.addFlags(0x10000000);
            settingActivity.startActivity(intent);
            // finishAffinity closes this activity and the ones below it in the same task, so the
            // app comes back up from the newly started splash screen.
            settingActivity.finishAffinity();
        } else {
            Toast.makeText(settingActivity, "Invalid pin", 0).show();
        }
    }
}
