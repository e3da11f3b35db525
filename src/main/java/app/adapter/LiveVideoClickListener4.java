/*
 * Handles a click on a live video entry of LiveVideoAdapter in one of three ways, chosen by
 * actionId. Values 0 and 1 build an Intent for LivePlayer1Activity or LivePlayer2Activity, fill it
 * with the same nine extras from the LiveVideoModel, fire the thumbnail's own click and start the
 * player from the adapter's activity. Any other value passes the video to the adapter's
 * openStreaming and then fires the thumbnail click. All fields are fixed at construction, so an
 * instance always performs the same action on the same video.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.model.LiveVideoModel;

import java.util.Objects;

public final class LiveVideoClickListener4 implements View.OnClickListener {
    public final LiveVideoAdapter adapter;
    /**
     * 0 opens LivePlayer1Activity, 1 opens LivePlayer2Activity, and any other value streams
     * through the adapter.
     */
    public final int actionId;
    public final ImageView thumbnail;
    public final LiveVideoModel video;

    public LiveVideoClickListener4(LiveVideoAdapter liveVideoAdapter, LiveVideoModel liveVideoModel, ImageView imageView, int i2) {
        this.actionId = i2;
        this.adapter = liveVideoAdapter;
        this.video = liveVideoModel;
        this.thumbnail = imageView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                LiveVideoAdapter liveAdapter = this.adapter;
                LiveVideoModel live = this.video;
                ImageView thumbnail = this.thumbnail;
                // Fails fast with a NullPointerException if the adapter is null, before its
                // activity field is read.
                Objects.requireNonNull(liveAdapter);
                Intent intent = new Intent(liveAdapter.activity, LivePlayer1Activity.class);
                // Extras are stored under these literal keys, which mix styles such as courseID,
                // classid and chat_status; a reader must use exactly the same spelling and case.
                intent.putExtra("url", live.getFileLink());
                intent.putExtra("courseID", live.getCourseId());
                intent.putExtra("liveCourseID", live.getVideoId());
                intent.putExtra("ytFlag", live.getYtFlag());
                intent.putExtra("title", live.getTitle());
                intent.putExtra("image", live.getThumbnail());
                intent.putExtra("classid", live.getId());
                intent.putExtra("chat_status", live.getChatStatus());
                intent.putExtra("live_quiz_id", live.getLiveQuizId());
                // callOnClick runs the thumbnail's own OnClickListener, if one is set, before the
                // player starts. With no listener it does nothing.
                thumbnail.callOnClick();
                liveAdapter.activity.startActivity(intent);
                break;
            case 1:
                LiveVideoAdapter liveAdapter2 = this.adapter;
                LiveVideoModel live2 = this.video;
                ImageView thumbnail2 = this.thumbnail;
                Objects.requireNonNull(liveAdapter2);
                // Takes the same nine extras as case 0; only the target activity class differs.
                Intent intent2 = new Intent(liveAdapter2.activity, LivePlayer2Activity.class);
                intent2.putExtra("url", live2.getFileLink());
                intent2.putExtra("courseID", live2.getCourseId());
                intent2.putExtra("liveCourseID", live2.getVideoId());
                intent2.putExtra("ytFlag", live2.getYtFlag());
                intent2.putExtra("title", live2.getTitle());
                intent2.putExtra("image", live2.getThumbnail());
                intent2.putExtra("classid", live2.getId());
                intent2.putExtra("chat_status", live2.getChatStatus());
                intent2.putExtra("live_quiz_id", live2.getLiveQuizId());
                thumbnail2.callOnClick();
                liveAdapter2.activity.startActivity(intent2);
                break;
            default:
                LiveVideoAdapter liveAdapter3 = this.adapter;
                LiveVideoModel live3 = this.video;
                ImageView thumbnail3 = this.thumbnail;
                // Here the adapter opens the stream first and the thumbnail click runs afterwards,
                // the reverse of the order in the other two cases.
                liveAdapter3.openStreaming(live3);
                thumbnail3.callOnClick();
                break;
        }
    }
}
