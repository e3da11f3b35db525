/*
 * Reacts to a QR code validation request made from QRScannerActivity. On exactly HTTP 200 it stops
 * the scanner and swaps the scanner view for the result layout. It then loads MyCourseFragment
 * into the fragment container. Any message in the body is shown afterwards, and codes of 400 or
 * above also go to the view model's handleLimitedError. A network failure shows the exception's
 * localized message.
 */
package app.viewmodel;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.contract.LiveListEmptyView;
import app.ui.MyCourseFragment;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.core.model.StatusResponseModel;
import com.reed.learning.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class QrValidationCallback implements Callback<StatusResponseModel> {
    public final String qrCode;
    public final LiveListEmptyView listener;
    public final MainViewModel viewModel;
    /**
     * activity is used only to read the error string shown when no response object arrives.
     */
    public final com.tornevo.core.activity.QRScannerActivity activity;


    public QrValidationCallback(MainViewModel viewModel, String qrCode, LiveListEmptyView listener, QRScannerActivity activity) {
        this.viewModel = viewModel;
        this.qrCode = qrCode;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
        if (!(response == null)) {
            Timber.d("Code : " + response.raw().code());
            // Only 200 switches the screen; another 2xx such as 201 still shows the body message
            // but leaves the scanner running.
            if (response.raw().code() == 200) {
                Timber.d("onResponse: QR Code %s validated successfully", this.qrCode);
                if (this.listener != null) {
                    // The listener must be the QRScannerActivity itself, since its scanner and
                    // layouts are reached through this cast.
                    QRScannerActivity qrScannerActivity = (QRScannerActivity) this.listener;
                    // The scanner is stopped before its container is hidden, so scanning ends
                    // rather than just disappearing from view.
                    qrScannerActivity.scannerContainer.scanner.stop();
                    qrScannerActivity.scannerContainer.setVisibility(View.GONE);
                    qrScannerActivity.resultLayout.setVisibility(View.VISIBLE);

                    FragmentTransaction fragmentTransaction = qrScannerActivity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.fragment_container, new MyCourseFragment(), null);
                    fragmentTransaction.commit();
                }
            }
            // The server message is shown for any status that produced a parsed body, not only for
            // 200.
            if (this.listener != null && response.body() != null)
                ((QRScannerActivity) this.listener).showMessage(response.body().getMessage());
        } else {
            LiveListEmptyView liveListEmptyView = this.listener;
            // With no response object, the text comes from the activity's string resources instead
            // of the server.
            String message = this.activity.getResources().getString(R.string.error_qr_null_response);
            ((QRScannerActivity) liveListEmptyView).showMessage(message);
        }

        int responseCode = response.raw().code();
        // For example, a 404 goes to handleLimitedError(listener, 404), while 2xx and 3xx codes
        // skip it.
        if (responseCode >= 400)
            this.viewModel.handleLimitedError(this.listener, responseCode);
    }

    @Override
    public void onFailure(Call<StatusResponseModel> call, Throwable t) {
        Timber.d("onResponse: QR Code validation failed %s", t.getLocalizedMessage());
        ((QRScannerActivity) this.listener).showMessage(t.getLocalizedMessage());
    }
}
