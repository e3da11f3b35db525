/*
 * Handles two clicks on TestOverviewFragment, chosen by the action given at construction. Action 0
 * plays the selected test's solution video in SimpleExoPlayerActivity, and any other value shares
 * the score as text. The video branch reads the title and video from the fragment's view model.
 * The share branch reads the title from the fragment's activity and the score from
 * fragment.overview.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;
import com.tornevo.core.activity.SimpleExoPlayerActivity;
import com.tornevo.core.model.SimpleExoPlayerBundle;
import com.reed.learning.R;

import java.util.Objects;

public final class SolutionClickListener implements View.OnClickListener {

    public final TestOverviewFragment owner;

    public final int action;

    public SolutionClickListener(TestOverviewFragment fragment, int action) {
        super();
        this.action = action;
        this.owner = fragment;
    }


    @Override
    public final void onClick(View v) {

        switch (this.action) {
            default: {
                TestOverviewFragment fragment = this.owner;
                Objects.requireNonNull(fragment);
                String title;
                // Any exception while reading the title, such as a missing selected test, is
                // printed and leaves the title empty, so sharing still goes ahead.
                try {
                    title = fragment.activity.selectedTest.getTitle();
                } catch (Exception e) {
                    e.printStackTrace();
                    title = "";
                }

                // With score 7 and total 10, the message carries "7/10" and the quoted title, then
                // app-name text and a Play Store link built from this app's package name.
                String message = fragment.getActivity().getResources().getString(R.string.hi) + "\n\n" + fragment.getActivity().getResources().getString(R.string.quiz_share_l) + " " + fragment.overview.score + "/" + fragment.overview.total + " " + fragment.getActivity().getResources().getString(R.string.quiz_share_score) + " \"" + title + "\" " + fragment.getActivity().getResources().getString(R.string.test_share_end, "Acme Tutor") + "\n\n" + fragment.getActivity().getResources().getString(R.string.download_the) + " " + fragment.getActivity().getResources().getString(com.razorpay.R.string.app_name) + " " + fragment.getActivity().getResources().getString(R.string.app) + "\n\nhttps://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName();
                AppUtils.shareText(fragment.getActivity(), message);
                break;
            }
            case 0: {
                TestOverviewFragment fragment = this.owner;
                Intent intent = new Intent(fragment.activity, SimpleExoPlayerActivity.class);
                // Both values come from the same selected test and reach the player under the
                // extra key "model".
                SimpleExoPlayerBundle bundle = new SimpleExoPlayerBundle(fragment.viewModel.getSelectedTestTitle().getTestSolutionsVideo(), fragment.viewModel.getSelectedTestTitle().getTitle());
                intent.putExtra("model", bundle);
                fragment.activity.startActivity(intent);
            }
        }

    }
}
