/*
 * Handles taps on a record row for three actions chosen by kind. Kinds 0 and 1 report the
 * selection, ask the adapter's action listener to open the record, fire the row image's own click,
 * then start either the download screen (0) or the YouTube player screen (1). Any other kind logs
 * the record and streams it through the adapter using both of its download links.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.contract.TestPositionView;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.model.AllRecordModel;

import timber.log.Timber;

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
                // The event listener is optional and skipped when null; actionListener and
                // activity are used without a check, so they must be set.
                TestPositionView positionView = adapter.eventListener;
                if (positionView != null) {
                    positionView.onTestSelected(record.getId(), record.getYtFlag());
                }
                adapter.actionListener.openPlayer(record);
                // callOnClick runs the image view's own click listener, if it has one, before the
                // new screen starts.
                imageView.callOnClick();
                adapter.activity.startActivity(new Intent(adapter.activity, VideoDownloadActivity.class));
                return;
            }
            case 1: {
                AllRecordAdapter adapter = this.adapter;
                AllRecordModel record = this.record;
                ImageView imageView = this.imageView;
                TestPositionView positionView = adapter.eventListener;
                if (positionView != null) {
                    positionView.onTestSelected(record.getId(), record.getYtFlag());
                }
                adapter.actionListener.openPlayer(record);
                imageView.callOnClick();
                adapter.activity.startActivity(new Intent(adapter.activity, CoreYoutubePlayer2Activity.class));
                return;
            }
            // Every kind other than 0 and 1 lands here.
            default: {
                AllRecordAdapter adapter = this.adapter;
                AllRecordModel record = this.record;
                ImageView imageView = this.imageView;
                Timber.d(record.toString());
                imageView.callOnClick();
                // Passes both download links and true to playStream; unlike the other branches, no
                // activity is started here.
                adapter.playStream(record, record.getDownloadLink(), record.getDownloadLink2(), true);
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
