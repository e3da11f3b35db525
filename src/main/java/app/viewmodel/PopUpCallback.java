/*
 * Retrofit callback that passes the popup list from a PopUpResponseModel to
 * QuizOverviewFragment.showRandomPopup, or passes null when the body is missing. Responses that
 * are unsuccessful or not below 300, and transport failures, go to QuizErrorHandler. Transport
 * failures are reported as code 500.
 */
package app.viewmodel;

import app.contract.SpareListView;
import app.ui.QuizOverviewFragment;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PopUpResponseModel;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public final class PopUpCallback implements Callback<PopUpResponseModel> {
    public final SpareListView view;
    public final QuizErrorHandler errorHandler;

    public PopUpCallback(SpareListView view, QuizErrorHandler errorHandler) {
        this.view = view;
        this.errorHandler = errorHandler;
    }

    @Override
    public void onResponse(Call<PopUpResponseModel> call, Response<PopUpResponseModel> response) {
        // ResponseUtils.isResponseSuccessful receives the call and the response with their
        // parameter names. The extra code check keeps only statuses under 300, so a 3xx result
        // goes to the error handler.
        if (ResponseUtils.isResponseSuccessful(call, "call", response, "response") && response.raw().code() < 300) {
            PopUpResponseModel body = response.body();
            if (body != null) {
                Intrinsics.checkNotNull(body);
                ArrayList<PopUpModel> popUpModelArrayList = body.getPopUpModelArrayList();
                ((QuizOverviewFragment) view).showRandomPopup(popUpModelArrayList);
            } else {
                ((QuizOverviewFragment) view).showRandomPopup(null);
            }
        } else {
            // The error handler gets the view as its declared SpareListView, uncast, along with
            // the real HTTP status.
            errorHandler.handleError(view, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<PopUpResponseModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A transport failure has no HTTP status, so 500 is the code given to the handler. No
        // popup call is made on this path.
        errorHandler.handleError(view, 500);
    }
}
