/*
 * Shows the courses of one exam category, and optionally one subcategory, as cards with price,
 * features, images and action buttons. Each constructor stores its arguments and then calls
 * filterCourses, which swaps courses for a list holding only matching courses; the count and every
 * bind use that filtered list. onBindViewHolder sets the visibility of the price, struck-through
 * MRP, discount, free tag, live badges and buttons from the course's price and isPaid strings. It
 * also gives each clickable view a CourseClickListener2 with its own index.
 */
package app.adapter;

import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.bumptech.glide.Glide;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.CourseItemBinding;
import app.contract.BitmapShareView;
import app.contract.CourseListLoadView;
import timber.log.Timber;
import app.util.AppUtils;
import app.util.ImageUtils;

public class CourseAdapter4 extends RecyclerView.Adapter {

    public List<CourseModel> courses;
    public final CategorizedCourseActivity activity;
    public final CourseListLoadView clickListener;
    public final String examCategory;
    /**
     * An empty subCategory means courses are not filtered by subcategory.
     */
    public String subCategory = "";
    public BitmapShareView actionListener;

    public static class CourseViewHolder extends RecyclerView.ViewHolder {
        public final CourseItemBinding binding;

        public CourseViewHolder(CourseItemBinding binding) {
            // The binding's root must be a CardView, since it is cast here to become the holder's
            // item view.
            super((CardView) binding.root);
            this.binding = binding;
        }
    }
    public CourseAdapter4(CategorizedCourseActivity activity, CourseListLoadView

            clickListener, BitmapShareView actionListener, List<CourseModel> courses, boolean itemVisible, String examCategory) {
        this.courses = courses;
        this.activity = activity;
        this.clickListener = clickListener;
        this.actionListener = actionListener;
        this.examCategory = examCategory;
        // filterCourses must run after examCategory is set, because it reads that field.
        // subCategory keeps its default empty value here.
        filterCourses();
    }

    public CourseAdapter4(CategorizedCourseActivity activity, CourseListLoadView clickListener, BitmapShareView actionListener, List<CourseModel> courses, boolean itemVisible, String examCategory, String subCategory) {
        this.courses = courses;
        this.activity = activity;
        this.clickListener = clickListener;
        this.examCategory = examCategory;
        // subCategory must not be null, because filterCourses calls isEmpty on it.
        this.subCategory = subCategory;
        this.actionListener = actionListener;
        filterCourses();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        return new CourseViewHolder(
                CourseItemBinding.bind(
                        inflater.inflate(R.layout.element_course, parent, false)
                )
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CourseViewHolder holder = (CourseViewHolder) viewHolder;
        CourseModel course = courses.get(position);

        ((TextView) holder.binding.name).setText(course.getCourseName());
        // A null price is tolerated here and by the checks below.
        holder.binding.coursePrice.setText(course.getPrice());
        ((TextView) holder.binding.feature1).setText(course.getCourseFeature1());
        ((TextView) holder.binding.feature2).setText(course.getCourseFeature2());
        ((TextView) holder.binding.feature3).setText(course.getCourseFeature3());
        ((TextView) holder.binding.feature4).setText(course.getCourseFeature4());
        ((TextView) holder.binding.feature5).setText(course.getCourseFeature5());

        ImageUtils.loadImageUrl(activity, holder.binding.examLogo, course.getExamLogo());
        ImageUtils.loadImageUrl(activity, (ImageView) holder.binding.thumbnail, course.getCourseThumbnail());

        Glide.with(activity).asGif().load(R.drawable.live_gif).into(holder.binding.liveCourse);
        Glide.with(activity).asGif().load(R.drawable.newbatch).into(holder.binding.liveTag);

        // Price layout visibility
        if ("-3".equals(course.getPrice()) || "1".equals(course.getIsPaid())) {
            // The price block is hidden when the price is "-3" or when isPaid is "1".
            holder.binding.priceLayout.setVisibility(View.GONE);
        } else {
            holder.binding.priceLayout.setVisibility(View.VISIBLE);
        }

        // Share layout
        holder.binding.shareLayout.setVisibility(View.GONE);

        // MRP & Discount; a missing or non-numeric value counts as zero
        if (AppUtils.parseAmount(course.getMrp()) > AppUtils.parseAmount(course.getPrice())
                && AppUtils.parseAmount(course.getMrp()) > 0
                && AppUtils.parseAmount(course.getPrice()) > 0) {

            // Reaching this point needs a price above zero, which a missing price cannot give, so
            // getPrice() is non-null for this call. The button block below sets courseButton on
            // every path, so that block decides its final visibility.
            if (course.getPrice().equals("-3")) {
                holder.binding.courseButton.setVisibility(View.GONE);
            } else {
                holder.binding.courseButton.setVisibility(View.VISIBLE);
            }

            ((TextView) holder.binding.mrp).setVisibility(View.VISIBLE);
            holder.binding.discountRange.setVisibility(View.VISIBLE);

            StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
            ((TextView) holder.binding.mrp).setText(course.getMrp(), TextView.BufferType.SPANNABLE);
            Spannable spanText = (Spannable) ((TextView) holder.binding.mrp).getText();
            // setText with BufferType.SPANNABLE is what makes getText return a Spannable, so the
            // cast above holds. The span covers the whole MRP string. For example, an MRP of "999"
            // with a price of "499" shows a struck-through 999 beside the discount.
            spanText.setSpan(STRIKE_THROUGH_SPAN, 0, course.getMrp().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.binding.discountRange.setText(AppUtils.getDiscountPercent(course.getMrp(), course.getPrice()));

        } else {
            ((TextView) holder.binding.mrp).setVisibility(View.GONE);
            holder.binding.discountRange.setVisibility(View.GONE);
        }

        // View course button & details
        holder.binding.viewCourse.setVisibility(View.VISIBLE);
        // A paid course, a price of "0" or a price of "-3" gets the view-course label, with the
        // buy button and details hidden. Any other case gets the demo label, with both of them
        // shown.
        if ("1".equals(course.getIsPaid()) || "0".equals(course.getPrice()) || "-3".equals(course.getPrice())) {
            holder.binding.courseButton.setVisibility(View.GONE);
            holder.binding.viewCourse.setText(activity.getResources().getString(R.string.view_course));
            Timber.d("1");
            ((Button) holder.binding.viewDetails).setVisibility(View.GONE);
        } else {
            holder.binding.viewCourse.setText(activity.getResources().getString(R.string.view_demo));
            holder.binding.courseButton.setVisibility(View.VISIBLE);
            ((Button) holder.binding.viewDetails).setVisibility(View.VISIBLE);
        }

        // Free tag
        if ("-10".equals(course.getPrice()) && "0".equals(course.getIsPaid())) {
            // Only a price of "-10" together with isPaid "0" shows the free tag, and then
            // viewCourse is hidden. Such a course took the else branch above, so courseButton and
            // viewDetails stay visible.
            holder.binding.free.setVisibility(View.VISIBLE);
            holder.binding.viewCourse.setVisibility(View.GONE);
        } else {
            holder.binding.free.setVisibility(View.GONE);
            holder.binding.viewCourse.setVisibility(View.VISIBLE);
        }

        // Click listeners
        holder.binding.free.setOnClickListener(new CourseClickListener2(this, course, 0));
        holder.binding.viewCourse.setOnClickListener(new CourseClickListener2(this, course, 1));
        ((Button) holder.binding.viewDetails).setOnClickListener(new CourseClickListener2(this, course, 2));
        holder.binding.courseButton.setOnClickListener(new CourseClickListener2(this, course, 3));
        holder.binding.shareLayout.setOnClickListener(new RowClickListener(this, course, position));
        ((CardView) holder.binding.container).setOnClickListener(new CourseClickListener2(this, course, 4));

        // Live course; a null, empty or non-numeric count hides the badge
        if (AppUtils.hasLiveClasses(course.getLiveClassCount())) {
            // Every bind sets the badge's visibility, so a recycled card never keeps the previous
            // course's badge.
            holder.binding.liveCourse.setVisibility(View.VISIBLE);
        } else {
            holder.binding.liveCourse.setVisibility(View.GONE);
        }

        // Live tag
        if (course.getGifdisplay() != null && !course.getGifdisplay().isEmpty()) {
            // A null or empty gifdisplay skips this block, so liveTag keeps whatever visibility
            // the reused view already had. A value of "0" hides the tag and any other value shows
            // it.
            if ("0".equals(course.getGifdisplay())) {
                holder.binding.liveTag.setVisibility(View.GONE);
            } else {
                holder.binding.liveTag.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Keeps each course whose exam category matches and whose subcategory also matches, unless
     * subCategory is empty. courses then points to the new list, so the list passed in is left as
     * it was. Calling this again filters the already-filtered list.
     */
    public void filterCourses() {
        List<CourseModel> filteredCourses = new ArrayList<>();
        for (CourseModel course : this.courses) {
            if (AppUtils.matchesCategory(course.getExamCategory(), this.examCategory) && (this.subCategory.isEmpty() || AppUtils.matchesCategory(course.getSubCategory(), this.subCategory))) {
                filteredCourses.add(course);
            }
        }
        this.courses = filteredCourses;
    }


}
