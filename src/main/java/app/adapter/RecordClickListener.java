/*
 * Handles the clicks on a recorded class row, choosing the action by the type given at
 * construction. Type 0 plays the video by one of three routes. If the listener is set and the file
 * link contains the checked video-host string, the link either opens in WebViewActivity or goes to
 * the listener. Otherwise a non-empty download link goes to the listener and StreamingActivity is
 * started. Failing both, a player chooser dialog is shown. The other types pass the record to one
 * of the adapter's two static PDF openers.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.reed.learning.R;

import java.util.Objects;

import app.util.AppUtils;
import timber.log.Timber;

public final class RecordClickListener implements View.OnClickListener {

    /**
     * 0 plays the video, 1 and 3 call openPdfLink, and 2 and every other value call openPdfLink2.
     */
    public final int type;
    public final PdfVideoAdapter.VideoViewHolder holder;
    public final AllRecordYoutubeClassModel record;

    public RecordClickListener(PdfVideoAdapter.VideoViewHolder videoViewHolder, AllRecordYoutubeClassModel allRecordYoutubeClassModel, int i) {
        this.type = i;
        this.holder = videoViewHolder;
        this.record = allRecordYoutubeClassModel;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                PdfVideoAdapter.VideoViewHolder videoViewHolder = this.holder;
                AllRecordYoutubeClassModel allRecordYoutubeClassModel = this.record;
                // All three conditions must hold for this route: a listener, a file link that
                // AppUtils.isNull does not reject, and the host string in that link. Otherwise
                // control falls to the download-link check.
                if (videoViewHolder.adapter.listener != null && !AppUtils.isNull(allRecordYoutubeClassModel.getFile_link()) && allRecordYoutubeClassModel.getFile_link().contains("vimeo.com")) {
                    final PdfVideoAdapter pdfVideoAdapter = videoViewHolder.adapter;
                    Objects.requireNonNull(pdfVideoAdapter);
                    // Links containing "event" bypass the listener and open in WebViewActivity
                    // with the url and two flags: is_notification false and rotate true.
                    if (allRecordYoutubeClassModel.getFile_link().contains("event")) {
                        Intent intent = new Intent(pdfVideoAdapter.activity, WebViewActivity.class);
                        intent.putExtra("url", allRecordYoutubeClassModel.getFile_link());
                        intent.putExtra("is_notification", false);
                        intent.putExtra("rotate", true);
                        pdfVideoAdapter.activity.startActivity(intent);
                        return;
                    }
                    pdfVideoAdapter.listener.onYoutubeClassSelected(allRecordYoutubeClassModel);
                    return;
                } else if (allRecordYoutubeClassModel.getDownload_link() != null && !allRecordYoutubeClassModel.getDownload_link().isEmpty()) {
                    final PdfVideoAdapter pdfVideoAdapter2 = videoViewHolder.adapter;
                    Objects.requireNonNull(pdfVideoAdapter2);
                    Timber.d("openPlayer3 : " + allRecordYoutubeClassModel.getDownload_link());
                    // The record is handed to the listener before StreamingActivity starts. The
                    // model is built with the download link, an empty string and the record's
                    // thumbnail.
                    pdfVideoAdapter2.listener.onYoutubeRecordSelected(new AllRecordModel(allRecordYoutubeClassModel, allRecordYoutubeClassModel.getDownload_link(), "", allRecordYoutubeClassModel.getThumbnail()));
                    pdfVideoAdapter2.activity.startActivity(new Intent(pdfVideoAdapter2.activity, StreamingActivity.class));
                    return;
                } else {
                    final PdfVideoAdapter pdfVideoAdapter3 = videoViewHolder.adapter;
                    // The adapter's shared dialog is reused. Its content is replaced on each tap
                    // before the buttons are looked up, so the views found belong to
                    // select_player_layout.
                    pdfVideoAdapter3.dialog.setContentView(R.layout.select_player_layout);
                    pdfVideoAdapter3.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    final Button button = (Button) pdfVideoAdapter3.dialog.findViewById(R.id.player1);
                    final Button button2 = (Button) pdfVideoAdapter3.dialog.findViewById(R.id.player2);
                    Button button3 = (Button) pdfVideoAdapter3.dialog.findViewById(R.id.player3);
                    final ImageView imageView = (ImageView) pdfVideoAdapter3.dialog.findViewById(R.id.close);
                    // 8 is View.GONE, so the third player button is hidden and takes no space.
                    button3.setVisibility(8);
                    // The two player buttons share one listener class and differ only by type 0 or
                    // 1.
                    button.setOnClickListener(new PlayerChooserClickListener(pdfVideoAdapter3, allRecordYoutubeClassModel, 0));
                    button2.setOnClickListener(new PlayerChooserClickListener(pdfVideoAdapter3, allRecordYoutubeClassModel, 1));
                    imageView.setOnClickListener(new com.amplifyframework.devmenu.a_2(pdfVideoAdapter3));
                    pdfVideoAdapter3.dialog.show();
                    return;
                }
            case 1:
                PdfVideoAdapter.VideoViewHolder videoViewHolder2 = this.holder;
                AllRecordYoutubeClassModel allRecordYoutubeClassModel2 = this.record;
                PdfVideoAdapter.openPdfLink(videoViewHolder2.adapter, allRecordYoutubeClassModel2);
                return;
            case 2:
                PdfVideoAdapter.VideoViewHolder videoViewHolder3 = this.holder;
                AllRecordYoutubeClassModel allRecordYoutubeClassModel3 = this.record;
                PdfVideoAdapter.openPdfLink2(videoViewHolder3.adapter, allRecordYoutubeClassModel3);
                return;
            case 3:
                PdfVideoAdapter.VideoViewHolder videoViewHolder4 = this.holder;
                AllRecordYoutubeClassModel allRecordYoutubeClassModel4 = this.record;
                PdfVideoAdapter.openPdfLink(videoViewHolder4.adapter, allRecordYoutubeClassModel4);
                return;
            default:
                PdfVideoAdapter.VideoViewHolder videoViewHolder5 = this.holder;
                AllRecordYoutubeClassModel allRecordYoutubeClassModel5 = this.record;
                PdfVideoAdapter.openPdfLink2(videoViewHolder5.adapter, allRecordYoutubeClassModel5);
                return;
        }
    }
}
