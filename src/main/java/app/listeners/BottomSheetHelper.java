/*
 * Puts a CourseEBookBinding's root layout into a bottom sheet dialog and sets whether a tap
 * outside the sheet dismisses it.
 */
package app.listeners;

import app.binding.CourseEBookBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetHelper {
    public static void configure(final CourseEBookBinding binding, final BottomSheetDialog bottomSheet, final boolean cancelable) {
        bottomSheet.setContentView(binding.getRootLayout());
        bottomSheet.setCanceledOnTouchOutside(cancelable);
    }
}
