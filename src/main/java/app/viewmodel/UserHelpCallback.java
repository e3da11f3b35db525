/*
 * Retrofit callback that shows the user's help entries in MyHelpActivity's recycler view. A 2xx
 * response with a non-empty list sets a vertical LinearLayoutManager and a UserHelpAdapter.
 * UserHelpViewModel.handleErrorResponse receives 404 for an empty or missing body, the real code
 * for other statuses, and 500 for transport failures.
 */
package app.viewmodel;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.UserHelpAdapter;
import app.contract.SpareBaseView;
import com.tornevo.core.activity.MyHelpActivity;
import com.tornevo.core.model.UserHelpDataModel;
import com.tornevo.core.model.UserHelpResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class UserHelpCallback implements Callback<UserHelpResponseModel> {

    public final UserHelpViewModel viewModel;
    public final SpareBaseView activity;

    public UserHelpCallback(UserHelpViewModel viewModel, SpareBaseView activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserHelpResponseModel> call, Response<UserHelpResponseModel> response) {
        if (response.isSuccessful() && response.raw().code() < 300) {
            UserHelpResponseModel body = response.body();
            // An empty list is reported the same way as a missing body, as 404. getData() must not
            // return null, or isEmpty throws.
            if (body != null && !body.getData().isEmpty()) {
                List<UserHelpDataModel> data = response.body().getData();
                // The activity is cast to MyHelpActivity to reach its binding. Orientation 1 is
                // RecyclerView.VERTICAL, and reverse layout is off.
                MyHelpActivity helpActivity = (MyHelpActivity) activity;
                ((RecyclerView) helpActivity.binding.recyclerView).setLayoutManager(new LinearLayoutManager(helpActivity, 1, false));
                // A new adapter is built on every response, replacing any list shown before.
                UserHelpAdapter adapter = new UserHelpAdapter(data);
                ((RecyclerView) helpActivity.binding.recyclerView).setAdapter(adapter);
            } else {
                viewModel.handleErrorResponse(activity, 404);
            }
        } else {
            viewModel.handleErrorResponse(activity, response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<UserHelpResponseModel> call, Throwable t) {
        // No HTTP status exists on failure, so 500 is passed to the handler.
        viewModel.handleErrorResponse(activity, 500);
    }
}
