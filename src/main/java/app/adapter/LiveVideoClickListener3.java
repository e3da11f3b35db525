/*
 * Handles taps on the buttons of a live video row: the action code picks the branch, and the host
 * LiveVideoAdapter supplies the context, repository, dialog and the play and PDF helpers. Action 0
 * refuses while a live video is flagged as playing or the course must be bought. Otherwise it
 * records the video and routes it by link and ytFlag to an external app, an in-app activity, a
 * Vimeo link request, or a player or quality picker in the host's shared dialog. Actions 1 to 4
 * gate PDF opening on purchase, and any other code starts LivePlayer2Activity with the video's
 * details.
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

import com.tornevo.core.activity.LiveInteractiveActivity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.LiveVideoModel;
import com.reed.learning.R;

import app.api.AppApiService;
import retrofit2.converter.gson.GsonConverterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import timber.log.Timber;
import app.ui.LiveUpcomingFragment;
import app.util.AppUtils;
import app.viewmodel.FreeClassViewModel;
import app.viewmodel.LiveVideoLinksCallback;
import retrofit2.Retrofit;

import java.util.Objects;

public final class LiveVideoClickListener3 implements View.OnClickListener {
    // Selects which of the item's buttons this listener serves
    public final int action;
    public final LiveVideoAdapter host;
    public final LiveVideoModel video;

    public LiveVideoClickListener3(LiveVideoAdapter host, LiveVideoModel video, int action) {
        this.action = action;
        this.host = host;
        this.video = video;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // This check comes before the purchase check, so a playing video blocks the tap
                // with the please_disable_screenshot message even for a bought course.
                if (host.recordRepository.isLiveVideoPlaying()) {
                    Toast.makeText(host.context, AppUtils.getStringRes(R.string.please_disable_screenshot), 0).show();
                } else if (host.isPurchaseRequired(video)) {
                    Toast.makeText(host.context, "You have to purchase the course to view this video", 0).show();
                } else {
                    // The video goes to the repository before any routing, so it is recorded even
                    // when the branch below only opens a dialog or opens nothing.
                    host.recordRepository.showLiveVideo(video);
                    // A Zoom link wins over every ytFlag branch; lowercasing first makes the match
                    // ignore case, and the link opens through an ACTION_VIEW intent for whatever
                    // app handles it.
                    if (!AppUtils.isNullOrEmpty(video.getFileLink()) && video.getFileLink().toLowerCase().contains("zoom.us")) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(video.getFileLink()));
                        host.context.startActivity(intent);
                    } else if (video.getYtFlag() == 0 && "2".equals(video.getLiveType())) {
                        host.context.startActivity(new Intent(host.context, LiveInteractiveActivity.class));
                    } else if (video.getYtFlag() == 2 && video.getFileLink().contains("vimeo.com")) {
                        Timber.d(video.toString());
                        Timber.d(video.toString());
                        Timber.d(video.getFileLink());
                        // Links containing "event" open in WebViewActivity with rotation allowed,
                        // instead of being fetched as video links.
                        if (video.getFileLink().contains("event")) {
                            Intent intent = new Intent(host.context, WebViewActivity.class);
                            intent.putExtra("url", video.getFileLink());
                            intent.putExtra("is_notification", false);
                            intent.putExtra("rotate", true);
                            host.context.startActivity(intent);
                        } else {
                            // The host's listener must be a LiveUpcomingFragment, otherwise this
                            // cast throws ClassCastException.
                            LiveUpcomingFragment fragment = (LiveUpcomingFragment) host.listener;
                            FreeClassViewModel viewModel = fragment.liveViewModel;
                            Objects.requireNonNull(viewModel);
                            Timber.d("fetchVideoLinks");
                            if (AppUtils.isNetworkAvailable(viewModel.application)) {
                                String fileLink = video.getFileLink();
                                GsonBuilder parserBuilder = new GsonBuilder();
                                parserBuilder.setLenient();
                                Gson parser = parserBuilder.create();
                                // Retrofit requires a base URL that ends in "/", so one is
                                // appended; the video link itself becomes the base the API request
                                // resolves against.
                                String baseUrl = fileLink + "/";
                                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                                retrofitBuilder.baseUrl(baseUrl);
                                GsonConverterFactory converterFactory = GsonConverterFactory.create(parser);
                                retrofitBuilder.addConverterFactory(converterFactory);
                                // The request runs asynchronously, and LiveVideoLinksCallback
                                // receives the view model, fragment and video to handle the reply.
                                retrofitBuilder.build().create(AppApiService.class).getVimeoVideoRequest().enqueue(new LiveVideoLinksCallback(viewModel, fragment, video));
                            } else {
                                // Without a network no request is made, and the fragment is sent
                                // error code 1001 instead.
                                viewModel.handleError(fragment, 1001);
                            }
                        }
                    } else if (video.getYtFlag() == 1) {
                        // Lets the user pick one of the players
                        host.dialog.setContentView(R.layout.select_player_layout);
                        // setContentView replaces whatever the shared host dialog showed last, so
                        // the player and quality pickers reuse one dialog.
                        host.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        Button player1 = (Button) host.dialog.findViewById(R.id.player1);
                        Button player2 = (Button) host.dialog.findViewById(R.id.player2);
                        Button player3 = (Button) host.dialog.findViewById(R.id.player3);
                        // The third player is offered only when the video has a download link.
                        if (AppUtils.isNullOrEmpty(video.getDownloadLink())) {
                            player3.setVisibility(8);
                        } else {
                            player3.setVisibility(0);
                        }
                        ImageView close = (ImageView) host.dialog.findViewById(R.id.close);
                        // Each player button gets its index 0, 1 or 2 and the close view, so one
                        // listener class serves all three.
                        player1.setOnClickListener(new LiveVideoClickListener4(host, video, close, 0));
                        player2.setOnClickListener(new LiveVideoClickListener4(host, video, close, 1));
                        player3.setOnClickListener(new LiveVideoClickListener4(host, video, close, 2));
                        close.setOnClickListener(new DismissClickListener3(host, 0));
                        host.dialog.show();
                    } else if (video.getYtFlag() == 0) {
                        // The size check repeats the emptiness test; both must pass before the
                        // quality list is shown.
                        if (!AppUtils.isListEmpty(video.getLiveStreamLinks()) && video.getLiveStreamLinks().size() > 0) {
                            // Lets the user pick the stream quality
                            host.dialog.setContentView(R.layout.select_quality_layout);
                            RecyclerView qualityRecycler = (RecyclerView) host.dialog.findViewById(R.id.qualityButtonRecycler);
                            // The close icon is stored on the host rather than locally, so it
                            // stays reachable after this method returns.
                            host.playButton = (ImageView) host.dialog.findViewById(R.id.close);
                            host.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            LiveQualityAdapter qualityAdapter = new LiveQualityAdapter(video.getLiveStreamLinks(), video, host);
                            qualityRecycler.setLayoutManager(new LinearLayoutManager(host.context));
                            qualityRecycler.setAdapter(qualityAdapter);
                            host.playButton.setOnClickListener(new DismissClickListener3(host, 1));
                            host.dialog.show();
                        } else if (AppUtils.isNullOrEmpty(video.getDownloadLink())) {
                            // With no stream links and no download link, the file link plays
                            // directly through the host; a download link sends the video to
                            // playWithDownloadLink instead.
                            host.playVideo(video, video.getFileLink(), "", true);
                        } else {
                            host.playWithDownloadLink(video);
                        }
                    }
                }
                return;
            case 1:
                // Actions 1 and 4 call openPdf while 2 and 3 call viewPdf; every one of them shows
                // the same purchase message when the course is not bought.
                if (host.isPurchaseRequired(video)) {
                    Toast.makeText(host.context, "You have to purchase the course to view this PDF", 0).show();
                } else {
                    host.openPdf(video);
                }
                return;
            case 2:
                if (host.isPurchaseRequired(video)) {
                    Toast.makeText(host.context, "You have to purchase the course to view this PDF", 0).show();
                } else {
                    host.viewPdf(video);
                }
                return;
            case 3:
                if (host.isPurchaseRequired(video)) {
                    Toast.makeText(host.context, "You have to purchase the course to view this PDF", 0).show();
                } else {
                    host.viewPdf(video);
                }
                return;
            case 4:
                if (host.isPurchaseRequired(video)) {
                    Toast.makeText(host.context, "You have to purchase the course to view this PDF", 0).show();
                } else {
                    host.openPdf(video);
                }
                return;
            default:
                // Any action code outside 0 to 4 lands here; the null check throws before the
                // intent is built if host is missing.
                Objects.requireNonNull(host);
                Intent intent = new Intent(host.context, LivePlayer2Activity.class);
                // Each extra copies one field of the video under a fixed key, so renaming a key
                // changes what LivePlayer2Activity receives.
                intent.putExtra("url", video.getFileLink());
                intent.putExtra("title", video.getTitle());
                intent.putExtra("courseID", video.getCourseId());
                intent.putExtra("liveCourseID", video.getVideoId());
                intent.putExtra("ytFlag", video.getYtFlag());
                intent.putExtra("image", video.getThumbnail());
                intent.putExtra("classid", video.getId());
                intent.putExtra("chat_status", video.getChatStatus());
                intent.putExtra("live_quiz_id", video.getLiveQuizId());
                host.context.startActivity(intent);
                return;
        }
    }
}
