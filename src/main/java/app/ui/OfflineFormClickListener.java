/*
 * Handles clicks on the offline test form in one of two modes fixed at construction. Date mode
 * opens a non-cancelable date picker set to today in the default time zone, with the owning
 * fragment as its date-set listener. Submit mode checks the fragment's inputs and model fields in
 * a fixed order and stops at the first failure with a toast. Only after every check passes does it
 * copy the trimmed text into the model and, for a logged-in user, post the model as a string map
 * through the view model's API service. The fragment's binding, formModel and viewModel must be
 * set before a click.
 */
package app.ui;

import android.widget.Toast;

import androidx.collection.ArrayMap;

import app.api.AppApiService;
import app.binding.QuizFormBinding;
import app.util.FormValidator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.viewmodel.GenericResponseCallback;
import app.viewmodel.TestSeriesViewModel;

import com.tornevo.core.model.OfflineTestFormModel;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * clickMode -> 0: form submit, any other value: date picker
 */
public final class OfflineFormClickListener implements android.view.View.OnClickListener {
    /**
     * 0 selects form submission. Every other value, not just 1, opens the date picker, because the
     * switch sends all non-zero modes to its default branch.
     */
    public final int clickMode;
    /**
     * Owning fragment. It supplies the binding, form model, view model and activity that both
     * modes read, and in date mode it is also the listener that the dialog reports the picked date
     * to.
     */
    public final OfflineTestFormFragment fragment;

    /**
     * Both fields are final, so the mode and the fragment stay fixed for the whole life of this
     * listener.
     */
    public OfflineFormClickListener(OfflineTestFormFragment fragment, int clickMode) {
        this.clickMode = clickMode;
        this.fragment = fragment;
    }

    /**
     * Dispatches on clickMode. The submit branch is a chain of nested checks in which each failing
     * check shows its own toast and leaves isValid false. Reaching the innermost branch sets it
     * true, and only then does the block after the chain build and send the request.
     */
    @Override
    public final void onClick(android.view.View view) {
        int mode = this.clickMode;
        // Set only at the end of the fully passed check chain, so any toast path leaves it false
        // and no request is sent.
        boolean isValid = false;
        switch(mode) {
            // The picker result is not read here: DatePickerDialog hands the chosen year, month
            // and day to the fragment's onDateSet when the user confirms.
            default: {
                app.ui.OfflineTestFormFragment formFragment = this.fragment;
                // Kotlin runtime check that throws NullPointerException if the captured fragment
                // is null, before anything touches it.
                Intrinsics.checkNotNullParameter(formFragment, "this$0");
                // Calendar in the device's default time zone, so the picker opens on the local
                // current date. Calendar.MONTH is zero-based, which is also what DatePickerDialog
                // expects.
                java.util.Calendar calendar = java.util.Calendar.getInstance(TimeZone.getDefault());
                // The fragment itself is cast to OnDateSetListener, so it must implement that
                // interface, or this cast fails with ClassCastException at click time.
                android.app.DatePickerDialog dialog = new android.app.DatePickerDialog( formFragment.requireActivity(), ((android.app.DatePickerDialog.OnDateSetListener)formFragment), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Not cancelable, so a back press or an outside touch does not dismiss it; it
                // closes only through its own buttons.
                dialog.setCancelable(false);
                dialog.show();
                return;
            }
            // Submit mode. The checks run in the fixed order below, and the first one that fails
            // decides the single toast the user sees.
            case 0: {
                app.ui.OfflineTestFormFragment formFragment = this.fragment;
                Intrinsics.checkNotNullParameter(formFragment, "this$0");
                // Every access to binding or formModel re-reads the fragment field and null-checks
                // it. On null, Kotlin's helper throws UninitializedPropertyAccessException instead
                // of letting the chain go on.
                QuizFormBinding binding = formFragment.binding;
                if (null == binding) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                else {
                    // Check 1: the trimmed text of descriptionInput must pass isValidName, so "
                    // abc  " is tested as "abc". Kotlin's trim drops leading and trailing
                    // whitespace the same way in every check and in every value stored later.
                    if (!FormValidator.isValidName(StringsKt.trim(((android.widget.EditText) binding.descriptionInput).getText().toString()).toString())) {
                        android.widget.Toast.makeText( formFragment.requireActivity(), "Invalid Name", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        QuizFormBinding binding1 = formFragment.binding;
                        if (null == binding1) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                        else {
                            // Check 2: trimmed noteInput must pass isValidMobile. This field, not
                            // the confirmation field, is the one later stored as the mobile
                            // number.
                            if (!FormValidator.isValidMobile(StringsKt.trim(((android.widget.EditText) binding1.noteInput).getText().toString()).toString())) {
                                android.widget.Toast.makeText( formFragment.requireActivity(), "Invalid Mobile Number", Toast.LENGTH_SHORT).show();
                            }
                            else {
                                // Check 3 has two parts: optionOneSpinner must itself pass
                                // isValidMobile, and then its trimmed text must equal noteInput's.
                                // Either failure shows the same "Mobile number doesn't match"
                                // toast, from the two else branches at the end of the chain.
                                QuizFormBinding binding2 = formFragment.binding;
                                if (null == binding2) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                }
                                else if (FormValidator.isValidMobile(StringsKt.trim(((android.widget.EditText) binding2.optionOneSpinner).getText().toString()).toString())) {
                                    // Intrinsics.areEqual compares the trimmed strings, so "12345
                                    // " and "12345" match, while a single differing digit does
                                    // not.
                                    QuizFormBinding binding3 = formFragment.binding;
                                    if (null == binding3) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    }
                                    else if (Intrinsics.areEqual(StringsKt.trim(((android.widget.EditText)binding3.noteInput).getText().toString()).toString(),  StringsKt.trim(((android.widget.EditText)binding3.optionOneSpinner).getText().toString()).toString())) {
                                        QuizFormBinding binding4 = formFragment.binding;
                                        if (null == binding4) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        }
                                        else {
                                            // Check 4: trimmed optionFourInput must pass
                                            // isValidEmail, and it becomes the stored email.
                                            if (!FormValidator.isValidEmail(StringsKt.trim(((android.widget.EditText) binding4.optionFourInput).getText().toString()).toString())) {
                                                android.widget.Toast.makeText( formFragment.requireActivity(), "Invalid Email", Toast.LENGTH_SHORT).show();
                                            }
                                            else {
                                                QuizFormBinding binding5 = formFragment.binding;
                                                if (null == binding5) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                }
                                                else {
                                                    // Check 5: nameInput only needs to be non-empty
                                                    // after trimming. Its failure toast calls it CareOf,
                                                    // and it is later sent as father_name.
                                                    if (!FormValidator.isNotEmpty(StringsKt.trim(((android.widget.EditText) binding5.nameInput).getText().toString()).toString())) {
                                                        android.widget.Toast.makeText( formFragment.requireActivity(), "Invalid CareOf", Toast.LENGTH_SHORT).show();
                                                    }
                                                    else {
                                                        QuizFormBinding binding6 = formFragment.binding;
                                                        if (null == binding6) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        }
                                                        else {
                                                            // Check 6: optionThreeInput, the date of birth
                                                            // field, only needs non-empty trimmed text. Its text
                                                            // is not copied into the model below, so the dob
                                                            // sent later is whatever formModel already holds.
                                                            if (!FormValidator.isNotEmpty(StringsKt.trim(((android.widget.EditText)binding6.optionThreeInput).getText().toString()).toString())) {
                                                                android.widget.Toast.makeText( formFragment.requireActivity(), "Invalid Date of Birth", Toast.LENGTH_SHORT).show();
                                                            }
                                                            else {
                                                                // From here most checks read values already held in
                                                                // formModel rather than views, and each must pass
                                                                // isNotEmpty: selected exam, both languages, exam
                                                                // center city, then district, tehsil, enrolled value
                                                                // and selected option.
                                                                OfflineTestFormModel formModel1 = formFragment.formModel;
                                                                if (null == formModel1) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("formModel");
                                                                    // throwUninitializedPropertyAccessException always
                                                                    // throws, so this throw null only marks that the
                                                                    // branch ends here.
                                                                    throw null;
                                                                }
                                                                else if (!FormValidator.isNotEmpty(formModel1.getSelectedExam())) {
                                                                    android.widget.Toast.makeText( formFragment.requireActivity(), "Invalid Exam", Toast.LENGTH_SHORT).show();
                                                                }
                                                                else {
                                                                    // Checks 8 and 9 require both language choices.
                                                                    // Nothing here compares the two, so the same value
                                                                    // for both passes.
                                                                    OfflineTestFormModel formModel2 = formFragment.formModel;
                                                                    if (null == formModel2) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("formModel");
                                                                    }
                                                                    else if (!FormValidator.isNotEmpty(formModel2.getLanguage1())) {
                                                                        android.widget.Toast.makeText( formFragment.requireActivity(), "Invalid Language 1", Toast.LENGTH_SHORT).show();
                                                                    }
                                                                    else {
                                                                        OfflineTestFormModel formModel3 = formFragment.formModel;
                                                                        if (null == formModel3) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("formModel");
                                                                        }
                                                                        else if (!FormValidator.isNotEmpty(formModel3.getLanguage2())) {
                                                                            android.widget.Toast.makeText( formFragment.requireActivity(), "Invalid Language 2", Toast.LENGTH_SHORT).show();
                                                                        }
                                                                        else {
                                                                            // Check 10: exam center city. It is separate from
                                                                            // the district checked later, which goes out under
                                                                            // the key city.
                                                                            OfflineTestFormModel formModel4 = formFragment.formModel;
                                                                            if (null == formModel4) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("formModel");
                                                                            }
                                                                            else if (!FormValidator.isNotEmpty(formModel4.getExamCenterCity())) {
                                                                                android.widget.Toast.makeText( formFragment.requireActivity(), "Invalid Exam Center City", Toast.LENGTH_SHORT).show();
                                                                            }
                                                                            else {
                                                                                // Check 11 goes back to the views: trimmed
                                                                                // titleInput, stored later as the address, must be
                                                                                // non-empty.
                                                                                QuizFormBinding binding7 = formFragment.binding;
                                                                                if (null == binding7) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                }
                                                                                else if (!FormValidator.isNotEmpty(StringsKt.trim(binding7.titleInput.getText().toString()).toString())) {
                                                                                    android.widget.Toast.makeText( formFragment.requireActivity(), "Invalid Address", Toast.LENGTH_SHORT).show();
                                                                                }
                                                                                else {
                                                                                    // Checks 12 and 13: district and tehsil, both read
                                                                                    // from the model.
                                                                                    OfflineTestFormModel formModel5 = formFragment.formModel;
                                                                                    if (null == formModel5) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("formModel");
                                                                                    }
                                                                                    else if (!FormValidator.isNotEmpty(formModel5.getDistrict())) {
                                                                                        android.widget.Toast.makeText( formFragment.requireActivity(), "Invalid District", Toast.LENGTH_SHORT).show();
                                                                                    }
                                                                                    else {
                                                                                        OfflineTestFormModel formModel6 = formFragment.formModel;
                                                                                        if (null == formModel6) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("formModel");
                                                                                        }
                                                                                        else if (!FormValidator.isNotEmpty(formModel6.getTehsil())) {
                                                                                            android.widget.Toast.makeText(formFragment.requireActivity(), "Invalid Tehsil", Toast.LENGTH_SHORT).show();
                                                                                        }
                                                                                        else {
                                                                                            // Check 14: the enrolled value must be non-empty.
                                                                                            // Later only a case-insensitive "yes" counts as
                                                                                            // enrolled, so any other non-empty text is sent as
                                                                                            // not enrolled.
                                                                                            OfflineTestFormModel formModel7 = formFragment.formModel;
                                                                                            if (null == formModel7) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("formModel");
                                                                                            }
                                                                                            else if (!FormValidator.isNotEmpty(formModel7.getEnrolled())) {
                                                                                                android.widget.Toast.makeText( formFragment.requireActivity(), "Enrolled Data is missing", Toast.LENGTH_SHORT).show();
                                                                                            }
                                                                                            else {
                                                                                                // Check 15, the last: a selected option must be
                                                                                                // present, and it is sent as the reason.
                                                                                                OfflineTestFormModel formModel8 = formFragment.formModel;
                                                                                                if (null == formModel8) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("formModel");
                                                                                                }
                                                                                                else if (!FormValidator.isNotEmpty(formModel8.getSelectedOption())) {
                                                                                                    android.widget.Toast.makeText( formFragment.requireActivity(), "Invalid Option", Toast.LENGTH_SHORT).show();
                                                                                                }
                                                                                                else {
                                                                                                    // All fifteen checks passed. The five text fields
                                                                                                    // are now copied into formModel, each re-read and
                                                                                                    // trimmed the same way it was validated, so the
                                                                                                    // model holds exactly the checked text. Values
                                                                                                    // already in the model are left as they are: exam,
                                                                                                    // languages, center city, district, tehsil,
                                                                                                    // enrolled, option and dob.
                                                                                                    OfflineTestFormModel formModel9 = formFragment.formModel;
                                                                                                    if (null == formModel9) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("formModel");
                                                                                                    }
                                                                                                    QuizFormBinding binding8 = formFragment.binding;
                                                                                                    if (null == binding8) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // descriptionInput becomes fullName, sent as name.
                                                                                                    formModel9.setFullName(StringsKt.trim(((android.widget.EditText) binding8.descriptionInput).getText().toString()).toString());
                                                                                                    OfflineTestFormModel formModel10 = formFragment.formModel;
                                                                                                    if (null == formModel10) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("formModel");
                                                                                                    }
                                                                                                    QuizFormBinding binding9 = formFragment.binding;
                                                                                                    if (null == binding9) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // noteInput becomes mobile. The confirmation field
                                                                                                    // is not stored, since it was proven equal after
                                                                                                    // trimming.
                                                                                                    formModel10.setMobile(StringsKt.trim(((android.widget.EditText) binding9.noteInput).getText().toString()).toString());
                                                                                                    OfflineTestFormModel formModel11 = formFragment.formModel;
                                                                                                    if (null == formModel11) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("formModel");
                                                                                                    }
                                                                                                    QuizFormBinding binding10 = formFragment.binding;
                                                                                                    if (null == binding10) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // optionFourInput becomes email.
                                                                                                    formModel11.setEmail(StringsKt.trim(((android.widget.EditText) binding10.optionFourInput).getText().toString()).toString());
                                                                                                    OfflineTestFormModel formModel12 = formFragment.formModel;
                                                                                                    if (null == formModel12) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("formModel");
                                                                                                    }
                                                                                                    QuizFormBinding binding11 = formFragment.binding;
                                                                                                    if (null == binding11) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // nameInput becomes careOf.
                                                                                                    formModel12.setCareOf(StringsKt.trim(((android.widget.EditText) binding11.nameInput).getText().toString()).toString());
                                                                                                    OfflineTestFormModel formModel13 = formFragment.formModel;
                                                                                                    if (null == formModel13) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("formModel");
                                                                                                    }
                                                                                                    QuizFormBinding binding12 = formFragment.binding;
                                                                                                    if (null == binding12) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // titleInput becomes address.
                                                                                                    formModel13.setAddress(StringsKt.trim(binding12.titleInput.getText().toString()).toString());
                                                                                                    // The only place that sets isValid. Every other way
                                                                                                    // out of the chain leaves it false.
                                                                                                    isValid = true;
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
                                                }
                                            }
                                        }
                                    }
                                    else android.widget.Toast.makeText(formFragment.requireActivity(), "Mobile number doesn't match", android.widget.Toast.LENGTH_SHORT).show();
                                }
                                else android.widget.Toast.makeText(formFragment.requireActivity(), "Mobile number doesn't match", android.widget.Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    // Runs after the chain on every submit click, but does nothing unless the
                    // innermost branch set isValid.
                    if (isValid) {
                        // The view model and the form model are both required here. A missing one
                        // throws before any request is built.
                        TestSeriesViewModel viewModel = formFragment.viewModel;
                        if (null == viewModel) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        OfflineTestFormModel formModel14 = formFragment.formModel;
                        if (formModel14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("formModel");
                            throw null;
                        }

                        // Login gate: only a logged-in user gets a network request. Otherwise the
                        // view model's error handler is called with the fragment and the code
                        // 1001, and nothing is posted.
                        if (viewModel.isLoggedIn()) {
                            // Map of string keys to string values passed to postOfflineTest.
                            // Several keys differ from the model names: careOf goes out as
                            // father_name, district as city, tehsil as tahsil and selectedOption
                            // as reason.
                            ArrayMap<String, String> map = new ArrayMap<>();
                            // test_series_id is never set by this listener, so it must already be
                            // in formModel.
                            map.put("test_series_id", formModel14.getTestSeriesID());
                            map.put("name", formModel14.getFullName());
                            map.put("phone", formModel14.getMobile());
                            map.put("email", formModel14.getEmail());
                            map.put("father_name", formModel14.getCareOf());
                            // dob is read straight from the model, not from optionThreeInput.
                            map.put("dob", formModel14.getDob());
                            map.put("exam", formModel14.getSelectedExam());
                            map.put("language_1", formModel14.getLanguage1());
                            map.put("language_2", formModel14.getLanguage2());
                            map.put("exam_center_city", formModel14.getExamCenterCity());
                            map.put("city", formModel14.getDistrict());
                            map.put("address", formModel14.getAddress());
                            map.put("tahsil", formModel14.getTehsil());
                            // "Yes", "YES" and "yes" all give "1"; "No" or any other text gives
                            // "0". A null enrolled value would throw NullPointerException at this
                            // call.
                            map.put("enrolled_in_course", formModel14.getEnrolled().equalsIgnoreCase("yes") ? "1" : "0");
                            map.put("reason", formModel14.getSelectedOption());
                            // Uses the API service held by the view model, not a newly built
                            // client.
                            AppApiService apiService = viewModel.api;
                            // The callback gets both the view model and the fragment, so response
                            // handling can reach the screen that sent the form.
                            GenericResponseCallback callback = new GenericResponseCallback(viewModel, formFragment);
                            // Retrofit's enqueue sends the request asynchronously. The click
                            // handler returns at once, and success or failure is seen only through
                            // the callback.
                            apiService.postOfflineTest(map).enqueue(callback);
                        }
                        else {
                            viewModel.handleErrorResponse(formFragment, 1001);
                        }
                    }

                    // Submit mode always returns here, whether or not a request was sent.
                    return;
                }
                break;
            }
        }
    }
}
