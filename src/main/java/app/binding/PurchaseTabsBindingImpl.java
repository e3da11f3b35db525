/*
 * Finds the purchases screen's views by id and passes them to the PurchaseTabsBinding superclass
 * with zero observed fields, then tags the root with this binding. No variables exist, so
 * setVariable always returns false, and executeBindings, invalidateAll and the change hooks do
 * nothing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.reed.learning.R;

/** The binding of fragment_my_purchases: its tabs, pager, purchase list and empty state; no variables. */
public class PurchaseTabsBindingImpl extends PurchaseTabsBinding {

  public PurchaseTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.iv_no_purchase), root.findViewById(R.id.my_purchase_tabs),
        root.findViewById(R.id.my_purchase_viewPager), root.findViewById(R.id.no_purchase_container),
        root.findViewById(R.id.rv_purchases));
    // The tag under R.id.dataBinding lets data binding map the root view back to this binding.
    root.setTag(R.id.dataBinding, this);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells callers that no variable with this id belongs to the layout, whatever
    // variableId is.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
