package app.viewmodel;

import app.contract.FacultyView;
import com.tornevo.core.model.FacultyResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Objects;

/**
 * Loads faculties; showErrors picks full error handling over the limited variant.
 */
public final class FacultyCallback implements Callback<FacultyResponseModel> {
    public final FacultyView view;
    public final boolean showErrors;
    public final SettingsViewModel3 viewModel;

    public FacultyCallback(FacultyView facultyView, boolean showErrors, SettingsViewModel3 viewModel) {
        super();
        this.view = facultyView;
        this.showErrors = showErrors;
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<FacultyResponseModel> call, Response<FacultyResponseModel> response) {
        // Requires both the shared success check and a code below 300, so 3xx replies fall to the
        // error branches.
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response") && response.raw().code() < 300) {
            FacultyResponseModel responseModel = response.body();
            if (responseModel != null) {
                this.view.showFaculties(responseModel.getData());
            } else if (this.showErrors) {
                // A successful reply without a body is reported as 404.
                this.viewModel.handleErrorResponse(this.view, 404);
            }
        } else if (this.showErrors) {
            this.viewModel.handleErrorResponse(this.view, response.raw().code());
        } else {
            // With showErrors off, HTTP errors still reach the limited handler, but network
            // failures below are silent.
            this.viewModel.handleLimitedError(this.view, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<FacultyResponseModel> call, Throwable throwable) {
        Objects.requireNonNull(call, "call");
        Objects.requireNonNull(throwable, "t");
        if (this.showErrors) {
            this.viewModel.handleErrorResponse(this.view, 500);
        }
    }
}
