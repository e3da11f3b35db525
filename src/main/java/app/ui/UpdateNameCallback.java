/*
 * Receives the result of a name-update request made from GeneralProfileFragment. On success with
 * data, it saves the text from the binding's endDate view as the session name and shows the server
 * message. A 401 shows a session-timeout toast, and other errors show the error body. The passed
 * progress dialog is dismissed on every response and on failure.
 */
package app.ui;

import android.app.ProgressDialog;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter.ToastHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.tornevo.core.model.UpdateNameResponse;
import com.reed.learning.R;

public class UpdateNameCallback implements Callback<UpdateNameResponse> {
    public final GeneralProfileFragment profileFragment;
    public final ProgressDialog progressDialog;

    public UpdateNameCallback(GeneralProfileFragment profileFragment, ProgressDialog progressDialog) {
        this.profileFragment = profileFragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<UpdateNameResponse> call, Response<UpdateNameResponse> response) {
        if (response.isSuccessful()) {
            // A successful response whose data is null shows nothing and saves nothing, apart from
            // dismissing the dialog below.
            if (response.body().getData() != null) {
                // The saved name is read from the view at response time, not at request time.
                profileFragment.session.setName(((TextView) profileFragment.binding.endDate).getText().toString());
                Toast.makeText(profileFragment.getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (401 == response.raw().code()) {
            ToastHelper.showToast(profileFragment.activity, R.string.session_timeout, profileFragment.activity, Toast.LENGTH_SHORT);
            // Only the 401 branch also calls the fragment's hideProgress, in addition to the
            // dismissal below.
            profileFragment.hideProgress();
        } else {
            Toast.makeText(profileFragment.getActivity(), "error " + response.errorBody().toString(), Toast.LENGTH_SHORT).show();
        }
        progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<UpdateNameResponse> call, Throwable th) {
        // Network or conversion failures show the throwable's message as a short toast.
        progressDialog.dismiss();
        Toast.makeText(profileFragment.getActivity(), th.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
