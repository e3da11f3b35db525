/*
 * Holds the help screen's views as final fields, set once by the constructor from views found
 * elsewhere. Eight alias fields point at seven of those views, so a change made through nameInput
 * shows in name and the reverse. problem is the only view with two aliases.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/** The help screen (fragment_help): issue form, screenshot upload and support links. */
public final class HelpFragmentBinding {

    public final ScrollView root;
    public final TextView appTutorial;
    public final TextView call;
    public final EditText email;
    public final ImageView image;
    public final Spinner issueSpinner;
    public final EditText name;
    public final CircleImageView newImage;
    public final EditText phone;
    public final EditText problem;
    public final LinearLayout submitIssue;
    public final LinearLayout telegramSupport;
    public final LinearLayout uploadImage;
    public final LinearLayout whatsappSupport;
    // Other names the form listener and the help callback use for the same views.
    public final EditText nameInput;
    public final EditText emailInput;
    public final EditText phoneInput;
    public final EditText descriptionInput;
    public final EditText messageInput;
    public final Spinner categorySpinner;
    public final ImageView attachmentLayout;
    public final CircleImageView attachmentImage;

    /**
     * Takes the fourteen primary views in field declaration order. The aliases are not parameters
     * and are always derived from these.
     */
    public HelpFragmentBinding(ScrollView root, TextView appTutorial, TextView call, EditText email, ImageView image,
                               Spinner issueSpinner, EditText name, CircleImageView newImage, EditText phone, EditText problem,
                               LinearLayout submitIssue, LinearLayout telegramSupport, LinearLayout uploadImage,
                               LinearLayout whatsappSupport) {
        this.root = root;
        this.appTutorial = appTutorial;
        this.call = call;
        this.email = email;
        this.image = image;
        this.issueSpinner = issueSpinner;
        this.name = name;
        this.newImage = newImage;
        this.phone = phone;
        this.problem = problem;
        this.submitIssue = submitIssue;
        this.telegramSupport = telegramSupport;
        this.uploadImage = uploadImage;
        this.whatsappSupport = whatsappSupport;
        this.nameInput = name;
        this.emailInput = email;
        this.phoneInput = phone;
        // descriptionInput and messageInput are both the problem field, so text set through one is
        // what the other reads.
        this.descriptionInput = problem;
        this.messageInput = problem;
        this.categorySpinner = issueSpinner;
        // attachmentLayout refers to the ImageView image, so it has ImageView's type rather than a
        // layout's.
        this.attachmentLayout = image;
        this.attachmentImage = newImage;
    }

    public ScrollView getRoot() {
        return root;
    }
}
