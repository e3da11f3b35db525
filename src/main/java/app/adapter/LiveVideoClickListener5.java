/*
 * Handles clicks on a live video row, with the constructor's kind choosing the action. Kinds 0 and
 * 1 build an intent for one of two player activities, carrying the same video extras in both. Each
 * then calls the thumbnail view's click handling and starts the player from the adapter's
 * activity. Any other kind asks the adapter to open its streaming screen for the video and then
 * clicks the thumbnail. In every branch, whatever click listener the thumbnail has runs as part of
 * this click.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.model.LiveVideoModel;

public final class LiveVideoClickListener5 implements View.OnClickListener {
    /**
     * Selects the branch: 0 starts LivePlayer1Activity, 1 starts LivePlayer2Activity, and any
     * other value calls openStreamingActivity.
     */
    public final int kind;
    public final LiveVideoAdapter2 owner;
    public final ImageView thumbnail;
    public final LiveVideoModel video;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LiveVideoAdapter2 liveVideoAdapter2 = this.owner;
                LiveVideoModel liveVideoModel = this.video;
                ImageView imageView = this.thumbnail;
                liveVideoAdapter2.getClass();
                Intent intent = new Intent(liveVideoAdapter2.activity, (Class<?>) LivePlayer1Activity.class);
                intent.putExtra("url", liveVideoModel.getFileLink());
                intent.putExtra("title", liveVideoModel.getTitle());
                // Extra keys are case-sensitive, so "courseID" and "courseId" are two separate
                // entries, both holding getCourseId. Likewise getId is stored under both
                // "liveCourseID" and "classid".
                intent.putExtra("courseID", liveVideoModel.getCourseId());
                intent.putExtra("liveCourseID", liveVideoModel.getId());
                intent.putExtra("ytFlag", liveVideoModel.getYtFlag());
                intent.putExtra("image", liveVideoModel.getThumbnail());
                intent.putExtra("classid", liveVideoModel.getId());
                intent.putExtra("courseId", liveVideoModel.getCourseId());
                intent.putExtra("chat_status", liveVideoModel.getChatStatus());
                intent.putExtra("live_quiz_id", liveVideoModel.getLiveQuizId());
                // callOnClick runs the thumbnail's listener directly and synchronously, so its
                // work happens before the player activity is started.
                imageView.callOnClick();
                liveVideoAdapter2.activity.startActivity(intent);
                break;
            case 1:
                LiveVideoAdapter2 liveVideoAdapter22 = this.owner;
                LiveVideoModel liveVideoModel2 = this.video;
                ImageView imageView2 = this.thumbnail;
                liveVideoAdapter22.getClass();
                Intent intent2 = new Intent(liveVideoAdapter22.activity, (Class<?>) LivePlayer2Activity.class);
                // Same extras as kind 0 in a different order. Bundle entries are keyed, so the
                // order has no effect on what the player receives.
                intent2.putExtra("url", liveVideoModel2.getFileLink());
                intent2.putExtra("title", liveVideoModel2.getTitle());
                intent2.putExtra("image", liveVideoModel2.getThumbnail());
                intent2.putExtra("courseID", liveVideoModel2.getCourseId());
                intent2.putExtra("liveCourseID", liveVideoModel2.getId());
                intent2.putExtra("ytFlag", liveVideoModel2.getYtFlag());
                intent2.putExtra("classid", liveVideoModel2.getId());
                intent2.putExtra("courseId", liveVideoModel2.getCourseId());
                intent2.putExtra("chat_status", liveVideoModel2.getChatStatus());
                intent2.putExtra("live_quiz_id", liveVideoModel2.getLiveQuizId());
                imageView2.callOnClick();
                liveVideoAdapter22.activity.startActivity(intent2);
                break;
            default:
                LiveVideoAdapter2 liveVideoAdapter23 = this.owner;
                LiveVideoModel liveVideoModel3 = this.video;
                ImageView imageView3 = this.thumbnail;
                // In this branch the streaming screen is requested first and the thumbnail click
                // runs after it, the reverse of the other two branches.
                liveVideoAdapter23.openStreamingActivity(liveVideoModel3);
                imageView3.callOnClick();
                break;
        }
    }

    public LiveVideoClickListener5(LiveVideoAdapter2 liveVideoAdapter2, LiveVideoModel liveVideoModel, ImageView imageView, int kind) {
        this.kind = kind;
        this.owner = liveVideoAdapter2;
        this.video = liveVideoModel;
        this.thumbnail = imageView;
    }
}
