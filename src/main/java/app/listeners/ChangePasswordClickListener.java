/*
 * Handles clicks on the change-password screen, and the mode picks the action: mode 0 checks the
 * two password fields and submits the change, and any other mode goes back. The checks stop at the
 * first failure and show a short toast, in this order: empty new password, empty confirmation,
 * mismatch, then the length rule. When all checks pass, a progress dialog that can't be cancelled
 * is stored on the activity. The request then goes through the activity's view model with an
 * UpdateNameCallback, or to its error handler when no user is logged in.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.util.AppUtils;
import app.viewmodel.MainViewModel;
import app.viewmodel.UpdateNameCallback;
import com.tornevo.core.activity.ChangePasswordActivity;
import com.reed.learning.R;

public final class ChangePasswordClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0 submits the password change, and any other value goes back.
     */
    public final int mode;
    public final ChangePasswordActivity activity;

    @Override
    public final void onClick(final View view) {
        // Starting value for the length check, so a password that fails it stays invalid.
        final boolean defaultValid = false;
        ChangePasswordActivity activity;
        switch (this.mode) {
            default: {
                activity = this.activity;
                ((ViewState) activity).onBackPressed();
                break;
            }
            case 0: {
                activity = this.activity;
                // Both fields are trimmed, so input of only spaces counts as empty and spaces at
                // either end never cause a mismatch.
                final String newPassword = ((EditText) activity.binding.newPasswordInput).getText().toString().trim();
                final String confirmPassword = ((EditText) activity.binding.confirmPasswordInput).getText().toString().trim();
                if (newPassword.isEmpty()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_new_password), 0).show();
                } else if (confirmPassword.isEmpty()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.please_confirm_password), 0).show();
                } else if (!newPassword.equals(confirmPassword)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.password_not_matching), 0).show();
                } else {
                    // Reads the same field as newPassword again, so here it always equals
                    // newPassword.
                    final String password = ((EditText) activity.binding.newPasswordInput).getText().toString().trim();
                    // a valid password is non-empty and at least 6 characters long
                    boolean isValid = defaultValid;
                    if (!AppUtils.isNullOrEmpty(password)) {
                        isValid = defaultValid;
                        // Example: "abc12" has length 5 and stays invalid, which gives the
                        // password_validation toast; "abc123" passes.
                        if (password.length() >= 6) {
                            isValid = true;
                        }
                    }
                    if (isValid) {
                        (activity.progressDialog = new ProgressDialog(activity)).setTitle(activity.getResources().getString(R.string.please_wait_));
                        activity.progressDialog.setMessage(activity.getResources().getString(R.string.changing_password));
                        activity.progressDialog.setCancelable(false);
                        activity.progressDialog.show();
                        final MainViewModel viewModel = activity.viewModel;
                        final String userId = activity.userId;
                        final String authToken = activity.authToken;
                        // With no logged-in user the API is not called and error code 1001 goes to
                        // handleErrorResponse instead.
                        if (viewModel.isLoggedIn()) {
                            // The call is enqueued, so it runs asynchronously and its result
                            // arrives in an UpdateNameCallback built with the view model and the
                            // activity.
                            viewModel.api.changePasswordWithOtp(userId, newPassword, authToken).enqueue(new UpdateNameCallback(viewModel, activity));
                        } else {
                            viewModel.handleErrorResponse(activity, 1001);
                        }
                    } else {
                        // Duration 1 is Toast.LENGTH_LONG, unlike the short (0) toasts for the
                        // empty and mismatch cases.
                        Toast.makeText(activity, activity.getResources().getString(R.string.password_validation), 1).show();
                    }
                }
            }
        }
    }

    public ChangePasswordClickListener(ChangePasswordActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
