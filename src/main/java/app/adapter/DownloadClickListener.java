package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.contract.TestPositionView;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.model.AllRecordModel;

import timber.log.Timber;

/**
 * Click handling for a record row: 0 opens the download screen, 1 opens the YouTube player, any
 * other value starts a download.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final int kind;
    public final AllRecordAdapter adapter;
    public final AllRecordModel record;
    public final ImageView imageView;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AllRecordAdapter adapter = this.adapter;
                AllRecordModel record = this.record;
                ImageView imageView = this.imageView;
                TestPositionView positionView = adapter.positionView;
                if (positionView != null) {
                    // positionView is optional; the record is stored in recordHelper regardless,
                    // before the activity starts.
                    positionView.onRecordSelected(record.getId(), record.getYtFlag());
                }
                // Must run before startActivity, since the started activity has no other record
                // passed in its Intent.
                adapter.recordHelper.setSelectedRecord(record);
                // Forwards the click to the given image view so its own click handling runs too.
                imageView.callOnClick();
                adapter.context.startActivity(new Intent(adapter.context, VideoDownloadActivity.class));
                return;
            }
            case 1: {
                AllRecordAdapter adapter = this.adapter;
                AllRecordModel record = this.record;
                ImageView imageView = this.imageView;
                TestPositionView positionView = adapter.positionView;
                if (positionView != null) {
                    positionView.onRecordSelected(record.getId(), record.getYtFlag());
                }
                adapter.recordHelper.setSelectedRecord(record);
                imageView.callOnClick();
                adapter.context.startActivity(new Intent(adapter.context, CoreYoutubePlayer2Activity.class));
                return;
            }
            default: {
                AllRecordAdapter adapter = this.adapter;
                AllRecordModel record = this.record;
                ImageView imageView = this.imageView;
                Timber.d(record.toString());
                imageView.callOnClick();
                // Passes both download links with a true flag; no selection is stored on this
                // path.
                adapter.startDownload(record, record.getDownloadLink(), record.getDownloadLink2(), true);
                return;
            }
        }
    }

    public DownloadClickListener(AllRecordAdapter adapter, AllRecordModel record, ImageView imageView, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.record = record;
        this.imageView = imageView;
    }
}
