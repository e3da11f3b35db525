package app.viewmodel;

import com.tornevo.core.model.DemoRequestResponseModel;

import app.json.JsonConverter;
import app.logging.Logger;
import app.network.ApiCall;
import app.network.ApiResponse;
import app.network.ResponseCallback;

/**
 * Caches the demo course list as JSON under "DEMO_COURSES".
 */
public class DemoCoursesCallback implements ResponseCallback<DemoRequestResponseModel> {
    private final CourseViewModel presenter;

    public DemoCoursesCallback(CourseViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(ApiCall<DemoRequestResponseModel> call, ApiResponse<DemoRequestResponseModel> response) {
        if (response.isSuccessful() && response.body != null) {
            Logger.log("fetchDemoCourses: " + response.body.getData().toString());
            presenter.preferencesEditor.putString("DEMO_COURSES", new JsonConverter().toJson(response.body.getData()));
            presenter.preferencesEditor.commit();
        }
        
    }

    @Override
    public void onFailure(ApiCall<DemoRequestResponseModel> call, Throwable t) {

    }
}
