/*
 * Keeps a row's three texts in step with its model using one dirty bit in dirtyFlags, which is
 * read and written only inside synchronized blocks. setExamSpecial and invalidateAll set the bit,
 * executeBindings takes and clears it before writing the texts, and hasPendingBindings reports
 * whether it is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.reed.learning.R;
import com.tornevo.core.model.ExamSpecialModel;

/**
 * The binding of special_live_list_item. Its one variable, examSpecial (BR id 2), fills the video's
 * title, views and date.
 */
public class ExamSpecialItemBindingImpl extends ExamSpecialItemBinding {

  /**
   * Starts set, so the first executeBindings pass writes the texts.
   */
  public long dirtyFlags = 0x1L;

  public ExamSpecialItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.btn_watch_now), root.findViewById(R.id.iv_special_banner),
        root.findViewById(R.id.mcv_1), root.findViewById(R.id.play_button), root.findViewById(R.id.special_title),
        root.findViewById(R.id.special_views), root.findViewById(R.id.special_date));
    // Tagging the root lets data-binding lookups on that view return this object.
    root.setTag(R.id.dataBinding, this);
  }

  /** Binds the new video at once, as a list row needs its texts before it is laid out. */
  @Override
  public void setExamSpecial(@Nullable ExamSpecialModel examSpecialModel) {
    this.mExamSpecial = examSpecialModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    executeBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId == 2) {
      setExamSpecial((ExamSpecialModel) variable);
      return true;
    }
    // Any id other than 2 reports false, telling the caller this layout has no such variable.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, which matches the 0 passed as the field count to the base
    // constructor.
    return false;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0;
    }
    // With a null model the bit is still cleared, so the previous texts stay until a non-null
    // model arrives.
    if ((flags & 0x1L) == 0 || mExamSpecial == null) {
      return;
    }
    titleText.setText(mExamSpecial.getTitle());
    // A views count of 120 shows as "120 views".
    viewsText.setText(mExamSpecial.getViews() + " views");
    dateText.setText(mExamSpecial.getDateAndTime());
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    // Unlike setExamSpecial, this does not bind at once: requestRebind schedules executeBindings
    // for later.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }
}
