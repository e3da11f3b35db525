/*
 * Feeds study material into a study-list view. Success shows the body's data list, and an HTTP
 * error goes to the payment view model's handleError. A transport failure hides the list and logs
 * the message.
 */
package app.viewmodel;

import com.tornevo.core.model.MaterialResponse;

import app.contract.StudyListView;
import timber.log.Timber;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class MaterialCallback implements Callback<MaterialResponse> {
    private final PaymentViewModel presenter;
    private final StudyListView view;

    public MaterialCallback(PaymentViewModel presenter,StudyListView view) {

        this.presenter = presenter;
        this.view=view;
    }

    @Override
    public void onResponse(Call<MaterialResponse> call, Response<MaterialResponse> response) {


        if(response.isSuccessful()) {

            // A successful response is expected to carry a body, whose data is handed to the view
            // as it is.
            view.showStudyList(response.body().getData());

        }
        else {
            presenter.handleError(view,response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<MaterialResponse> call, Throwable t) {
        view.hideStudyList();

        Timber.d("onFailure: "+t.getLocalizedMessage());
    }
}
