/*
 * Fetches a test's sections and then its questions. A usable response has its section titles
 * logged and the list stored as JSON under TEST_SECTION_LIST, and only then is
 * fetchTestQuestionsFromServer called on the view model. Anything else, including a transport
 * failure, shows a server-error toast. It first dismisses the progress of the TestActivity view
 * when a view is present.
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

public class TestSectionCallback implements Callback<TestSectionResponseModel> {

    public final TestSeriesViewModel2 viewModel;
    public final SpareRecordView view;

    public TestSectionCallback(final TestSeriesViewModel2 viewModel, final SpareRecordView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onResponse(final Call<TestSectionResponseModel> call, final Response<TestSectionResponseModel> response) {
        // isSuccessful already limits the code to 200 to 299, so only a missing body adds a case
        // to the error branch.
        if (response.isSuccessful() && response.raw().code() < 300 && response.body() != null) {
            // The body is checked above before the loops below read it.
            if (response.body() != null)
                Timber.d("Number of Sections :" + response.body().getData().size());

            for (final TestSectionServerModel model : response.body().getData())
                Timber.d(model.getSectionTitle());

            for (final TestSectionServerModel model : response.body().getData())
                Timber.d(model.getSectionTitle());
            // commit writes synchronously, so the stored list is in place before the question
            // fetch below starts.
            viewModel.prefsEditor.putString("TEST_SECTION_LIST", new Gson().toJson(response.body().getData()));
            viewModel.prefsEditor.commit();
            // The same view is passed on, so question loading reports to the screen that asked for
            // the sections.
            viewModel.fetchTestQuestionsFromServer(this.view);
        } else {
            // A null view skips the dismissal, but the toast is still shown.
            if (view != null)
                ((TestActivity) view).dismissProgress();

            ToastHelper2.showToast(viewModel.application, R.string.server_error, viewModel.application, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFailure(final Call<TestSectionResponseModel> call, final Throwable t) {
        // Progress is dismissed on failure or an unusable response; the view must be a TestActivity when not null.
        Timber.d("fetchTestSection Failure : %s", t.toString());

        if (view != null)
            ((TestActivity) view).dismissProgress();

        ToastHelper2.showToast(viewModel.application, R.string.server_error, viewModel.application, Toast.LENGTH_SHORT);
    }
}
