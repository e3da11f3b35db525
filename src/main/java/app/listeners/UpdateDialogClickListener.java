/*
 * Handles a button on an update prompt. It closes the dialog, and for action 1 it opens this app's
 * store listing. It then finishes the activity.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.tornevo.core.activity.CheckActivity;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final CheckActivity activity;
    public final int which;

    public UpdateDialogClickListener(CheckActivity checkActivity, int which) {
        this.activity = checkActivity;
        this.which = which;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        CheckActivity checkActivity = this.activity;
        // The action comes from the constructor, not from the button argument, so which button was
        // tapped does not change the result.
        int action = this.which;
        dialogInterface.dismiss();
        // Action 1 opens the store listing before closing
        if (action == 1) {
            StringBuilder marketUrl = new StringBuilder("market://details?id=");
            marketUrl.append(checkActivity.getPackageName());
            Uri parse = Uri.parse(marketUrl.toString());
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            intent.addFlags(1208483840);
            // If no app handles the market: link, the same listing opens as a web page instead.
            try {
                checkActivity.startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                StringBuilder webUrl = new StringBuilder("http://play.google.com/store/apps/details?id=");
                webUrl.append(checkActivity.getPackageName());
                checkActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(webUrl.toString())));
            }
        }
        // Finishing also runs for every action other than 1, so any button on this prompt closes
        // the activity.
        checkActivity.finish();
    }
}
