/*
 * Runs when a Firebase short dynamic link has been built, and shares it. The app_logo drawable is
 * written as a PNG into the app storage directory, exposed through a FileProvider URI, and sent
 * with a category-specific text message through the system share chooser. The owning
 * DownloadViewModel supplies the context for resources, storage and starting the activity, while
 * the title and category stored at construction shape the message. If link creation failed, the
 * exception is logged and a short toast is shown.
 */
package app.viewmodel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.util.AppUtils;
import com.reed.learning.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

import timber.log.Timber;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public final class ShareImageListener implements OnCompleteListener {

    /**
     * Supplies the context used for resources, the output file and the chooser.
     */
    public final DownloadViewModel owner;

    /**
     * Item title quoted inside the share text.
     */
    public final String title;

    /**
     * Compared case-insensitively with "test-series", "courses" and "books" to pick the message;
     * any other value gives empty text.
     */
    public final String category;

    @Override
    public final void onComplete(Task task) {
        DownloadViewModel downloadViewModel = this.owner;
        String title = this.title;
        String category = this.category;
        Objects.requireNonNull(downloadViewModel);
        if (task.isSuccessful()) {
            // The short link is only logged here. The share text below reads it again from the
            // task result.
            String link = ((ShortDynamicLink) task.getResult()).getShortLink().toString();
            Object[] args = new Object[0];
            Objects.requireNonNull(Timber.asTree());
            // Hand the link to every planted tree
            Timber.Tree[] trees = Timber.forest().toArray(new Timber.Tree[0]);
            for (Timber.Tree tree : trees) {
                tree.d(link, args);
            }
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            Bitmap bitmap = BitmapFactory.decodeResource(downloadViewModel.context.getResources(), R.drawable.app_logo);
            String directory = AppUtils.getStorageDir(downloadViewModel.context);
            // The millisecond timestamp keeps file names distinct between shares. If the file
            // already exists, it is used as it is without rewriting.
            File file = new File(directory, "share_image_" + System.currentTimeMillis() + ".png");
            OutputStream stream = null;
            if (!file.exists()) {
                try {
                    stream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (stream != null) {
                    try {
                        stream.flush();
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The authority is the package name plus ".provider", which must match the
            // FileProvider declared for the app.
            Uri uri = FileProvider.getUriForFile(downloadViewModel.context, downloadViewModel.context.getApplicationContext().getPackageName() + ".provider", file);
            Timber.d(uri.toString());
            String text;
            // Example: category "Test-Series" with a title containing "PREVIOUS" uses the
            // previous-paper phrase, and any other title uses the test-series phrase; either is
            // followed by a newline and the link.
            if (category.equalsIgnoreCase("test-series")) {
                text = new StringBuilder().append(downloadViewModel.context.getResources().getString(R.string.test_series_get)).append(" \"")
                        .append(title).append("\" ")
                        .append(title.contains("PREVIOUS")
                                ? downloadViewModel.context.getResources().getString(R.string.prev_paper_from, "Example Academy")
                                : downloadViewModel.context.getResources().getString(R.string.test_series_from, "Example Academy")).append("\n")
                        .append(((ShortDynamicLink) task.getResult()).getShortLink().toString()).toString();
            } else if (category.equalsIgnoreCase("courses")) {
                StringBuilder builder = new StringBuilder();
                builder.append(downloadViewModel.context.getResources().getString(R.string.course_get));
                builder.append(" \"");
                builder.append(title);
                builder.append("\" ");
                // Unlike the test-series text, the course and book texts put the link directly
                // after the phrase, with no newline.
                builder.append(downloadViewModel.context.getResources().getString(R.string.course_get_from, new Object[]{}));
                builder.append("");
                text = builder.append(((ShortDynamicLink) task.getResult()).getShortLink().toString()).toString();
            } else if (category.equalsIgnoreCase("books")) {
                StringBuilder builder = new StringBuilder();
                builder.append(downloadViewModel.context.getResources().getString(R.string.get));
                builder.append(" \"");
                builder.append(title);
                builder.append("\" ");
                builder.append(downloadViewModel.context.getResources().getString(R.string.book_get_from, new Object[]{}));
                builder.append("");
                text = builder.append(((ShortDynamicLink) task.getResult()).getShortLink().toString()).toString();
            } else {
                // An unknown category still opens the chooser, sharing the image with empty text.
                text = "";
            }
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setFlags(268435456);
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.putExtra("android.intent.extra.TEXT", text);
            intent.setType("image/*");
            Intent createChooser = Intent.createChooser(intent, "Share with");
            createChooser.setFlags(268435456);
            downloadViewModel.context.startActivity(createChooser);
        } else {
            Log.d("Fail", task.getException().toString());
            Toast.makeText(downloadViewModel.context, "Couldn't generate link..", 0).show();
        }
    }

    public ShareImageListener(DownloadViewModel downloadViewModel, Bitmap bitmap, String title, String category) {
        this.owner = downloadViewModel;
        this.title = title;
        this.category = category;
    }
}
