/*
 * Holds the views of three different form layouts in one class, with one constructor per layout.
 * Only rootLayout, titleText and subtitleText are typed; the other fields are Object because each
 * constructor puts different widgets in them. No field records which constructor ran, so callers
 * must know the source layout or test with instanceof before casting.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FormBinding {
    /**
     * A text input in the first layout, a FrameLayout in the second and a Button in the third.
     */
    public final Object confirmInput;
    public final Object container;
    public final Object emailInput;
    public final Object iconView;
    public final LinearLayout rootLayout;
    public final Object passwordInput;
    public final Object submitButton;
    public final TextView subtitleText;
    public final TextView titleText;

    public FormBinding(LinearLayout linearLayout, RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView4, Button button, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3) {
        this.rootLayout = linearLayout;
        this.container = relativeLayout;
        this.titleText = textView;
        // The third TextView argument, not the second, becomes the subtitle.
        this.subtitleText = textView3;
        this.iconView = imageView3;
        this.submitButton = button;
        this.emailInput = textInputEditText;
        this.passwordInput = textInputEditText2;
        this.confirmInput = textInputEditText3;
    }

    public FormBinding(ScrollView scrollView, FrameLayout frameLayout, RecyclerView recyclerView, LinearLayout linearLayout, TextView textView, ImageView imageView, TextView textView2, TextView textView3, LinearLayout linearLayout2, CircleImageView circleImageView, TextView textView4, FrameLayout frameLayout2, EditText editText) {
        this.container = scrollView;
        this.iconView = frameLayout;
        // In this layout passwordInput holds a RecyclerView and submitButton holds a
        // CircleImageView, so casts written for the first constructor fail here.
        this.passwordInput = recyclerView;
        this.rootLayout = linearLayout;
        this.titleText = textView;
        this.subtitleText = textView3;
        this.submitButton = circleImageView;
        this.confirmInput = frameLayout2;
        this.emailInput = editText;
    }

    /**
     * Both buttons are kept: the first as submitButton and the second as confirmInput.
     */
    public FormBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, EditText editText, ImageView imageView, EditText editText2, TextView textView2, LinearLayout linearLayout3, TextView textView3, Button button, TextView textView4, Button button2) {
        this.container = constraintLayout;
        this.rootLayout = linearLayout;
        this.titleText = textView;
        // Email and password come from the two EditText arguments in order; swapping them compiles
        // but swaps the fields.
        this.emailInput = editText;
        this.passwordInput = editText2;
        this.iconView = linearLayout3;
        this.subtitleText = textView3;
        this.submitButton = button;
        this.confirmInput = button2;
    }
}
