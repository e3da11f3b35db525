/*
 * Retrofit callback that opens ExoLiveActivity for a free class once its link request returns. A
 * 2xx reply with a non-empty progressive file list builds an intent from the HLS CDN url plus the
 * class's title, premiere flag, id and thumbnail, and fixed "-1" chat status and quiz id. Other
 * outcomes go to the presenter's handleErrorResponse as 404, the raw status or 500.
 */
package app.viewmodel;

import android.content.Intent;

import app.contract.ExtraEmptySpareView;
import app.ui.YoutubeClassFragment2;
import app.util.AppUtils;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.Request;
import com.tornevo.core.model.VimeoVideoRequestResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class FreeClassVideoCallback implements Callback<VimeoVideoRequestResponse> {
    public final FreeClassViewModel presenter;
    public final ExtraEmptySpareView view;
    public final FreeClassModel freeClass;

    public FreeClassVideoCallback(FreeClassViewModel presenter, ExtraEmptySpareView view, FreeClassModel freeClass) {
        this.presenter = presenter;
        this.view = view;
        this.freeClass = freeClass;
    }

    @Override
    public void onResponse(Call<VimeoVideoRequestResponse> call, Response<VimeoVideoRequestResponse> response) {
        Timber.d("fetchVideoLinks Code : " + response.raw().code());
        if (response.isSuccessful() && response.raw().code() < 300) {
            if (!AppUtils.isListEmpty(response.body().getRequest().getFiles().getProgressive())) {
                Timber.d("fetchVideoLinks Response :%s",response.body());
                Request request = response.body().getRequest();
                // The view is cast to YoutubeClassFragment2, whose context field starts the
                // activity, so this callback needs that fragment as its view.
                YoutubeClassFragment2 fragment = (YoutubeClassFragment2) view;
                Intent intent = new Intent(fragment.context, ExoLiveActivity.class);
                intent.putExtra("url", request.getFiles().getHls().getCdns().getAkfireInterconnectQuic().getUrl());
                intent.putExtra("title", freeClass.getTitle());
                intent.putExtra("isPremiere", freeClass.getIsPremiere());
                // The free class id is sent under the chat id key.
                intent.putExtra("chatID", freeClass.getId());
                intent.putExtra("image", freeClass.getThumbnail());
                intent.putExtra("chat_status", "-1");
                intent.putExtra("live_quiz_id", "-1");
                fragment.context.startActivity(intent);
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
        // Logs only the message, then reports 500 because a transport failure has no HTTP status.
        Timber.d(t.getMessage());
        presenter.handleErrorResponse(view, 500);
    }
}
