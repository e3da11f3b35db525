/*
 * Completes the translated-questions step for TestSeriesViewModel2. The question list captured at
 * construction and the translated list from the reply go together to setupTestPaper. That step is
 * skipped when no view is attached. Error statuses and transport failures hide the TestActivity
 * loader when a view exists and show a server-error toast.
 */
package app.viewmodel;

import android.widget.Toast;

import app.contract.SpareRecordView;
import app.listeners.ThrowableMessages;
import app.listeners.ToastHelper2;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.QuestionResponseModel;
import com.reed.learning.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;
import timber.log.Timber;

public class TranslatedQuestionsCallback implements Callback<List<QuestionResponseModel>> {

    /**
     * Raw list supplied by the caller and passed unchanged to setupTestPaper alongside the
     * translations.
     */
    public final List questions;
    public final TestSeriesViewModel2 viewModel;
    public final SpareRecordView view;

    public TranslatedQuestionsCallback(TestSeriesViewModel2 viewModel, SpareRecordView view, List questions) {
        this.viewModel = viewModel;
        this.view = view;
        this.questions = questions;
    }

    @Override
    public void onResponse(Call<List<QuestionResponseModel>> call, Response<List<QuestionResponseModel>> response) {
        // Non-2xx responses hide the loader and show a server error message.
        if (response.isSuccessful() && response.code() < 300) {
            if (response.body() != null)
                Timber.d(new StringBuilder().append("fetchTranslatedTestQuestions Number of Questions :").append(response.body().size()).toString());

            // A 2xx reply with an empty body still reaches setupTestPaper, with null as the
            // translated list.
            if (view != null) viewModel.setupTestPaper(questions, response.body(), view);
        } else {
            if (view != null) ((TestActivity) view).hideLoading();
            ToastHelper2.showToast(viewModel.context, R.string.server_error, viewModel.context, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFailure(Call<List<QuestionResponseModel>> call, Throwable t) {
        Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder().append("fetchTranslatedTestQuestions Failure : ")));
        if (view != null) ((TestActivity) view).hideLoading();
        ToastHelper2.showToast(viewModel.context, R.string.server_error, viewModel.context, Toast.LENGTH_SHORT);
    }

}
