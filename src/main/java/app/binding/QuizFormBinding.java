/*
 * Holds the views of two form layouts in one class, tagged by variant. Variant 1 is a form of text
 * inputs, seven spinners, a radio group and a submit button. Variant 0 is the layout built by
 * inflate. Most fields are Object because the two constructors store different widget types in
 * them; rootLayout, titleInput and submitButton are typed because both layouts supply the same
 * kind of view there. inflate finds each child by id, stops with NullPointerException at the first
 * absent one, and then builds the variant 0 holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.reed.learning.R;

public final class QuizFormBinding {
    /**
     * A RadioButton in variant 1 and a TextView in variant 0. The same split by variant holds for
     * every Object field below, so check variant before casting.
     */
    public final Object choiceOneButton;
    public final Object choiceTwoButton;
    public final Object choiceGroup;
    /**
     * A Spinner only in variant 1; variant 0 puts a TextView here.
     */
    public final Object categorySpinner;
    public final Object descriptionInput;
    public final Object nameInput;
    public final Object lengthSpinner;
    public final Object noteInput;
    public final RelativeLayout rootLayout;
    public final Object typeSpinner;
    public final Object levelSpinner;
    public final EditText titleInput;
    public final Object optionOneSpinner;
    public final Object optionTwoSpinner;
    public final Object optionThreeInput;
    public final Object optionFourInput;
    public final Object sectionSpinner;
    public final Object subjectSpinner;
    public final Button submitButton;
    public final int variant;

    /**
     * Builds the variant 1 form. Parameters are matched by position and many share a type, so the
     * seven EditTexts and seven Spinners reach their fields only through their order here.
     */
    public QuizFormBinding(RelativeLayout relativeLayout, EditText editText, EditText editText2, EditText editText3, Spinner spinner, EditText editText4, EditText editText5, Spinner spinner2, EditText editText6, Spinner spinner3, Spinner spinner4, EditText editText7, Button button, RadioGroup radioGroup,
                           RadioButton radioButton, RadioButton radioButton2, Spinner spinner5, Spinner spinner6, Spinner spinner7) {
        this.variant = 1;
        this.rootLayout = relativeLayout;
        this.titleInput = editText;
        this.nameInput = editText2;
        this.optionOneSpinner = editText3;
        this.optionTwoSpinner = spinner;
        this.optionThreeInput = editText4;
        this.optionFourInput = editText5;
        this.sectionSpinner = spinner2;
        this.descriptionInput = editText6;
        this.lengthSpinner = spinner3;
        this.typeSpinner = spinner4;
        this.noteInput = editText7;
        this.submitButton = button;
        this.choiceGroup = radioGroup;
        this.choiceOneButton = radioButton;
        this.choiceTwoButton = radioButton2;
        this.categorySpinner = spinner5;
        this.subjectSpinner = spinner6;
        this.levelSpinner = spinner7;
    }

    /**
     * Builds the variant 0 holder. inflate passes the views in exactly this order, so the two
     * lists must stay aligned one to one.
     */
    public QuizFormBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, EditText editText, FrameLayout frameLayout, RecyclerView recyclerView, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, TextView textView2, Button button, LinearLayout linearLayout3, View view, TextView textView3, TextView textView4, ImageView imageView3, ImageView imageView4, TextView textView5) {
        this.variant = 0;
        this.rootLayout = relativeLayout;
        this.nameInput = relativeLayout2;
        this.titleInput = editText;
        this.optionOneSpinner = frameLayout;
        this.optionTwoSpinner = recyclerView;
        this.optionThreeInput = imageView;
        this.optionFourInput = imageView2;
        this.lengthSpinner = linearLayout;
        this.choiceGroup = textView;
        this.typeSpinner = linearLayout2;
        this.choiceOneButton = textView2;
        this.submitButton = button;
        this.noteInput = linearLayout3;
        this.levelSpinner = view;
        this.choiceTwoButton = textView3;
        this.categorySpinner = textView4;
        this.sectionSpinner = imageView3;
        this.descriptionInput = imageView4;
        this.subjectSpinner = textView5;
    }

    /**
     * Returns rootLayout for either variant, the same value as getRoot.
     */
    public RelativeLayout getRootLayout() {
        switch (this.variant) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }

    /**
     * Inflates fragment_image_upload, the doubt with its comments, as the variant 0 form.
     */
    public static QuizFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attach set to false lets the root take its layout
        // parameters from the parent, while attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_image_upload, parent, false);
        if (attachToParent) {
            // When attachToParent is true, a null parent throws NullPointerException here, before
            // any view lookup.
            parent.addView(root);
        }
        // Each lookup searches the root's children by id and yields null rather than throwing when
        // the id is absent. The casts fail with ClassCastException if the layout puts a different
        // widget type under an id.
        RelativeLayout commentLayout = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.comment_layout);
        EditText commentInput = (EditText) ViewBindings.findChildViewById(root, R.id.comment_input);
        FrameLayout commentImageFrame = (FrameLayout) ViewBindings.findChildViewById(root, R.id.comment_image_frame);
        RecyclerView commentsRecycler = (RecyclerView) ViewBindings.findChildViewById(root, R.id.comments_recycler);
        ImageView userImage = (ImageView) ViewBindings.findChildViewById(root, R.id.user_image);
        ImageView doubtImage = (ImageView) ViewBindings.findChildViewById(root, R.id.doubt_image);
        LinearLayout examLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.exam_layout);
        TextView doubtText = (TextView) ViewBindings.findChildViewById(root, R.id.doubt_text);
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.header_layout);
        TextView examName = (TextView) ViewBindings.findChildViewById(root, R.id.exam_name);
        Button submitButton = (Button) ViewBindings.findChildViewById(root, R.id.submit_button);
        LinearLayout imageLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.image_layout);
        View divider = (View) ViewBindings.findChildViewById(root, R.id.divider);
        TextView timeText = (TextView) ViewBindings.findChildViewById(root, R.id.time_text);
        TextView commentsTitle = (TextView) ViewBindings.findChildViewById(root, R.id.comments_title);
        ImageView attachImage = (ImageView) ViewBindings.findChildViewById(root, R.id.attach_image);
        ImageView commentImage = (ImageView) ViewBindings.findChildViewById(root, R.id.comment_image);
        TextView userName = (TextView) ViewBindings.findChildViewById(root, R.id.user_name);
        // ids and found are parallel arrays: index i of one names the view at index i of the
        // other, so both must keep the same order when a view is added or removed.
        int[] ids = {R.id.comment_layout, R.id.comment_input, R.id.comment_image_frame, R.id.comments_recycler, R.id.user_image, R.id.doubt_image, R.id.exam_layout, R.id.doubt_text, R.id.header_layout, R.id.exam_name, R.id.submit_button, R.id.image_layout, R.id.divider, R.id.time_text, R.id.comments_title, R.id.attach_image, R.id.comment_image, R.id.user_name};
        View[] found = {commentLayout, commentInput, commentImageFrame, commentsRecycler, userImage, doubtImage, examLayout, doubtText, headerLayout, examName, submitButton, imageLayout, divider, timeText, commentsTitle, attachImage, commentImage, userName};
        // Example: if the layout lacks the divider, found[12] is null and the loop throws with the
        // resource name from ids[12]. The first absent view in array order is the one reported.
        for (int i = 0; i < found.length; i++) {
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Reached only when all eighteen views exist. The root cast requires the layout's top
        // element to be a RelativeLayout.
        return new QuizFormBinding((RelativeLayout) root, commentLayout, commentInput, commentImageFrame, commentsRecycler, userImage, doubtImage, examLayout, doubtText, headerLayout, examName, submitButton, imageLayout, divider, timeText, commentsTitle, attachImage, commentImage, userName);
    }

    /**
     * Same value as getRootLayout, without the variant switch.
     */
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
