/*
 * Lets the user pick a file to submit as a subjective-test answer, or shows the already-submitted
 * state. onCreateView binds seven required views and gets a fragment-scoped
 * TestSubjectiveViewModel. Whether a result model exists decides which of two layouts is shown and
 * which click listeners are attached. onActivityResult handles the file picked for request 100: it
 * reads the file into Base64 in encodedFile and shows its display name. onResume reports selection
 * 1 to the TestSubjectiveView listener.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ContentBinding;
import app.contract.TestSubjectiveView;
import app.viewmodel.TestSubjectiveViewModel;

import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.reed.learning.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import app.util.AppUtils;
import timber.log.Timber;
import util.ViewFinder;

public class RecordedClassesFragment extends BaseFragment {
    public static final int ZERO_VALUE = 0;

    public TestSubjectiveViewModel viewModel;
    public ContentBinding binding;
    /**
     * getActivity() is cast to TestSubjectiveActivity, so any other host makes onCreateView throw
     * ClassCastException.
     */
    public TestSubjectiveActivity activity;

    /**
     * Empty until a file is picked, then the Base64 text of the whole file.
     */
    public String encodedFile = "";
    public TestSubjectiveView listener;

    public RecordedClassesFragment() {
    }

    /**
     * The listener is kept only in the field; onResume falls back to the host activity when it is
     * null.
     */
    public RecordedClassesFragment(TestSubjectiveView listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_subjective_upload, null, false);
        // id tracks the view being looked up, so the final exception names the first missing one.
        int id = R.id.file_name;
        TextView fileName = (TextView) ViewFinder.findDescendantView(view, R.id.file_name);
        if (fileName != null) {
            id = R.id.remarks;
            EditText remarks = (EditText) ViewFinder.findDescendantView(view, R.id.remarks);
            if (remarks != null) {
                id = R.id.submit;
                TextView submit = (TextView) ViewFinder.findDescendantView(view, R.id.submit);
                if (submit != null) {
                    id = R.id.submitted_layout;
                    LinearLayout submittedLayout = (LinearLayout) ViewFinder.findDescendantView(view, R.id.submitted_layout);
                    if (submittedLayout != null) {
                        id = R.id.upload_file;
                        TextView uploadFile = (TextView) ViewFinder.findDescendantView(view, R.id.upload_file);
                        if (uploadFile != null) {
                            id = R.id.upload_layout;
                            LinearLayout uploadLayout = (LinearLayout) ViewFinder.findDescendantView(view, R.id.upload_layout);
                            if (uploadLayout != null) {
                                id = R.id.view_paper;
                                TextView viewPaper = (TextView) ViewFinder.findDescendantView(view, R.id.view_paper);
                                if (viewPaper != null) {
                                    binding = new ContentBinding((LinearLayout) view, fileName, remarks, submit,
                                            submittedLayout, uploadFile, uploadLayout, viewPaper);

                                    // Scoped to this fragment rather than the activity, so the
                                    // result model belongs to this fragment's view model instance.
                                    viewModel = new ViewModelProvider(this).get(TestSubjectiveViewModel.class);
                                    activity = (TestSubjectiveActivity) getActivity();
                                    TestSubjectiveResultModel resultModel = viewModel.getTestSubjectiveResultModel();

                                    // A result model means an answer was already submitted: the
                                    // submitted layout is shown with a listener that gets that
                                    // result. Otherwise the upload layout is shown, and two
                                    // UploadClickListeners tagged 0 and 1 tell the two clickable
                                    // views apart.
                                    if(!AppUtils.isNull(resultModel)) {
                                        ((LinearLayout) binding.footerView).setVisibility(View.VISIBLE);
                                        ((LinearLayout) binding.actionView).setVisibility(View.GONE);

                                        ((TextView) binding.thirdView).setOnClickListener(new CouponApplyListener(this, resultModel));
                                    } else {
                                        ((LinearLayout) binding.actionView).setVisibility(View.VISIBLE);
                                        ((LinearLayout) binding.footerView).setVisibility(View.GONE);

                                        ((TextView) binding.extraView).setOnClickListener(new UploadClickListener(this, ZERO_VALUE));
                                        ((TextView) binding.subtitleView).setOnClickListener(new UploadClickListener(this, 1));
                                    }

                                    return binding.getRoot();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // listener is set by the one-argument constructor; after recreation the host activity is
        // used when it implements TestSubjectiveView.
        if (listener == null && getActivity() instanceof TestSubjectiveView) {
            listener = (TestSubjectiveView) getActivity();
        }
        // Sent on every resume, including on return from the file picker.
        if (listener != null) {
            listener.onSubjectiveSelected(1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("uy");
        // Only request 100 with a successful result and data is handled; anything else is ignored
        // apart from the super call.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            Uri selectedFileUri = data.getData();
            try {
                InputStream inputStream = activity.getContentResolver()
                        .openInputStream(selectedFileUri);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                // Copies the stream in 1024-byte chunks and writes only the count actually read. A
                // 2500-byte file is written as 1024, 1024 and 452 bytes.
                int bufferSize = 1024;
                byte[] buffer = new byte[bufferSize];

                int len = ZERO_VALUE;
                while ((len = inputStream.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, ZERO_VALUE, len);
                }
                // The whole file is held in memory, then encoded; Base64.DEFAULT adds line breaks
                // every 76 output characters.
                encodedFile = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                Toast.makeText(activity, activity.getResources().getString(R.string.file_selected_successfully), android.widget.Toast.LENGTH_SHORT).show();

                String uriString = selectedFileUri.toString();
                File myFile = new File(uriString);
                String displayName = null;

                // Content URIs are queried for OpenableColumns.DISPLAY_NAME, and file URIs use the
                // last path segment. Any other scheme leaves displayName null, so the name view is
                // cleared.
                if (uriString.startsWith("content://")) {
                    Cursor cursor = null;
                    try {
                        cursor = getActivity().getContentResolver().query(selectedFileUri, null, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                        }
                    } finally {
                        // The cursor is closed even if the query or read throws.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } else if (uriString.startsWith("file://")) {
                    displayName = myFile.getName();
                }

                ((TextView) binding.titleView).setText(displayName);
                Timber.d(encodedFile);
            } catch (Exception e) {
                // Any failure is only logged. If it happens after encoding, encodedFile already
                // holds the new file even though the name is not updated.
                e.printStackTrace();
            }
        }
    }
}
