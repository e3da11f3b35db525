package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.tornevo.core.model.BlockedAppModel;
import com.reed.learning.R;
import config.AppConfig;

import java.util.ArrayList;

public class AppBlockUtils {

    // Returns the names of the given apps that are installed, one per line.
    public static String getInstalledBlockedNames(Context context, ArrayList<BlockedAppModel> apps) {
        StringBuilder installed = new StringBuilder();
        for (BlockedAppModel app : apps) {
            PackageManager pm = context.getPackageManager();
            boolean exists;
            try {
                // Flags 0 fetch only basic info; a NameNotFoundException means the package is not
                // installed.
                pm.getPackageInfo(app.getPackageName(), 0);
                exists = true;
            } catch (PackageManager.NameNotFoundException e) {
                exists = false;
            }
            if (exists) {
                installed.append(app.getName()).append("\n");
            }
        }
        return installed.toString();
    }

    // Warns and returns true when screenshot protection is on but the window is not marked secure.
    public static boolean warnIfScreenshotsAllowed(Activity activity) {
        // 8192 is FLAG_SECURE; warns only when protection is required but the window lacks the
        // flag.
        if (AppConfig.secureScreen && (activity.getWindow().getAttributes().flags & 8192) == 0) {
            Toast.makeText(activity, AppUtils.getStringRes(R.string.please_disable_screenshot), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
}
