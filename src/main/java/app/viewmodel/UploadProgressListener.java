/*
 * Firebase Storage progress listener that rewrites a ProgressDialog message with the upload's
 * percentage done.
 */
package app.viewmodel;

import android.app.ProgressDialog;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

public final class UploadProgressListener implements OnProgressListener {
    public final ProgressDialog progressDialog;

    @Override
    public final void onProgress(Object o) {
        ProgressDialog progressDialog = this.progressDialog;
        UploadTask.TaskSnapshot snapshot = (UploadTask.TaskSnapshot) o;
        // Multiplying by 100.0 first keeps the division in floating point. For example, 512 of
        // 2048 bytes gives 25.0, shown as "Uploaded 25%". The int cast truncates, so 99.9 shows as
        // 99.
        double d = snapshot.getBytesTransferred() * 100.0 / snapshot.getTotalByteCount();
        progressDialog.setMessage(new StringBuilder("Uploaded ").append((int) d).append("%").toString());
    }

    public UploadProgressListener(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }
}
