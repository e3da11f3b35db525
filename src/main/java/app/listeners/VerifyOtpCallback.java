/*
 * Retrofit callback for the OTP verification request made on VerifyPhoneNumberActivity. When the
 * HTTP reply succeeds and its body reports code 200, it posts a welcome notification, copies the
 * returned user data into the activity's otpHelper, runs PostLoginTask and finishes with result
 * code 111. A successful reply with any other code shows the incorrect-OTP toast. Every path,
 * including a network failure, dismisses the progress dialog.
 */
package app.listeners;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.widget.Toast;

import com.tornevo.core.activity.VerifyPhoneNumberActivity;
import com.tornevo.core.model.SignUpResponse;
import com.reed.learning.R;

import java.util.Objects;

import app.login.PostLoginTask;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyOtpCallback implements Callback<SignUpResponse> {

    public final VerifyPhoneNumberActivity activity;
    public final ProgressDialog progressDialog;

    public VerifyOtpCallback(VerifyPhoneNumberActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
        if (response.isSuccessful()) {
            // The body's error field, not the HTTP status, marks a correct OTP; only 200 is
            // accepted.
            if (response.body().getError() == 200) {
                progressDialog.dismiss();
                SignUpResponse signUpResponse = response.body();
                NotificationManager notificationManager = (NotificationManager) activity.getSystemService("notification");
                androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(activity, "rojgar");
                builder.setContentTitle("Welcome to Brightpath Academy");
                builder.setContentText("Brightpath Academy parivaar mein aapka swagat hai");
                builder.setPriority(0);
                builder.setStyle(new androidx.core.app.NotificationCompat.BigTextStyle());
                // Default URI type 2 is RingtoneManager.TYPE_NOTIFICATION, so the system
                // notification sound is used.
                builder.setSound(RingtoneManager.getDefaultUri(2));
                builder.setSmallIcon(R.mipmap.ic_launcher);
                builder.setAutoCancel(true);
                // Notification channels exist from API 26 on. There, the channel is created with
                // importance 4 (IMPORTANCE_HIGH) and the builder is bound to its id; older
                // versions rely on the builder's priority.
                if (Build.VERSION.SDK_INT >= 26) {
                    notificationManager.createNotificationChannel(new NotificationChannel("rojgar", "rojgar", 4));
                    builder.setChannelId("rojgar");
                }
                // Notification id 1 is fixed, so a later post with the same id replaces this one.
                notificationManager.notify(1, builder.build());
                activity.otpHelper.setLoggedIn(false);
                // The token, user id and profile fields come from the response data; a response
                // without data throws NullPointerException here.
                activity.otpHelper.setToken(signUpResponse.getData().getToken());
                activity.otpHelper.setUserId(signUpResponse.getData().getUserid());
                activity.otpHelper.setEmail(signUpResponse.getData().getEmail());
                activity.otpHelper.setName(signUpResponse.getData().getName());
                activity.otpHelper.setPhone(signUpResponse.getData().getPhone());
                activity.otpHelper.setUsername(signUpResponse.getData().getUsername());
                activity.otpHelper.setState(signUpResponse.getData().getState());
                new PostLoginTask(activity).run();
                Objects.requireNonNull(activity);
                // Report the successful login back to the calling screen
                Intent intent = new Intent();
                intent.putExtra("Login", true);
                // The calling screen receives result code 111 with the extra Login set to true;
                // setResult must come before finish for the result to be delivered.
                activity.setResult(111, intent);
                activity.finish();
            } else {
                progressDialog.dismiss();
                Toast.makeText(activity, activity.getResources().getString(R.string.incorrect_otp), Toast.LENGTH_SHORT).show();
            }
        } else {
            // A non-successful HTTP status lands here and shows the no-response message.
            progressDialog.dismiss();
            Toast.makeText(activity, activity.getResources().getString(R.string.no_response_from_server_try_again_later), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<SignUpResponse> call, Throwable throwable) {
        // Network or parsing failures show a long toast after the dialog is dismissed.
        progressDialog.dismiss();
        Toast.makeText(activity, activity.getResources().getString(R.string.server_response_failed), Toast.LENGTH_LONG).show();

    }
}
