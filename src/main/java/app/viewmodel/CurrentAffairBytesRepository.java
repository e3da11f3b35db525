package app.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.tornevo.core.model.CurrentAffairBytesResponseModel;
import com.reed.learning.R;

import java.util.List;

import app.adapter.CurrentAffairPagerAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.contract.ReservedView;
import app.helper.ToastUtils;
import app.json.JsonConverter;
import app.logging.Logger;
import app.network.ApiCall;
import app.network.ApiResponse;
import app.network.ResponseCallback;
import app.ui.CurrentAffairBytesFragment;
import app.util.AppUtils;

/**
 * Fetches current-affair bytes and feeds them into the pager of CurrentAffairBytesFragment.
 */
public class CurrentAffairBytesRepository extends BaseViewModel {

    public ApiService api3;

    public SharedPreferences prefs3;
    public SharedPreferences.Editor editor;



    public CurrentAffairBytesRepository(Application application) {
        super(application);
        api3 = ApiClient.getInstance().getApiService();

        prefs3 = AppUtils.getAppPreferences(this.application);
        editor = prefs3.edit();
        SharedPreferences loginProperty = this.application.getSharedPreferences("login-check", 0);
        loginProperty.edit();
    }


    public void loadCurrentAffairBytes(final ReservedView view,int categoryId){
        // Writes "en" under the "en" key and commits, so the read below always returns "en".
        editor.putString("en", "en");
        editor.commit();
        Logger.log("start : " +categoryId+ " "+prefs3.getString("en",""));
        api3.getCurrentAffairBytes(categoryId,prefs3.getString("en","")).enqueue(new ResponseCallback<CurrentAffairBytesResponseModel>() {
            @Override
            public void onResponse(ApiCall<CurrentAffairBytesResponseModel> call, ApiResponse<CurrentAffairBytesResponseModel> response) {

                Logger.log("currentAffairBytes onResponse " +response.rawResponse.code);
                if (response.isSuccessful()) {
                    Logger.log("Body : " + response.body.toString());

                    // Each response overwrites the cached "BYTES_LIST", while the fragment keeps
                    // appending to its in-memory list.
                    editor.putString("BYTES_LIST", new JsonConverter().toJson(response.body.getCurrentAffairBytesModelArrayList()));
                    editor.commit();

                    List bytesList = response.body.getCurrentAffairBytesModelArrayList();
                    CurrentAffairBytesFragment fragment = (CurrentAffairBytesFragment) view;
                    // An empty page marks the end, and the flag is passed to the new adapter.
                    if (bytesList.size() == 0) {
                        fragment.isLastPage = true;
                    }
                    fragment.bytesList.addAll(bytesList);
                    // The adapter is rebuilt on every page and the position restored, so the pager
                    // stays at the user's current item.
                    CurrentAffairPagerAdapter adapter = fragment.pagerAdapter = new CurrentAffairPagerAdapter((Activity) fragment.context, fragment.adapterListener, fragment.bytesList, fragment.isLastPage);
                    fragment.viewPager.setAdapter(adapter);
                    fragment.viewPager.setCurrentItem(fragment.currentPosition);
                    fragment.pagerAdapter.notifyDataSetChanged();

                }
                else{
                    handleError(view,response.rawResponse.code);
                }

            }

            @Override
            public void onFailure(ApiCall<CurrentAffairBytesResponseModel> call, Throwable t) {

                Logger.log("currentAffairBytes onFailure " + t.getMessage());
                ToastUtils.show(application, R.string.no_bytes_found, application, Toast.LENGTH_SHORT);
            }
        });
    }


}
