/*
 * Retrofit callback for a profile request. Only an exact 200 that Retrofit also marks successful
 * calls showProfileError on the view. Every other status, including 201 or 204, goes to the view
 * model's handleErrorResponse, and a transport failure goes there as 500.
 */
package app.viewmodel;

import com.tornevo.core.model.GenericModel;

import app.contract.ProfileView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenericResponseCallback implements Callback<GenericModel> {
    public final TestSeriesViewModel viewModel;
    public final ProfileView view;

    public GenericResponseCallback(TestSeriesViewModel viewModel, ProfileView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onResponse(Call<GenericModel> call, Response<GenericModel> response) {
        if(response.isSuccessful() && response.raw().code() == 200) {
            view.showProfileError();
        } else {
            viewModel.handleErrorResponse(view, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<GenericModel> call, Throwable t){
        viewModel.handleErrorResponse(view, 500);
    }
}
