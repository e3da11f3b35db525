/*
 * Handles clicks on the help screen's buttons, choosing its work by the action code given at
 * construction. Code 0 validates and submits the help form, 1 and 6 check storage and camera
 * permissions before opening the image chooser or the camera, and 2 to 5 open another app, the
 * dialer or the tutorial; any other code opens the gallery picker. Every branch reads and writes
 * state held on the owning HelpFragment (its binding, dialogs, view model and image fields) rather
 * than keeping its own. The submit branch runs its checks in a fixed order and stops at the first
 * failure with a toast, so a tap shows at most one error message.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import timber.log.Timber;
import app.util.AppUtils;
import app.viewmodel.ApiViewModel;
import app.viewmodel.HelpCallback;

import com.tornevo.core.activity.AppTutorialActivity;
import com.reed.learning.R;

public final class FormActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 6 each have their own case, and every other value
     * falls to the image-picking default.
     */
    public final int action;
    /**
     * Fragment whose views, dialogs, image fields and view model every branch works on.
     */
    public final HelpFragment owner;

    @Override
    public final void onClick(final View v) {
        switch (this.action) {
            default: {
                // Clears the previous image's URI and rotation before a new pick starts, so no
                // value from an earlier image remains once picking begins.
                owner.imageUri = null;
                owner.rotationDegrees = 0;
                // The picker opens only when external storage reports the mounted state; any other
                // state, such as unmounted, shows the no_activity_found toast instead.
                if (!Environment.getExternalStorageState().equals("mounted") || Environment.getExternalStorageState().equals("checking")) {
                    Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.no_activity_found), 0).show();
                } else {
                    final Intent intent2;
                    Intent intent = intent2 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent2.setType("image/*");
                    // Request code 1 comes back to the fragment's activity-result handling
                    // together with the picked image.
                    owner.startActivityForResult(intent, 1);
                }
                // Runs after both branches, so the chooser dialog closes whether or not the picker
                // started.
                owner.dialog.dismiss();
                return;
            }
            case 0: {
                // Any empty text field, or a spinner left at position 0, stops the submission,
                // because position 0 counts as no issue chosen. For example, a form with every
                // text field filled but the spinner untouched still gets the all-fields toast.
                if (owner.binding.nameInput.getText().toString().length() == 0 || owner.binding.emailInput.getText().toString().length() == 0 || owner.binding.phoneInput.getText().toString().length() == 0 || owner.binding.descriptionInput.getText().toString().length() == 0 || owner.binding.issueSpinner.getSelectedItemPosition() == 0) {
                    Toast.makeText(owner.getActivity(), owner.getActivity().getResources().getString(R.string.all_fields_are_mandatory), 0).show();
                }
                else {
                    final String s = owner.binding.emailInput.getText().toString();
                    boolean email = false;
                    // Patterns.EMAIL_ADDRESS must match the whole string, so "name.example.com"
                    // with no at sign fails and shows the invalid-email toast.
                    if (!TextUtils.isEmpty(s) && Patterns.EMAIL_ADDRESS.matcher(s).matches()) {
                        email = true;
                    }
                    if (!email) {
                        Toast.makeText(owner.getActivity(), owner.getActivity().getResources().getString(R.string.invalid_email_address), 0).show();
                    }
                    else {
                        final String s2 = owner.binding.phoneInput.getText().toString();
                        // The phone check runs only after the email has passed. Text that
                        // Patterns.PHONE rejects, such as "abc", shows the invalid-phone toast,
                        // and nothing is sent.
                        if (TextUtils.isEmpty(s2) || !Patterns.PHONE.matcher(s2).matches()) {
                            Toast.makeText(owner.getActivity(), owner.getActivity().getResources().getString(R.string.invalid_phone_number), 0).show();
                        }
                        else {
                            // The progress dialog is shown and made non-cancelable before the
                            // request is queued, so the user cannot dismiss it while the call is
                            // pending.
                            owner.progressDialog2.show();
                            owner.progressDialog2.setMessage(owner.getActivity().getResources().getString(R.string.submit_issue));
                            owner.progressDialog2.setCancelable(false);
                            final ApiViewModel viewModel = owner.viewModel;
                            final HelpFragment helpFragment = owner.self;
                            // The fields are read again in the order postHelpData takes them:
                            // email, description, phone, the selected issue text, name, and then
                            // the fragment's encoded image string.
                            final String text = owner.binding.emailInput.getText().toString();
                            final String text2 = owner.binding.descriptionInput.getText().toString();
                            final String text3 = owner.binding.phoneInput.getText().toString();
                            final String string = owner.binding.issueSpinner.getSelectedItem().toString();
                            final String text4 = owner.binding.nameInput.getText().toString();
                            final String encodedImage = owner.encodedImage;
                            // With a network, the call runs asynchronously and HelpCallback
                            // receives the view model and the fragment; this method does not
                            // dismiss the dialog on that path.
                            if (AppUtils.isNetworkAvailable(viewModel.context)) {
                                viewModel.apiService.postHelpData(text, text2, text3, string, text4, encodedImage).enqueue(new HelpCallback(viewModel, helpFragment));
                            }
                            else {
                                Timber.d("callHelp No Network");
                                // Without a network no request is made, so the dialog shown above
                                // is dismissed here and a no-connection toast appears using the
                                // view model's context.
                                helpFragment.progressDialog2.dismiss();
                                Toast.makeText(viewModel.context, viewModel.context.getResources().getString(R.string.no_connection), 0).show();
                            }
                        }
                    }
                }
                // Reached on every path of this case, whether or not validation passed, so when
                // paymentFailed is set the host activity finishes after the tap.
                if (owner.paymentFailed) {
                    owner.getActivity().finish();
                }
                return;
            }
            case 1: {
                // All three permissions must be granted (0 is PackageManager.PERMISSION_GRANTED)
                // before the chooser opens.
                if (ContextCompat.checkSelfPermission(this.owner.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(this.owner.getActivity(), "android.permission.CAMERA") == 0 && ContextCompat.checkSelfPermission(this.owner.getActivity(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    this.owner.showImageChooser();
                }
                else if (!ActivityCompat.shouldShowRequestPermissionRationale(this.owner.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") && !ActivityCompat.shouldShowRequestPermissionRationale(this.owner.getActivity(), "android.permission.CAMERA") && !ActivityCompat.shouldShowRequestPermissionRationale(this.owner.getActivity(), "android.permission.READ_EXTERNAL_STORAGE")) {
                    // When none of the three permissions asks for a rationale, all three are
                    // requested together. If any of them would show a rationale, only the
                    // storage_setting_alert toast appears and nothing is requested.
                    ActivityCompat.requestPermissions(this.owner.getActivity(), new String[] { "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA" }, 10011);
                }
                else {
                    Toast.makeText(this.owner.getActivity(), this.owner.getResources().getString(R.string.storage_setting_alert), 0).show();
                }
                return;
            }
            case 2: {
                final Activity activity = this.owner.getActivity();
                try {
                    final PackageManager packageManager = activity.getPackageManager();
                    final Intent intent = new Intent("android.intent.action.VIEW");
                    // The intent is limited to one app package. resolveActivity returns null when
                    // no installed app there handles it, which gives the no_whatsapp toast instead
                    // of a failed launch.
                    intent.setPackage("com.whatsapp");
                    intent.setData(Uri.parse("https://api.whatsapp.com/send?phone="));
                    if (intent.resolveActivity(packageManager) != null) {
                        activity.startActivity(intent);
                    }
                    else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_whatsapp), 0).show();
                    }
                }
                catch (Exception e) {
                    // Any exception while building or starting the intent is logged through Timber
                    // and shows the same toast as the not-found case.
                    Timber.d(e.toString());
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_whatsapp), 0).show();
                }
                return;
            }
            case 3: {
                // The package named by the telegram_package string must be installed according to
                // AppUtils.isPackageInstalled; otherwise a toast replaces the launch.
                if (AppUtils.isPackageInstalled(this.owner.getString(R.string.telegram_package), this.owner.getActivity().getPackageManager())) {
                    final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(""));
                    intent.setPackage(this.owner.getString(R.string.telegram_package));
                    this.owner.startActivity(intent);
                }
                else {
                    Toast.makeText(this.owner.getContext(), this.owner.getString(R.string.telegram_not_installed), 0).show();
                }
                return;
            }
            case 4: {
                // ACTION_DIAL opens the dialer without placing a call, so no call permission is
                // needed.
                final Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:"));
                this.owner.startActivity(intent);
                return;
            }
            case 5: {
                this.owner.startActivity(new Intent(this.owner.getActivity(), AppTutorialActivity.class));
                return;
            }
            case 6: {
                // Follows the same permission check and request flow as action 1, but opens the
                // camera and uses request code 10012 instead of 10011, so the two requests come
                // back with different codes.
                if (ContextCompat.checkSelfPermission(this.owner.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(this.owner.getActivity(), "android.permission.CAMERA") == 0 && ContextCompat.checkSelfPermission(this.owner.getActivity(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    this.owner.openCamera();
                }
                else if (!ActivityCompat.shouldShowRequestPermissionRationale(this.owner.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") && !ActivityCompat.shouldShowRequestPermissionRationale(this.owner.getActivity(), "android.permission.CAMERA") && !ActivityCompat.shouldShowRequestPermissionRationale(this.owner.getActivity(), "android.permission.READ_EXTERNAL_STORAGE")) {
                    ActivityCompat.requestPermissions(this.owner.getActivity(), new String[] { "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA" }, 10012);
                }
                else {
                    Toast.makeText(this.owner.getActivity(), this.owner.getResources().getString(R.string.storage_setting_alert), 0).show();
                }
                // Unlike action 1, this action dismisses the chooser dialog on every outcome.
                this.owner.dialog.dismiss();
                return;
            }
        }
    }

    /**
     * Stores the action and the owner. The switch has a single default arm, so the owner is set
     * for every action value.
     */
    public FormActionListener(final HelpFragment owner, final int action) {
        this.action = action;
        switch (action) {
            default: {
                this.owner = owner;
            }
        }
    }
}
