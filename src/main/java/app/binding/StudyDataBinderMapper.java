package app.binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.reed.learning.R;

/**
 * The current-affairs data-binding layouts and their bindings, as the data-binding compiler maps
 * them: the exam-special video list and its rows.
 */
public class StudyDataBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_live) {
            return new ProgressRecyclerBindingImpl(component, view);
        } else if (layoutId == R.layout.special_live_list_item) {
            return new ExamSpecialItemBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_live_0".equals(tag)) {
            return R.layout.fragment_live;
        } else if ("layout/special_live_list_item_0".equals(tag)) {
            return R.layout.special_live_list_item;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == 2 ? "examSpecial" : null;
    }
}
