/*
 * Binds the doubt forum layout in three steps. inflate creates the view tree, bind looks up eleven
 * required children by id, and the constructor stores them and wraps the same views in a
 * FormBinding2. The form shares its view objects with the fields here, so a change made through
 * either one shows in both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.reed.learning.R;

/** Binding of fragment_custom_doubts, the doubt forum; form holds the same views in the FormBinding2 shape the post listener reads. */
public final class FragmentCustomDoubtsBinding {
    public final LinearLayout root;
    public final TextView doubtsHeading;
    public final EditText askQuestion;
    public final LinearLayout examLayout;
    public final Spinner examSpinner;
    public final LinearLayout teacherLayout;
    public final Spinner teacherSpinner;
    /**
     * uploadedImage and uploadImage are two separate ImageViews, each looked up by its own id.
     */
    public final ImageView uploadedImage;
    public final ImageView uploadImage;
    public final Button postDoubt;
    public final LinearLayout noDataLayout;
    public final RecyclerView doubtRecycler;
    /**
     * Built once in the constructor and never replaced. It holds the same view instances as the
     * fields above.
     */
    public final FormBinding2 form;

    public FragmentCustomDoubtsBinding(LinearLayout root, TextView doubtsHeading, EditText askQuestion, LinearLayout examLayout,
            Spinner examSpinner, LinearLayout teacherLayout, Spinner teacherSpinner, ImageView uploadedImage,
            ImageView uploadImage, Button postDoubt, LinearLayout noDataLayout, RecyclerView doubtRecycler) {
        this.root = root;
        this.doubtsHeading = doubtsHeading;
        this.askQuestion = askQuestion;
        this.examLayout = examLayout;
        this.examSpinner = examSpinner;
        this.teacherLayout = teacherLayout;
        this.teacherSpinner = teacherSpinner;
        this.uploadedImage = uploadedImage;
        this.uploadImage = uploadImage;
        this.postDoubt = postDoubt;
        this.noDataLayout = noDataLayout;
        this.doubtRecycler = doubtRecycler;
        // FormBinding2 takes eighteen arguments. Twelve are views of this layout and six are null,
        // so those slots of form are null for this screen.
        this.form = new FormBinding2(root, askQuestion, doubtRecycler, doubtsHeading, null, null, noDataLayout, examSpinner,
                examLayout, null, uploadedImage, postDoubt, null, null, teacherLayout, teacherSpinner, null, uploadImage);
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * A null parent means the inflater gets no parent layout params, and the root is not attached.
     */
    public static FragmentCustomDoubtsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCustomDoubtsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is done separately by addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_custom_doubts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated root must be a LinearLayout, because bind casts it before building the
        // binding.
        return bind(root);
    }

    /**
     * Looks up each view in a fixed order and stops at the first one missing. Because id is
     * updated before each lookup, the exception names the view that failed. For example, if
     * exam_spinner is absent, the message names exam_spinner, not a view found earlier.
     */
    public static FragmentCustomDoubtsBinding bind(View root) {
        int id = R.id.doubts_heading;
        TextView doubtsHeading = (TextView) ViewBindings.findChildViewById(root, id);
        if (doubtsHeading != null) {
            id = R.id.ask_question;
            EditText askQuestion = (EditText) ViewBindings.findChildViewById(root, id);
            if (askQuestion != null) {
                id = R.id.exam_layout;
                LinearLayout examLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                if (examLayout != null) {
                    id = R.id.exam_spinner;
                    Spinner examSpinner = (Spinner) ViewBindings.findChildViewById(root, id);
                    if (examSpinner != null) {
                        id = R.id.teacher_layout;
                        LinearLayout teacherLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                        if (teacherLayout != null) {
                            id = R.id.teacher_spinner;
                            Spinner teacherSpinner = (Spinner) ViewBindings.findChildViewById(root, id);
                            if (teacherSpinner != null) {
                                id = R.id.uploaded_image;
                                ImageView uploadedImage = (ImageView) ViewBindings.findChildViewById(root, id);
                                if (uploadedImage != null) {
                                    id = R.id.upload_image;
                                    ImageView uploadImage = (ImageView) ViewBindings.findChildViewById(root, id);
                                    if (uploadImage != null) {
                                        id = R.id.post_doubt;
                                        Button postDoubt = (Button) ViewBindings.findChildViewById(root, id);
                                        if (postDoubt != null) {
                                            id = R.id.no_data_layout;
                                            LinearLayout noDataLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                            if (noDataLayout != null) {
                                                id = R.id.doubt_recycler;
                                                RecyclerView doubtRecycler = (RecyclerView) ViewBindings.findChildViewById(root, id);
                                                if (doubtRecycler != null) {
                                                    // All eleven views were found. A root that is not a
                                                    // LinearLayout throws ClassCastException at this
                                                    // cast.
                                                    return new FragmentCustomDoubtsBinding((LinearLayout) root, doubtsHeading, askQuestion,
                                                            examLayout, examSpinner, teacherLayout, teacherSpinner, uploadedImage,
                                                            uploadImage, postDoubt, noDataLayout, doubtRecycler);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // readable package:id/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
