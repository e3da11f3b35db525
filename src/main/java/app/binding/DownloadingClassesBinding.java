/*
 * Abstract ViewDataBinding base that DownloadingClassesBindingImpl extends; its constructor
 * receives the binding component, the root, the local field count and four child views, and
 * forwards the component, root and field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DownloadingClassesBinding extends ViewDataBinding {
   public DownloadingClassesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView noCorseImage, TextView noItem, LinearLayout noItemLayout, RecyclerView rvDownloadingClasses) {
      super(_bindingComponent, _root, _localFieldCount);
   }
}
