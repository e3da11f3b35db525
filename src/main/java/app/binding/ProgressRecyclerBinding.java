/*
 * Base for list screens that pair a progress bar with a RecyclerView. Its constructor passes the
 * component, root and field count up to ViewDataBinding and keeps only those two views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public  abstract class ProgressRecyclerBinding extends ViewDataBinding {
       public final ProgressBar progressBar;
        public final RecyclerView recyclerView;

        /**
         * The image, no-data layout and no-data text arguments are accepted but not stored.
         */
        public ProgressRecyclerBinding(Object bindingComponent, View root, int localFieldCount,
                                             ImageView imageView, android.widget.RelativeLayout tableNoDataLayout, TextView tableNoDataText,
                                             ProgressBar progressBar, RecyclerView recyclerView) {
            super(bindingComponent, root, localFieldCount);
            this.progressBar = progressBar;
            this.recyclerView = recyclerView;
        }


}
