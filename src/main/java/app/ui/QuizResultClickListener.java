/*
 * Handles the buttons of QuizOverviewFragment with one listener class, where the action code fixed
 * at construction picks the behaviour. Codes 0 to 4 go home, go back, go home and open
 * TestSeriesActivity, dismiss the popup, or open the stored solutions, and any other code shares
 * the score. The fragment's fields are read at click time, so they must be set before any button
 * is tapped.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.TestSeriesActivity;
import com.reed.learning.R;

import util.FragmentHelper;
import app.util.AppUtils;

import java.util.List;

public final class QuizResultClickListener implements View.OnClickListener {
    public final int action;
    public final QuizOverviewFragment fragment;

    public QuizResultClickListener(QuizOverviewFragment quizOverviewFragment, int i) {
        this.action = i;
        this.fragment = quizOverviewFragment;
    }

    public final void onClick(View view) {
        int i = this.action;
        switch (i) {
            case 0:
                this.fragment.navigateToHome();
                return;
            case 1:
                QuizOverviewFragment quizOverviewFragment = this.fragment;
                // While results are shown, the whole activity closes. Otherwise the back stack is
                // popped through FragmentHelper, falling back to the parent fragment manager if
                // that throws NullPointerException.
                if (quizOverviewFragment.showResults) {
                    quizOverviewFragment.getActivity().finish();
                    return;
                }
                try {
                    FragmentHelper.popBackStack(quizOverviewFragment.context);
                    return;
                } catch (NullPointerException e) {
                    quizOverviewFragment.getParentFragmentManager().popBackStack();
                    return;
                }
            case 2:
                QuizOverviewFragment quizOverviewFragment2 = this.fragment;
                quizOverviewFragment2.navigateToHome();
                quizOverviewFragment2.startActivity(new Intent(quizOverviewFragment2.context, TestSeriesActivity.class));
                return;
            case 3:
                this.fragment.popupDialog.dismiss();
                return;
            case 4:
                QuizOverviewFragment quizOverviewFragment3 = this.fragment;
                // Solutions come from the CURRENT_QUIZ_DATA preference, parsed by Gson with the
                // type from QuizDataTypeToken; a missing key gives an empty string, which Gson
                // parses to null.
                List list = (List) new com.google.gson.Gson().fromJson(quizOverviewFragment3.prefs.getString("CURRENT_QUIZ_DATA", ""), new QuizDataTypeToken(quizOverviewFragment3).getType());
                if (list == null || list.isEmpty()) {
                    Toast.makeText(quizOverviewFragment3.context, "No solutions available right now", 0).show();
                }
                // The solutions fragment is opened with the parsed list whether or not the toast
                // was shown.
                FragmentHelper.replaceFragment(quizOverviewFragment3.context, quizOverviewFragment3.attemptNumber, new QuizSolutionsFragment(list), "QuizSolutionsFragment");
                return;
            default:
                QuizOverviewFragment quizOverviewFragment4 = this.fragment;
                // A result of 0 is PERMISSION_GRANTED. The text is hi, a line break, the score
                // such as "7/10" from correctCount and totalQuestions, the quoted exam, and
                // download_the on its own line.
                if (androidx.core.content.ContextCompat.checkSelfPermission(quizOverviewFragment4.context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    String sb = quizOverviewFragment4.activity.getResources().getString(R.string.hi) + "\n" + quizOverviewFragment4.activity.getResources().getString(R.string.quiz_share_l) + " " + quizOverviewFragment4.correctCount + "/" + quizOverviewFragment4.totalQuestions + " " + quizOverviewFragment4.activity.getResources().getString(R.string.quiz_share_score) + " \"" + quizOverviewFragment4.exam + "\" " + quizOverviewFragment4.activity.getResources().getString(R.string.quiz_share_end, "Brightpath Tutor") + "\n" + quizOverviewFragment4.activity.getResources().getString(R.string.download_the);
                    AppUtils.shareAppLogo(quizOverviewFragment4.activity, sb);
                    return;
                }
                // Without permission, it only asks the activity for it with code 9; this listener
                // does not retry the share.
                androidx.core.app.ActivityCompat.requestPermissions(quizOverviewFragment4.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                return;
        }
    }
}
