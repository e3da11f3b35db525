/*
 * Base data binding for an invoice row. It keeps six final view references, three buttons, a logo
 * and two texts, that the subclass passes in after mapping the layout. It declares no variables,
 * so nothing in the binding writes to these views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class InvoiceItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton downloadButton;

  @NonNull
  public final MaterialButton viewCourseButton;

  @NonNull
  public final MaterialButton viewInvoiceButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView nameText;


  /**
   * fieldCount goes to ViewDataBinding as the number of observed fields; the subclass passes 0.
   */
  public InvoiceItemBinding(Object bindingComponent, @NonNull View root,
                            int fieldCount, MaterialButton downloadButton, MaterialButton viewCourseButton,
                            MaterialButton viewInvoiceButton, ImageView logoImage, MaterialTextView descriptionText,
                            MaterialTextView nameText) {
    super(bindingComponent, root, fieldCount);
    this.downloadButton = downloadButton;
    this.viewCourseButton = viewCourseButton;
    this.viewInvoiceButton = viewInvoiceButton;
    this.logoImage = logoImage;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
  }
}
