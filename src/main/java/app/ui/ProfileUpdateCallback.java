/*
 * Retrofit callback for a profile update request. Both outcomes first dismiss the progress dialog.
 * A successful response with a body copies the email and mobile fields from the fragment's binding
 * into its session, shows the server message, pops the back stack and swaps in a
 * GeneralProfileFragment at the fragment's containerId. A 401 only calls hideProgress on the
 * fragment, and any other error shows a short toast.
 */
package app.ui;

import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.model.StatusResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileUpdateCallback implements Callback<StatusResponseModel>
{

    public final ProfileEditFragment fragment;
    public final ProgressDialog dialog;

    public ProfileUpdateCallback(ProfileEditFragment fragment, ProgressDialog dialog)
    {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(@NonNull Call<StatusResponseModel> call, @NonNull Response<StatusResponseModel> response)
    {
        dialog.dismiss();
        if (response.isSuccessful()) {
            // A successful response with a null body does nothing beyond dismissing the dialog.
            if (response.body() != null) {
                fragment.session.setEmail(((EditText) fragment.binding.email).getText().toString());
                fragment.session.setMobile(((EditText) fragment.binding.generalMobileNo).getText().toString());

                Toast.makeText(fragment.getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();

                // popBackStack only enqueues the pop. The transaction committed below is enqueued
                // after it, so the pop runs first.
                fragment.getActivity().getSupportFragmentManager().popBackStack();

                FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.addToBackStack("GeneralFragment");
                transaction.replace(fragment.containerId, new GeneralProfileFragment(), null);
                // commitAllowingStateLoss lets the swap go through even after the activity has
                // saved its state, but then the change is lost if that state is restored.
                transaction.commitAllowingStateLoss();
            }
        } else {
            if (401==response.raw().code()) {
                fragment.hideProgress();
            } else {
                Toast.makeText(fragment.getActivity(), "error " + response.errorBody().toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<StatusResponseModel> call, @NonNull Throwable t) {
        dialog.dismiss();
        Toast.makeText(fragment.getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
