/*
 * Reacts to the outcome of a PDF download for the viewer activity. On success it points the
 * vertical pager at the downloaded file, hides the loading image and progress bar, and shows or
 * hides the save, primary and download buttons according to the activity's saveFlag. On failure it
 * shows a short error toast, and progress updates are ignored. Each access to binding or saveFlag
 * first checks that the activity has set it, and throws UninitializedPropertyAccessException
 * naming the field if not.
 */
package app.listeners;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.binding.CommentItemHolder;
import app.contract.DownloadCallback;
import com.tornevo.core.activity.NewPDFViewerActivity;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.reed.learning.R;

import es.voghdev.pdfviewpager.library.VerticalPdfViewPager;

import java.io.File;

public final class PdfLoadCallback implements DownloadCallback {

    public final NewPDFViewerActivity activity;

    public PdfLoadCallback(NewPDFViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadComplete(String name, File file) {
        // The path is logged for debugging before the same path is handed to the pager adapter.
        String path = file.getPath();
        timber.log.Timber.d(path);

        NewPDFViewerActivity activity = this.activity;
        String filePath = file.getPath();
        es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter adapter = new es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter(activity, filePath);

        CommentItemHolder binding = activity.binding;
        // binding is read again from the activity before every use, and each read gets the same
        // null check.
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((VerticalPdfViewPager) binding.pdfViewPager).setAdapter(adapter);

        binding = activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) binding.loadingImage).setVisibility(8);

        binding = activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ProgressBar) binding.progressBar).setVisibility(8);

        // saveFlag must be set before the download ends. The save button stays visible for "1" and
        // for "0" and is hidden for any other value, so "2" hides it.
        String saveFlag = activity.saveFlag;
        if (saveFlag == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveFlag");
            throw null;
        }

        if (kotlin.jvm.internal.Intrinsics.areEqual("1", saveFlag)) {
            binding = activity.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ExtendedFloatingActionButton) binding.saveFab).setVisibility(0);
        } else {
            saveFlag = activity.saveFlag;
            if (saveFlag == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveFlag");
                throw null;
            }
            if (kotlin.jvm.internal.Intrinsics.areEqual("0", saveFlag) == false) {
                binding = activity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ExtendedFloatingActionButton) binding.saveFab).setVisibility(8);
            } else {
                binding = activity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ExtendedFloatingActionButton) binding.saveFab).setVisibility(0);
            }
        }

        binding = activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ExtendedFloatingActionButton) binding.primaryFab).setVisibility(0);

        saveFlag = activity.saveFlag;
        if (saveFlag == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveFlag");
            throw null;
        }

        // Unlike the save button, the download button is shown only when saveFlag is "1", so "0"
        // hides it.
        if (kotlin.jvm.internal.Intrinsics.areEqual("1", saveFlag)) {
            binding = activity.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ExtendedFloatingActionButton) binding.downloadFab).setVisibility(0);
        } else {
            binding = activity.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ExtendedFloatingActionButton) binding.downloadFab).setVisibility(8);
        }
    }

    @Override
    public void onFailure(Exception e) {
        NewPDFViewerActivity activity = this.activity;
        // The last argument 0 is Toast.LENGTH_SHORT; the exception itself is not logged or shown.
        Toast.makeText(activity, R.string.error_loading_pdf, 0).show();
    }

    /**
     * Progress callbacks are ignored, so the loading image and progress bar stay as they are until
     * completion or failure.
     */
    @Override
    public void onProgress(int downloaded, int total) {
        // no-op
    }
}
