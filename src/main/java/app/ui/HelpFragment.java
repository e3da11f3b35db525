/*
 * Support form screen that collects name, contact details, an issue type and a problem text, plus
 * an optional photo that it keeps as a Base64 JPEG. onCreateView builds the view binding by hand
 * and fails fast with a named NullPointerException when the layout lacks a view. onViewCreated
 * fills the issue spinner, whose first entry is a disabled hint, and preselects the first real
 * issue when the "paymentFailed" argument is true. It also hides the support contact views and
 * routes every click through FormActionListener with this fragment and an integer code. Photos
 * flow from the chooser dialog or openCamera into onActivityResult, which decodes, rotates by
 * EXIF, displays the image and fills encodedImage.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.binding.HelpFragmentBinding;
import app.contract.MenuBaseView;
import app.listeners.WindowHelper;
import app.viewmodel.ApiViewModel;

import com.reed.learning.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class HelpFragment extends BaseFragment implements MenuBaseView {

    public HelpFragmentBinding binding;
    final static int ZERO = 0;
    /**
     * Read from the "paymentFailed" argument in onViewCreated; defaults to false.
     */
    public boolean paymentFailed;
    public HelpFragment self;
    public ProgressDialog progressDialog2;
    public Dialog dialog;
    /**
     * Backing list of the issue spinner. Index 0 is always the select-issue hint and the rest come
     * from R.array.issue_list.
     */
    public final ArrayList<String> issues = new ArrayList<>();
    /**
     * Set by openCamera to the file the camera writes into, and reset to null at the start of each
     * openCamera call. When non-null, onActivityResult uses it instead of the URI in the result
     * Intent.
     */
    public Uri imageUri;
    /**
     * Always one of 0, 90, 180 or 270. onActivityResult applies it to the decoded bitmap.
     */
    public int rotationDegrees = ZERO;
    /**
     * Base64 JPEG of the last image shown. It stays empty until a bitmap is decoded, and keeps its
     * old value if encoding fails.
     */
    public String encodedImage = "";
    public ApiViewModel viewModel;

    /**
     * Builds the exception thrown by the manual binders. Its message carries the full resource
     * name of the missing id, for example the name of R.id.email.
     */
    private static NullPointerException missingView(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Starts a full-size capture into issue.jpg at the root of external storage. Without mounted
     * storage it only shows a toast.
     */
    public final void openCamera() {
        imageUri = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && !Environment.getExternalStorageState().equals(Environment.MEDIA_CHECKING)) {
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            java.io.File f = new java.io.File(android.os.Environment.getExternalStorageDirectory().getAbsolutePath(), "issue.jpg");
            rotationDegrees = 0;
            // This reads the EXIF of any issue.jpg already at that path, before the camera runs.
            // If no file exists the IOException is logged and rotationDegrees stays 0.
            // onActivityResult reads the angle again from the new capture.
            try {
                ExifInterface exf = new ExifInterface(f.getAbsolutePath());
                int orientation = exf.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotationDegrees = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotationDegrees = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotationDegrees = 270;
                        break;
                    default:
                        rotationDegrees = 0;
                }
                timber.log.Timber.d("Rotate Choose  : %s", rotationDegrees);
            } catch (IOException e) {
                timber.log.Timber.d("Rotation Error :%s", e.getMessage());
                e.printStackTrace();
            }
            i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = Uri.fromFile(f);
            // 1888 is the request code onActivityResult checks to recognise camera results.
            startActivityForResult(i, 1888);
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_activity_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the camera/gallery chooser as a title-less dialog with a transparent window. The
     * inflated root must be a LinearLayout, or the cast throws. The camera view gets action code 6
     * and the gallery view code 7. The dialog is kept in a field so it can be referenced after it
     * is shown.
     */
    public void showImageChooser() {
        View dialogView1 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_image, null, false);

        TextView camera = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(dialogView1, R.id.choose_image_camera);
        if (camera == null) throw missingView(dialogView1, R.id.choose_image_camera);
        TextView gallery = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(dialogView1, R.id.choose_image_gallery);
        if (gallery == null) throw missingView(dialogView1, R.id.choose_image_gallery);
        LinearLayout linearLayout = (LinearLayout) dialogView1;
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowHelper.setWindowBackgroundColor(Color.TRANSPARENT, dialog.getWindow());

        dialog.setContentView(linearLayout);

        dialog.show();
        camera.setOnClickListener(new FormActionListener(this, 6));
        gallery.setOnClickListener(new FormActionListener(this, 7));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        binding.image.setVisibility(View.GONE);
        binding.newImage.setVisibility(View.VISIBLE);
        timber.log.Timber.d("onActivityResult");
        // Only OK results for request code 1888 (camera) or 1 are handled. For code 1 the picked
        // URI is taken from the result Intent.
        if ((requestCode == 1888 || requestCode == 1) && resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = null;
            Uri uri;
            if (data != null && requestCode == 1) {
                uri = data.getData();
            } else {
                timber.log.Timber.d("Image Null");
                uri = null;
            }
            // A stored camera URI takes precedence over the one in the Intent, for either request
            // code.
            if (imageUri != null) {
                uri = imageUri;
            } else {
                timber.log.Timber.d("Image Null 2");
            }
            // The EXIF angle is read only for camera results, from the path of the file URI.
            // Example: ORIENTATION_ROTATE_90 gives 90, and any unlisted orientation gives 0.
            if (requestCode == 1888 && uri != null) {
                try {
                    int orientation = new ExifInterface(uri.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    rotationDegrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
                } catch (IOException e) {
                    timber.log.Timber.d("Rotation Error :%s", e.getMessage());
                }
            }
            try {
                // If both URIs are null, no stream is opened and bitmap stays null; only
                // FileNotFoundException is caught, so other failures propagate.
                bitmap = uri == null ? null : BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(uri));
                Matrix matrix = new Matrix();
                // The bitmap is rotated by the EXIF angle read from the captured file above; gallery
                // picks reuse whatever value was last stored.
                matrix.postRotate(rotationDegrees);
                timber.log.Timber.d("Rotate : %s", rotationDegrees);
                if (bitmap != null) {
                    // Produces a rotated, filtered copy. A 90-degree turn of a 4000x3000 bitmap
                    // yields 3000x4000.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
            } catch (FileNotFoundException e) {
                timber.log.Timber.d("CatchActivityResult%s", e.getMessage());
            }

            if (null != bitmap) {
                binding.image.setImageBitmap(bitmap);
                binding.newImage.setImageBitmap(bitmap);
                timber.log.Timber.d("ImageLoadedDone Loading Image");
                try {
                    // Reads the bitmap back from the image view just set. It is compressed as a
                    // quality-100 JPEG, and NO_WRAP yields one Base64 line with no newlines.
                    Bitmap bitmap2 = ((BitmapDrawable) binding.image.getDrawable()).getBitmap();
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    encodedImage = Base64.encodeToString(byteArray, Base64.NO_WRAP);
                    timber.log.Timber.d(encodedImage);
                } catch (Exception e) {
                    timber.log.Timber.d("OnActivityResultException : %s", e.toString());
                }
            }
        } else {
            timber.log.Timber.d("ErrorOccurredActivityResult");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates through the fragment's own inflater rather than the one passed in. Each
        // required child is then looked up by id, and a missing one throws via missingView.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_help, viewGroup, false);

        TextView appTutorial = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.app_tutorial);
        if (appTutorial == null) throw missingView(inflate, R.id.app_tutorial);
        TextView call = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.call);
        if (call == null) throw missingView(inflate, R.id.call);
        EditText email = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.email);
        if (email == null) throw missingView(inflate, R.id.email);
        ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.razorpay.R.id.image);
        if (image == null) throw missingView(inflate, com.razorpay.R.id.image);
        Spinner issueSpinner = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.issue_spinner);
        if (issueSpinner == null) throw missingView(inflate, R.id.issue_spinner);
        EditText name = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.name);
        if (name == null) throw missingView(inflate, R.id.name);
        CircleImageView newImage = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.new_image);
        if (newImage == null) throw missingView(inflate, R.id.new_image);
        EditText phone = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.phone);
        if (phone == null) throw missingView(inflate, R.id.phone);
        EditText problem = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.problem);
        if (problem == null) throw missingView(inflate, R.id.problem);
        LinearLayout submitIssue = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.submit_issue);
        if (submitIssue == null) throw missingView(inflate, R.id.submit_issue);
        LinearLayout telegramSupport = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.telegram_support);
        if (telegramSupport == null) throw missingView(inflate, R.id.telegram_support);
        LinearLayout uploadImage = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.upload_image);
        if (uploadImage == null) throw missingView(inflate, R.id.upload_image);
        LinearLayout whatsappSupport = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.whatsapp_support);
        if (whatsappSupport == null) throw missingView(inflate, R.id.whatsapp_support);

        ScrollView root = (ScrollView) inflate;
        // Arguments must follow the binding constructor's order. The root must be a ScrollView, or
        // the cast above throws.
        binding = new HelpFragmentBinding(root, appTutorial, call, email, image, issueSpinner, name, newImage, phone, problem, submitIssue, telegramSupport, uploadImage, whatsappSupport);
        return root;
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        // For 10011 the chooser opens only if a first result exists and equals 0, which is
        // PackageManager.PERMISSION_GRANTED. For 10012 the camera opens whatever the grant results
        // are.
        if (i == 10011) {
            if (iArr.length <= 0 || iArr[0] != 0) {
                Toast.makeText(getActivity(), getResources().getString(R.string.allow_permission), Toast.LENGTH_SHORT).show();
            } else {
                showImageChooser();
            }
        } else if (i == 10012) {
            openCamera();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // ViewModel scoped to this fragment, so it survives configuration changes of this fragment
        // only.
        viewModel = new ViewModelProvider(this).get(ApiViewModel.class);
        // StrictMode's VM policy is process-wide, so this empty policy replaces the detection
        // penalties for the whole app, not just this screen.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        self = this;
        if (getArguments() != null) {
            try {
                paymentFailed = getArguments().getBoolean("paymentFailed", false);
            } catch (Exception e) {
                e.printStackTrace();
                paymentFailed = false;
            }
        }
        binding.image.setVisibility(View.GONE);
        binding.newImage.setVisibility(View.GONE);
        progressDialog2 = new ProgressDialog(getActivity());
        // Cleared first so that recreating the view, for example when returning from the back
        // stack, does not append the issue list a second time.
        issues.clear();
        issues.add((getActivity().getResources().getString(R.string.select_issue)));
        issues.addAll(Arrays.asList(getResources().getStringArray(R.array.issue_list)));
        ArrayAdapter<String> adp = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, issues) {
            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                if (position == 0) {
                    mTextView.setTextColor(getActivity().getResources().getColor(R.color.hint_color));
                } else {
                    mTextView.setTextColor(getActivity().getResources().getColor(R.color.dark_blue));
                }
                return mView;
            }
        };
        adp.setDropDownViewResource(R.layout.spinner_item);
        binding.issueSpinner.setAdapter(adp);
        if (paymentFailed) {
            // Index 1 is the first entry of R.array.issue_list, since index 0 is the hint.
            binding.issueSpinner.setSelection(1);
        }

        // Submit uses action code 0 and photo upload uses code 1. FormActionListener decides what
        // each code does.
        binding.submitIssue.setOnClickListener(new FormActionListener(this, 0));
        binding.uploadImage.setOnClickListener(new FormActionListener(this, 1));


        // The four contact views are hidden, yet they still receive listeners with codes 2 to 5.
        binding.whatsappSupport.setVisibility(View.GONE);
        binding.telegramSupport.setVisibility(View.GONE);
        binding.call.setVisibility(View.GONE);
        binding.appTutorial.setVisibility(View.GONE);

        binding.whatsappSupport.setOnClickListener(new FormActionListener(this, 2));
        binding.telegramSupport.setOnClickListener(new FormActionListener(this, 3));
        binding.call.setOnClickListener(new FormActionListener(this, 4));
        binding.appTutorial.setOnClickListener(new FormActionListener(this, 5));
    }
}
