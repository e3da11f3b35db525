/*
 * Turns the enrolment radio group's selection into a value on the fragment's form model. The
 * owner's binding supplies the button ids to compare against, and its formModel receives the
 * result. Picking choiceTwoButton stores "Yes" and picking choiceOneButton stores "No". Any other
 * checked id leaves the model unchanged.
 */
package app.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.binding.QuizFormBinding;
import kotlin.jvm.internal.Intrinsics;
import com.tornevo.core.model.OfflineTestFormModel;

public final class EnrollmentCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final OfflineTestFormFragment owner;

    /**
     * Keeps the fragment so that the current binding and formModel are read on each callback
     * rather than captured once.
     */
    public EnrollmentCheckListener(OfflineTestFormFragment offlineTestFormFragment) {
        this.owner = offlineTestFormFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        OfflineTestFormFragment offlineTestFormFragment = this.owner;
        Intrinsics.checkNotNullParameter(offlineTestFormFragment, "this$0");
        QuizFormBinding quizFormBinding = offlineTestFormFragment.binding;
        // The binding must be set before the first selection, otherwise an uninitialized-property
        // error is thrown.
        if (quizFormBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        } else if (i == ((RadioButton) quizFormBinding.choiceTwoButton).getId()) {
            OfflineTestFormModel offlineTestFormModel = offlineTestFormFragment.formModel;
            if (offlineTestFormModel != null) {
                offlineTestFormModel.setEnrolled("Yes");
            } else {
                Intrinsics.throwUninitializedProperty("formModel");
                throw null;
            }
        } else {
            QuizFormBinding quizFormBinding2 = offlineTestFormFragment.binding;
            if (quizFormBinding2 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            } else if (i == ((RadioButton) quizFormBinding2.choiceOneButton).getId()) {
                OfflineTestFormModel offlineTestFormModel2 = offlineTestFormFragment.formModel;
                if (offlineTestFormModel2 != null) {
                    offlineTestFormModel2.setEnrolled("No");
                } else {
                    Intrinsics.throwUninitializedProperty("formModel");
                    throw null;
                }
            }
        }
    }
}
