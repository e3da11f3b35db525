/*
 * Handles taps in a live-class row, with the action code fixed at construction choosing what
 * opens. Action 0 decides how to play the class: a recorded class opens a quality picker or the
 * streaming screen, and a live one with stream links opens a live quality picker. Failing both, it
 * opens a meeting link or the adapter's live screen. Other codes open a PDF viewer on one of two
 * links. Both quality pickers reuse the adapter's shared dialog and its close-button field,
 * replacing their content on each tap.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.QualityModel;
import com.reed.learning.R;
import timber.log.Timber;

import java.util.List;

public final class LiveVideoClickListener2 implements View.OnClickListener {
    /**
     * 0 plays the class; 2 and 3 open the first PDF link, while 1 and any value other than 0 to 3
     * open the second.
     */
    public final int action;
    public final LiveVideoAdapter4.LiveViewHolder owner;
    public final LiveVideoModel video;

    public LiveVideoClickListener2(LiveVideoAdapter4.LiveViewHolder owner, LiveVideoModel video, int action) {
        this.action = action;
        this.owner = owner;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                if ("3".equals(this.video.getLiveStatus())) {
                    // Recorded class: pick a quality if several download links exist
                    LiveVideoAdapter4 adapter = this.owner.adapter;
                    List<QualityModel> downloadLinks = this.video.getDownloadLinks();
                    if (downloadLinks != null && !downloadLinks.isEmpty()) {
                        // setContentView replaces whatever the shared dialog showed before, and
                        // the close button is looked up again because that content was just
                        // rebuilt.
                        adapter.dialog.setContentView(R.layout.select_quality_layout);
                        RecyclerView recycler = (RecyclerView) adapter.dialog.findViewById(R.id.qualityButtonRecycler);
                        adapter.liveButton = (ImageView) adapter.dialog.findViewById(R.id.close);
                        adapter.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        QualityAdapter2 qualityAdapter = new QualityAdapter2(downloadLinks, this.video, adapter);
                        recycler.setLayoutManager(new LinearLayoutManager(adapter.context));
                        recycler.setAdapter(qualityAdapter);
                        adapter.liveButton.setOnClickListener(new DialogCloseListener(adapter, 1));
                        adapter.dialog.show();
                    } else {
                        // With a null or empty quality list, the single download link plays in
                        // StreamingActivity: "url" and "video" both carry it, "url2" carries the
                        // second link, and "youtube" carries the thumbnail value.
                        Timber.d(this.video.toString());
                        Intent intent = new Intent(adapter.context, StreamingActivity.class);
                        intent.putExtra("url", this.video.getDownloadLink());
                        intent.putExtra("id", this.video.getId());
                        intent.putExtra("url2", this.video.getDownloadLink2());
                        intent.putExtra("quizTitleId", this.video.getQuizTitleId());
                        intent.putExtra("video", this.video.getDownloadLink());
                        intent.putExtra("title", this.video.getTitle());
                        intent.putExtra("youtube", this.video.getThumbnail());
                        intent.putExtra("chat_status", this.video.getChatStatus());
                        intent.putExtra("specialClass", true);
                        intent.putExtra("specialCourseModel", this.video.getSpecialCourse());
                        adapter.context.startActivity(intent);
                    }
                } else if (!AppUtils.isListEmpty(this.video.getLiveStreamLinks()) && this.video.getLiveStreamLinks().size() > 0) {
                    LiveVideoAdapter4 adapter = this.owner.adapter;
                    adapter.dialog.setContentView(R.layout.select_quality_layout);
                    RecyclerView recycler = (RecyclerView) adapter.dialog.findViewById(R.id.qualityButtonRecycler);
                    adapter.liveButton = (ImageView) adapter.dialog.findViewById(R.id.close);
                    adapter.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    LiveQualityAdapter liveQualityAdapter = new LiveQualityAdapter(this.video.getLiveStreamLinks(), this.video, adapter);
                    recycler.setLayoutManager(new LinearLayoutManager(adapter.context));
                    recycler.setAdapter(liveQualityAdapter);
                    adapter.liveButton.setOnClickListener(new DialogCloseListener(adapter, 0));
                    adapter.dialog.show();
                } else {
                    LiveVideoAdapter4 adapter = this.owner.adapter;
                    // A non-empty meeting id is parsed as a URI and opened with ACTION_VIEW by
                    // whichever app handles it; startActivity throws ActivityNotFoundException if
                    // no app can.
                    if (!AppUtils.isNullOrEmpty(this.video.getMeetingId())) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.video.getMeetingId()));
                        adapter.activity.startActivity(intent);
                    } else {
                        // Fallback when there are no stream links and no meeting id: the adapter's
                        // live screen gets the file link, an empty string and true.
                        adapter.openLiveActivity(this.video, this.video.getFileLink(), "", true);
                    }
                }
                return;
            }
            case 1: {
                // Each PDF branch passes the link, title and save flag, and starts the viewer from
                // the adapter's context rather than the tapped view's.
                Intent intent = new Intent(this.owner.adapter.context, PdfViewerActivity.class);
                intent.putExtra("url", this.video.getPdfLink2());
                intent.putExtra("title", this.video.getTitle());
                intent.putExtra("save_flag", this.video.getSaveFlag());
                this.owner.adapter.context.startActivity(intent);
                return;
            }
            case 2: {
                Intent intent = new Intent(this.owner.adapter.context, PdfViewerActivity.class);
                intent.putExtra("url", this.video.getPdfLink());
                intent.putExtra("title", this.video.getTitle());
                intent.putExtra("save_flag", this.video.getSaveFlag());
                this.owner.adapter.context.startActivity(intent);
                return;
            }
            case 3: {
                Intent intent = new Intent(this.owner.adapter.context, PdfViewerActivity.class);
                intent.putExtra("url", this.video.getPdfLink());
                intent.putExtra("title", this.video.getTitle());
                intent.putExtra("save_flag", this.video.getSaveFlag());
                this.owner.adapter.context.startActivity(intent);
                return;
            }
            default: {
                Intent intent = new Intent(this.owner.adapter.context, PdfViewerActivity.class);
                intent.putExtra("url", this.video.getPdfLink2());
                intent.putExtra("title", this.video.getTitle());
                intent.putExtra("save_flag", this.video.getSaveFlag());
                this.owner.adapter.context.startActivity(intent);
                return;
            }
        }
    }
}
