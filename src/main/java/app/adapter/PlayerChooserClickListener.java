/*
 * Starts a YouTube player for a recorded class when a choice in the owning PdfVideoAdapter's
 * dialog is tapped, then dismisses that dialog. Index 0 starts YoutubePlayerActivity and any other
 * index starts YoutubePlayer2Activity; both receive the same four extras taken from the
 * AllRecordYoutubeClassModel.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.AllRecordYoutubeClassModel;

import java.util.Objects;

public final class PlayerChooserClickListener implements View.OnClickListener {
    /**
     * 0 picks the first player activity; every other value picks the second.
     */
    public final int id;
    public final PdfVideoAdapter owner;
    public final AllRecordYoutubeClassModel videoDetails;

    public PlayerChooserClickListener(PdfVideoAdapter recordListDialog, AllRecordYoutubeClassModel allRecordYoutubeClassModel, int i) {
        this.id = i;
        this.owner = recordListDialog;
        this.videoDetails = allRecordYoutubeClassModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                PdfVideoAdapter dialogOwner = this.owner;
                AllRecordYoutubeClassModel videoDetails = this.videoDetails;
                Objects.requireNonNull(dialogOwner);
                Intent intent = new Intent(dialogOwner.activity, (Class<?>) YoutubePlayerActivity.class);
                // The file link goes under "videoId", is_notification is fixed to false and
                // chat_status is copied from the model.
                intent.putExtra("videoId", videoDetails.getFile_link());
                intent.putExtra("title", videoDetails.getTitle());
                intent.putExtra("is_notification", false);
                intent.putExtra("chat_status", videoDetails.getChatStatus());
                dialogOwner.activity.startActivity(intent);
                // Dismissal comes after startActivity, so the dialog closes once the launch
                // request has been sent.
                dialogOwner.dialog.dismiss();
                return;
            default:
                PdfVideoAdapter dialogOwner2 = this.owner;
                AllRecordYoutubeClassModel videoDetails2 = this.videoDetails;
                Objects.requireNonNull(dialogOwner2);
                Intent intent2 = new Intent(dialogOwner2.activity, (Class<?>) YoutubePlayer2Activity.class);
                intent2.putExtra("videoId", videoDetails2.getFile_link());
                intent2.putExtra("title", videoDetails2.getTitle());
                intent2.putExtra("is_notification", false);
                intent2.putExtra("chat_status", videoDetails2.getChatStatus());
                dialogOwner2.activity.startActivity(intent2);
                dialogOwner2.dialog.dismiss();
                return;
        }
    }
}
