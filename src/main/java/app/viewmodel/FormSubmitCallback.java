/*
 * Retrofit callback for the request-form submission. On success it shows the server's message as a
 * long toast, clears the form's four text fields and pops the fragment back stack. An error
 * status, a missing body or a transport failure goes to SubmitViewModel's error handling with a
 * code.
 */
package app.viewmodel;

import android.widget.EditText;
import android.widget.Toast;

import com.tornevo.core.model.GenericModel;

import app.contract.TeacherEmptyView;
import app.ui.RequestFormFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormSubmitCallback implements Callback<GenericModel> {
    public final SubmitViewModel viewModel;
    public final TeacherEmptyView view;

    public FormSubmitCallback(SubmitViewModel viewModel, TeacherEmptyView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onResponse(Call<GenericModel> call, Response<GenericModel> response) {
        // An unsuccessful response, or any status of 300 or above, is passed on with its own code.
        if (!response.isSuccessful() || response.raw().code() >= 300) {
            viewModel.handleErrorResponse(view, response.raw().code());
            return;
        }
        if (response.body() != null) {
            String message = response.body().getMessage();
            // The view is cast to RequestFormFragment, so this callback works only when it was
            // built with that fragment.
            RequestFormFragment fragment = (RequestFormFragment) view;
            Toast.makeText(fragment.getContext(), message, Toast.LENGTH_LONG).show();
            ((EditText) fragment.binding.examField).getText().clear();
            ((EditText) fragment.binding.subjectField).getText().clear();
            ((EditText) fragment.binding.topicField).getText().clear();
            ((EditText) fragment.binding.commentField).getText().clear();
            // Popping the back stack closes the form after its fields have been cleared.
            fragment.getFragmentManager().popBackStack();
            return;
        }
        // A successful status with no body is reported as 404.
        viewModel.handleErrorResponse(view, 404);
    }

    @Override
    public void onFailure(Call<GenericModel> call, Throwable throwable) {
        // Transport failures carry no HTTP status and are reported as 500.
        viewModel.handleErrorResponse(view, 500);
    }
}
