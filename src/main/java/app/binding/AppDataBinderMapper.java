/*
 * Resolves data-binding layouts in two steps: getLayoutId turns a root view's tag string into a
 * layout id, and getDataBinder turns that id into the matching BindingImpl. The same five layouts
 * appear in both methods, so a layout added to one must be added to the other. convertBrIdToString
 * gives the name of a binding variable id.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.reed.learning.R;

/**
 * The app's data-binding layouts and their bindings, as the data-binding compiler maps them:
 * DataBindingUtil.inflate of one of these layouts (purchase history, the current-affairs exam-special
 * videos) returns its BindingImpl.
 */
public class AppDataBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Layout ids are compared one at a time; the first match builds a new BindingImpl around
        // the view and component.
        if (layoutId == R.layout.fragment_my_purchases) {
            return new PurchaseTabsBindingImpl(component, view);
        } else if (layoutId == R.layout.course_purchase_list_item) {
            return new PurchasedCourseBindingImpl(component, view);
        } else if (layoutId == R.layout.other_purchase_list_item) {
            return new InvoiceItemBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_live) {
            return new ProgressRecyclerBindingImpl(component, view);
        } else if (layoutId == R.layout.special_live_list_item) {
            return new ExamSpecialItemBindingImpl(component, view);
        }
        // Any layout id not listed, including the 0 that getLayoutId returns for an unknown tag,
        // gives null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only views[0] is bound, so for a multi-root layout the other views are ignored. A null
        // or empty array returns null instead of failing on the index.
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // The tag must match exactly. For example, "layout/fragment_live_0" gives
        // R.layout.fragment_live, which getDataBinder maps to ProgressRecyclerBindingImpl.
        if ("layout/fragment_my_purchases_0".equals(tag)) {
            return R.layout.fragment_my_purchases;
        } else if ("layout/course_purchase_list_item_0".equals(tag)) {
            return R.layout.course_purchase_list_item;
        } else if ("layout/other_purchase_list_item_0".equals(tag)) {
            return R.layout.other_purchase_list_item;
        } else if ("layout/fragment_live_0".equals(tag)) {
            return R.layout.fragment_live;
        } else if ("layout/special_live_list_item_0".equals(tag)) {
            return R.layout.special_live_list_item;
        }
        // 0 means no layout matched the tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Id 1 names "model" and id 2 names "examSpecial"; every other id, including 0, gives
        // null.
        return id == 1 ? "model" : id == 2 ? "examSpecial" : null;
    }
}
