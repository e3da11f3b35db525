/*
 * Reacts to a failed image upload task. It dismisses the progress dialog, reports an empty string
 * to the chat activity through onImageUploaded, and shows a short error toast.
 */
package app.viewmodel;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.tornevo.core.activity.AdminUserChatActivity;

import app.contract.EmptyCourseView;
import com.google.android.gms.tasks.OnFailureListener;

public final class UploadFailureListener implements OnFailureListener {
    public final ProgressDialog progressDialog;
    public final EmptyCourseView owner;
    public final Context context;

    @Override // OnFailureListener
    public final void onFailure(Exception exc) {
        ProgressDialog progressDialog = this.progressDialog;
        EmptyCourseView emptyCourseView = this.owner;
        Context context = this.context;
        progressDialog.dismiss();
        ((AdminUserChatActivity) emptyCourseView).onImageUploaded("");
        Toast.makeText(context, "Error Uploading Image", 0).show();
    }

    public UploadFailureListener(ProgressDialog progressDialog, EmptyCourseView owner, Context context) {
        this.progressDialog = progressDialog;
        this.owner = owner;
        this.context = context;
    }
}
