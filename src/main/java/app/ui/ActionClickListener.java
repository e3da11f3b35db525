/*
 * Routes one click to one of five fragment-specific actions, chosen by the action code the
 * constructor fixed and the owner fragment it stored. onClick switches on that code and casts
 * owner back to the matching fragment type, so code and owner type must agree; each constructor
 * sets both together. Code 4, the default branch, toggles the app language and restarts the
 * activity. Code 3 validates and submits a password change, and code 2 flips the solution-language
 * preference and rebuilds the result lists. Code 1 validates and posts a request form, and code 0
 * validates and sends a profile update.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.api.ApiClient;
import app.util.AppUtils;
import app.viewmodel.FormSubmitCallback;
import app.viewmodel.SettingsViewModel;
import app.viewmodel.SubmitViewModel;
import com.tornevo.core.model.RequestFormPostModel;
import com.google.android.material.textfield.TextInputEditText;
import com.reed.learning.R;
import app.listeners.CheckoutActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Pattern;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Held as Object so one field can serve all five fragment types; only onClick casts it, using
     * action to pick the type.
     */
    public final Object owner;
    /**
     * Fixed by the constructor used: 0 profile edit, 1 request form, 2 test result, 3 security, 4
     * home slider.
     */
    public final int action;

    public ActionClickListener(ProfileEditFragment fragment) {
        super();
        this.action = 0;
        this.owner = fragment;
    }

    public ActionClickListener(RequestFormFragment fragment) {
        super();
        this.action = 1;
        this.owner = fragment;
    }

    public ActionClickListener(TestResultFragment fragment) {
        super();
        this.action = 2;
        this.owner = fragment;
    }

    public ActionClickListener(SecurityFragment fragment) {
        super();
        this.action = 3;
        this.owner = fragment;
    }

    public ActionClickListener(HomeSliderFragment fragment) {
        super();
        this.action = 4;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        // Set only by the profile branch, and only once both the name and the phone pass their
        // checks; the other branches ignore it.
        boolean valid = false;

        switch (action) {
            // Handles action 4, which only the HomeSliderFragment constructor produces.
            default: {
                HomeSliderFragment fragment = (HomeSliderFragment) owner;
                // Flips the stored language between "en" and "hi"; none chosen yet counts as "en",
                // the language the app starts in. The activity is then restarted.
                if (!"hi".equals(fragment.homeViewModel.getLanguage())) {
                    SettingsViewModel settings = fragment.homeViewModel;
                    settings.prefsEditor.putString("LANGUAGE", "hi");
                    settings.prefsEditor.commit();
                } else if ("hi".equals(fragment.homeViewModel.getLanguage())) {
                    SettingsViewModel settings = fragment.homeViewModel;
                    settings.prefsEditor.putString("LANGUAGE", "en");
                    settings.prefsEditor.commit();
                }

                // The intent is read before finish so the same screen can be started again,
                // rebuilding it after the preference write.
                Intent intent = ((Activity) fragment.context).getIntent();
                Activity activity = fragment.getActivity();
                Objects.requireNonNull(activity);
                activity.finish();
                fragment.getActivity().startActivity(intent);
                break;
            }
            case 3: {
                SecurityFragment fragment = (SecurityFragment) owner;
                // The three values are stored on the fragment before validation, so they are
                // updated even when validation fails and no request is made.
                fragment.currentPasswordVal = ((TextInputEditText) fragment.binding.passwordInput).getText().toString();
                fragment.newPasswordVal = ((TextInputEditText) fragment.binding.confirmInput).getText().toString();
                fragment.confirmPasswordVal = ((TextInputEditText) fragment.binding.emailInput).getText().toString();
                // With passwordChanged true, only the second and third values are checked: both
                // must be non-empty and equal, else a mismatch toast is shown, and the first value
                // may be empty. Otherwise all three must be non-empty and the second must equal
                // the third.
                if (fragment.passwordChanged) {
                    if (!AppUtils.isNullOrEmpty(fragment.newPasswordVal) && !AppUtils.isNullOrEmpty(fragment.confirmPasswordVal) &&
                            fragment.newPasswordVal.equals(fragment.confirmPasswordVal)) {
                        fragment.changePassword();
                    } else {
                        Activity activity = fragment.activity;
                        Toast.makeText(activity, activity.getResources().getString(R.string.new_passwords_not_matched), Toast.LENGTH_LONG).show();
                    }
                } else if (fragment.currentPasswordVal.isEmpty() || fragment.newPasswordVal.isEmpty() || fragment.confirmPasswordVal.isEmpty() ||
                        !fragment.confirmPasswordVal.equals(fragment.newPasswordVal)) {
                    // Empty fields are reported before a mismatch: values "old", "", "" give
                    // field_is_empty, while "old", "abc", "abd" give new_passwords_not_matched.
                    if (fragment.currentPasswordVal.isEmpty() || fragment.newPasswordVal.isEmpty() || fragment.confirmPasswordVal.isEmpty()) {
                        Activity activity = fragment.activity;
                        Toast.makeText(activity, activity.getResources().getString(R.string.field_is_empty), Toast.LENGTH_LONG).show();
                    } else {
                        Activity activity = fragment.activity;
                        Toast.makeText(activity, activity.getResources().getString(R.string.new_passwords_not_matched), Toast.LENGTH_LONG).show();
                    }
                } else {
                    fragment.changePassword();
                }
                break;
            }
            case 2: {
                TestResultFragment fragment = (TestResultFragment) owner;
                CheckoutActivity activity = fragment.testActivity;
                Toast.makeText(activity, activity.getResources().getString(R.string.solution_language_switch), Toast.LENGTH_SHORT).show();
                // An absent key reads as false, so the first click stores true and each later
                // click inverts the stored value; commit writes synchronously, before the lists
                // are rebuilt.
                boolean switched = fragment.preferences.getBoolean("CHANGE_SOLUTION_LANGUAGE", false);
                fragment.preferencesEditor.putBoolean("CHANGE_SOLUTION_LANGUAGE", !switched);
                fragment.preferencesEditor.commit();
                // Each of the four lists is rebuilt only if its fragment exists; a null one is
                // skipped, and the cast expects each non-null one to be a TestAttemptListFragment.
                if (fragment.correctFragment != null) {
                    ((TestAttemptListFragment) fragment.correctFragment).setupAdapter();
                }

                if (fragment.wrongFragment != null) {
                    ((TestAttemptListFragment) fragment.wrongFragment).setupAdapter();
                }

                if (fragment.unattemptedFragment != null) {
                    ((TestAttemptListFragment) fragment.unattemptedFragment).setupAdapter();
                }

                if (fragment.allSolutionsFragment != null) {
                    ((TestAttemptListFragment) fragment.allSolutionsFragment).setupAdapter();
                    break;
                }
                break;
            }
            case 1: {
                RequestFormFragment fragment = (RequestFormFragment) owner;
                // Fields are checked in the order exam, subject, topic, comment, and only the
                // first empty one is reported. Text is not trimmed, so a field holding only spaces
                // passes.
                if (!((EditText) fragment.binding.examField).getText().toString().isEmpty() && ((EditText) fragment.binding.examField).getText().toString().length() != 0) {
                    if (!((EditText) fragment.binding.subjectField).getText().toString().isEmpty() && ((EditText) fragment.binding.subjectField).getText().toString().length() != 0) {
                        if (!((EditText) fragment.binding.topicField).getText().toString().isEmpty() && ((EditText) fragment.binding.topicField).getText().toString().length() != 0) {
                            if (!((EditText) fragment.binding.commentField).getText().toString().isEmpty() && ((EditText) fragment.binding.commentField).getText().toString().length() != 0) {
                                // The keyboard is hidden only after all four fields are filled.
                                AppUtils.hideKeyboard(fragment.getActivity());
                                SubmitViewModel viewModel = fragment.viewModel;
                                // The model takes comment before subject and topic, unlike the
                                // check order above; the user id comes from
                                // fragment.loadingDialog.
                                RequestFormPostModel model = new RequestFormPostModel(fragment.courseId,
                                        ((EditText) fragment.binding.examField).getText().toString(),
                                        ((EditText) fragment.binding.commentField).getText().toString(),
                                        ((EditText) fragment.binding.subjectField).getText().toString(),
                                        ((EditText) fragment.binding.topicField).getText().toString(),
                                        fragment.loadingDialog.getUserId()
                                );

                                // Offline, the view model's handleError receives code 1001 and no
                                // request is sent; online, FormSubmitCallback receives the
                                // asynchronous response along with the view model and fragment.
                                if (!AppUtils.isNetworkAvailable(viewModel.context)) {
                                    viewModel.handleError(fragment, 1001);
                                } else {
                                    viewModel.api.requestPostFormData(model).enqueue(new FormSubmitCallback(viewModel, fragment));
                                }
                            } else {
                                Toast.makeText(fragment.getContext(), "Comment Field is Missing", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(fragment.getContext(), "Topic Field is Missing", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(fragment.getContext(), "Subject Field is Missing", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(fragment.getContext(), "Exam Field is Missing", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 0: {
                ProfileEditFragment fragment = (ProfileEditFragment) owner;
                // Any active network counts as connected, whether or not it reaches the server;
                // "connectivity" is the system service name of ConnectivityManager.
                boolean connected = ((ConnectivityManager) fragment.getActivity().getSystemService("connectivity"))
                        .getActiveNetworkInfo() != null;
                if (connected) {
                    String name = ((EditText) fragment.binding.generalName).getText().toString().trim();
                    // The name is trimmed first, so a name of only spaces counts as blank.
                    Intrinsics.checkNotNullParameter(name, "s");
                    if (!AppUtils.isNullOrEmpty(name)) {
                        String phone = ((EditText) fragment.binding.generalMobileNo).getText().toString().trim();
                        Intrinsics.checkNotNullParameter(phone, "s");
                        // The phone must be ten digits starting with 6, 7, 8 or 9. It may be
                        // preceded by 91, +91, 091 or 0091, which may be followed by a hyphen with
                        // optional spaces around it, or by a single 0. For example, 9876543210,
                        // +91-9876543210 and 09876543210 match, while 5876543210 and 987654321 do
                        // not.
                        if (AppUtils.isNullOrEmpty(phone) || !Pattern.compile("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$")
                                .matcher(phone).matches()) {
                            Toast.makeText(fragment.getActivity(), AppUtils.getStringRes(R.string.please_enter_your_phone_number_validation), Toast.LENGTH_SHORT).show();
                        } else {
                            valid = true;
                        }
                    } else {
                        Toast.makeText(fragment.getActivity(), "Your Name cannot be blank", Toast.LENGTH_SHORT).show();
                    }

                    // The progress dialog is shown before the request and is handed to
                    // ProfileUpdateCallback together with the fragment.
                    if (valid) {
                        ProgressDialog dialog = new ProgressDialog(fragment.getActivity());
                        dialog.setTitle("Updating Profile");
                        dialog.setMessage("Please wait...");
                        dialog.show();
                        // Keys userid, name, phone and photo form the request body. The name is
                        // the field's untrimmed text, and photo is an empty string when no photo
                        // preference is stored.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("userid", fragment.session.getUserId());
                        params.put("name", ((EditText) fragment.binding.generalName).getText().toString());
                        params.put("phone", fragment.session.getPhone());
                        params.put("photo", PreferenceManager.getDefaultSharedPreferences(fragment.session.context).getString("photo", ""));
                        ApiClient.getInstance().getApi().updateProfile(params).enqueue(new ProfileUpdateCallback(fragment, dialog));
                    }
                } else {
                    // Offline, no validation runs; the alert offers Ok, whose listener is
                    // DismissDialogListener.INSTANCE.
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                    builder.setMessage("No Internet Connection");
                    builder.setCancelable(true).setPositiveButton("Ok", DismissDialogListener.INSTANCE).create().show();
                }
            }
        }

    }
}
