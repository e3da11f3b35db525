/*
 * Retrofit callback for the current-affairs pop-up request. A network failure or a non-2xx
 * response shows a server-error toast, except that HTTP 401 goes to the activity's unauthorized
 * handler. A success copies each pop-up's fields into the activity's maps at consecutive
 * popUpCount keys, then schedules PopUpShowRunnable five seconds later.
 */
package app.listeners;

import android.os.Handler;
import android.widget.Toast;

import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PopUpResponseModel;
import com.reed.learning.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class PopUpCallback implements Callback<PopUpResponseModel> {
    public final CurrentAffairsActivity activity;

    public PopUpCallback(CurrentAffairsActivity currentAffairsActivity) {
        this.activity = currentAffairsActivity;
    }

    @Override
    public void onFailure(Call<PopUpResponseModel> call, Throwable th) {
        // The failure text is the throwable's toString appended to a fixed prefix. The toast uses
        // the application context.
        Timber.d(ThrowableMessages.appendThrowable(th, new StringBuilder("fetchPopUps Failure : ")));
        Toast.makeText(this.activity.getApplication(), this.activity.getApplication().getResources().getString(R.string.server_error), 0).show();
    }

    @Override
    public void onResponse(Call<PopUpResponseModel> call, Response<PopUpResponseModel> response) {
        // An unauthorized response goes to the unauthorized handler; any other unsuccessful
        // response shows a server error. Both return early.
        if (!response.isSuccessful()) {
            if (401 == response.raw().code()) {
                this.activity.onUnauthorized();
                return;
            }
            Toast.makeText(this.activity.getApplication(), this.activity.getApplication().getResources().getString(R.string.server_error), 0).show();
            return;
        }
        PopUpResponseModel popUpResponseModel = response.body();
        // Replaces the activity's pop-up list with the list from this response.
        this.activity.popUpList = popUpResponseModel.getPopUpModelArrayList();
        // Each pop-up is stored under the current popUpCount in all five maps before the counter
        // advances, so one key describes one pop-up across the maps. The counter is never reset
        // here. For example, a count of 2 with three pop-ups fills keys 2, 3 and 4 and ends at 5.
        for (PopUpModel next : this.activity.popUpList) {
            CurrentAffairsActivity currentAffairsActivity = this.activity;
            currentAffairsActivity.titles.put(currentAffairsActivity.popUpCount, next.getTitle());
            CurrentAffairsActivity currentAffairsActivity2 = this.activity;
            currentAffairsActivity2.imageLinks.put(currentAffairsActivity2.popUpCount, next.getImageLink());
            CurrentAffairsActivity currentAffairsActivity3 = this.activity;
            currentAffairsActivity3.typeFlags.put(currentAffairsActivity3.popUpCount, next.getTypeFlag());
            CurrentAffairsActivity currentAffairsActivity4 = this.activity;
            currentAffairsActivity4.urls.put(currentAffairsActivity4.popUpCount, next.getUrl());
            CurrentAffairsActivity currentAffairsActivity5 = this.activity;
            currentAffairsActivity5.itemIds.put(currentAffairsActivity5.popUpCount, next.getItemId());
            this.activity.popUpCount++;
        }
        // The Handler is bound to the looper of the calling thread and runs the pop-up display
        // after 5000 ms.
        new Handler().postDelayed(new PopUpShowRunnable(this), 5000L);
        if (401 == response.raw().code()) {
            this.activity.onUnauthorized();
        }
    }
}
