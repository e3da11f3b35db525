/*
 * Retrofit callback for the help-ticket submission. It treats the view as a HelpFragment and
 * reaches into its binding, progress dialog and encodedImage field directly. On acceptance it
 * clears every input, puts the category spinner back on its first entry, hides the attachment
 * preview and confirms with a toast. A rejected response goes to handleErrorResponse with its HTTP
 * code, and a failed call logs, shows server_error and dismisses the dialog.
 */
package app.viewmodel;

import android.view.View;

import app.contract.MenuBaseView;
import app.listeners.ThrowableMessages;
import app.listeners.ToastHelper2;
import app.ui.HelpFragment;
import com.tornevo.core.model.HelpResponseModel;
import com.reed.learning.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class HelpCallback implements Callback<HelpResponseModel> {
    public final ApiViewModel viewModel;
    public final MenuBaseView view;

    public HelpCallback(ApiViewModel viewModel, MenuBaseView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onResponse(Call<HelpResponseModel> call, Response<HelpResponseModel> response) {
        // The dialog is dismissed first; the form is reset only once the ticket is accepted, so a
        // failed submission keeps the user's input.
        HelpFragment fragment = (HelpFragment) view;
        fragment.progressDialog2.dismiss();
        if (response.isSuccessful() && response.raw().code() < 300) {
            fragment.binding.nameInput.setText("");
            fragment.binding.emailInput.setText("");
            fragment.binding.phoneInput.setText("");
            fragment.binding.messageInput.setText("");
            fragment.binding.categorySpinner.setSelection(0);
            fragment.binding.attachmentLayout.setVisibility(View.GONE);
            fragment.binding.attachmentImage.setVisibility(View.GONE);
            // Resetting encodedImage to empty matches the hidden attachment views, so the fragment
            // keeps no attachment data after a successful submit.
            fragment.encodedImage = "";
            ToastHelper2.showToast(
                    viewModel.application,
                    R.string.issue_submitted_successfully,
                    viewModel.application,
                    0
            );
        } else {
            // The raw status code is passed through unchanged.
            viewModel.handleErrorResponse(view, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<HelpResponseModel> call, Throwable t) {
        Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("callHelp Failure : ")));
        ToastHelper2.showToast(
                viewModel.application,
                R.string.server_error,
                viewModel.application,
                0
        );
        ((HelpFragment) view).progressDialog2.dismiss();
    }
}
