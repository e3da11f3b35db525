/*
 * Declares the view fields of a purchased course card for data binding and leaves the binding
 * logic to a subclass that implements setModel. The constructor hands the binding component, root
 * view and local field count to ViewDataBinding and stores the buttons, texts, banner and card.
 * Four buttons, the expiry text and the banner are each stored in two fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tornevo.core.model.PurchasedCourseModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class PurchasedCourseBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setModel, which also marks the binding dirty. Read by its
     * executeBindings to fill the course name and feature texts.
     */
    public PurchasedCourseModel model;
    public final MaterialButton btnViewCourse;
    public final MaterialButton btnViewInvoice;
    public final MaterialButton courseInstallment;
    public final MaterialButton downloadBtn;
    public final MaterialTextView expiresOn;
    public final ImageView ivCourseBanner;
    public final MaterialCardView layoutContainer;
    public final MaterialTextView tvCourseName;
    public final MaterialTextView tvFeature1;
    public final MaterialTextView tvFeature2;
    public final MaterialTextView tvFeature3;
    public final MaterialTextView tvFeature4;
    public final MaterialTextView tvFeature5;
    /**
     * This field and the five below alias earlier fields. The constructor assigns them the same
     * arguments, so viewCourseButton and btnViewCourse refer to one object.
     */
    public final MaterialButton viewCourseButton;
    public final MaterialButton viewInvoiceButton;
    public final MaterialButton installmentButton;
    public final MaterialButton downloadButton;
    public final MaterialTextView expiresOnText;
    public final ImageView courseBannerImage;

    /**
     * Parameters arrive in the order the subclass unpacks its bindings array: four buttons, expiry
     * text, feature layout, banner and logo images, card, then course name and five features.
     */
    public PurchasedCourseBinding(Object obj, View view, int i, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4, MaterialTextView materialTextView, LinearLayout linearLayout, ImageView imageView, ImageView imageView2, MaterialCardView materialCardView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6, MaterialTextView materialTextView7) {
        super(obj, view, i);
        this.btnViewCourse = materialButton;
        this.btnViewInvoice = materialButton2;
        this.courseInstallment = materialButton3;
        this.downloadBtn = materialButton4;
        this.expiresOn = materialTextView;
        this.ivCourseBanner = imageView;
        this.layoutContainer = materialCardView;
        this.tvCourseName = materialTextView2;
        this.tvFeature1 = materialTextView3;
        this.tvFeature2 = materialTextView4;
        this.tvFeature3 = materialTextView5;
        this.tvFeature4 = materialTextView6;
        this.tvFeature5 = materialTextView7;
        this.viewCourseButton = materialButton;
        this.viewInvoiceButton = materialButton2;
        this.installmentButton = materialButton3;
        this.downloadButton = materialButton4;
        this.expiresOnText = materialTextView;
        this.courseBannerImage = imageView;
    }

    public abstract void setModel(PurchasedCourseModel purchasedCourseModel);
}
