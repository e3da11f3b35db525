/*
 * Dialog button listener that either finishes the counselling web view screen or ends the quiz,
 * depending on which constructor built it. The which argument is ignored, so every button it is
 * attached to acts the same.
 */
package app.listeners;

import android.content.DialogInterface;

import com.tornevo.core.activity.CounsellingWebViewActivity;

import kotlin.jvm.internal.Intrinsics;
import app.ui.QuizFragment;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;

    public final Object target;

    public DialogClickHandler(CounsellingWebViewActivity counsellingWebViewActivity) {
        this.kind = 0;
        this.target = counsellingWebViewActivity;
    }

    public DialogClickHandler(QuizFragment quizFragment) {
        this.kind = 1;
        this.target = quizFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                CounsellingWebViewActivity counsellingWebViewActivity = (CounsellingWebViewActivity) this.target;
                Intrinsics.checkNotNullParameter(counsellingWebViewActivity, "this$0");
                counsellingWebViewActivity.finish();
                return;
            default:
                ((QuizFragment) this.target).viewModel.finishQuiz();
                return;
        }
    }
}
