/*
 * Shows a throwable's message as a toast, passing the given length straight to Toast.makeText.
 */
package app.viewmodel;

import android.app.Application;
import android.widget.Toast;

public final class ToastUtils {

    public static void showErrorToast(Throwable t, Application application, int toastLength) {
        Toast.makeText(application, t.getMessage(), toastLength).show();
    }
}
