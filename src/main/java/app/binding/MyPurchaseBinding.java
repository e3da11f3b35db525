/*
 * Binds the purchases screen layout, which declares no variables. mapBindings fills a six-slot
 * array with the root at index 0 and the five views listed in the id map. The constructor passes
 * those five, cast to their classes, to the tab-and-list base binding, then schedules a rebind.
 * The dirty flag is 1 while a bind is pending and 0 after executeBindings, which sets no view
 * values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.reed.learning.R;

public class MyPurchaseBinding extends PurchaseTabsBinding {

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.my_purchase_tabs, 1);
        sViewsWithIds.put(R.id.my_purchase_viewPager, 2);
        sViewsWithIds.put(R.id.rv_purchases, 3);
        sViewsWithIds.put(R.id.no_purchase_container, 4);
        sViewsWithIds.put(R.id.iv_no_purchase, 5);
    }

    public MyPurchaseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private MyPurchaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not the array: index 5, the no-purchase
        // image, comes first, then tabs at 1, pager at 2, container at 4 and list at 3.
        super(bindingComponent, root, 0, (ImageView) bindings[5],
                (TabLayout) bindings[1],
                (ViewPager) bindings[2],
                (LinearLayout) bindings[4],
                (RecyclerView) bindings[3]);

        ((LinearLayout) bindings[0]).setTag(null);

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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false for every change, since the binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
