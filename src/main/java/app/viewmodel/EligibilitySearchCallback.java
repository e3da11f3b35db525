/*
 * Retrofit callback for the eligibility calculator search. It merges the returned courses and test
 * series into the result activity's eligibilityList and attaches a new EligibilityAdapter to its
 * recycler. The view is cast to EligibilityCalculatorResultActivity, so the FacultyEmptyView
 * passed in must be that activity. HTTP errors go through the view model's handleLimitedError and
 * then to an error view with the server error text. Transport failures log the error, show a
 * no-result view and show a server error toast.
 */
package app.viewmodel;

import app.adapter.EligibilityAdapter;
import app.contract.FacultyEmptyView;
import app.listeners.ThrowableMessages;
import app.listeners.ToastHelper2;
import app.util.AppUtils;

import com.tornevo.core.activity.EligibilityCalculatorResultActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.EligibilityListModel;
import com.tornevo.core.model.SearchResponseModel;
import com.tornevo.core.model.TestSeriesModel;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * EligibilitySearchCallback
 * Eligibility Calculator search response callback
 */
public class EligibilitySearchCallback implements Callback<SearchResponseModel> {
    /**
     * Supplies the context used for resource strings and toasts, and the limited error handler.
     */
    public final SettingsViewModel2 viewModel;
    public final FacultyEmptyView activityView;

    public EligibilitySearchCallback(SettingsViewModel2 viewModel, FacultyEmptyView activityView) {
        this.viewModel = viewModel;
        this.activityView = activityView;
    }

    @Override
    public void onResponse(Call<SearchResponseModel> call, Response<SearchResponseModel> response) {
        // Rows are added when the body carries at least one course or test series; if both lists
        // are empty or null, nothing is shown and no error view appears.
        if (response.isSuccessful() && response.raw().code() < 300) {
            if (response.body() != null &&
                    (!AppUtils.isListEmpty(response.body().getCourseList()) ||
                    !AppUtils.isListEmpty(response.body().getTestSeriesList()))) {
                // Either list may be null while the other has items. A null list becomes empty, so
                // the loop below skips it.
                List<CourseModel> courseList = response.body().getCourseList() == null ? new ArrayList<>() : response.body().getCourseList();
                List<TestSeriesModel> testSeriesList = response.body().getTestSeriesList() == null ? new ArrayList<>() : response.body().getTestSeriesList();
                EligibilityCalculatorResultActivity activity = (EligibilityCalculatorResultActivity) activityView;
                // item type 1 marks a course, 2 a test series
                for (CourseModel course : courseList) {
                    activity.eligibilityList.add(new EligibilityListModel(course.getId(), 1, course.getEligibility_name(),
                            course.getCourseDemoVideo(), course.getCourseName()));
                }
                for (TestSeriesModel testSeries : testSeriesList) {
                    activity.eligibilityList.add(new EligibilityListModel(testSeries.getId(), 2, testSeries.getEligibility_name(), null,
                            testSeries.getTitle()));
                }
                // Rows are appended to the activity's existing list, which is not cleared here.
                // With 2 courses and 3 test series, the new adapter shows any earlier rows plus 5
                // new ones, courses first.
                EligibilityAdapter adapter = new EligibilityAdapter(activity.getApplicationContext(), activity.eligibilityList);
                activity.eligibilityListRecycler.setAdapter(adapter);
            }
        } else {
            // The raw status goes to handleLimitedError first. The activity then shows the server
            // error text whatever the code was.
            viewModel.handleLimitedError(activityView, response.raw().code());
            ((EligibilityCalculatorResultActivity) activityView).showErrorView( viewModel.context.getResources().getString(R.string.server_error));
        }
    }

    @Override
    public void onFailure(Call<SearchResponseModel> call, Throwable t) {
        // Logs the throwable appended to the prefix. The error view then gets the no-result
        // string, while the toast shows the server error string.
        Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("search Failure : ")));
        ((EligibilityCalculatorResultActivity) activityView).showErrorView( viewModel.context.getResources().getString(R.string.no_result_found));
        ToastHelper2.showToast(viewModel.context, R.string.server_error, viewModel.context, 0);
    }
}
