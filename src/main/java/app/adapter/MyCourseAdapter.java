/*
 * Shows course sections, each made of an optional heading and its own nested list of courses.
 * onCreateViewHolder inflates element_search_course_section, finds its inner RecyclerView and
 * title, and throws if either is missing. onBindViewHolder shows or hides the heading from the
 * model's section label. It then gives the inner list a one-column GridLayoutManager and a new
 * CourseSearchAdapter over that section's items.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.binding.MyCourseSectionBinding;
import com.tornevo.core.model.MyCourseModel;
import com.reed.learning.R;
import timber.log.Timber;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public class MyCourseAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public List<MyCourseModel> items;

    public MyCourseAdapter(Activity activity, List<MyCourseModel> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyCourseViewHolder viewHolder = (MyCourseViewHolder) holder;
        MyCourseModel model = items.get(position);

       // Each bound model is written to the debug log through its toString.
       Timber.d("onBindViewHolder: "+model.toString());

        // An empty or null label hides the heading as GONE, so it takes no space. Both branches
        // set visibility, which resets recycled holders.
        if (!AppUtils.isNullOrEmpty(model.getSectionLabel())){
            ((TextView)viewHolder.binding.title).setVisibility(View.VISIBLE);
            ((TextView)viewHolder.binding.title).setText(model.getSectionLabel());
        }
        else
            ((TextView)viewHolder.binding.title).setVisibility(View.GONE);

        ((RecyclerView)viewHolder.binding.content).setLayoutManager(new GridLayoutManager(activity,1));
        // A new layout manager and a new inner adapter are created on every bind, so the inner
        // list is rebuilt each time the row is rebound.
        CourseSearchAdapter courseSearchAdapter = new CourseSearchAdapter(activity, model.getItemArrayList());
        ((RecyclerView)viewHolder.binding.content).setNestedScrollingEnabled(true);
        ((RecyclerView)viewHolder.binding.content).setAdapter(courseSearchAdapter);
        courseSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.element_search_course_section,parent, false);
        // i tracks the id being checked, so the exception names the first missing view. The title
        // is looked up under com.razorpay.R.id.title.
        int i = R.id.search_item_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = com.razorpay.R.id.title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, i);
            if (titleView != null) {
                return new MyCourseViewHolder(new MyCourseSectionBinding((NestedScrollView) view, recyclerView, titleView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static class MyCourseViewHolder extends RecyclerView.ViewHolder {
        public MyCourseSectionBinding binding;
        public MyCourseViewHolder(MyCourseSectionBinding view) {
            // The root is cast to NestedScrollView, which matches the view that onCreateViewHolder
            // passes into the binding.
            super((NestedScrollView) view.root);
            this.binding = view;
        }
    }
}
