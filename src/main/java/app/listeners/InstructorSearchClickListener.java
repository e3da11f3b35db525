/*
 * Routes three button clicks on the instructor search screen by kind. Kind 0 closes the screen and
 * kind 1 runs its search. Any other value resets the search views: it empties the EditText bound
 * as footerLayout, shows the LinearLayout bound as contentLayout and hides the RecyclerView bound
 * as statusText, all through the screen's binding.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiLayoutBinding2;
import com.tornevo.core.activity.InstructorSearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InstructorSearchClickListener implements View.OnClickListener {
    public final InstructorSearchActivity activity;
    /**
     * Set by the caller; every value other than 0 and 1 takes the reset branch.
     */
    public final int kind;

    public InstructorSearchClickListener(InstructorSearchActivity instructorSearchActivity, int i) {
        this.kind = i;
        this.activity = instructorSearchActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Activity activity = this.activity;
                int i = InstructorSearchActivity.$stable;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // finish closes the search screen, and nothing else runs on this click.
                activity.finish();
                return;
            case 1:
                InstructorSearchActivity activity2 = this.activity;
                int i2 = InstructorSearchActivity.$stable;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.performSearch();
                return;
            default:
                InstructorSearchActivity activity3 = this.activity;
                int i3 = InstructorSearchActivity.$stable;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // binding is read again before each of the three steps. A null at any step throws
                // UninitializedPropertyAccessException, and the steps before it have already taken
                // effect.
                MultiLayoutBinding2 multiLayoutBinding = activity3.binding;
                if (multiLayoutBinding != null) {
                    ((EditText) multiLayoutBinding.footerLayout).setText("");
                    MultiLayoutBinding2 multiLayoutBinding2 = activity3.binding;
                    if (multiLayoutBinding2 != null) {
                        ((LinearLayout) multiLayoutBinding2.contentLayout).setVisibility(0);
                        MultiLayoutBinding2 multiLayoutBinding3 = activity3.binding;
                        if (multiLayoutBinding3 != null) {
                            ((RecyclerView) multiLayoutBinding3.statusText).setVisibility(8);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
