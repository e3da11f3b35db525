/*
 * Handles three kinds of click on an image-upload doubt screen, with the mode given at
 * construction choosing which. Mode 0 opens the doubt's image in a full-screen viewer. Mode 1
 * posts the comment typed into the fragment's title input. Any other mode opens a dialog for
 * choosing camera or gallery. All three read their state from the fragment: its doubt, binding,
 * session, view model and any picked image data.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import app.binding.QuizFormBinding;
import app.util.AppUtils;
import app.viewmodel.CustomResponseCallback3;
import app.viewmodel.DoubtViewModel;
import app.viewmodel.EnableFlagCallback;
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.model.AddDoubtCommentModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.reed.learning.R;
import kotlin.text.StringsKt;

public final class DoubtClickListener2 implements View.OnClickListener {
    public final int mode;
    public final ImageUploadFragment fragment;

    /**
     * mm selects the branch in onClick; the listener keeps no other state.
     */
    public DoubtClickListener2(final ImageUploadFragment imageUploadFragment, final int mm) {
        this.mode = mm;
        this.fragment = imageUploadFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // open the doubt's image full screen
                final ImageUploadFragment fragment = this.fragment;
                final Context context = fragment.requireContext();
                final Intent intent = new Intent(context, FullImageViewActivity.class);
                final DoubtListDataModel doubt = fragment.doubt;
                intent.putExtra("image", doubt.getImage());
                fragment.startActivity(intent);
                return;
            }
            case 1: {
                // post the typed comment on the doubt
                final ImageUploadFragment fragment = this.fragment;
                final QuizFormBinding binding = fragment.binding;
                // A comment that is empty, or only whitespace after trimming, is refused with a
                // toast rather than sent.
                if (!AppUtils.isNullOrEmpty(StringsKt.trim(binding.titleInput.getText().toString()).toString())) {
                    final DoubtListDataModel doubt = fragment.doubt;
                    final String id = doubt.getId();
                    final String comment = StringsKt.trim(fragment.binding.titleInput.getText().toString()).toString();
                    final String userId = fragment.session.getUserId();
                    final String userName = fragment.session.getName();
                    // With no picked image, an empty string is sent in the image field instead of
                    // null.
                    final String image = fragment.getImageData() == null ? "" : fragment.getImageData();
                    final AddDoubtCommentModel model = new AddDoubtCommentModel(id, comment, userId, userName, image);
                    final DoubtViewModel viewModel = fragment.viewModel;
                    // When offline, no request is made, and the view model's error handling gets
                    // the fragment with code 1001.
                    if (viewModel.isOnline()) {
                        fragment.showProgress();
                        // A non-empty selectedStack sends the request through an API built for
                        // that stack, with CustomResponseCallback3. Otherwise the view model's
                        // default api is used, with EnableFlagCallback. Both callbacks receive the
                        // fragment and the view model, and the progress shown above is not hidden
                        // in this method.
                        if (!AppUtils.isNullOrEmpty(viewModel.selectedStack)) {
                            viewModel.createApi(viewModel.selectedStack)
                                    .addDoubtComments(model.getDoubtId(), model.getComment(), model.getUserId(),
                                            model.getUserName(), model.getImage())
                                    .enqueue(new CustomResponseCallback3(fragment, viewModel));
                        } else {
                            viewModel.api
                                    .addDoubtComments(model.getDoubtId(), model.getComment(), model.getUserId(),
                                            model.getUserName(), model.getImage())
                                    .enqueue(new EnableFlagCallback(fragment, viewModel));
                        }
                    } else {
                        viewModel.handleError(fragment, 1001);
                    }
                } else {
                    Toast.makeText(fragment.requireContext(), "Enter a comment to post", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                // let the user pick camera or gallery for an image
                final ImageUploadFragment fragment = this.fragment;
                final Context context = fragment.requireContext();
                final Dialog dialog = new Dialog(context);
                // The dialog can be cancelled. Its window background is set transparent, so no
                // default dialog background is drawn behind the inflated layout.
                dialog.setCancelable(true);
                final Window window = dialog.getWindow();
                window.setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.image_dialog);
                ((Button) dialog.findViewById(R.id.camera)).setOnClickListener(new ImageSourceClickListener(dialog, fragment, 0));
                ((Button) dialog.findViewById(R.id.gallery)).setOnClickListener(new ImageSourceClickListener(dialog, fragment, 1));
                dialog.show();
                return;
            }
        }
    }
}
