/*
 * Loads the class exam list and the live and upcoming free classes for one exam, and keeps the
 * exam list cached in preferences as JSON. loadYoutubeClassExams fetches the list, stores it under
 * YOUTUBE_FREE_COURSES and shows it; getCachedFreeCourses reads that same key back.
 * loadLiveClassesForExam fills the shared queryParams map and asks for the classes of one exam.
 * Both loaders skip the network when the user is not logged in. Each of their failure paths ends
 * in hideYoutubeClassLoading or handleLimitedError.
 */
package app.viewmodel;

import android.app.Application;

import app.contract.YoutubeClassView;
import timber.log.Timber;
import app.util.AppUtils;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassExamListResponse;
import com.tornevo.core.model.YoutubeLiveAndUpcomingResponseModel;
import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class YoutubeClassViewModel extends BaseViewModel {
    public YoutubeClassViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final List<YoutubeClassExamListModel> getCachedFreeCourses() {
        Type type = new ExamListTypeToken().getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<List<\u2026ExamListModel>>() {}.getType()");
        // Reads the JSON that loadYoutubeClassExams saved, using ExamListTypeToken so Gson builds
        // a typed list of exam models.
        List<YoutubeClassExamListModel> list = (List<YoutubeClassExamListModel>) new Gson().fromJson(prefs.getString("YOUTUBE_FREE_COURSES", ""), type);
        // When AppUtils.isListEmpty reports the parsed list as empty, a fresh ArrayList is
        // returned in its place.
        if (AppUtils.isListEmpty(list)) {
            list = new ArrayList<>();
        } else {
            Intrinsics.checkNotNull(list);
        }
        return list;
    }

    public final void loadYoutubeClassExams(YoutubeClassView view) {
        // A logged-out user gets no request; the loading indicator is hidden at once so the view
        // is not left loading.
        if (isLoggedIn()) {
            api.getExamsList().enqueue(new Callback<YoutubeClassExamListResponse>() {
                @Override
                public void onResponse(Call<YoutubeClassExamListResponse> call, Response<YoutubeClassExamListResponse> response) {
                    if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
                        YoutubeClassExamListResponse youtubeClassExamListResponse = response.body();
                        List<YoutubeClassExamListModel> data;
                        Unit unit;
                        // data is assigned inside the condition only when the body is non-null.
                        // unit stays null when either the body or data is missing, and that null
                        // sends control to hiding the loading indicator below.
                        if (youtubeClassExamListResponse != null && (data = youtubeClassExamListResponse.getData()) != null) {
                            final YoutubeClassViewModel localViewModel = YoutubeClassViewModel.this;
                            final YoutubeClassView localView = view;
                            // The list is saved as JSON under YOUTUBE_FREE_COURSES before it is
                            // shown, which is the key getCachedFreeCourses reads. apply() writes
                            // to disk in the background.
                            localViewModel.prefs.edit().putString("YOUTUBE_FREE_COURSES", new Gson().toJson(data)).apply();
                            localView.showExamList(data);
                            unit = Unit.INSTANCE;
                        } else {
                            unit = null;
                        }
                        if (unit == null) {
                            view.hideYoutubeClassLoading();
                        }
                    } else {
                        // Unsuccessful responses skip the cache write, so a list stored earlier
                        // stays in preferences.
                        YoutubeClassViewModel.this.handleLimitedError(view, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<YoutubeClassExamListResponse> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    // A transport failure is logged and leaves the cached list untouched.
                    Timber.e(t);
                    view.hideYoutubeClassLoading();
                }
            });
        } else {
            view.hideYoutubeClassLoading();
        }
    }

    public final void loadLiveClassesForExam(String examID, YoutubeClassView view) {
        Intrinsics.checkNotNullParameter(examID, "examID");
        if (isLoggedIn()) {
            // queryParams is not declared in this class, so it is cleared first; otherwise keys
            // set by an earlier request would be sent again.
            queryParams.clear();
            Map<String, String> map = queryParams;
            Intrinsics.checkNotNullExpressionValue(map, "params");
            // start is always sent as "-1", and examid carries the given id. For example, examID
            // "42" gives the parameters start=-1 and examid=42.
            map.put("start", "-1");
            Map<String, String> map2 = queryParams;
            Intrinsics.checkNotNullExpressionValue(map2, "params");
            map2.put("examid", examID);
            api.getLiveUpcomingFreeCourseResponse(queryParams).enqueue(new Callback<YoutubeLiveAndUpcomingResponseModel>() {
                @Override
                public void onResponse(Call<YoutubeLiveAndUpcomingResponseModel> call, Response<YoutubeLiveAndUpcomingResponseModel> response) {
                    if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
                        YoutubeLiveAndUpcomingResponseModel youtubeResponse = response.body();
                        List<FreeClassModel> data;
                        Unit unit;
                        // Only when the body and its data are both non-null does the view get
                        // showFreeClasses. Otherwise unit stays null and only the loading
                        // indicator is hidden.
                        if (youtubeResponse != null && (data = youtubeResponse.getData()) != null) {
                            view.showFreeClasses(data);
                            unit = Unit.INSTANCE;
                        } else {
                            unit = null;
                        }
                        if (unit == null) {
                            view.hideYoutubeClassLoading();
                        }
                    } else {
                        // A failed status goes to handleLimitedError with the view and the raw
                        // HTTP code.
                        YoutubeClassViewModel.this.handleLimitedError(view, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<YoutubeLiveAndUpcomingResponseModel> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    // The throwable is logged before loading is hidden; no code is passed to the
                    // error handler.
                    Timber.e(t);
                    view.hideYoutubeClassLoading();
                }
            });
        } else {
            // Without a login no query is built, so queryParams keeps whatever it held before.
            view.hideYoutubeClassLoading();
        }
    }
}
