/*
 * Reacts to a version record read from Firebase Realtime Database and tells the BaseView which
 * blocking message, if any, to show. The checks run in a fixed order, and the first one that fires
 * ends the handler: developer settings when the usb flag is 1, then a rooted device when the root
 * flag is 1, then maintenance when that flag is 1. Otherwise an update prompt appears when the
 * remote appversion exceeds 100. Cancelled reads are only logged.
 */
package app.viewmodel;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.tornevo.core.model.FirebaseVersionModel;
import com.reed.learning.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import app.contract.BaseView;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import timber.log.Timber;

public class VersionCheckListener implements ValueEventListener {
   public final BaseView view;
   public final MainViewModel viewModel;

   @Override
   public void onDataChange(DataSnapshot snapshot) {
      // A node with no value skips every check, so no message is shown.
      if (snapshot.getValue() != null) {
         FirebaseVersionModel model = snapshot.getValue(FirebaseVersionModel.class);
         Timber.d(model.toString());
         // getUsb, getRoot and getMaintainence must be non-null, since longValue is called on each
         // of them.
         if (1L == model.getUsb().longValue()) {
            Context context = this.viewModel.context;
            Intrinsics.checkNotNullParameter(context, "context");
            // Reads the global development_settings_enabled setting, with 0 as the default. Any
            // non-zero value blocks with the usb_debugging message and skips the later checks.
            if (Settings.Secure.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0) {
               this.view.onActionResult(AppUtils.getStringRes(R.string.usb_debugging), AppUtils.getStringRes(R.string.usb_debugging_message), 0);
               return;
            }
         }
         // Reached only when the usb check did not block. The three root tests run in order, and
         // each later test runs only while nothing has been found.
         if (1L == model.getRoot().longValue()) {
            // Rooted when built with test keys, when an su binary exists, or when "which su" finds one.
            boolean rooted = false;
            String tags = Build.TAGS;
            if (tags != null && tags.contains("test-keys")) {
               rooted = true;
            }
            if (!rooted) {
               // The loop bound of 10 matches this array's length, and the loop stops at the first
               // path that exists.
               String[] suPaths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
               for (int i = 0; !rooted && i < 10; i++) {
                  rooted = new File(suPaths[i]).exists();
               }
            }
            if (!rooted) {
               Process process = null;
               try {
                  // Runs which su and treats any line of output as a found binary. Any exception,
                  // for example when the which binary is absent, counts as not rooted.
                  process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                  rooted = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null;
               } catch (Throwable e) {
                  rooted = false;
               }
               // process is null only when exec itself threw; otherwise the child is destroyed
               // after the read, whether or not the read succeeded.
               if (process != null) {
                  process.destroy();
               }
            }
            if (rooted) {
               this.view.onActionResult(AppUtils.getStringRes(R.string.rooted), AppUtils.getStringRes(R.string.rooted_device_message), 0);
               return;
            }
         }
         // Maintenance and the update prompt are exclusive, so maintenance wins when both apply.
         if (1L == model.getMaintainence().longValue()) {
            this.view.onActionResult("Maintenance Break", this.viewModel.context.getResources().getString(R.string.app_is_under_maintenance_try_again), 0);
         } else if (100L < model.getAppversion()) {
            this.view.onActionResult(this.viewModel.context.getResources().getString(R.string.update_required), this.viewModel.context.getResources().getString(R.string.update_to_latest_version), 1);
         }
      }
   }

   public VersionCheckListener(MainViewModel mainViewModel, BaseView baseView) {
      this.viewModel = mainViewModel;
      this.view = baseView;
   }

   @Override
   public void onCancelled(DatabaseError error) {
      Timber.d(error.toString());
   }
}
