/*
 * Base data binding for a download view: it holds the download button and the text variable mText,
 * and leaves setText to the subclass, which stores the value and schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DownloadBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton downloadButton;

  public String mText;

  public DownloadBinding(Object bindingComponent, View root, int fieldCount,
      MaterialButton downloadButton, ProgressBar progressBar) {
    super(bindingComponent, root, fieldCount);
    this.downloadButton = downloadButton;
  }

  public abstract void setText(@Nullable String text);
}
