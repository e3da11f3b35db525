/*
 * On a tap, opens a subjective test's result PDF in the PDF viewer, or shows a toast when the
 * result has no link yet.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.TestSubjectiveResultModel;

import app.util.AppUtils;

/**
 * Opens the checked answer sheet of a subjective test result in the PDF viewer.
 */
public final class CouponApplyListener implements View.OnClickListener {
    public final RecordedClassesFragment fragment;
    public final TestSubjectiveResultModel result;

    public CouponApplyListener(RecordedClassesFragment fragment, TestSubjectiveResultModel result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        // A null or empty link means the result sheet has not been uploaded, so the viewer is not
        // opened.
        String link = result.getResultPdfLink();
        if (AppUtils.isNullOrEmpty(link)) {
            Toast.makeText(fragment.getActivity(), "Result is not available yet", Toast.LENGTH_SHORT).show();
            return;
        }
        // The viewer reads "url" and "title" from the extras. "save_flag" is passed as the text
        // "0".
        Intent intent = new Intent(fragment.getActivity(), PdfViewerActivity.class);
        intent.putExtra("url", link);
        intent.putExtra("title", "Result");
        intent.putExtra("save_flag", "0");
        // Started from the fragment rather than the activity, so any result is delivered to the
        // fragment.
        fragment.startActivity(intent);
    }
}
