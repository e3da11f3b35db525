/*
 * Maps six id-tagged views into a seven-slot array and hands them to the base in its parameter
 * order. It keeps a single dirty bit that executeBindings only clears, since no expressions are
 * bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.reed.learning.R;

public class InvoiceItemBindingImpl extends InvoiceItemBinding {

  /**
   * Slot numbers follow this table, not the base constructor's order, so the super call reorders
   * them: slot 6, the download button, comes first, then slots 4, 5, 1, 3 and 2.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_item_logo, 1);
    sViewsWithIds.put(R.id.tv_item_name, 2);
    sViewsWithIds.put(R.id.tv_item_desc, 3);
    sViewsWithIds.put(R.id.btn_view_course, 4);
    sViewsWithIds.put(R.id.btn_view_invoice, 5);
    sViewsWithIds.put(R.id.btn_download, 6);
  }

  /**
   * Only bit 0x1, meaning rebind all, is ever set. The constructor replaces the initial -1 with
   * it, so hasPendingBindings reports true until the first pass clears it.
   */
  public long mDirtyFlags = -1L;

  public InvoiceItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private InvoiceItemBindingImpl(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
    );
    ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
