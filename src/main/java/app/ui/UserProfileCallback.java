/*
 * Hides the progress on every path before anything else. On success, only the first element of the
 * response data supplies currentPasswordVal. Failures become toasts: the session-timeout message
 * for a 401, a generic error for other HTTP codes, and the throwable's message when the call
 * itself fails.
 */
package app.ui;

import android.widget.Toast;

import app.adapter.ToastHelper;

import com.tornevo.core.model.GeneralModel;
import com.tornevo.core.model.GeneralResponse;
import com.reed.learning.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the user's profile for the security screen: the stored password becomes the current
 * password the change request sends, and the progress shown while loading is hidden.
 */
public final class UserProfileCallback implements Callback<GeneralResponse> {

    public final SecurityFragment fragment;

    public UserProfileCallback(SecurityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
        fragment.hideProgress();
        if (response.isSuccessful()) {
            List<GeneralModel> data = response.body() != null ? response.body().getData() : null;
            // A missing body or an empty list leaves currentPasswordVal as it was.
            if (data != null && !data.isEmpty()) {
                fragment.currentPasswordVal = data.get(0).getPassword();
            }
        } else if (401 == response.raw().code()) {
            ToastHelper.showToast(fragment.activity, R.string.session_timeout, fragment.activity, Toast.LENGTH_SHORT);
        } else {
            Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<GeneralResponse> call, Throwable t) {
        fragment.hideProgress();
        Toast.makeText(fragment.activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
