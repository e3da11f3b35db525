/*
 * Receives the section list of a test for TestSeriesViewModel2 and caches it as JSON in shared
 * preferences under TEST_SECTION_LIST. It then starts loading the questions through
 * fetchTestQuestionsFromServer, and logs the section count and titles on the way. Error statuses
 * and transport failures end the same way: the TestActivity loading indicator is hidden when a
 * view is present, and a server-error toast is shown through ToastHelper2.
 */
package app.viewmodel;

import android.widget.Toast;

import app.contract.SpareRecordView;
import app.listeners.ToastHelper2;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestSectionResponseModel;
import com.tornevo.core.model.TestSectionServerModel;
import com.reed.learning.R;
import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class TestSectionCallback2 implements Callback<TestSectionResponseModel> {

    public final TestSeriesViewModel2 viewModel;
    public final SpareRecordView view;

    public TestSectionCallback2(TestSeriesViewModel2 viewModel, SpareRecordView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onResponse(Call<TestSectionResponseModel> call, Response<TestSectionResponseModel> response) {
        // Non-2xx responses and empty bodies hide the loading indicator and show an error.
        if (response.isSuccessful() && response.code() < 300 && response.body() != null) {
            if (response.body() != null)
                Timber.d(new StringBuilder().append("Number of Sections :").append(response.body().getData().size()).toString());
            for (TestSectionServerModel sectionModel : response.body().getData()) {
                Timber.d(sectionModel.getSectionTitle());
            }
            for (TestSectionServerModel sectionModel : response.body().getData()) {
                Timber.d(sectionModel.getSectionTitle());
            }
            // The list is committed synchronously before questions are requested, so the stored
            // sections are in place when the next step begins.
            viewModel.prefsEditor.putString("TEST_SECTION_LIST", new Gson().toJson(response.body().getData()));
            viewModel.prefsEditor.commit();
            viewModel.fetchTestQuestionsFromServer(view);
        } else {
            // A non-null view is assumed to be a TestActivity here. The toast is shown even when
            // view is null.
            if (view != null) ((TestActivity) view).hideLoading();
            ToastHelper2.showToast(viewModel.context, R.string.server_error, viewModel.context, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFailure(Call<TestSectionResponseModel> call, Throwable t) {
        Timber.d("fetchTestSection Failure : %s", t.toString());
        if (view != null) ((TestActivity) view).hideLoading();
        ToastHelper2.showToast(viewModel.context, R.string.server_error, viewModel.context, Toast.LENGTH_SHORT);
    }
}
