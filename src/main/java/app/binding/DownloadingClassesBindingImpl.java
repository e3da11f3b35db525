/*
 * Concrete data binding for a layout with no variables: the constructor maps child views by id,
 * passes them to the base, tags the root and requests a first rebind. Its only state is
 * dirtyFlags, read and written under this object's lock; 1 means a rebind is pending, and
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.reed.learning.R;

public class DownloadingClassesBindingImpl extends DownloadingClassesBinding {
   /**
    * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, and
    * slots 1 to 4 feed the base constructor.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.rv_downloading_classes, 1);
      sViewsWithIds.put(R.id.no_item_layout, 2);
      sViewsWithIds.put(R.id.no_corse_image, 3);
      sViewsWithIds.put(R.id.no_item, 4);
   }

   public DownloadingClassesBindingImpl(DataBindingComponent bindingComponent, View root) {
      // The array size of 5 covers the root slot plus the four ids in sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
   }

   // Takes the views already mapped from the root, so they can be handed to the super constructor
   private DownloadingClassesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ImageView)bindings[3], (TextView)bindings[4], (LinearLayout)bindings[2], (RecyclerView)bindings[1]);
      ((FrameLayout)bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // There are no expressions to evaluate, so a pass only clears the pending flag.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returning false tells the caller that this binding has no variable with that id.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
