/*
 * Binds one purchased course item. mapBindings collects fifteen views from the inflated layout,
 * and the constructor passes them by index to PurchasedCourseBinding. A dirty-bit word guarded by
 * this object's lock decides when executeBindings copies the model's name and five feature strings
 * into the text views. setModel and invalidateAll set bits and request a rebind, and
 * executeBindings consumes and clears them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornevo.core.model.PurchasedCourseModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.reed.learning.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PurchasedCourseItemBinding extends PurchasedCourseBinding {

    public PurchasedCourseItemBinding(DataBindingComponent bindingComponent, View view) {
        // Asks mapBindings for 15 slots. Slots 7 to 14 are found through the ID map below, and the
        // rest through the layout's binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, sViewsWithIds));
    }

    private PurchasedCourseItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the card used as layoutContainer, 1 the course name and 2 to 6 the features.
        // Slots 7 and 8 are the banner and logo, 9 the feature layout, 10 the expiry text and 11
        // to 14 the buttons. The local field count of 0 means no observable fields are tracked.
        super(bindingComponent, view, 0, (MaterialButton) bindings[11], (MaterialButton) bindings[12], (MaterialButton) bindings[13], (MaterialButton) bindings[14], (MaterialTextView) bindings[10], (LinearLayout) bindings[9], (ImageView) bindings[7], (ImageView) bindings[8], (MaterialCardView) bindings[0], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2], (MaterialTextView) bindings[3], (MaterialTextView) bindings[4], (MaterialTextView) bindings[5], (MaterialTextView) bindings[6]);
        // Clears the layout tags that were used to locate these seven views.
        this.layoutContainer.setTag((Object) null);
        this.tvCourseName.setTag((Object) null);
        this.tvFeature1.setTag((Object) null);
        this.tvFeature2.setTag((Object) null);
        this.tvFeature3.setTag((Object) null);
        this.tvFeature4.setTag((Object) null);
        this.tvFeature5.setTag((Object) null);
        // Stores this binding on the root view under the dataBinding tag, where the data binding
        // library looks it up.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Sets value 2 so the first executeBindings passes the mask of 3 even with no model.
            // In that case all six texts are written as null.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_course_banner, 7);
        sparseIntArray.put(R.id.iv_course_logo, 8);
        sparseIntArray.put(R.id.feature_layout, 9);
        sparseIntArray.put(R.id.expires_on, 10);
        sparseIntArray.put(R.id.btn_view_course, 11);
        sparseIntArray.put(R.id.btn_view_invoice, 12);
        sparseIntArray.put(R.id.course_installment, 13);
        sparseIntArray.put(R.id.download_btn, 14);
    }

    /**
     * This initializer runs before the constructor body, which replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    /**
     * Takes and clears the dirty bits under the lock, so a setModel during this run leaves a bit
     * for the next pass. With flags 1 after setModel, 1 & 3 is 1 and all six texts are rewritten;
     * with flags 0, nothing is written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PurchasedCourseModel courseModel = this.model;
        String courseName = null;
        long modelDirty = dirtyFlags & 3L;
        String courseFeature1;
        String courseFeature2;
        String courseFeature3;
        String courseFeature4;
        String courseFeature5;
        // The getters run only when the bits are set and a model exists. A null model still writes
        // null to every text.
        if (modelDirty != 0L && courseModel != null) {
            courseFeature1 = courseModel.getCourseFeature1();
            courseFeature2 = courseModel.getCourseFeature2();
            courseName = courseModel.getCourseName();
            courseFeature4 = courseModel.getCourseFeature4();
            courseFeature3 = courseModel.getCourseFeature3();
            courseFeature5 = courseModel.getCourseFeature5();
        } else {
            courseFeature1 = null;
            courseFeature2 = null;
            courseFeature4 = null;
            courseFeature3 = null;
            courseFeature5 = null;
        }
        if (modelDirty != 0L) {
            TextViewBindingAdapter.setText(this.tvCourseName, courseName);
            TextViewBindingAdapter.setText(this.tvFeature1, courseFeature1);
            TextViewBindingAdapter.setText(this.tvFeature2, courseFeature2);
            TextViewBindingAdapter.setText(this.tvFeature3, courseFeature3);
            TextViewBindingAdapter.setText(this.tvFeature4, courseFeature4);
            TextViewBindingAdapter.setText(this.tvFeature5, courseFeature5);
        }
    }

    /**
     * True while any dirty bit remains, from setModel, invalidateAll or construction, until
     * executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Stores the model before setting bit 1, then notifies property id 1 and requests a rebind.
     * The texts change on the later executeBindings, not during this call.
     */
    @Override
    public void setModel(PurchasedCourseModel courseModel) {
        this.model = courseModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Replaces all bits with 2 rather than adding to them. Mask 3 still catches that value, so
     * every text is rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Reports every variable id as unhandled, so the model can be set only through setModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so field changes never mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
