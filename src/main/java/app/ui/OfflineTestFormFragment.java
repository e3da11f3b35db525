/*
 * Collects the offline test registration into an OfflineTestFormModel that is recreated whenever
 * the view is made. onCreateView wraps the layout's views in QuizFormBinding. onViewCreated
 * creates the view model and model, then binds each spinner through bindChoices to one model
 * setter. The enrolled group, date field and submit button are wired to listener classes.
 * Submission happens in OfflineFormClickListener mode 0, and the outcome arrives through the
 * ProfileView methods.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.binding.QuizFormBinding;
import app.contract.ProfileView;
import app.viewmodel.TestSeriesViewModel;

import com.tornevo.core.model.OfflineTestFormModel;
import com.reed.learning.R;

import java.util.Locale;

/**
 * Registration form for the offline test of a test series. Text fields are checked and copied into
 * {@link #formModel} on submit (OfflineFormClickListener); the date picker, the spinners and the
 * enrolled radio group write their choice into the model as soon as it is made.
 */
public class OfflineTestFormFragment extends BaseFragment implements ProfileView, DatePickerDialog.OnDateSetListener {

    /** First entry of every spinner: nothing chosen yet, which the form check refuses. */
    public static final String NOT_CHOSEN = "Select";
    /**
     * Used for both language spinners, so both offer the same two languages.
     */
    public static final String[] LANGUAGES = {NOT_CHOSEN, "Hindi", "English"};
    /**
     * Choices for the reason spinner, stored as the model's selected option.
     */
    public static final String[] REASONS = {NOT_CHOSEN, "Preparing for the exam", "Practice", "Other"};
    /** Places offered for the exam centre, district and tehsil. */
    public static final String[] CENTRE_CITIES = {NOT_CHOSEN, "Delhi", "Mumbai", "Kolkata", "Chennai", "Jaipur", "Lucknow", "Patna"};

    /**
     * Source of the exam name. It is null when the fragment is built with the no-argument
     * constructor.
     */
    public final TestSeriesDetailFragment parent;
    /**
     * Copied into the model as its test series id; null on the no-argument path.
     */
    public final String testSeriesId;
    /**
     * Set in onCreateView, so onViewCreated and later callbacks depend on that order.
     */
    public QuizFormBinding binding;
    /**
     * Replaced on each onViewCreated, so choices made before the view was recreated are lost.
     */
    public OfflineTestFormModel formModel;
    public TestSeriesViewModel viewModel;

    /**
     * Used when the system recreates the fragment. The exam spinner then holds only "Select" and
     * the test series id is null.
     */
    public OfflineTestFormFragment() {
        this(null, null);
    }

    public OfflineTestFormFragment(TestSeriesDetailFragment parent, String testSeriesId) {
        this.parent = parent;
        this.testSeriesId = testSeriesId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offline_test_form, container, false);
        binding = new QuizFormBinding((RelativeLayout) view,
                (EditText) view.findViewById(R.id.offline_form_address),
                (EditText) view.findViewById(R.id.offline_form_care_of),
                (EditText) view.findViewById(R.id.offline_form_confirm_mobile),
                (Spinner) view.findViewById(R.id.offline_form_exam),
                (EditText) view.findViewById(R.id.offline_form_dob),
                (EditText) view.findViewById(R.id.offline_form_email),
                (Spinner) view.findViewById(R.id.offline_form_language_1),
                (EditText) view.findViewById(R.id.offline_form_name),
                (Spinner) view.findViewById(R.id.offline_form_language_2),
                (Spinner) view.findViewById(R.id.offline_form_centre_city),
                (EditText) view.findViewById(R.id.offline_form_mobile),
                (Button) view.findViewById(R.id.offline_form_submit),
                (RadioGroup) view.findViewById(R.id.offline_form_enrolled),
                (RadioButton) view.findViewById(R.id.offline_form_enrolled_no),
                (RadioButton) view.findViewById(R.id.offline_form_enrolled_yes),
                (Spinner) view.findViewById(R.id.offline_form_district),
                (Spinner) view.findViewById(R.id.offline_form_tehsil),
                (Spinner) view.findViewById(R.id.offline_form_reason));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the view model lives only as long as the form.
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        formModel = new OfflineTestFormModel();
        formModel.setTestSeriesID(testSeriesId);
        // Empty until EnrollmentCheckListener records a choice in the radio group.
        formModel.setEnrolled("");

        // With no parent or no loaded test series, the only exam choice is "Select", which the
        // check refuses.
        String examName = parent != null && parent.testSeriesModel != null ? parent.testSeriesModel.getTitle() : null;
        // Method references let one binder write into different model fields.
        bindChoices((Spinner) binding.optionTwoSpinner, examName == null ? new String[]{NOT_CHOSEN} : new String[]{NOT_CHOSEN, examName}, formModel::setSelectedExam);
        bindChoices((Spinner) binding.sectionSpinner, LANGUAGES, formModel::setLanguage1);
        bindChoices((Spinner) binding.lengthSpinner, LANGUAGES, formModel::setLanguage2);
        bindChoices((Spinner) binding.typeSpinner, CENTRE_CITIES, formModel::setExamCenterCity);
        bindChoices((Spinner) binding.categorySpinner, CENTRE_CITIES, formModel::setDistrict);
        bindChoices((Spinner) binding.subjectSpinner, CENTRE_CITIES, formModel::setTehsil);
        bindChoices((Spinner) binding.levelSpinner, REASONS, formModel::setSelectedOption);

        ((RadioGroup) binding.choiceGroup).setOnCheckedChangeListener(new EnrollmentCheckListener(this));
        ((EditText) binding.optionThreeInput).setOnClickListener(new OfflineFormClickListener(this, 1));
        // Mode 0 validates the text fields and submits.
        binding.submitButton.setOnClickListener(new OfflineFormClickListener(this, 0));
    }

    /**
     * One model setter that a spinner writes its choice into.
     */
    public interface ChoiceSetter {
        void set(String value);
    }

    /** Fills a spinner; choosing its first entry clears the value again. */
    public void bindChoices(Spinner spinner, String[] choices, ChoiceSetter setter) {
        // The choices array is shown as is, so its index matches the spinner position used below.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, choices);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Clears the field at once, so the model is empty even before the spinner reports its
        // first selection.
        setter.set("");
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                // Position 0 is NOT_CHOSEN and is stored as "". For example, choosing "Hindi" at
                // position 1 stores "Hindi", and going back to "Select" clears it.
                setter.set(position == 0 ? "" : choices[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                // An empty selection also counts as nothing chosen.
                setter.set("");
            }
        });
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // month is counted from 0.
        String dob = String.format(Locale.US, "%02d-%02d-%04d", dayOfMonth, month + 1, year);
        // For day 5 and month 0, this stores "05-01-" followed by the four-digit year, with
        // two-digit zero padding.
        formModel.setDob(dob);
        ((EditText) binding.optionThreeInput).setText(dob);
    }

    @Override
    public void showProfile() {
        // Shows the failure toast and leaves the form open so the user can try again.
        Toast.makeText(requireContext(), "Could not register, please try again", Toast.LENGTH_SHORT).show();
    }

    /** Called by GenericResponseCallback when the registration was accepted. */
    @Override
    public void showProfileError() {
        Toast.makeText(requireContext(), "Registered for the offline test", Toast.LENGTH_SHORT).show();
        // Closes the form by popping it off the parent fragment manager's back stack.
        getParentFragmentManager().popBackStack();
    }
}
