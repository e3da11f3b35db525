/*
 * Handles the success of a Firebase Storage upload: it closes the progress dialog it was given and
 * asks the admin chat screen to reload the chat for the stored user id. The dialog, screen and
 * user id are fixed when the listener is built.
 */
package app.viewmodel;

import android.app.ProgressDialog;

import app.contract.EmptyCourseView;
import com.tornevo.core.activity.AdminUserChatActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

public final class AdminChatSuccessListener implements OnSuccessListener {
    public final ProgressDialog progressDialog;
    public final EmptyCourseView activity;
    public final String userId;

    @Override
    public final void onSuccess(Object o) {
        ProgressDialog progressDialog = this.progressDialog;
        EmptyCourseView emptyCourseView = this.activity;
        String str = this.userId;
        UploadTask.TaskSnapshot snapshot = (UploadTask.TaskSnapshot) o;
        // The view is cast to AdminUserChatActivity. Passing any other EmptyCourseView
        // implementation throws ClassCastException here, after the dialog has already been
        // dismissed.
        progressDialog.dismiss();
        ((AdminUserChatActivity) emptyCourseView).refreshChat(str);
    }

    public AdminChatSuccessListener(ProgressDialog progressDialog, EmptyCourseView emptyCourseView, String str) {
        this.progressDialog = progressDialog;
        this.activity = emptyCourseView;
        this.userId = str;
    }
}
