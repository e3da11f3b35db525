/*
 * Fills a purchased-course list row from one model: the course name is set as it is, and each of
 * five feature texts is set and then hidden when null or empty. A single dirty bit, 0x1 in
 * dirtyFlags, marks the model as changed. setModel, setVariable and invalidateAll set that bit,
 * and executeBindings clears it under the instance lock before writing the views.
 * hasPendingBindings therefore reports whether a bind is still owed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.reed.learning.R;
import com.tornevo.core.model.PurchasedCourseModel;

import app.util.AppUtils;

/**
 * The binding of course_purchase_list_item. Its one variable, model (BR id 1), fills the course
 * name and its features; a feature the course does not have is hidden.
 */
public class PurchasedCourseBindingImpl extends PurchasedCourseBinding {

  /**
   * Starts set, so a model that is present at the first executeBindings gets bound; bit 0x1 is the
   * only flag this class uses.
   */
  public long dirtyFlags = 0x1L;

  public PurchasedCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.purchase_course_view_course),
        root.findViewById(R.id.purchase_course_view_invoice), root.findViewById(R.id.purchase_course_installment),
        root.findViewById(R.id.purchase_course_download), root.findViewById(R.id.purchase_course_expires_on),
        root.findViewById(R.id.purchase_course_body), root.findViewById(R.id.purchase_course_banner), null,
        root.findViewById(R.id.purchase_course_card), root.findViewById(R.id.purchase_course_name),
        root.findViewById(R.id.purchase_course_feature1), root.findViewById(R.id.purchase_course_feature2),
        root.findViewById(R.id.purchase_course_feature3), root.findViewById(R.id.purchase_course_feature4),
        root.findViewById(R.id.purchase_course_feature5));
    // The data binding library reads this tag on the root to find this binding from its view.
    root.setTag(R.id.dataBinding, this);
  }

  /** Binds the new model at once, as a list row needs its texts before it is laid out. */
  @Override
  public void setModel(@Nullable PurchasedCourseModel purchasedCourseModel) {
    this.model = purchasedCourseModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    executeBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId == 1) {
      // Any other variable id returns false, telling the caller the variable does not belong to
      // this layout; a value that is not a PurchasedCourseModel throws ClassCastException in the
      // cast.
      setModel((PurchasedCourseModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call passes 0 observed fields, so no field change ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long flags;
    // The flags are copied and cleared together under the lock, so a flag set by another thread
    // after this point triggers its own bind rather than being swallowed.
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0;
    }
    // The flags are already cleared when the model is null, so the views keep their last texts and
    // hasPendingBindings reports false.
    if ((flags & 0x1L) == 0 || model == null) {
      return;
    }
    tvCourseName.setText(model.getCourseName());
    show(tvFeature1, model.getCourseFeature1());
    show(tvFeature2, model.getCourseFeature2());
    show(tvFeature3, model.getCourseFeature3());
    show(tvFeature4, model.getCourseFeature4());
    show(tvFeature5, model.getCourseFeature5());
  }

  private static void show(TextView view, String text) {
    view.setText(text);
    // setText runs before the visibility check, so a reused row never keeps a feature text from an
    // earlier course; for example "" or null gives GONE and any non-empty text gives VISIBLE.
    view.setVisibility(AppUtils.isNullOrEmpty(text) ? View.GONE : View.VISIBLE);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    // Unlike setModel, which binds at once, this only schedules the rebind.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }
}
