/*
 * Handles clicks on a recorded-classes screen for submitting a subjective test answer, with
 * behaviour chosen by a type fixed at construction. The picker branch launches a chooser limited
 * to openable PDF documents, so the result returns to the fragment's onActivityResult. The upload
 * branch reads the fragment's encodedFile and toasts a prompt while it is null or empty. Otherwise
 * it shows progress and builds a request from the logged-in user id, the view model's current test
 * id, encodedFile and the typed answer. It posts that through the view model's API with
 * TestUploadCallback, or, when offline, reports error code 1001.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.contract.TestSubjectiveView;
import app.util.AppUtils;
import app.viewmodel.TestSubjectiveViewModel;
import app.viewmodel.TestUploadCallback;
import com.tornevo.core.model.TestSubjectivePostRequestModel;
import com.reed.learning.R;
import timber.log.Timber;

public final class UploadClickListener implements View.OnClickListener {
    public final int type;
    public final RecordedClassesFragment fragment;
    public UploadClickListener(RecordedClassesFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    // Type 0 opens the PDF chooser, any other type uploads the selected answer script
    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                RecordedClassesFragment fragment = this.fragment;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("application/pdf");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Request code 100 identifies this pick when the result comes back to the
                // fragment.
                fragment.startActivityForResult(Intent.createChooser(intent, "Select Answer Script"), 100);
                break;
            }
            default: {
                RecordedClassesFragment fragment = this.fragment;
                // isNullOrEmpty covers both no file picked yet and an empty value.
                if (AppUtils.isNullOrEmpty(fragment.encodedFile)) {
                    Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.please_select_the_file_to_upload), Toast.LENGTH_SHORT).show();
                } else {
                    fragment.activity.showProgress();
                    TestSubjectiveViewModel viewModel = fragment.viewModel;
                    TestSubjectiveView view = fragment.listener;
                    // Holds the fragment's encodedFile value, which goes into the request as-is.
                    String filePath = fragment.encodedFile;
                    String answerText = ((EditText) fragment.binding.contentView).getText().toString();
                    // Argument order follows the model's constructor: user id, test id, file,
                    // answer text.
                    TestSubjectivePostRequestModel model = new TestSubjectivePostRequestModel(viewModel.loginManager.getUserId(), viewModel.getTestSubjectiveModel().getId(), filePath, answerText);
                    Timber.d("uploadTestSubjective : %s", model.toString());
                    if (AppUtils.isNetworkAvailable(viewModel.context)) {
                        viewModel.api.postSubjectiveTest(model).enqueue(new TestUploadCallback(viewModel, view));
                    } else {
                        // Offline, nothing is sent and code 1001 goes to the fragment's listener
                        // view rather than to the fragment itself.
                        viewModel.handleErrorResponse(view, 1001);
                    }
                }
                break;
            }
        }
    }
}
