/*
 * Finds the live list's views by id and hands them to the ProgressRecyclerBinding superclass, then
 * tags the root with this binding. The layout declares no variables, so each data binding hook is
 * a no-op that reports nothing set, changed or pending.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.reed.learning.R;

/** The binding of fragment_live (the exam-special video list); it has no variables. */
public class ProgressRecyclerBindingImpl extends ProgressRecyclerBinding {

  public ProgressRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 declares no observable fields for the superclass to track.
    super(bindingComponent, root, 0, root.findViewById(R.id.no_data_image), root.findViewById(R.id.no_data_layout),
        root.findViewById(R.id.no_data_text), root.findViewById(R.id.progress_bar), root.findViewById(R.id.rv_live));
    // Tagging the root under R.id.dataBinding lets data binding find this object again from the
    // view.
    root.setTag(R.id.dataBinding, this);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
