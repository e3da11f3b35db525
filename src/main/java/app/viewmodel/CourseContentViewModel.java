/*
 * Loads course study content for the signed-in user: the subjects, topics, concepts and class
 * records of a course, free demo records, and a list of recent classes. Each loader first checks
 * isLoggedIn; when that fails it reports code 1001 through handleErrorResponse and sends nothing.
 * Most loaders choose between a fixed API method and one that takes a full URL built from the
 * stored stack prefix. On an error or failure, each callback clears the shown content and forwards
 * the status code to handleErrorResponse, or 500 when the call itself failed.
 */
package app.viewmodel;

import android.app.Application;

import app.contract.AllRecordListView;
import app.contract.CourseStudyView;
import app.ui.DemoFragment;
import app.ui.StudyMyCourseFragment;
import app.util.AppUtils;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.model.AllConceptsResponse;
import com.tornevo.core.model.AllRecordResponse;
import com.tornevo.core.model.AllTopicResponse;
import com.tornevo.core.model.MyCourseStudyResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import timber.log.Timber;

public class CourseContentViewModel extends BaseViewModel {

    /**
     * Read once from prefs while the instance is built, because field initializers run after the
     * super constructor. A stack chosen later therefore only applies to a new instance. The
     * default is the empty string.
     */
    public final String selectedStack = prefs.getString("SELECTED_STACK", "");

    public CourseContentViewModel(Application application) {
        super(application);
    }

    /**
     * Requests the concepts of one topic for view.showConcepts. Unlike the other loaders it does
     * not switch refreshing on at the start; it only switches it off when the reply arrives.
     */
    public void getAllConcepts(final String courseId, final String subjectId, final String topicId, final CourseStudyView view) {
        if (isLoggedIn()) {
            // queryParams is a field rather than a local map, so it is cleared first to drop any
            // keys left from an earlier use.
            queryParams.clear();
            queryParams.put("courseid", courseId);
            queryParams.put("subjectid", subjectId);
            queryParams.put("topicid", topicId);

            // With no stored stack prefix the fixed live-course endpoint is used; otherwise the
            // request goes to a URL made of the prefix followed by a path.
            if (AppUtils.isNullOrEmpty(selectedStack)) {
                api.getAllConceptFromLiveCourseClass(queryParams).enqueue(new Callback<AllConceptsResponse>() {
                    @Override
                    public void onResponse(Call<AllConceptsResponse> call, Response<AllConceptsResponse> response) {
                        Timber.d("getAllConcepts Code :%s", response.code());
                        // Refreshing is switched off before anything is shown, so the indicator
                        // stops on success and on error alike.
                        view.setStudyRefreshing(false);
                        // Only a 2xx reply delivers data; any other status has its code forwarded
                        // to handleErrorResponse.
                        if (response.isSuccessful() && response.code() < 300) view.showConcepts(response.body().getData());
                        else {
                            view.showRecordList(null);
                            handleErrorResponse(view, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<AllConceptsResponse> call, Throwable t) {
                        view.setStudyRefreshing(false);
                        view.showConcepts(null);
                        handleErrorResponse(view, 500);
                    }
                });
            } else {
                // The full URL is the stack prefix plus the path: a prefix P/ gives
                // P/get/allconceptfrmlivecourseclass. The prefix therefore needs its own trailing
                // slash to separate it from the path.
                api.getAllConcepts(new StringBuilder().append(selectedStack).append("get/allconceptfrmlivecourseclass").toString(), queryParams).enqueue(new Callback<AllConceptsResponse>() {
                    // This callback mirrors the fixed-endpoint one above, so any change to result
                    // handling has to be made in both branches.
                    @Override
                    public void onResponse(Call<AllConceptsResponse> call, Response<AllConceptsResponse> response) {
                        Timber.d("getAllConcepts Code :%s", response.code());
                        view.setStudyRefreshing(false);
                        if (response.isSuccessful() && response.code() < 300) view.showConcepts(response.body().getData());
                        else {
                            view.showRecordList(null);
                            handleErrorResponse(view, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<AllConceptsResponse> call, Throwable t) {
                        view.setStudyRefreshing(false);
                        view.showConcepts(null);
                        handleErrorResponse(view, 500);
                    }
                });
            }
        } else handleErrorResponse(view, 1001);
    }

    /**
     * Loads class records for a course, subject and topic, optionally narrowed to one concept, and
     * passes them to view.showRecordList. The params map is local, so concurrent calls do not
     * share state.
     */
    public void getAllRecords(final String courseId, final String subjectId, final String topicId, final String conceptId, final CourseStudyView view) {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseid", courseId);
        params.put("subjectid", subjectId);
        params.put("topicid", topicId);
        // start is always sent as -1 here, as in getFreeContent, while getRecentClasses sends the
        // caller's value.
        params.put("start", "-1");
        // A null conceptId leaves the key out entirely rather than sending an empty value.
        if (conceptId != null) params.put("conceptid", conceptId);

        // Logged-in calls cast the view to PaidCourseRecordActivity to start its swipe layout
        // refreshing. Passing any other CourseStudyView therefore throws ClassCastException.
        if (isLoggedIn()) {
            ((PaidCourseRecordActivity) view).swipeRefreshLayout.setRefreshing(true);
            if (AppUtils.isNullOrEmpty(selectedStack)) {
                api.getAllRecordFromLiveCourseClass(params).enqueue(new Callback<AllRecordResponse>() {
                    @Override
                    public void onResponse(Call<AllRecordResponse> call, Response<AllRecordResponse> response) {
                        Timber.d("getAllRecord Code :%s", response.code());
                        view.setStudyRefreshing(false);
                        if (response.isSuccessful() && response.code() < 300) view.showRecordList(response.body().getData());
                        else {
                            view.showRecordList(null);
                            handleErrorResponse(view, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<AllRecordResponse> call, Throwable t) {
                        view.setStudyRefreshing(false);
                        view.showRecordList(null);
                        handleErrorResponse(view, 500);
                    }
                });
            } else {
                params.put("studypass_url", "https://study.example/".split("//")[1].replace("/", ""));
                // The stack branch reads records from a different path
                // (get/livecourseclassbycoursesubtopconceptapiv3) and uses a different API method,
                // getMyCourseRecordList.
                api.getMyCourseRecordList(new StringBuilder().append(selectedStack).append("get/livecourseclassbycoursesubtopconceptapiv3").toString(), params).enqueue(new Callback<AllRecordResponse>() {
                    @Override
                    public void onResponse(Call<AllRecordResponse> call, Response<AllRecordResponse> response) {
                        Timber.d("getAllRecord Code :%s", response.code());
                        view.setStudyRefreshing(false);
                        if (response.isSuccessful() && response.code() < 300) view.showRecordList(response.body().getData());
                        else {
                            view.showRecordList(null);
                            handleErrorResponse(view, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<AllRecordResponse> call, Throwable t) {
                        view.setStudyRefreshing(false);
                        view.showRecordList(null);
                        handleErrorResponse(view, 500);
                    }
                });
            }
        } else handleErrorResponse(view, 1001);
    }

    /**
     * Loads the topics of one subject into view.showTopics. Refreshing is switched on through the
     * view interface before the request and off in each callback.
     */
    public void getAllTopics(final String courseId, final String subjectId, final CourseStudyView view) {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseid", courseId);
        params.put("subjectid", subjectId);
        if (isLoggedIn()) {
            view.setStudyRefreshing(true);
            if (AppUtils.isNullOrEmpty(selectedStack)) {
                api.getAllTopicFromLiveCourseClass(params).enqueue(new Callback<AllTopicResponse>() {
                    @Override
                    public void onResponse(Call<AllTopicResponse> call, Response<AllTopicResponse> response) {
                        Timber.d("getAllSubject Code :%s", response.code());
                        view.setStudyRefreshing(false);
                        if (response.isSuccessful() && response.code() < 300) view.showTopics(response.body().getData());
                        else {
                            // Both an error status and a failure pass null to showTopics, so the
                            // view has to accept null.
                            view.showTopics(null);
                            handleErrorResponse(view, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<AllTopicResponse> call, Throwable t) {
                        view.setStudyRefreshing(false);
                        view.showTopics(null);
                        handleErrorResponse(view, 500);
                    }
                });
            } else {
                // Stack branch: the prefix plus get/alltopicfrmlivecourseclass.
                api.getAllTopicFree(new StringBuilder().append(selectedStack).append("get/alltopicfrmlivecourseclass").toString(), params).enqueue(new Callback<AllTopicResponse>() {
                    @Override
                    public void onResponse(Call<AllTopicResponse> call, Response<AllTopicResponse> response) {
                        Timber.d("getAllSubject Code :%s", response.code());
                        view.setStudyRefreshing(false);
                        if (response.isSuccessful() && response.code() < 300) view.showTopics(response.body().getData());
                        else {
                            view.showTopics(null);
                            handleErrorResponse(view, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<AllTopicResponse> call, Throwable t) {
                        view.setStudyRefreshing(false);
                        view.showTopics(null);
                        handleErrorResponse(view, 500);
                    }
                });
            }

        } else handleErrorResponse(view, 1001);
    }

    /**
     * Loads the subjects of a course into view.showCourseStudies, stopping the refresh in every
     * callback.
     */
    public void getMyCourseStudy(final String courseId, final CourseStudyView view) {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseid", courseId);
        // Logged-in calls cast the view to StudyMyCourseFragment to start its refresh layout, so
        // any other CourseStudyView throws ClassCastException.
        if (isLoggedIn()) {
            ((StudyMyCourseFragment) view).refreshLayout.setRefreshing(true);
            if (AppUtils.isNullOrEmpty(selectedStack)) {
                api.getAllSubjectFromLiveCourseClass(params).enqueue(new Callback<MyCourseStudyResponse>() {
                    @Override
                    public void onResponse(Call<MyCourseStudyResponse> call, Response<MyCourseStudyResponse> response) {
                        Timber.d("getMyCourseStudy Code :%s", response.code());
                        view.setStudyRefreshing(false);
                        // This loader also requires a non-null body before delivering data. A 2xx
                        // reply with an empty body goes to the error path, and handleErrorResponse
                        // receives that 2xx code, for example 200.
                        if (response.isSuccessful() && response.code() < 300 && response.body() != null)
                            view.showCourseStudies(response.body().getData());
                        else {
                            view.showCourseStudies(null);
                            handleErrorResponse(view, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<MyCourseStudyResponse> call, Throwable t) {
                        view.setStudyRefreshing(false);
                        view.showCourseStudies(null);
                        handleErrorResponse(view, 500);
                    }
                });
            } else {
                // Stack branch: the prefix plus get/allsubjectfrmlivecourseclass, so P/ gives
                // P/get/allsubjectfrmlivecourseclass.
                api.getMyCourseStudyCourse(new StringBuilder().append(selectedStack).append("get/allsubjectfrmlivecourseclass").toString(), params).enqueue(new Callback<MyCourseStudyResponse>() {
                    @Override
                    public void onResponse(Call<MyCourseStudyResponse> call, Response<MyCourseStudyResponse> response) {
                        Timber.d("getMyCourseStudy Code :%s", response.code());
                        view.setStudyRefreshing(false);
                        if (response.isSuccessful() && response.code() < 300 && response.body() != null)
                            view.showCourseStudies(response.body().getData());
                        else {
                            view.showCourseStudies(null);
                            handleErrorResponse(view, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<MyCourseStudyResponse> call, Throwable t) {
                        view.setStudyRefreshing(false);
                        view.showCourseStudies(null);
                        handleErrorResponse(view, 500);
                    }
                });
            }
        } else handleErrorResponse(view, 1001);
    }

    /**
     * Loads the free demo records of a course into view.showRecords. There is no stack branch, so
     * the fixed free-content endpoint is always used, with start fixed at -1.
     */
    public void getFreeContent(String courseId, final CourseStudyView view) {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseid", courseId);
        params.put("start", "-1");
        // Logged-in calls cast the view to DemoFragment before switching refreshing on, so another
        // CourseStudyView type throws ClassCastException here.
        if (isLoggedIn()) {
            ((DemoFragment) view).setStudyRefreshing(true);
            api.getAllRecordFreeContentFromLiveCourseClass(params).enqueue(new Callback<AllRecordResponse>() {
                @Override
                public void onResponse(Call<AllRecordResponse> call, Response<AllRecordResponse> response) {
                    Timber.d("getFreeContent Code :%s", response.code());
                    view.setStudyRefreshing(false);
                    if (response.isSuccessful() && response.code() < 300) view.showRecords(response.body().getData());
                    else {
                        view.showRecords(null);
                        handleErrorResponse(view, response.code());
                    }
                }

                @Override
                public void onFailure(Call<AllRecordResponse> call, Throwable t) {
                    view.setStudyRefreshing(false);
                    view.showRecords(null);
                    handleErrorResponse(view, 500);
                }
            });
        } else handleErrorResponse(view, 1001);
    }

    /**
     * Loads recent classes for the signed-in user into an AllRecordListView. No refreshing
     * indicator is touched, and an error or failure calls hideAllRecords before
     * handleErrorResponse.
     */
    public void getRecentClasses(final AllRecordListView view, int start) {
        HashMap<String, String> params = new HashMap<>();
        // userid is read from loginManager before the login check, so it is fetched even when the
        // request is then skipped with code 1001.
        params.put("userid", loginManager.getUserId());
        // start is sent as its decimal string, so 20 becomes "20".
        params.put("start", String.valueOf(start));
        if (isLoggedIn()) {
            api.getRecordClassModelByUrl(params).enqueue(new Callback<AllRecordResponse>() {
                @Override
                public void onResponse(Call<AllRecordResponse> call, Response<AllRecordResponse> response) {
                    Timber.d("getRecentClass Code :%s", response.code());
                    if (response.isSuccessful() && response.code() < 300) view.showAllRecords(response.body().getData());
                    else {
                        view.hideAllRecords();
                        handleErrorResponse(view, response.code());
                    }
                }

                @Override
                public void onFailure(Call<AllRecordResponse> call, Throwable t) {
                    // The failure message is logged before the list is hidden and 500 is reported.
                    Timber.d("getRecentClass :%s", t.getMessage());
                    view.hideAllRecords();
                    handleErrorResponse(view, 500);
                }
            });
        } else handleErrorResponse(view, 1001);
    }
}
