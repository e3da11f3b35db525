/*
 * Gives callers the RelativeLayout root of dialog_max_test_attempt and its email_watermark
 * TextView as fields. inflate builds the views from the layout resource, while bind takes a tree
 * the caller already inflated; both throw if the watermark is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.reed.learning.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the root and one watermark text view; the two factories look up the same id and fill the
 * same field.
 */
public final class DialogMaxTestAttemptBinding {
    public final TextView emailWatermark;
    public final RelativeLayout root;

    /**
     * The variant argument only picks a branch and is not stored; both branches set the two fields
     * from the arguments, so holders from inflate and bind are alike.
     */
    public DialogMaxTestAttemptBinding(RelativeLayout rootView, TextView emailWatermark, int variant) {
        if (variant != 1) {
            this.root = rootView;
            this.emailWatermark = emailWatermark;
            return;
        }
        this.root = rootView;
        this.emailWatermark = emailWatermark;
    }

    /**
     * Looks up email_watermark, the same id bind uses, so the emailWatermark field holds the
     * watermark view.
     */
    public static DialogMaxTestAttemptBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the layout's own root comes back unattached; the
        // caller must add it to a dialog or window.
        View root = inflater.inflate(R.layout.dialog_max_test_attempt, null, false);
        int id = R.id.email_watermark;
        TextView email_watermark = (TextView) ViewBindings.findChildViewById(root, R.id.email_watermark);
        if (email_watermark == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new DialogMaxTestAttemptBinding((RelativeLayout) root, email_watermark, 0);
    }

    /**
     * findChildViewById searches only below root, so the watermark must be a descendant; root must
     * be a RelativeLayout or the cast on return throws ClassCastException.
     */
    public static DialogMaxTestAttemptBinding bind(View root) {
        int id = R.id.email_watermark;
        TextView email_watermark = (TextView) ViewBindings.findChildViewById(root, R.id.email_watermark);
        if (email_watermark == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new DialogMaxTestAttemptBinding((RelativeLayout) root, email_watermark, 1);
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
