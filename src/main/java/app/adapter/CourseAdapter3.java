/*
 * Shows a horizontal list of courses in one of two row styles, chosen by the final isRecorded
 * flag: recorded rows or live rows. onCreateViewHolder inflates the matching layout and wraps its
 * child views in an ExamRowHolder. onBindViewHolder casts the holder to the matching class and
 * fills in the thumbnail, name, subcategory, price and a view-or-buy button label, then attaches
 * CourseActionListener instances to the card and the button. There is no view-type override, so
 * every row's holder class rests on the flag alone. openCourse sends a chosen course to the
 * activity, routed by paid status and pricing plans.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.google.android.material.chip.Chip;
import com.reed.learning.R;

import androidx.viewbinding.ViewBindings;

import app.binding.ExamRowHolder;
import app.contract.CourseListLoadView;
import app.util.AppUtils;
import app.util.ImageUtils;

import java.util.List;

public class CourseAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MainActivity activity;
    /**
     * Read by position on every bind and kept by reference, so a caller that changes this list
     * must notify the adapter itself.
     */
    public final List<CourseModel> courses;
    /**
     * Read by both onCreateViewHolder and onBindViewHolder; the cast in onBindViewHolder holds
     * only because the two methods see the same value.
     */
    public final boolean isRecorded;
    public final CourseListLoadView listener;

    public CourseAdapter3(List<CourseModel> courses, MainActivity activity, boolean isRecorded,  CourseListLoadView listener) {
        this.courses = courses;
        this.activity = activity;
        this.isRecorded = isRecorded;
        this.listener = listener;
    }

    /**
     * Holder for live rows. It has the same shape as RecordedCourseViewHolder, and the separate
     * classes make the casts in onBindViewHolder fail at once if a holder of the other style
     * arrives.
     */
    public static class LiveCourseViewHolder extends RecyclerView.ViewHolder {
        public ExamRowHolder binding;

        public LiveCourseViewHolder(ExamRowHolder binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class RecordedCourseViewHolder extends RecyclerView.ViewHolder {
        public ExamRowHolder binding;

        public RecordedCourseViewHolder(ExamRowHolder binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseModel course = this.courses.get(position);
        if (this.isRecorded) {
            RecordedCourseViewHolder holder2 = (RecordedCourseViewHolder) holder;
            // The thumbnail is loaded through ImageUtils with the item view's own context, not the
            // activity.
            ImageUtils.loadImageUrl(holder2.itemView.getContext(), holder2.binding.thumbnail, course.getCourseThumbnail());
            holder2.binding.title.setText(course.getCourseName());
            // Sets the title's selected state, which a TextView needs before marquee ellipsizing
            // will scroll.
            holder2.binding.title.setSelected(true);
            // Courses that are paid, free ("0") or priced "-3" show the view button; all others
            // show buy.
            if ("1".equals(course.getIsPaid()) || "0".equals(course.getPrice()) || "-3".equals(course.getPrice())) {
                holder2.binding.viewButton.setText(this.activity.getResources().getString(R.string.view_course));
            } else {
                holder2.binding.viewButton.setText(this.activity.getResources().getString(R.string.buy_course));
            }
            // A fresh listener replaces the one from the row's earlier use. Codes 0 and 1 tell
            // CourseActionListener whether the card or the button was tapped in a recorded row;
            // the live branch passes 2 and 3 instead.
            holder2.binding.card.setOnClickListener(new CourseActionListener(this, course, 0));
            holder2.binding.viewButton.setOnClickListener(new CourseActionListener(this, course, 1));
            holder2.binding.category.setSelected(true);
            // The subcategory text goes through AppUtils.joinFilteredWords before it reaches the
            // chip.
            holder2.binding.category.setText(AppUtils.joinFilteredWords(course.getSubCategory()));
            // The price text is set for unpaid courses and cleared for paid ones, so a recycled
            // row does not keep the price from an earlier course.
            if (!"1".equals(course.getIsPaid())) {
                holder2.binding.price.setText(AppUtils.prefixRs(course.getPrice()));
            } else {
                holder2.binding.price.setText("");
            }
        } else {
            LiveCourseViewHolder holder3 = (LiveCourseViewHolder) holder;
            ImageUtils.loadImageUrl(holder3.itemView.getContext(), holder3.binding.thumbnail, course.getCourseThumbnail());
            // This branch writes the course name through binding.price and, further down, the
            // price through binding.title. Which views those fields hold depends on the argument
            // order used to build the holder in onCreateViewHolder.
            holder3.binding.price.setText(course.getCourseName());
            holder3.binding.price.setSelected(true);
            // Same rule as recorded rows: isPaid "1" or price "0" or "-3" gives the view label.
            // For example, isPaid "0" with price "499" gives the buy label.
            if ("1".equals(course.getIsPaid()) || "0".equals(course.getPrice()) || "-3".equals(course.getPrice())) {
                holder3.binding.viewButton.setText(this.activity.getResources().getString(R.string.view_course));
            } else {
                holder3.binding.viewButton.setText(this.activity.getResources().getString(R.string.buy_course));
            }
            holder3.binding.card.setOnClickListener(new CourseActionListener(this, course, 2));
            holder3.binding.viewButton.setOnClickListener(new CourseActionListener(this, course, 3));
            holder3.binding.category.setText(AppUtils.joinFilteredWords(course.getSubCategory()));
            // As in recorded rows, the price text is cleared for paid courses so a recycled row
            // drops the previous price.
            if (!"1".equals(course.getIsPaid())) {
                holder3.binding.title.setText(AppUtils.prefixRs(course.getPrice()));
            } else {
                holder3.binding.title.setText("");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (this.isRecorded) {
            // Each required child is looked up in turn. The first one missing ends creation with a
            // NullPointerException that names its resource id, so a layout change that drops or
            // renames an id fails when a row is created, not later at bind.
            View view = inflater.inflate(R.layout.horizontal_home_recorded_course_item, parent, false);
            Chip category = (Chip) ViewBindings.findChildViewById(view, R.id.category);
            if (category != null) {
                TextView price = (TextView) ViewBindings.findChildViewById(view, R.id.price);
                if (price != null) {
                    // The inflated root is itself the CardView, and it is passed twice: once as
                    // the holder root and once as the clickable card.
                    CardView rowLayout = (CardView) view;
                    ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, R.id.recorded_thumbnail);
                    if (thumbnail != null) {
                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.recorded_title);
                        if (title != null) {
                            Button viewButton = (Button) ViewBindings.findChildViewById(view, R.id.recorded_viewButton);
                            if (viewButton != null) {
                                return new RecordedCourseViewHolder(new ExamRowHolder(rowLayout, category, price, rowLayout, thumbnail, title, viewButton));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recorded_viewButton)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recorded_title)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recorded_thumbnail)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.price)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.category)));
        }
        // The live layout uses live_ prefixed ids for the thumbnail, title and button, but it
        // shares the category and price ids with the recorded layout. It also checks price last,
        // not second.
        View view2 = inflater.inflate(R.layout.horizontal_home_live_course_item, parent, false);
        Chip category2 = (Chip) ViewBindings.findChildViewById(view2, R.id.category);
        if (category2 != null) {
            CardView rowLayout2 = (CardView) view2;
            ImageView thumbnail2 = (ImageView) ViewBindings.findChildViewById(view2, R.id.live_thumbnail);
            if (thumbnail2 != null) {
                TextView title2 = (TextView) ViewBindings.findChildViewById(view2, R.id.live_title);
                if (title2 != null) {
                    Button viewButton2 = (Button) ViewBindings.findChildViewById(view2, R.id.live_viewButton);
                    if (viewButton2 != null) {
                        TextView price2 = (TextView) ViewBindings.findChildViewById(view2, R.id.price);
                        if (price2 != null) {
                            return new LiveCourseViewHolder(new ExamRowHolder(rowLayout2, category2, rowLayout2, thumbnail2, title2, viewButton2, price2));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(R.id.price)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(R.id.live_viewButton)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(R.id.live_title)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(R.id.live_thumbnail)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(R.id.category)));
    }

    /**
     * Paid courses (isPaid "1") open directly by id and test series id. Unpaid courses whose
     * pricing plan list AppUtils.isListEmpty reports as empty go to the pricing screen with "-1".
     * Unpaid courses with plans go to course options. For example, isPaid "0" with no plans calls
     * openPricingPlans(course, "-1").
     */
    public final void openCourse(CourseModel course) {
        if ("1".equals(course.getIsPaid())) {
            activity.openCourseById(course.getId(), course.getTest_series_id(), course.getIsPaid());
        } else if (AppUtils.isListEmpty(course.getPricingPlans())) {
            activity.openPricingPlans(course, "-1");
        } else {
            activity.openCourseOptions(course);
        }
    }
}
