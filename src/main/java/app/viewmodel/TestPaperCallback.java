/*
 * Receives the test paper for TestSolutionViewModel and, when it is usable, saves it in the view
 * model's repository before asking for the test solutions. A 2xx reply with no body is dropped
 * silently. Any other status goes to showError with its code, and a transport failure is logged
 * and reports 500.
 */
package app.viewmodel;

import android.widget.Toast;

import app.contract.ExtraSimpleView;
import app.util.AppUtils;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestPaperModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class TestPaperCallback implements Callback<TestPaperModel> {

    public final TestSolutionViewModel viewModel;
    public final ExtraSimpleView view;

    public TestPaperCallback(TestSolutionViewModel viewModel, ExtraSimpleView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onResponse(Call<TestPaperModel> call, Response<TestPaperModel> response) {
        Timber.d("fetchTestPaper Code :%s", response.code());
        if (response.isSuccessful() && response.code() < 300) {
            if (response.body() != null) {
                Timber.d("fetchTestPaper Response :%s", response.body());
                // A paper that AppUtils.isNull rejects shows a toast and ends loading through
                // TestActivity.onResultLoadFailed, so in that case the view must be a
                // TestActivity.
                if (AppUtils.isNull(response.body())) {
                    Toast.makeText(viewModel.context, "Error while retrieving the result. Please try again!", Toast.LENGTH_SHORT).show();
                    ((TestActivity) view).onResultLoadFailed();
                } else {
                    // The paper is stored before solutions are requested, so the solution step
                    // only starts once the repository holds it.
                    viewModel.repository.saveTestPaper(response.body());
                    viewModel.fetchTestSolutions(view);
                }
            }
        } else viewModel.showError(view, response.code());
    }

    @Override
    public void onFailure(Call<TestPaperModel> call, Throwable t) {
        Timber.d("fetchTestPaper onFailure :%s", t.toString());
        viewModel.showError(view, 500);
    }
}
