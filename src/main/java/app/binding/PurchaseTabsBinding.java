/*
 * Base binding for a purchases screen with tabs, a pager, a purchase list and an empty-state
 * container. Each is kept in a public final field after the ViewDataBinding constructor runs.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class PurchaseTabsBinding extends ViewDataBinding {

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public final LinearLayout noPurchaseContainer;

    public final RecyclerView rvPurchases;

    /**
     * ivNoPurchase is accepted but not stored, so subclasses cannot reach that image through this
     * class.
     */
    public PurchaseTabsBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivNoPurchase, TabLayout tabLayout, ViewPager viewPager, LinearLayout noPurchaseContainer, RecyclerView rvPurchases) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.noPurchaseContainer = noPurchaseContainer;
        this.rvPurchases = rvPurchases;
    }


}
