/*
 * Maps the layout's views into four slots, tracks pending work in two flag bits and, on
 * executeBindings, copies mText into the message TextView.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.reed.learning.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DownloadBindingImpl extends DownloadBinding {
  /**
   * Maps layout ids to bindings-array slots. Slot 0 is the root FrameLayout and slot 1 the message
   * text, which this table does not list.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.btn_download, 2);
    viewIds.put(R.id.progress_bar, 3);
  }

  /**
   * Bit 0x1 means mText changed and 0x2 means rebind everything. The constructor replaces the
   * initial -1 with 0x2, so the first pass writes the text even if setText was never called.
   */
  public long dirtyFlags = -1L;
  @NonNull
  public final TextView messageText;

  public DownloadBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, DownloadBindingImpl.viewIds));
  }

  private DownloadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[2]
        , (android.widget.ProgressBar) bindings[3]
    );
    ((FrameLayout) bindings[0]).setTag(null);
    messageText = (TextView) bindings[1];
    messageText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setText(@Nullable String text) {
    this.mText = text;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reading and clearing under the lock means a concurrent setText either lands in this pass
      // or leaves its bit set for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String text = this.mText;
    // Either bit triggers the write, so invalidateAll reapplies the current text as well.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.messageText, text);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x2L;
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
