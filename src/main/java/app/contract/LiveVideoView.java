/*
 * Screen contract for a live video. It shows the video, reports a played record, and answers
 * whether playback is running.
 */
package app.contract;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveVideoModel;

public interface LiveVideoView extends BaseView {
    void showLiveVideo(LiveVideoModel liveVideo);

    void onRecordPlayed(AllRecordModel allRecordModel);

    boolean isLiveVideoPlaying();
}
