/*
 * Renders one row per course category, each holding a nested recycler of the courses that match
 * that category, or hides the row when none match. Matching is redone on every bind by scanning
 * the full course list, and the matched courses go into a fresh CourseAdapter2 for that row. The
 * listeners are stored only to be passed on: course and view-all clicks go to the nested adapter,
 * and the see-all label gets a RowClickListener built from this adapter, the category and its
 * position. The context must be an Activity, because each bind casts it to build the nested
 * adapter.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.contract.BitmapShareView;
import app.contract.CourseListLoadView;
import app.contract.ViewClickView;
import app.listeners.RecyclerViewHelper;
import timber.log.Timber;
import app.util.AppUtils;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

public class CourseCategoryAdapter2 extends RecyclerView.Adapter {

    public BitmapShareView viewAllListener;
    public Context context;
    public List<CourseCategoryItem> categories;
    public List<CourseModel> courses;
    public CourseListLoadView courseClickListener;
    public ViewClickView categoryListener;

    public CourseCategoryAdapter2(final Context context, final List<CourseCategoryItem> categories, final List<CourseModel> courses, final CourseListLoadView courseClickListener, final BitmapShareView viewAllListener, final ViewClickView categoryListener) {
        this.context = context;
        this.categories = categories;
        this.courses = courses;
        this.courseClickListener = courseClickListener;
        this.viewAllListener = viewAllListener;
        this.categoryListener = categoryListener;
    }

    @Override
    public int getItemCount() {
        // Row count follows the categories only; the course list decides which rows are shown and
        // which are hidden.
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CourseCategoryViewHolder catHolder = (CourseCategoryViewHolder) holder;
        final CourseCategoryItem category = this.categories.get(position);
        catHolder.titleView.setText(category.getExamCategory());
        // A fresh list on each bind, so a recycled holder never carries courses from the category
        // it showed before.
        final ArrayList<CourseModel> allCourse = new ArrayList<CourseModel>();
        for (final CourseModel courseModel : this.courses) {
            Timber.d(courseModel.toString());
            Timber.d(category.toString());
            // When all four values are present, a course matches if its categories contain the
            // category id or its exam category equals the row's, ignoring case. For example,
            // categories containing "7" match category id "7" even when the exam names differ.
            if (!AppUtils.isNullOrEmpty(courseModel.getCategories()) && !AppUtils.isNullOrEmpty(courseModel.getExamCategory()) && !AppUtils.isNullOrEmpty(category.getExamCategory()) && !AppUtils.isNullOrEmpty(category.getId())) {
                if (!courseModel.getCategories().contains(category.getId()) && !courseModel.getExamCategory().equalsIgnoreCase(category.getExamCategory())) {
                    continue;
                }
                allCourse.add(courseModel);
            } else {
                // A course with no exam category does not match.
                if (courseModel.getExamCategory() == null || !courseModel.getExamCategory().equalsIgnoreCase(category.getExamCategory())) {
                    continue;
                }
                allCourse.add(courseModel);
            }
        }
        if (allCourse.isEmpty()) {
            // 8 is View.GONE, so a category with no matches takes no space. The 0 in the other
            // branch is View.VISIBLE, and it must be set again because the holder may be recycled
            // from a hidden row.
            catHolder.mainLayout.setVisibility(8);
        } else {
            catHolder.mainLayout.setVisibility(0);
            catHolder.seeAllView.setOnClickListener(new RowClickListener(this, category, position));
            // The layout manager and fixed-size flag are applied again on each bind, before the
            // new adapter is attached.
            RecyclerViewHelper.applyLinearLayoutManager(0, false, catHolder.coursesRecycler);
            catHolder.coursesRecycler.setHasFixedSize(true);
            // A new nested adapter is built on each bind, holding only this row's matched courses.
            final CourseAdapter2 adapter = new CourseAdapter2((Activity) this.context, this.courseClickListener, allCourse, this.viewAllListener, true);
            catHolder.coursesRecycler.setAdapter(adapter);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(this.context).inflate(R.layout.item_horizontal_home_recycler, parent, false);
        return new CourseCategoryViewHolder(view);
    }

    public class CourseCategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView seeAllView;
        public RecyclerView coursesRecycler;
        public LinearLayout mainLayout;

        public CourseCategoryViewHolder(final View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(com.razorpay.R.id.title);
            this.seeAllView = (TextView) itemView.findViewById(R.id.see_all);
            this.coursesRecycler = (RecyclerView) itemView.findViewById(R.id.courses);
            this.mainLayout = (LinearLayout) itemView.findViewById(R.id.main_layout);
            // PagerSnapHelper makes the nested list settle on a single item after each fling. It
            // is attached once per holder, since holders are reused across binds.
            new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(this.coursesRecycler);
        }
    }
}
