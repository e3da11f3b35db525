/*
 * Fetches short current-affairs items for a category and pushes them straight into the calling
 * fragment's pager. The constructor resolves the shared API service and the app preferences.
 * loadCurrentAffairBytes writes a language value into those preferences and reads it back as the
 * request parameter. On success it caches the returned list as JSON, appends it to the fragment's
 * list and rebuilds the adapter. HTTP errors go to handleError, while transport failures only show
 * a toast.
 */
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
import app.api.AppApiService;
import app.contract.ReservedView;
import app.listeners.ToastHelper2;
import com.google.gson.Gson;
import timber.log.Timber;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import app.ui.CurrentAffairBytesFragment;
import app.util.AppUtils;

public class CurrentAffairBytesRepository extends BaseViewModel {

    public AppApiService api3;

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


    /**
     * The view must be a CurrentAffairBytesFragment, because the success path casts it without
     * checking.
     */
    public void loadCurrentAffairBytes(final ReservedView view,int categoryId){
        // The value is committed before the call, so the getString that follows reads it back and
        // sends it as the language argument.
        editor.putString("en", "en");
        editor.commit();
        Timber.d("start : " +categoryId+ " "+prefs3.getString("en",""));
        api3.getCurrentAffairBytes(categoryId,prefs3.getString("en","")).enqueue(new Callback<CurrentAffairBytesResponseModel>() {
            @Override
            public void onResponse(Call<CurrentAffairBytesResponseModel> call, Response<CurrentAffairBytesResponseModel> response) {

                Timber.d("currentAffairBytes onResponse " +response.raw().code());
                if (response.isSuccessful()) {
                    Timber.d("Body : " + response.body().toString());

                    editor.putString("BYTES_LIST", new Gson().toJson(response.body().getCurrentAffairBytesModelArrayList()));
                    editor.commit();

                    List bytesList = response.body().getCurrentAffairBytesModelArrayList();
                    CurrentAffairBytesFragment fragment = (CurrentAffairBytesFragment) view;
                    // An empty page sets the fragment's loaded flag, and that flag is passed into
                    // the new adapter.
                    if (bytesList.size() == 0) {
                        fragment.loaded = true;
                    }
                    // Items are appended, so repeated calls build up pages. A fresh adapter is
                    // then built over the whole list, and the pager is moved back to the
                    // fragment's saved position.
                    fragment.bytesList.addAll(bytesList);
                    CurrentAffairPagerAdapter adapter = fragment.adapter = new CurrentAffairPagerAdapter((Activity) fragment.context, fragment.self, fragment.bytesList, fragment.loaded);
                    fragment.viewPager.setAdapter(adapter);
                    fragment.viewPager.setCurrentItem(fragment.position);
                    fragment.adapter.notifyDataSetChanged();

                }
                else{
                    handleError(view,response.raw().code());
                }

            }

            @Override
            public void onFailure(Call<CurrentAffairBytesResponseModel> call, Throwable t) {

                Timber.d("currentAffairBytes onFailure " + t.getMessage());
                ToastHelper2.showToast(application, R.string.no_bytes_found, application, Toast.LENGTH_SHORT);
            }
        });
    }


}
