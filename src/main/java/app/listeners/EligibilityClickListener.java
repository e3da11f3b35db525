/*
 * Drives a step-by-step eligibility calculator on EligibilityCalculatorActivity, with variant
 * choosing which step this listener handles. Variant 0 checks the state, stores it in
 * calculatorModel and shows the date-of-birth section. Variant 1 checks the date of birth, stores
 * it and shows the result section. Any other value requires an attempt history, sets progress to
 * 100, opens EligibilityCalculatorResultActivity with the model and finishes this screen. Invalid
 * input shows a short toast and leaves the visible section unchanged.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.tornevo.core.activity.EligibilityCalculatorActivity;
import com.tornevo.core.activity.EligibilityCalculatorResultActivity;

public final class EligibilityClickListener implements View.OnClickListener {

    public final int variant;

    public final EligibilityCalculatorActivity activity;

    public EligibilityClickListener(EligibilityCalculatorActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        if (variant == 0) {
            EligibilityCalculatorActivity eligibilityCalculatorActivity = this.activity;
            // The state must be non-empty and match an entry in the activity's states list, so
            // typed text that differs from every entry, even only in letter case, is rejected.
            if (eligibilityCalculatorActivity.stateInput.getText().toString().equals("") || !eligibilityCalculatorActivity.states.contains(eligibilityCalculatorActivity.stateInput.getText().toString())) {
                Toast.makeText(eligibilityCalculatorActivity, "Please select a state", Toast.LENGTH_SHORT).show();
                return;
            }
            eligibilityCalculatorActivity.calculatorModel.setState(eligibilityCalculatorActivity.stateInput.getText().toString());
            // The keyboard is hidden only when a view is given, since its window token is needed
            // for the call.
            if (view != null) {
                ((InputMethodManager) eligibilityCalculatorActivity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // Visibility 8 is View.GONE and 0 is View.VISIBLE, so exactly one section stays shown.
            eligibilityCalculatorActivity.stateSection.setVisibility(8);
            eligibilityCalculatorActivity.dobSection.setVisibility(0);
            eligibilityCalculatorActivity.attemptSection.setVisibility(8);
            eligibilityCalculatorActivity.resultSection.setVisibility(8);
        } else if (variant == 1) {
            EligibilityCalculatorActivity eligibilityCalculatorActivity = this.activity;
            if (eligibilityCalculatorActivity.dobInput.getText().toString().equals("")) {
                Toast.makeText(eligibilityCalculatorActivity, "Please select dob", Toast.LENGTH_SHORT).show();
                return;
            }
            eligibilityCalculatorActivity.calculatorModel.setDob(eligibilityCalculatorActivity.dobInput.getText().toString());
            if (view != null) {
                ((InputMethodManager) eligibilityCalculatorActivity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            eligibilityCalculatorActivity.stateSection.setVisibility(8);
            eligibilityCalculatorActivity.dobSection.setVisibility(8);
            eligibilityCalculatorActivity.attemptSection.setVisibility(8);
            // After the date of birth, the result section is shown and attemptSection stays hidden
            // on this path.
            eligibilityCalculatorActivity.resultSection.setVisibility(0);
        } else {
            EligibilityCalculatorActivity eligibilityCalculatorActivity = this.activity;
            if (eligibilityCalculatorActivity.calculatorModel.getAttemptHistory() == null) {
                Toast.makeText(eligibilityCalculatorActivity, "Please select attempt history", Toast.LENGTH_SHORT).show();
                return;
            }
            Log.d("EligibilityCalculatorActivity", "onCreate: " + eligibilityCalculatorActivity.calculatorModel.toString());
            eligibilityCalculatorActivity.progressBar.setProgress(100);
            eligibilityCalculatorActivity.progressText.setText("100%");
            Intent intent = new Intent(eligibilityCalculatorActivity, EligibilityCalculatorResultActivity.class);
            // calculatorModel is placed in the Intent as an extra, so its type must be
            // Serializable or Parcelable. Calling finish removes this screen, so pressing back
            // from the result screen does not return to the calculator.
            intent.putExtra("calculator_model", eligibilityCalculatorActivity.calculatorModel);
            eligibilityCalculatorActivity.startActivity(intent);
            eligibilityCalculatorActivity.finish();
        }
    }
}
