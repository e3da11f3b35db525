package app.viewmodel;

import com.tornevo.core.model.MaterialResponse;

import app.contract.StudyListView;
import app.logging.Logger;
import app.network.ApiCall;
import app.network.ApiResponse;
import app.network.ResponseCallback;

/**
 * Delivers study material to the view, or sends the status code to the error handler.
 */
public class MaterialCallback implements ResponseCallback<MaterialResponse> {
    private final PaymentViewModel presenter;
    private final StudyListView view;

    public MaterialCallback(PaymentViewModel presenter,StudyListView view) {

        this.presenter = presenter;
        this.view=view;
    }

    @Override
    public void onResponse(ApiCall<MaterialResponse> call, ApiResponse<MaterialResponse> response) {


        if(response.isSuccessful()) {

            view.showStudyList(response.body.getData());

        }
        else {
            presenter.handleError(view,response.rawResponse.code);
        }
    }

    @Override
    public void onFailure(ApiCall<MaterialResponse> call, Throwable t) {
        view.hideStudyList();

        Logger.log("onFailure: "+t.getLocalizedMessage());
    }
}
