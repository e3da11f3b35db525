/*
 * A BaseViewModel that declares no members of its own. QuizTitlesCallback calls
 * handleErrorResponse on it, which it inherits.
 */
package app.viewmodel;

import android.app.Application;
import kotlin.jvm.internal.Intrinsics;

public final class QuizViewModel extends BaseViewModel {
    public QuizViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
