/*
 * Retrofit callback for an EMI request that turns the server status into a modal dialog on
 * EmiActivity. A 200 with a message shows the success layout, and a 400 shows the failure layout.
 * Other error codes go to CourseViewModel.handleLimitedError, and transport failures show a long
 * error toast.
 */
package app.viewmodel;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.Toast;

import app.contract.CourseEmptyView;
import app.listeners.EmiCancelListener;
import app.listeners.EmiCloseListener;
import timber.log.Timber;
import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.model.StatusResponseModel;
import com.reed.learning.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Objects;

public class EmiRequestCallback implements Callback<StatusResponseModel> {

    public final CourseViewModel viewModel;
    public final CourseEmptyView activity;

    public EmiRequestCallback(CourseViewModel viewModel, CourseEmptyView activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
        Timber.d("requestEMI onResponse " + response.raw().code());
        if (response.isSuccessful()) {
            int code = response.raw().code();
            // Successful responses end in this block. Only a 200 with a non-null body and message
            // shows a dialog; any other 2xx, or a 200 without a message, returns with no UI
            // change.
            if (code < 300) {
                if (code == 200) {
                    StatusResponseModel statusResponse = response.body();
                    if (statusResponse != null && statusResponse.getMessage() != null) {
                        // The view is cast to EmiActivity, so this path works only when activity
                        // is that class.
                        EmiActivity emiActivity = (EmiActivity) activity;
                        Objects.requireNonNull(emiActivity);
                        Dialog dialog = new Dialog(emiActivity);
                        // Feature 1 is Window.FEATURE_NO_TITLE. The transparent ColorDrawable lets
                        // the custom layout draw its own background.
                        dialog.requestWindowFeature(1);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.setContentView(R.layout.dialog_emi_success);
                        // The dialog is not cancelable, so back presses and outside taps do not
                        // close it. Its ok button is wired to an EmiCancelListener built from the
                        // activity and this dialog.
                        dialog.setCancelable(false);
                        dialog.findViewById(R.id.ok).setOnClickListener(new EmiCancelListener(emiActivity, dialog));
                        dialog.show();
                        return;
                    }
                }
                return;
            }
        }
        // Reached for every non-2xx status. A 400 gets its own failure dialog, with
        // EmiCloseListener on ok. Every other code is passed to handleLimitedError.
        int code = response.raw().code();
        if (code == 400) {
            EmiActivity emiActivity = (EmiActivity) activity;
            Objects.requireNonNull(emiActivity);
            Dialog dialog = new Dialog(emiActivity);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_emi_failure);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCancelable(false);
            dialog.findViewById(R.id.ok).setOnClickListener(new EmiCloseListener(emiActivity, dialog));
            dialog.show();
        } else {
            viewModel.handleLimitedError(activity, code);
        }
    }

    @Override
    public void onFailure(Call<StatusResponseModel> call, Throwable t) {
        Timber.d("requestEMI onFailure " + t.getMessage());
        ToastUtils.showErrorToast(t, viewModel.context, Toast.LENGTH_LONG);
    }
}
