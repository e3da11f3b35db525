/*
 * Shows the result of a subjective test: the marks, the attempt and result dates, up to five named
 * section scores, and a button that opens the result PDF. A fragment-scoped view model supplies
 * one TestSubjectiveResultModel, which is read once while the view is created. Each section row
 * and the button appear only when their data is non-empty. The host activity must be a
 * TestSubjectiveActivity, because the button hands the PDF link to it. On every resume the
 * fragment finds a TestSubjectiveView listener if it has none and calls onSubjectiveSelected(2) on
 * it.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.reed.learning.R;

import app.binding.FragmentTestSubjectiveResultBinding;
import app.contract.TestSubjectiveView;
import app.util.AppUtils;
import app.viewmodel.TestSubjectiveViewModel;
import androidx.viewbinding.ViewBindings;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TestSubjectiveResultFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;

    public FragmentTestSubjectiveResultBinding binding;
    /**
     * Cast from getActivity() in onCreateView and used later by the result button's click handler.
     */
    public TestSubjectiveActivity activity;
    public TestSubjectiveView listener;
    public TestSubjectiveViewModel viewModel;

    /**
     * Used when the framework recreates the fragment; listener then stays null until onResume
     * looks it up.
     */
    public TestSubjectiveResultFragment() {
        // Required empty public constructor
    }

    /**
     * The listener is set here; with the no-argument constructor onResume takes it from the parent
     * fragment or host activity when either implements TestSubjectiveView.
     */
    public TestSubjectiveResultFragment(TestSubjectiveView listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The lookup runs only while no listener is set, so a listener passed to the constructor,
        // or one found on an earlier resume, is kept. When both the parent fragment and the
        // activity implement the interface, the parent fragment is chosen.
        if (listener == null) {
            if (getParentFragment() instanceof TestSubjectiveView) {
                listener = (TestSubjectiveView) getParentFragment();
            } else if (getActivity() instanceof TestSubjectiveView) {
                listener = (TestSubjectiveView) getActivity();
            }
        }
        // If neither the parent nor the activity implements the interface, nothing is notified.
        // Otherwise the call repeats on every resume, not just the first.
        if (listener != null) {
            listener.onSubjectiveSelected(2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_test_subjective_result,container,false);

        // Look up every required view; id keeps the last one tried so a missing view can be reported
        FragmentTestSubjectiveResultBinding boundViews = null;
        // Each lookup runs only when the one before it succeeded, so the nesting stops at the
        // first view that cannot be found.
        int id = R.id.attempted_on;
        TextView attemptedOn = (TextView) ViewBindings.findChildViewById(view, id);
        if (attemptedOn != null) {
            id = R.id.marks_obtained;
            TextView marksObtained = (TextView) ViewBindings.findChildViewById(view, id);
            if (marksObtained != null) {
                id = R.id.result_date;
                TextView resultDate = (TextView) ViewBindings.findChildViewById(view, id);
                if (resultDate != null) {
                    id = R.id.section_layout_1;
                    LinearLayout sectionLayout1 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (sectionLayout1 != null) {
                        id = R.id.section_layout_2;
                        LinearLayout sectionLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (sectionLayout2 != null) {
                            id = R.id.section_layout_3;
                            LinearLayout sectionLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (sectionLayout3 != null) {
                                id = R.id.section_layout_4;
                                LinearLayout sectionLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (sectionLayout4 != null) {
                                    id = R.id.section_layout_5;
                                    LinearLayout sectionLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (sectionLayout5 != null) {
                                        id = R.id.section_marks_1;
                                        TextView sectionMarks1 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (sectionMarks1 != null) {
                                            id = R.id.section_marks_2;
                                            TextView sectionMarks2 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (sectionMarks2 != null) {
                                                id = R.id.section_marks_3;
                                                TextView sectionMarks3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (sectionMarks3 != null) {
                                                    id = R.id.section_marks_4;
                                                    TextView sectionMarks4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (sectionMarks4 != null) {
                                                        id = R.id.section_marks_5;
                                                        TextView sectionMarks5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (sectionMarks5 != null) {
                                                            id = R.id.section_name_1;
                                                            TextView sectionName1 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (sectionName1 != null) {
                                                                id = R.id.section_name_2;
                                                                TextView sectionName2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (sectionName2 != null) {
                                                                    id = R.id.section_name_3;
                                                                    TextView sectionName3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (sectionName3 != null) {
                                                                        id = R.id.section_name_4;
                                                                        TextView sectionName4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (sectionName4 != null) {
                                                                            id = R.id.section_name_5;
                                                                            TextView sectionName5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (sectionName5 != null) {
                                                                                id = R.id.view_result;
                                                                                TextView viewResult = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (viewResult != null) {
                                                                                    // Reached only when all nineteen child views were
                                                                                    // found. The inflated root must itself be a
                                                                                    // LinearLayout, or this cast throws
                                                                                    // ClassCastException.
                                                                                    boundViews = new FragmentTestSubjectiveResultBinding((LinearLayout) view, attemptedOn,
                                                                                            marksObtained, resultDate, sectionLayout1, sectionLayout2,
                                                                                            sectionLayout3, sectionLayout4, sectionLayout5,
                                                                                            sectionMarks1, sectionMarks2, sectionMarks3, sectionMarks4,
                                                                                            sectionMarks5, sectionName1, sectionName2, sectionName3,
                                                                                            sectionName4, sectionName5, viewResult);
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
                }
            }
        }

        // Null here means the chain stopped early; id still holds the id whose lookup returned
        // null, so getResourceName puts that view's name in the message.
        if (boundViews == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        binding = boundViews;
        // ViewModelProvider(this) scopes the view model to this fragment rather than to the
        // activity.
        viewModel = new ViewModelProvider(this).get(TestSubjectiveViewModel.class);

        activity = (TestSubjectiveActivity) getActivity();

        // The model is read only here, so the texts set below show it as it was when the view was
        // created.
        TestSubjectiveResultModel result = viewModel.getTestSubjectiveResultModel();

        // Timestamps are parsed with a 12-hour hour field (hh) and reformatted as day, short month
        // name and year. Both formatters use the default locale, so the month name follows the
        // device language.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        DateFormat formatter2 = new SimpleDateFormat("dd MMM yyyy");

        // These empty strings are what appears on screen when parsing fails.
        String attempt_date = "";
        String result_date = "";

        try{
            // Both values are parsed before either is formatted, so if only the result time fails
            // to parse, the attempt date also stays empty.
            Date attempt_dt = formatter.parse(result.getAttemptDatetime());
            Date result_dt = formatter.parse(result.getResultDatetime());

            attempt_date = formatter2.format(attempt_dt);
            result_date = formatter2.format(result_dt);

        }catch (ParseException e){
            // The failure is only logged; the marks, sections and button below still render.
            e.printStackTrace();
        }

        // Marks are shown as the raw string from the model, with no formatting.
        binding.marksObtained.setText(result.getMarksObtained());
        binding.attemptedOn.setText(attempt_date);
        binding.resultDate.setText(result_date);

        // A section row shows only when both its name and its marks are non-empty; a row with a
        // name but empty marks, for example, is hidden entirely. The same rule repeats for
        // sections 2 to 5, each one deciding on its own.
        if(!AppUtils.isNullOrEmpty(result.getSection1Name()) && !AppUtils.isNullOrEmpty(result.getSection1Marks())){

            binding.sectionLayout1.setVisibility(View.VISIBLE);
            binding.sectionName1.setText(result.getSection1Name());
            binding.sectionMarks1.setText(result.getSection1Marks());

        }else{

            binding.sectionLayout1.setVisibility(View.GONE);

        }


        if(!AppUtils.isNullOrEmpty(result.getSection2Name()) && !AppUtils.isNullOrEmpty(result.getSection2Marks())){

            binding.sectionLayout2.setVisibility(View.VISIBLE);
            binding.sectionName2.setText(result.getSection2Name());
            binding.sectionMarks2.setText(result.getSection2Marks());

        }else{

            binding.sectionLayout2.setVisibility(View.GONE);

        }


        if(!AppUtils.isNullOrEmpty(result.getSection3Name()) && !AppUtils.isNullOrEmpty(result.getSection3Marks())){

            binding.sectionLayout3.setVisibility(View.VISIBLE);
            binding.sectionName3.setText(result.getSection3Name());
            binding.sectionMarks3.setText(result.getSection3Marks());

        }else{

            binding.sectionLayout3.setVisibility(View.GONE);

        }


        if(!AppUtils.isNullOrEmpty(result.getSection4Name()) && !AppUtils.isNullOrEmpty(result.getSection4Marks())){

            binding.sectionLayout4.setVisibility(View.VISIBLE);
            binding.sectionName4.setText(result.getSection4Name());
            binding.sectionMarks4.setText(result.getSection4Marks());

        }else{

            binding.sectionLayout4.setVisibility(View.GONE);

        }


        // Five is the last section slot the layout provides; no data beyond it is shown.
        if(!AppUtils.isNullOrEmpty(result.getSection5Name()) && !AppUtils.isNullOrEmpty(result.getSection5Marks())){

            binding.sectionLayout5.setVisibility(View.VISIBLE);
            binding.sectionName5.setText(result.getSection5Name());
            binding.sectionMarks5.setText(result.getSection5Marks());

        }else{

            binding.sectionLayout5.setVisibility(View.GONE);

        }



        // Without a PDF link the button is hidden, so it cannot be tapped.
        if(AppUtils.isNullOrEmpty(result.getResultPdfLink())){

            binding.viewResult.setVisibility(View.GONE);

        }else{

            binding.viewResult.setVisibility(View.VISIBLE);

            // The click reads the link again from the same captured result model and asks the host
            // activity to open it.
            binding.viewResult.setOnClickListener(v -> {
                activity.openResultPdf(result.getResultPdfLink());
            });

        }

        // The binding's root is the view inflated above, so this returns the whole layout.
        return binding.getRootLayout();
    }
}
