package app.viewmodel;

import app.contract.BaseView;

import com.tornevo.core.model.CustomResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Generic callback that hides progress on success and routes any other code to the view model.
 * Its one caller disables the account, so success signs the user out.
 */
public class CustomResponseCallback2 implements Callback<CustomResponse> {

    public final MainViewModel errorHandler;
    public final BaseView view;

    public CustomResponseCallback2(MainViewModel mainViewModel, BaseView baseView) {
        errorHandler = mainViewModel;
        view = baseView;
    }

    @Override
    public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {

        if (response.isSuccessful()) {
            view.signOut();
        } else {
            errorHandler.handleErrorResponse(view, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<CustomResponse> call, Throwable t) {
        // Failures are mapped to 500 so one error path handles them.
        errorHandler.handleErrorResponse(view, 500);
    }
}
