/*
 * Click handler for the two choices of a book-selection bottom sheet: each click dismisses the
 * sheet, stores the choice in the fragment's bookSelected field and then asks the fragment to
 * reload its books.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BookSelectionClickListener implements View.OnClickListener {
    public final int mode;
    public final BottomSheetDialog dialog;
    public final VideoCourseDetailFragment fragment;

    public BookSelectionClickListener(final BottomSheetDialog dialogHandle, final VideoCourseDetailFragment videoCourseDetailFragment, final int mm) {
        mode = mm;
        dialog = dialogHandle;
        fragment = videoCourseDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 stores 0, and any other mode value stores 1, so only two choices are possible.
        switch (mode) {
            case 0:
                dialog.dismiss();
                fragment.bookSelected = 0;
                fragment.loadBooks();
                return;
            default:
                dialog.dismiss();
                fragment.bookSelected = 1;
                fragment.loadBooks();
                return;
        }
    }
}
