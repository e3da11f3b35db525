/*
 * Retrofit callback that opens ExoLiveActivity for a live video once its link request returns. A
 * 2xx reply with progressive files starts the player. A 2xx reply without them reports 404,
 * another status reports that status, and a transport failure reports 500 to the presenter.
 */
package app.viewmodel;

import android.content.Intent;

import app.contract.SpareLogoutView;
import app.ui.BaseFragment;
import app.ui.LiveUpcomingFragment;
import app.util.AppUtils;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.Request;
import com.tornevo.core.model.VimeoVideoRequestResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class LiveVideoLinksCallback implements Callback<VimeoVideoRequestResponse> {
    public final FreeClassViewModel presenter;
    public final SpareLogoutView view;
    public final LiveVideoModel liveVideo;

    public LiveVideoLinksCallback(FreeClassViewModel presenter, SpareLogoutView view, LiveVideoModel liveVideo) {
        this.presenter = presenter;
        this.view = view;
        this.liveVideo = liveVideo;
    }

    @Override
    public void onResponse(Call<VimeoVideoRequestResponse> call, Response<VimeoVideoRequestResponse> response) {
        Timber.d("fetchVideoLinks Code : " + response.raw().code());
        if (response.isSuccessful() && response.raw().code() < 300) {
            if(!AppUtils.isListEmpty(response.body().getRequest().getFiles().getProgressive()))
            {
                Timber.d("fetchVideoLinks Response :%s",response.body());
                Request request = response.body().getRequest();
                // The view must be a LiveUpcomingFragment; its hosting activity both builds and
                // starts the intent.
                BaseFragment fragment = (LiveUpcomingFragment) view;
                Intent intent = new Intent(fragment.getActivity(), ExoLiveActivity.class);
                intent.putExtra("url", request.getFiles().getHls().getCdns().getAkfireInterconnectQuic().getUrl());
                intent.putExtra("title", liveVideo.getTitle());
                intent.putExtra("isPremiere", liveVideo.getIsPremiere());
                // The recording schedule is sent under the chat id key, and the video id under the
                // live course id key.
                intent.putExtra("chatID", liveVideo.getRecordingSchedule());
                intent.putExtra("image", liveVideo.getThumbnail());
                intent.putExtra("courseID", liveVideo.getCourseId());
                intent.putExtra("liveCourseID", liveVideo.getVideoId());
                intent.putExtra("ytFlag", liveVideo.getYtFlag());
                // The live rewind flag is sent under the seekable key. Chat status and quiz id
                // come from the model rather than fixed values.
                intent.putExtra("isVideoSeekable", liveVideo.getLiveRewindEnable());
                intent.putExtra("chat_status", liveVideo.getChatStatus());
                intent.putExtra("live_quiz_id", liveVideo.getLiveQuizId());
                fragment.getActivity().startActivity(intent);
            } else {
                // A good status with no progressive files is reported as not found.
                presenter.handleErrorResponse(view, 404);
            }
        } else {
            presenter.handleErrorResponse(view, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<VimeoVideoRequestResponse> call, Throwable t) {
        // Logs the message and reports 500, since there is no HTTP status.
        Timber.d(t.getMessage());
        presenter.handleErrorResponse(view, 500);
    }
}
