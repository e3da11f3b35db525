/*
 * Serves the recorded-video player. It turns an HLS master playlist into a list of selectable
 * qualities for the adapter, records video views on the server, opens the quiz linked to a
 * recording, and keeps the selected video and configuration as JSON in preferences. View updates
 * use the default api unless a SELECTED_STACK preference was stored, in which case createApi
 * builds the client from it. Offline calls to loadStreamQualities and updateVideoViews return
 * without touching the view.
 */
package app.viewmodel;

import android.app.Application;

import app.adapter.AllRecordAdapter;
import app.contract.BaseView;
import app.contract.ItemListener;
import app.util.AppUtils;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.HlsConstants;
import com.tornevo.core.model.HlsQualityModel;
import com.tornevo.core.model.StatusResponseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class StreamViewModel extends BaseViewModel {
    /**
     * Read once in the constructor, so a stack stored later is not seen by this instance. An empty
     * value means the default api is used.
     */
    public final String selectedStack;

    public StreamViewModel(Application application) {
        super(application);
        this.selectedStack = this.prefs.getString("SELECTED_STACK", "");
    }

    /**
     * itemListener must be an AllRecordAdapter, since every outcome casts it to deliver the
     * quality list or null.
     */
    public void loadStreamQualities(final String playlistUrl, final ItemListener itemListener, final BaseView baseView) {
        if (AppUtils.isNetworkAvailable(this.application)) {
            baseView.showProgress();
            this.primaryApi.getRawResponse(playlistUrl + "").enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    int missingResolution;
                    // Both callbacks call showNoInternet on the view first, whatever the result.
                    baseView.showNoInternet();
                    if (response.isSuccessful()) {
                        try {
                            String playlist = response.body();
                            ArrayList resolutions = new ArrayList();
                            // Each comma-separated piece that mentions RESOLUTION yields one
                            // resolution string, in playlist order.
                            for (String part : playlist.split(",")) {
                                if (part.contains("RESOLUTION")) {
                                    resolutions.add(part.split("=")[1].split("")[1]);
                                }
                            }
                            ArrayList qualities = new ArrayList();
                            ArrayList urls = new ArrayList();
                            Matcher matcher = Pattern.compile("", 42).matcher(playlist);
                            while (matcher.find()) {
                                urls.add(playlist.substring(matcher.start(1), matcher.end()));
                            }
                            // Stream URLs and resolutions are paired by index. When there is
                            // exactly one more URL than resolutions, the extra URL gets resolution
                            // 0. With a larger surplus, the URLs past the resolution count are
                            // dropped.
                            for (int i = 0; i < urls.size(); i++) {
                                if (i < resolutions.size()) {
                                    // Integer.parseInt throws on a non-numeric resolution. That
                                    // lands in the catch, which hands null to the adapter.
                                    qualities.add(new HlsQualityModel((String) urls.get(i), Integer.parseInt((String) resolutions.get(i))));
                                } else if (urls.size() - resolutions.size() == 1) {
                                    qualities.add(new HlsQualityModel((String) urls.get(i), 0));
                                }
                            }
                            // Sorting in ascending order puts a 0 entry first, so it stays at
                            // index 0 through the relabelling below.
                            Collections.sort(qualities, Comparator.comparing(HlsQualityModel::getRes));
                            Timber.d("Original Resolution - %s", qualities.toString());
                            for (int i = 0; i < qualities.size(); i++) {
                                // Each non-zero resolution is replaced by the RESOLUTION_LIST
                                // value at its sorted position, so labels follow rank rather than
                                // the playlist numbers. Having more entries than that list holds
                                // would throw and end in the catch.
                                if (((HlsQualityModel) qualities.get(i)).getRes() != 0) {
                                    ((HlsQualityModel) qualities.get(i)).setRes(HlsConstants.INSTANCE.getRESOLUTION_LIST().get(i));
                                }
                            }
                            // missingResolution becomes 1 as soon as any entry still has
                            // resolution 0, and is 0 otherwise.
                            Iterator it = qualities.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    missingResolution = 0;
                                    break;
                                } else if (((HlsQualityModel) it.next()).getRes() == 0) {
                                    missingResolution = 1;
                                    break;
                                }
                            }
                            // Fill up the missing higher resolutions with the URL of the last stream
                            if (missingResolution != 0) {
                                // Padding copies the URL of the last, highest entry. With a zero
                                // entry, 5 items gain a 720 copy and 4 items gain 480 and 720
                                // copies. Without one, 4 items gain 720 and 3 items gain 480 and
                                // 720. Other sizes are left unpadded.
                                if (qualities.size() == 5) {
                                    qualities.add(new HlsQualityModel(((HlsQualityModel) qualities.get(4)).getUrl(), 720));
                                } else if (qualities.size() == 4) {
                                    String url = ((HlsQualityModel) qualities.get(3)).getUrl();
                                    qualities.add(new HlsQualityModel(url, 480));
                                    qualities.add(new HlsQualityModel(url, 720));
                                }
                            } else if (qualities.size() == 4) {
                                qualities.add(new HlsQualityModel(((HlsQualityModel) qualities.get(3)).getUrl(), 720));
                            } else if (qualities.size() == 3) {
                                String url = ((HlsQualityModel) qualities.get(2)).getUrl();
                                qualities.add(new HlsQualityModel(url, 480));
                                qualities.add(new HlsQualityModel(url, 720));
                            }
                            // Reversing puts the highest resolution first for the adapter.
                            Collections.reverse(qualities);
                            Timber.d("Custom Resolution - %s", qualities.toString());
                            ((AllRecordAdapter) itemListener).showHlsQualities(qualities);
                        } catch (Exception e) {
                            ((AllRecordAdapter) itemListener).showHlsQualities(null);
                            e.printStackTrace();
                        }
                    } else {
                        ((AllRecordAdapter) itemListener).showHlsQualities(null);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A transport failure gives the adapter null, the same signal as a non-2xx
                    // reply or a parsing error.
                    baseView.showNoInternet();
                    ((AllRecordAdapter) itemListener).showHlsQualities(null);
                    Timber.e(t);
                }
            });
        }
    }

    /**
     * Returns null when nothing has been saved, since Gson yields null for a null JSON string.
     */
    public AllRecordModel getSelectedRecordVideo() {
        return (AllRecordModel) new Gson().fromJson(this.prefs.getString("SELECTED_RECORD_VIDEO", null), new TypeToken<AllRecordModel>() {
        }.getType());
    }

    /**
     * Reads the cached configuration JSON. With no stored configuration, the user counts as not
     * blocked.
     */
    public boolean isUserBlocked() {
        ConfigurationModel configurationModel = (ConfigurationModel) new Gson().fromJson(this.prefs.getString("CONFIGURATION_MODEL", null), new TypeToken<ConfigurationModel>() {
        }.getType());
        if (configurationModel == null) {
            return false;
        }
        return configurationModel.isUserBlocked();
    }

    /**
     * Overwrites the previous selection and commits synchronously, so getSelectedRecordVideo sees
     * it at once.
     */
    public void saveSelectedRecordVideo(AllRecordModel allRecordModel) {
        this.prefsEditor.putString("SELECTED_RECORD_VIDEO", new Gson().toJson(allRecordModel));
        this.prefsEditor.commit();
    }

    /**
     * Fire-and-forget: a 2xx reply with a body is only logged, any other reply goes to
     * handleLimitedError, and transport failures are only logged. The view therefore hears only
     * about HTTP errors.
     */
    public void updateVideoViews(final BaseView baseView, String videoId, int type) {
        Timber.d("updateVideoViews : %s", videoId);
        if (AppUtils.isNetworkAvailable(this.application)) {
            // A non-empty stored stack selects a client from createApi; otherwise the shared api
            // is used, with the same handling.
            if (!AppUtils.isNullOrEmpty(this.selectedStack)) {
                createApi(this.selectedStack).updateVideoViews(videoId, type).enqueue(new Callback<StatusResponseModel>() {
                    @Override
                    public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                        Timber.d("updateVideoViews : %s", response.raw().code());
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                Timber.d("updateVideoViews : %s", response.body().toString());
                                return;
                            }
                        }
                        StreamViewModel.this.handleLimitedError(baseView, response.raw().code());
                    }

                    @Override
                    public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                        Timber.d("updateVideoViews : %s", t.getMessage());
                    }
                });
            } else {
                this.api.updateVideoViews(videoId, type).enqueue(new Callback<StatusResponseModel>() {
                    @Override
                    public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                        Timber.d("updateVideoViews : %s", response.raw().code());
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                Timber.d("updateVideoViews : %s", response.body().toString());
                                return;
                            }
                        }
                        StreamViewModel.this.handleLimitedError(baseView, response.raw().code());
                    }

                    @Override
                    public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                        Timber.d("updateVideoViews : %s", t.getMessage());
                    }
                });
            }
        }
    }

    /**
     * Opens the quiz attached to a recorded class: the quiz title is loaded for the current user
     * and the quiz screen is started with it.
     */
    public void openQuiz(final android.app.Activity activity, String quizTitleId) {
        // When offline, a short toast is shown and no request is made.
        if (!AppUtils.isNetworkAvailable(context)) {
            android.widget.Toast.makeText(context, "Please check your connection", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        // The quiz is fetched by title id together with the logged-in user's id from loginManager.
        api.getQuizTitleResponse(quizTitleId, loginManager.getUserId()).enqueue(new Callback<com.tornevo.core.model.QuizTitleByIdResponse>() {
            @Override
            public void onResponse(Call<com.tornevo.core.model.QuizTitleByIdResponse> call, Response<com.tornevo.core.model.QuizTitleByIdResponse> response) {
                // Only a 2xx reply carrying data starts VideoQuizAttemptActivity, with the data
                // passed under the "quizTitleModel" extra. Anything else shows the failure toast.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    android.content.Intent intent = new android.content.Intent(activity, com.tornevo.core.activity.VideoQuizAttemptActivity.class);
                    intent.putExtra("quizTitleModel", response.body().getData());
                    activity.startActivity(intent);
                } else {
                    android.widget.Toast.makeText(context, "Failed to fetch quiz", android.widget.Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<com.tornevo.core.model.QuizTitleByIdResponse> call, Throwable t) {
                Timber.d("openQuiz onFailure: %s", t.getMessage());
                android.widget.Toast.makeText(context, "Failed to fetch quiz", android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }
}
