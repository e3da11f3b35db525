/*
 * Handles the pop-up list reply for PopUpViewModel. The list saved by getPopUpList and the
 * received list are merged, and the result is written back under POP_UP_LIST, so shown flags
 * survive later fetches.
 */
package app.viewmodel;

import android.os.Handler;

import app.contract.LiveEmptyView;
import app.util.AppUtils;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PopUpResponseModel;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class PopUpCallback2 implements Callback<PopUpResponseModel> {

  public final PopUpViewModel viewModel;
  public final LiveEmptyView view;

  public PopUpCallback2(PopUpViewModel viewModel, LiveEmptyView view) {
    this.viewModel = viewModel;
    this.view = view;
  }

  @Override
  public void onResponse(Call<PopUpResponseModel> call, Response<PopUpResponseModel> response) {
    // merges the received pop-ups with the stored ones, saves them and shows the ones not yet shown
    Timber.d("PopUp : %s", response.raw().code());
    if (response.isSuccessful() && response.raw().code() < 300) {
      // A missing or empty list leaves the saved pop-ups and the saved count unchanged.
      if (response.body() != null && !response.body().getPopUpModelArrayList().isEmpty()) {
        List<PopUpModel> oldList = viewModel.getPopUpList();
        List<PopUpModel> popUpModels = new ArrayList<>();
        // For each received pop-up, the saved copy with the same id wins and keeps its shown flag;
        // saved pop-ups missing from the reply are dropped. Example: saved A(shown) and B,
        // received A and C, gives A(shown) and C, and only C is shown.
        if (oldList.size() > 0) {
          for (PopUpModel pu : response.body().getPopUpModelArrayList()) {
            PopUpModel mPU = null;
            for (PopUpModel p : oldList) {
              if (p.getId().equals(pu.getId())) {
                mPU = p;
                break;
              }
            }
            if (AppUtils.isNull(mPU)) {
              popUpModels.add(pu);
            } else {
              popUpModels.add(mPU);
            }
          }
        } else {
          // With nothing saved, the received list is used as it is.
          popUpModels = response.body().getPopUpModelArrayList();
        }
        Timber.d("Pop Up Size : %s", popUpModels.size());
        viewModel.prefsEditor5.putString("POP_UP_LIST", new Gson().toJson(popUpModels));
        // The saved count is the server's total, not the size of the merged list.
        viewModel.prefsEditor5.putString("POP_UP_COUNT", response.body().getTotal());
        viewModel.prefsEditor5.commit();
        if (view != null) {
          ArrayList<PopUpModel> unshownPopUps = new ArrayList<>();
          for (PopUpModel model : popUpModels) {
            if (!model.isShown()) {
              unshownPopUps.add(model);
            }
          }
          // The view must be a MainActivity or the cast throws. The no-argument Handler uses the
          // calling thread's looper, and showPopUps runs after 3000 ms.
          MainActivity activity = (MainActivity) view;
          new Handler().postDelayed(() -> activity.showPopUps(unshownPopUps), 3000L);
        }
      }
    } else {
      // Error codes only cause a sign-out on 401 or a no-connection message on 1001; transport
      // failures are ignored.
      viewModel.handleLimitedError(view, response.raw().code());
    }
  }

  @Override
  public void onFailure(Call<PopUpResponseModel> call, Throwable t) {

  }
}
