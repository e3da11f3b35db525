/*
 * Screen for changing the account password. onCreateView binds twelve child views of the inflated
 * layout into a FormBinding, or throws naming the first one missing. onViewCreated stores the
 * activity, shows progress, requests the user's details with UserProfileCallback and sets
 * ActionClickListener on the submit button. changePassword checks for an active network and then
 * the length of the confirm input, and only then sends the user id with the three stored password
 * strings through the API client. Its Retrofit callback dismisses the progress dialog on failure
 * and on each response branch that shows a message.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter.ToastHelper;
import app.api.ApiClient;
import app.binding.FormBinding;
import androidx.viewbinding.ViewBindings;
import app.listeners.PreferenceUtils;
import app.util.AppUtils;
import app.util.LoginSessionStore;

import com.tornevo.core.model.UpdateNameResponse;
import com.google.gson.Gson;
import com.google.android.material.textfield.TextInputEditText;
import com.reed.learning.R;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecurityFragment extends BaseFragment {

   public static final int defaultValue;
   public Activity activity;
   public boolean passwordChanged;
   public FormBinding binding;
   /**
    * changePassword sends these three values as they are; nothing in this class assigns them.
    */
   public String currentPasswordVal;
   public String newPasswordVal;
   public String confirmPasswordVal;

   static {
      defaultValue = 0;
      // the compiled pattern is not kept
      Pattern.compile("^(?=.*[A-Z])(?=.*[@#$%^&+!-]).{6,}$");
   }

   public final void changePassword() {
      // Dialogs and toasts here use this.activity, which onViewCreated sets, so this must be
      // called after the view is created. Any non-null active network counts as online; its
      // connected state is not checked.
      final NetworkInfo activeNetworkInfo = ((ConnectivityManager)this.requireActivity().getSystemService("connectivity")).getActiveNetworkInfo();
      if (activeNetworkInfo != null) {
         final String confirmText = ((TextInputEditText)this.binding.confirmInput).getText().toString().trim();
         // Only the trimmed confirm input is measured: "  abc12 " trims to 5 characters and shows
         // the password_validation toast, while "abc123" passes.
         if (!AppUtils.isNullOrEmpty(confirmText) && confirmText.length() >= 6) {
            // The dialog is local and captured by the callback below, which is the only place it
            // is dismissed.
            final ProgressDialog progressDialog = new ProgressDialog(this.activity);
            progressDialog.setTitle(this.activity.getResources().getString(R.string.updating_password));
            progressDialog.setMessage(this.activity.getResources().getString(R.string.please_wait_));
            progressDialog.show();
            // Arguments go in the order user id, new, current, confirm. The user id comes from
            // LoginSessionStore, not from the fragment's session field that onViewCreated uses.
            ApiClient.getClient().getService().changePassword(LoginSessionStore.getInstance().getUserId(), this.newPasswordVal, this.currentPasswordVal, this.confirmPasswordVal).enqueue(new Callback<UpdateNameResponse>() {
               @Override
               public void onFailure(final Call<UpdateNameResponse> call, final Throwable t) {
                  progressDialog.dismiss();
                  // Network or conversion failures show the throwable's message as a short toast.
                  Toast.makeText(SecurityFragment.this.activity, t.getMessage(), 0).show();
               }

               @Override
               public void onResponse(final Call<UpdateNameResponse> call, final Response<UpdateNameResponse> response) {
                  if (response.isSuccessful()) {
                     // On success with data, SHOW_CHANGE_PASSWORD is stored as false and the
                     // server's message is shown as a long toast (duration 1 is
                     // Toast.LENGTH_LONG).
                     if (response.body().getData() != null) {
                        PreferenceUtils.putPreference(SecurityFragment.this.prefs, "SHOW_CHANGE_PASSWORD", false);
                        progressDialog.dismiss();
                        Toast.makeText(SecurityFragment.this.activity, response.body().getMessage(), 1).show();
                     }
                  } else if (401 == response.raw().code()) {
                     // HTTP 401 on the raw response is treated as an expired session: the
                     // session_timeout toast is shown and both the local dialog and the fragment's
                     // progress are hidden.
                     final Activity sessionActivity = SecurityFragment.this.activity;
                     ToastHelper.showToast(sessionActivity, R.string.session_timeout, sessionActivity, 0);
                     progressDialog.dismiss();
                     SecurityFragment.this.hideProgress();
                  } else {
                     progressDialog.dismiss();
                     // For any other error code, Gson parses the error body as an
                     // UpdateNameResponse, and the toast shows the error string, a space and then
                     // the server's message.
                     Toast.makeText(SecurityFragment.this.activity, SecurityFragment.this.activity.getResources().getString(R.string.error) + " " + new Gson().fromJson(response.errorBody().charStream(), UpdateNameResponse.class).getMessage(), 0).show();
                  }
               }
            });
         } else {
            // Confirm text that is empty or shorter than 6 characters ends here, and no request is
            // sent.
            final Activity validationActivity = this.activity;
            ToastHelper.showToast(validationActivity, R.string.password_validation, validationActivity, 1);
         }
      } else {
         // With no active network, an alert with an OK button backed by
         // DismissDialogListener.INSTANCE is shown; it is cancelable, so the back key also closes
         // it.
         final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
         builder.setMessage(this.activity.getResources().getString(R.string.no_internet_connection));
         builder.setCancelable(true).setPositiveButton(this.activity.getResources().getString(R.string.OK), DismissDialogListener.INSTANCE).create().show();
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated without a parent; the container argument is unused.
      View view = inflater.inflate(R.layout.fragment_security, null, false);
      // missingId moves to each view's ID just before its lookup, so the exception names the first
      // absent view. For example, if only the password layout is found, the message names
      // formPassword.
      int missingId = R.id.current_password_layout;
      RelativeLayout passwordLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.current_password_layout);
      if (passwordLayout != null) {
         missingId = R.id.formPassword;
         TextView formPassword = (TextView) ViewBindings.findChildViewById(view, R.id.formPassword);
         if (formPassword != null) {
            missingId = R.id.formPassword2;
            TextView formPassword2 = (TextView) ViewBindings.findChildViewById(view, R.id.formPassword2);
            if (formPassword2 != null) {
               missingId = R.id.formPassword3;
               TextView formPassword3 = (TextView) ViewBindings.findChildViewById(view, R.id.formPassword3);
               if (formPassword3 != null) {
                  missingId = R.id.passIcon;
                  ImageView passIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.passIcon);
                  if (passIcon != null) {
                     missingId = R.id.passIcon2;
                     ImageView passIcon2 = (ImageView) ViewBindings.findChildViewById(view, R.id.passIcon2);
                     if (passIcon2 != null) {
                        missingId = R.id.passIcon3;
                        ImageView passIcon3 = (ImageView) ViewBindings.findChildViewById(view, R.id.passIcon3);
                        if (passIcon3 != null) {
                           missingId = R.id.pf;
                           TextView pf = (TextView) ViewBindings.findChildViewById(view, R.id.pf);
                           if (pf != null) {
                              missingId = R.id.security_change_btn;
                              Button changeButton = (Button) ViewBindings.findChildViewById(view, R.id.security_change_btn);
                              if (changeButton != null) {
                                 missingId = R.id.security_confirm_password;
                                 TextInputEditText confirmPassword = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.security_confirm_password);
                                 if (confirmPassword != null) {
                                    missingId = R.id.security_current_password;
                                    TextInputEditText currentPassword = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.security_current_password);
                                    if (currentPassword != null) {
                                       missingId = R.id.security_new_password;
                                       TextInputEditText newPassword = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.security_new_password);
                                       if (newPassword != null) {
                                          // The layout's root must be a LinearLayout, or this cast
                                          // throws ClassCastException.
                                          LinearLayout root = (LinearLayout) view;
                                          this.binding = new FormBinding(root, passwordLayout, formPassword, formPassword2, formPassword3, passIcon, passIcon2, passIcon3, pf, changeButton, confirmPassword, currentPassword, newPassword);
                                          return root;
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when one of the lookups above returned null.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.activity = this.getActivity();
      // Progress is shown before the details request is queued.
      this.showProgress();
      // Integer.parseInt needs the session user id to be a decimal string; otherwise
      // NumberFormatException is thrown before any request is made.
      ApiClient.getClient().getService().getUserDetails(Integer.parseInt(this.session.getUserId())).enqueue(new UserProfileCallback(this));
      ((Button)this.binding.submitButton).setOnClickListener(new ActionClickListener(this));
   }
}
