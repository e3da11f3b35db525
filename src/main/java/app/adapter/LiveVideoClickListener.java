/*
 * Handles taps on a live-class row, where the kind chosen at construction decides which action
 * runs on click. Kind 0 drives the main launch path: it refuses while a live video is already
 * playing, records the video with the adapter's streamHandler, then picks by link and flags. The
 * choices are an external Zoom link, the interactive activity, a player-choice dialog, a
 * quality-choice dialog or a direct player. Kinds 1 to 4 open PdfViewerActivity with one of two
 * PDF links, and any other kind opens LivePlayer2Activity. State is reached through the owner
 * holder's outer LiveVideoAdapter2, whose activity, dialog and clickTrigger are shared by every
 * listener of that adapter.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.tornevo.core.activity.LiveInteractiveActivity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.LiveVideoModel;
import com.reed.learning.R;

public final class LiveVideoClickListener implements View.OnClickListener {
    /**
     * Fixed for each instance: 0 means the launch path, 1 and 4 use getPdfLink2, 2 and 3 use
     * getPdfLink, and anything else opens LivePlayer2Activity.
     */
    public final int kind;
    public final LiveVideoAdapter2.LiveViewHolder owner;
    public final LiveVideoModel video;

    public LiveVideoClickListener(LiveVideoAdapter2.LiveViewHolder liveViewHolder, LiveVideoModel liveVideoModel, int i) {
        this.kind = i;
        this.owner = liveViewHolder;
        this.video = liveVideoModel;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        LiveVideoAdapter2.LiveViewHolder holder;
        LiveVideoModel model;
        LiveQualityAdapter qualityAdapter;
        switch (this.kind) {
            case 0:
                LiveVideoAdapter2.LiveViewHolder liveViewHolder = this.owner;
                LiveVideoModel video1 = this.video;
                LiveVideoAdapter2 liveVideoAdapter = liveViewHolder.outer;
                // While a live video is playing, the tap only shows a short toast (duration 0 is
                // Toast.LENGTH_SHORT) and nothing else runs.
                if (liveVideoAdapter.streamHandler.isLiveVideoPlaying()) {
                    Toast.makeText(liveVideoAdapter.activity, AppUtils.getStringRes(R.string.please_disable_screenshot), 0).show();
                    return;
                }
                // Called before any branch, so it happens on every route, including a ytFlag with
                // no matching branch.
                liveVideoAdapter.streamHandler.showLiveVideo(video1);
                // A non-empty file link containing "zoom.us" in any letter case is handed to the
                // system with ACTION_VIEW, and this takes precedence over the flags below.
                if (!AppUtils.isNullOrEmpty(video1.getFileLink()) && video1.getFileLink().toLowerCase().contains("zoom.us")) {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse(video1.getFileLink()));
                    liveVideoAdapter.activity.startActivity(intent);
                    return;
                } else if (video1.getYtFlag() == 0 && "2".equals(video1.getLiveType())) {
                    intent = new Intent(liveVideoAdapter.activity, LiveInteractiveActivity.class);
                    liveVideoAdapter.activity.startActivity(intent);
                    return;
                } else if (video1.getYtFlag() == 1) {
                    // The adapter's single dialog is reused, and setContentView replaces whatever
                    // layout a previous tap left in it.
                    liveVideoAdapter.dialog.setContentView(R.layout.select_player_layout);
                    liveVideoAdapter.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    Button button = (Button) liveVideoAdapter.dialog.findViewById(R.id.player1);
                    Button button2 = (Button) liveVideoAdapter.dialog.findViewById(R.id.player2);
                    Button button3 = (Button) liveVideoAdapter.dialog.findViewById(R.id.player3);
                    ImageView closeView = (ImageView) liveVideoAdapter.dialog.findViewById(R.id.close);
                    // 8 is View.GONE and 0 is View.VISIBLE, so the third player choice appears
                    // only when a download link exists.
                    if (AppUtils.isNullOrEmpty(video1.getDownloadLink())) {
                        button3.setVisibility(8);
                    } else {
                        button3.setVisibility(0);
                    }
                    // The three buttons share one listener class and differ only by kind 0, 1 and
                    // 2; the close view is passed in too.
                    button.setOnClickListener(new LiveVideoClickListener5(liveVideoAdapter, video1, closeView, 0));
                    button2.setOnClickListener(new LiveVideoClickListener5(liveVideoAdapter, video1, closeView, 1));
                    button3.setOnClickListener(new LiveVideoClickListener5(liveVideoAdapter, video1, closeView, 2));
                    closeView.setOnClickListener(new DismissClickListener4(liveVideoAdapter, 1));
                    liveVideoAdapter.dialog.show();
                    return;
                } else if (video1.getYtFlag() == 0) {
                    // With no stream links, the choice falls to the download link. Without one,
                    // the file link is played through openExoLiveActivity with an empty third
                    // argument and true; otherwise openStreamingActivity is used.
                    if (AppUtils.isListEmpty(video1.getLiveStreamLinks()) || video1.getLiveStreamLinks().size() <= 0) {
                        if (AppUtils.isNullOrEmpty(video1.getDownloadLink())) {
                            liveVideoAdapter.openExoLiveActivity(video1, video1.getFileLink(), "", true);
                            return;
                        } else {
                            liveVideoAdapter.openStreamingActivity(video1);
                            return;
                        }
                    } else {
                        // With stream links, the user picks a quality from a list, and
                        // LiveQualityAdapter gets the links, the video and the adapter.
                        liveVideoAdapter.dialog.setContentView(R.layout.select_quality_layout);
                        RecyclerView recyclerView = (RecyclerView) liveVideoAdapter.dialog.findViewById(R.id.qualityButtonRecycler);
                        // The close view is stored on the adapter as clickTrigger, so it is shared
                        // state that the next quality dialog overwrites.
                        liveVideoAdapter.clickTrigger = (ImageView) liveVideoAdapter.dialog.findViewById(R.id.close);
                        liveVideoAdapter.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        qualityAdapter = new LiveQualityAdapter(video1.getLiveStreamLinks(), video1, liveVideoAdapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(liveVideoAdapter.activity));
                        recyclerView.setAdapter(qualityAdapter);
                        liveVideoAdapter.clickTrigger.setOnClickListener(new DismissClickListener4(liveVideoAdapter, 0));
                        liveVideoAdapter.dialog.show();
                        return;
                    }
                } else {
                    // ytFlag values other than 0 and 1 end here, after showLiveVideo has already
                    // run.
                    return;
                }
            case 1:
                holder = this.owner;
                model = this.video;
                // Same extras as kind 4: getPdfLink2 as url, plus title and save_flag.
                intent = new Intent(holder.outer.activity, PdfViewerActivity.class);
                intent.putExtra("url", model.getPdfLink2());
                intent.putExtra("title", model.getTitle());
                intent.putExtra("save_flag", model.getSaveFlag());
                holder.outer.activity.startActivity(intent);
                return;
            case 2:
                holder = this.owner;
                model = this.video;
                // Kinds 2 and 3 send getPdfLink instead of getPdfLink2.
                intent = new Intent(holder.outer.activity, PdfViewerActivity.class);
                intent.putExtra("url", model.getPdfLink());
                intent.putExtra("title", model.getTitle());
                intent.putExtra("save_flag", model.getSaveFlag());
                holder.outer.activity.startActivity(intent);
                return;
            case 3:
                holder = this.owner;
                model = this.video;
                intent = new Intent(holder.outer.activity, PdfViewerActivity.class);
                intent.putExtra("url", model.getPdfLink());
                intent.putExtra("title", model.getTitle());
                intent.putExtra("save_flag", model.getSaveFlag());
                holder.outer.activity.startActivity(intent);
                return;
            case 4:
                holder = this.owner;
                model = this.video;
                intent = new Intent(holder.outer.activity, PdfViewerActivity.class);
                intent.putExtra("url", model.getPdfLink2());
                intent.putExtra("title", model.getTitle());
                intent.putExtra("save_flag", model.getSaveFlag());
                holder.outer.activity.startActivity(intent);
                return;
            default:
                holder = this.owner;
                model = this.video;
                // Reached by any kind outside 0 to 4.
                intent = new Intent(holder.outer.activity, LivePlayer2Activity.class);
                intent.putExtra("url", model.getFileLink());
                intent.putExtra("title", model.getTitle());
                intent.putExtra("image", model.getThumbnail());
                intent.putExtra("courseID", model.getCourseId());
                // getId is sent under both liveCourseID and classid, and getCourseId under both
                // courseID and courseId, so both key spellings carry the same values.
                intent.putExtra("liveCourseID", model.getId());
                intent.putExtra("ytFlag", model.getYtFlag());
                intent.putExtra("classid", model.getId());
                intent.putExtra("courseId", model.getCourseId());
                intent.putExtra("chat_status", model.getChatStatus());
                intent.putExtra("live_quiz_id", model.getLiveQuizId());
                holder.outer.activity.startActivity(intent);
                return;
        }
    }
}
