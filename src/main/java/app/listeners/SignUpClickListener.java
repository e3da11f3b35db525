/*
 * Handles two kinds of taps on the new sign-up screen. Kind 0 opens a material date picker for the
 * date of birth, preset to today and wired to a DateOfBirthListener that shares the same Calendar.
 * Any other kind checks that the terms box is ticked, reads and trims the form fields, and
 * validates them in a fixed order, showing only the first failing message. On success it stores a
 * NewSignUpPostModel on the activity and sends it to the sign-up API through the activity's
 * SignInViewModel. SignUpCallback2 handles the response asynchronously.
 */
package app.listeners;

import android.content.ContentResolver;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.util.ArrayMap;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.binding.SignUpBinding;
import app.pickers.DateOfBirthListener;
import app.util.FormValidator;
import app.util.LoginSessionStore;
import app.viewmodel.SignInViewModel;
import app.viewmodel.SignUpCallback2;
import com.tornevo.core.activity.NewSignUpActivity;
import com.tornevo.core.model.NewSignUpPostModel;
import com.reed.learning.R;

import java.util.Calendar;
import java.util.TimeZone;

public final class SignUpClickListener implements View.OnClickListener {

    /**
     * 0 opens the date picker; any other value submits the form.
     */
    public final int kind;
    public final NewSignUpActivity activity;

    public SignUpClickListener(NewSignUpActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Becomes true only when every field check passes; it gates the network request after the
        // validation chain.
        boolean valid = false;
        NewSignUpActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // This calendar starts at the current date and is also handed to the listener; its
                // year, month and day seed the picker below, so the picker opens on today.
                Calendar calendar = Calendar.getInstance();
                DateOfBirthListener callback = new DateOfBirthListener(calendar, activity);
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is
                // zero-based, so March reads as 2.
                int year = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                com.wdullaer.materialdatetimepicker.date.DatePickerDialog dialog = new com.wdullaer.materialdatetimepicker.date.DatePickerDialog();
                // The date is copied into a calendar in the dialog's own time zone, so the picker
                // shows the same year, month and day even when that zone differs from the default
                // one.
                Calendar customCalendar = Calendar.getInstance(dialog.getTimeZone());
                customCalendar.set(1, year);
                customCalendar.set(2, month);
                customCalendar.set(5, day);
                dialog.initialize(callback, customCalendar);
                // Devices below API 23 get the VERSION_1 picker style, and API 23 or newer get
                // VERSION_2.
                int sdkInt = Build.VERSION.SDK_INT;
                boolean isSdk23 = sdkInt >= Build.VERSION_CODES.M;
                if (!isSdk23) {
                    dialog.setVersion(com.wdullaer.materialdatetimepicker.date.DatePickerDialog.Version.VERSION_1);
                } else {
                    dialog.setVersion(com.wdullaer.materialdatetimepicker.date.DatePickerDialog.Version.VERSION_2);
                }
                int argb = androidx.core.content.ContextCompat.getColor(activity, R.color.app_color);
                int red = Color.red(argb);
                int green = Color.green(argb);
                int blue = Color.blue(argb);
                // The app color's alpha is dropped and replaced with full opacity, so 0x80112233
                // becomes 0xFF112233 and the accent is never translucent.
                int color = Color.argb(0xFF, red, green, blue);
                dialog.setAccentColor(color);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // The tag "Date of Birth" identifies the dialog fragment in the activity's
                // fragment manager.
                dialog.show(fragmentManager, "Date of Birth");
                break;
            default:
                SignUpBinding binding = activity.binding;
                // Every binding access checks that the activity has initialised binding and
                // otherwise throws UninitializedPropertyAccessException naming it. The same check
                // repeats before each field read.
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                boolean terms = binding.termsCheckBox.isChecked();
                // The terms box is checked before any field is read, so an unticked box shows its
                // message and ends the tap without any field validation.
                if (!terms) {
                    activity.showMessage("Agree the Terms and Conditions to proceed.");
                    break;
                }
                binding = activity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence firstNameRaw = binding.firstNameInput.getText();
                // Text fields are converted to strings and trimmed of surrounding whitespace, so
                // an input of only spaces becomes empty and fails its check.
                String firstName = kotlin.text.StringsKt.trim(firstNameRaw.toString()).toString();
                binding = activity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence lastNameRaw = binding.lastNameInput.getText();
                String lastName = kotlin.text.StringsKt.trim(lastNameRaw.toString()).toString();
                binding = activity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence phoneRaw = binding.phoneInput.getText();
                String phone = kotlin.text.StringsKt.trim(phoneRaw.toString()).toString();
                binding = activity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence emailRaw = binding.emailInput.getText();
                String email = kotlin.text.StringsKt.trim(emailRaw.toString()).toString();
                binding = activity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence passwordRaw = binding.passwordInput.getText();
                // The password is trimmed too, so leading or trailing spaces typed as part of it
                // are not sent.
                String stringValue = String.valueOf(passwordRaw);
                String password = kotlin.text.StringsKt.trim(stringValue).toString();
                binding = activity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Object selectedItemObj = binding.genderSpinner.getSelectedItem();
                // Gender is the string form of the spinner's selected item. A spinner with no
                // selected item makes this toString call throw NullPointerException.
                String gender = selectedItemObj.toString();
                binding = activity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence dobRaw = binding.dobInput.getText();
                String dob = kotlin.text.StringsKt.trim(dobRaw.toString()).toString();
                binding = activity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence heightRaw = binding.heightInput.getText();
                String height = kotlin.text.StringsKt.trim(heightRaw.toString()).toString();
                binding = activity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence weightRaw = binding.weightInput.getText();
                String weight = kotlin.text.StringsKt.trim(weightRaw.toString()).toString();

                // Checks run in this order and stop at the first failure, so each tap shows one
                // message at most. An empty first name reports that even when the email is also
                // invalid. Weight is checked before height, although height is read first.
                boolean firstOk = FormValidator.isValidName(firstName);
                if (!firstOk) {
                    activity.showMessage("First Name is required");
                } else {
                    boolean lastOk = FormValidator.isValidName(lastName);
                    if (!lastOk) {
                        activity.showMessage("Last Name is required");
                    } else {
                        boolean phoneOk = FormValidator.isValidPhone(phone);
                        if (!phoneOk) {
                            activity.showMessage("Invalid Phone Number");
                        } else {
                            boolean emailOk = FormValidator.isValidEmail(email);
                            if (!emailOk) {
                                activity.showMessage("Invalid Email");
                            } else {
                                // Password, gender, date of birth, weight and height are checked
                                // only with FormValidator.isNotEmpty rather than a field-specific
                                // validator.
                                boolean passwordOk = FormValidator.isNotEmpty(password);
                                if (!passwordOk) {
                                    activity.showMessage("Invalid Password");
                                } else {
                                    boolean genderOk = FormValidator.isNotEmpty(gender);
                                    if (!genderOk) {
                                        activity.showMessage("Gender is required");
                                    } else {
                                        boolean dobOk = FormValidator.isNotEmpty(dob);
                                        if (!dobOk) {
                                            activity.showMessage("Date of birth is required");
                                        } else {
                                            boolean weightOk = FormValidator.isNotEmpty(weight);
                                            if (!weightOk) {
                                                activity.showMessage("Weight is required");
                                            } else {
                                                boolean heightOk = FormValidator.isNotEmpty(height);
                                                if (!heightOk) {
                                                    activity.showMessage("Height is required");
                                                } else {
                                                    valid = true;
                                                    // The model is kept on the activity and read back
                                                    // below to build the request. The name joins first
                                                    // and last with one space, so first "A" and last "B"
                                                    // give "A B". Three empty strings fill the arguments
                                                    // between the name and gender.
                                                    activity.postModel = new NewSignUpPostModel(
                                                        email,
                                                        password,
                                                        phone,
                                                        firstName + " " + lastName,
                                                        "",
                                                        "",
                                                        "",
                                                        gender,
                                                        height,
                                                        weight,
                                                        dob
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Nothing is sent unless all checks passed. The progress bar is shown and the
                // button is disabled and made unclickable before the request, so a further tap on
                // it cannot submit a second time.
                if (valid) {
                    binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.signUpButton.setEnabled(false);
                    binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.signUpButton.setClickable(false);
                    // viewModel and postModel get the same uninitialised-property check as binding
                    // before use.
                    SignInViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    NewSignUpPostModel postModel = activity.postModel;
                    if (postModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("postModel");
                        throw null;
                    }
                    // Request fields are copied from the stored model under the keys the API call
                    // receives. Username, state and district are sent as whatever the model holds
                    // for them.
                    ArrayMap params = new ArrayMap();
                    params.put("email", postModel.getEmail());
                    params.put("password", postModel.getPassword());
                    params.put("phone", postModel.getPhone());
                    params.put("name", postModel.getName());
                    params.put("username", postModel.getUserName());
                    params.put("state", postModel.getState());
                    params.put("district", postModel.getDistrict());
                    params.put("gender", postModel.getGender());
                    params.put("height", postModel.getHeight());
                    params.put("weight", postModel.getWeight());
                    params.put("dob", postModel.getDob());
                    LoginSessionStore sessionStore = LoginSessionStore.getInstance();
                    // devicetoken is the token held by the LoginSessionStore singleton, and
                    // mydeviceid is the device's Settings.Secure ANDROID_ID string.
                    String fbToken = sessionStore.getFbToken();
                    params.put("devicetoken", fbToken);
                    ContentResolver resolver = activity.getContentResolver();
                    String androidId = Settings.Secure.getString(resolver, "android_id");
                    params.put("mydeviceid", androidId);
                    // The call is enqueued, so onClick returns at once. SignUpCallback2 receives
                    // the view model and then the activity in both of its remaining arguments.
                    viewModel.api.signUpUser(params).enqueue(new SignUpCallback2(viewModel, activity, activity));
                }
                break;
        }
    }
}
