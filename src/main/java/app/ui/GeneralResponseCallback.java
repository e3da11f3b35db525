/*
 * Handles a Retrofit response for SecurityFragment: it always hides the progress indicator first,
 * then sets passwordChanged from the first returned item's isBlank() and shows the container only
 * when that value is false. A network failure sets passwordChanged to false and shows the
 * container.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.tornevo.core.model.GeneralModel;
import com.tornevo.core.model.GeneralResponse;

import java.util.List;

public class GeneralResponseCallback implements retrofit2.Callback<GeneralResponse> {
    public final SecurityFragment fragment;

    public GeneralResponseCallback(SecurityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<GeneralResponse> call, retrofit2.Response<GeneralResponse> response) {
        fragment.hideProgress();
        // An unsuccessful response, null data or an empty list returns early, leaving
        // passwordChanged and the container's visibility as they were; the short-circuit order
        // means the body is read only after isSuccessful.
        if (!response.isSuccessful() || response.body().getData() == null || response.body().getData().isEmpty()) {
            return;
        }
        List<GeneralModel> data = response.body().getData();
        // Only the first item is read.
        fragment.passwordChanged = data.get(0).isBlank();
        ((RelativeLayout) fragment.binding.container).setVisibility(fragment.passwordChanged ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFailure(retrofit2.Call<GeneralResponse> call, Throwable th) {
        fragment.hideProgress();
        fragment.passwordChanged = false;
        ((RelativeLayout) fragment.binding.container).setVisibility(View.VISIBLE);
    }
}
