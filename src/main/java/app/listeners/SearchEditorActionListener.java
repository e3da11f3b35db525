/*
 * Starts a search when the keyboard's search action fires in one of three places: the instructor
 * search screen, the store search screen or the instructor fragment. The constructor used sets
 * kind and target, and onEditorAction casts target back by kind. Returning true marks the action
 * as handled; any other action returns false and is left to the platform's default handling.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.tornevo.core.activity.InstructorSearchActivity;
import com.tornevo.core.activity.StoreSearchActivity;
import app.ui.InstructorFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    /**
     * Always holds the type matching kind, because each constructor sets both.
     */
    public final Object target;

    public SearchEditorActionListener(InstructorSearchActivity instructorSearchActivity) {
        this.kind = 0;
        this.target = instructorSearchActivity;
    }

    public SearchEditorActionListener(StoreSearchActivity storeSearchActivity) {
        this.kind = 1;
        this.target = storeSearchActivity;
    }

    public SearchEditorActionListener(InstructorFragment instructorFragment) {
        this.kind = 2;
        this.target = instructorFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                InstructorSearchActivity instructorSearchActivity = (InstructorSearchActivity) this.target;
                int i2 = InstructorSearchActivity.$stable;
                Intrinsics.checkNotNullParameter(instructorSearchActivity, "this$0");
                // 3 is EditorInfo.IME_ACTION_SEARCH; other actions such as Done or Next are not
                // consumed.
                if (i != 3) {
                    return false;
                }
                instructorSearchActivity.performSearch();
                return true;
            case 1:
                StoreSearchActivity storeSearchActivity = (StoreSearchActivity) this.target;
                int i3 = StoreSearchActivity.$stable;
                Intrinsics.checkNotNullParameter(storeSearchActivity, "this$0");
                if (i != 3) {
                    return false;
                }
                // The store screen's search takes an argument, which this path always passes as 0.
                storeSearchActivity.performSearch(0);
                return true;
            default:
                InstructorFragment instructorFragment = (InstructorFragment) this.target;
                int i4 = InstructorFragment.DEFAULT_MODE;
                // Throws NullPointerException if target is null, before the action is checked.
                Objects.requireNonNull(instructorFragment);
                if (i != 3) {
                    return false;
                }
                instructorFragment.performSearch();
                return true;
        }
    }
}
