/*
 * Retrofit callback for the product list request. A successful response with a body has its data
 * serialized with Gson and written synchronously to the owner's preferences under STORE_LIST_DATA.
 * A 401 shows the session-timeout toast and hides the owner's progress; other error codes and
 * network failures change nothing.
 */
package app.ui;

import android.app.Activity;

import com.tornevo.core.model.ProductResponse;
import com.reed.learning.R;

import app.adapter.ToastHelper;
import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreListCallback implements Callback<ProductResponse> {
    public final StudyFragment owner;

    public StoreListCallback(StudyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            // Gson writes a null data field as the text null, so a stored list is overwritten even
            // when the data field is missing.
            owner.preferencesEditor.putString("STORE_LIST_DATA", new Gson().toJson(response.body().getData()));
            // commit writes on the calling thread, and its boolean result is ignored.
            owner.preferencesEditor.commit();
        } else {
            // 401: the session has expired
            if (401 == response.raw().code()) {
                Activity activity = owner.activity;
                ToastHelper.showToast(activity, R.string.session_timeout, activity, 0);
                owner.hideProgress();
            }
        }
    }

    @Override
    public void onFailure(Call<ProductResponse> call, Throwable t) {

    }
}
