/*
 * Binds a list screen layout that has no variables. The constructor maps the layout's views into a
 * six-slot array, hands five of them to the base binding and schedules one rebind. A single dirty
 * flag drives the cycle: the constructor and invalidateAll set it to 1, executeBindings clears it,
 * and hasPendingBindings reads it. No view is changed during a bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.reed.learning.R;

public class LiveListBinding extends ProgressRecyclerBinding {

        // Maps view ids to their index in the bindings array.
        public static final SparseIntArray sViewsWithIds = new SparseIntArray();

        /**
         * The -1 initializer is replaced by 1 in the constructor body, so a finished binding
         * starts with one pending bind.
         */
        public long mDirtyFlags = -1;

        static {
            // Indices start at 1 because slot 0 of the six-slot array holds the root view, which
            // is not listed here and is cast to FrameLayout below.
            sViewsWithIds.put(R.id.rv_live, 1);
            sViewsWithIds.put(R.id.progress_bar, 2);
            sViewsWithIds.put(R.id.no_data_layout, 3);
            sViewsWithIds.put(R.id.no_data_image, 4);
            sViewsWithIds.put(R.id.no_data_text, 5);
        }

        public LiveListBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
        }

        private LiveListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0, (ImageView) bindings[4], (RelativeLayout) bindings[3],
                    (TextView) bindings[5], (ProgressBar) bindings[2], (RecyclerView) bindings[1]);

            ((FrameLayout) bindings[0]).setTag(null);

            root.setTag(R.id.dataBinding, this);
            synchronized (this) {
                this.mDirtyFlags = 0x1L;
            }
            requestRebind();
        }


        @Override
        public void executeBindings() {
            synchronized (this) {
                this.mDirtyFlags = 0x0L;
            }
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void invalidateAll() {
                synchronized (this) {
                        this.mDirtyFlags = 0x1L;
                }
                requestRebind();
        }

        /**
         * Returns false for every id, so this binding accepts no layout variables.
         */
        @Override
        public boolean setVariable(int variableId, Object variable) {
                return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                return false;
        }
    }
