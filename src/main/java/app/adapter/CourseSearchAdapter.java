/*
 * Lists course search results as cards showing the course title, a thumbnail, an optional expiry
 * line and a details button. onCreateViewHolder inflates the card, checks each required child view
 * and wraps them in a CourseSearchBinding held by the view holder. onBindViewHolder then fills
 * that binding from the CourseModel at the bound position. The card gets a PositionClickListener
 * for its position and the button a BrowseCourseListener for its holder.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.CourseSearchBinding;
import app.listeners.PositionClickListener;
import app.util.AppUtils;
import app.util.ImageUtils;

import com.tornevo.core.model.CourseModel;
import com.reed.learning.R;

import java.util.List;

public class CourseSearchAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<CourseModel> courses;

    public CourseSearchAdapter(final Activity activity, final List<CourseModel> list) {
        this.activity = activity;
        this.courses = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.element_search_course_item, viewGroup, false);
        CardView cardView = (CardView) view;
        // missingId always names the view about to be looked up, so if a lookup returns null the
        // exception below names that view. For example, a layout with date but no image fails with
        // the image's resource name.
        int missingId = R.id.date;
        TextView date = (TextView) ViewBindings.findChildViewById(view, R.id.date);
        if (date != null) {
            missingId = com.razorpay.R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.image);
            if (image != null) {
                missingId = com.razorpay.R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                if (title != null) {
                    missingId = R.id.view_details;
                    Button viewDetails = (Button) ViewBindings.findChildViewById(view, R.id.view_details);
                    if (viewDetails != null) {
                        // The card view is passed twice, as the binding's root and as its card
                        // container.
                        CourseSearchBinding binding = new CourseSearchBinding(cardView, cardView, date, image, title, viewDetails);
                        return new CourseSearchViewHolder(binding);
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public int getItemCount() {
        return this.courses.size();
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final CourseSearchViewHolder courseSearchViewHolder = (CourseSearchViewHolder) viewHolder;
        courseSearchViewHolder.binding.title.setText(courses.get(n).getCourseName());
        // Selecting the title is what lets a TextView set to marquee ellipsizing scroll its text.
        courseSearchViewHolder.binding.title.setSelected(true);
        // Comparing from the literal side means a null isPaid falls to the else branch. A value of
        // 1 shows the view_course string resource; any other value shows View Details.
        if ("1".equals(this.courses.get(n).getIsPaid())) {
            courseSearchViewHolder.binding.viewDetails.setText(this.activity.getResources().getString(R.string.view_course));
        } else {
            courseSearchViewHolder.binding.viewDetails.setText("View Details");
        }
        final String expiryDate = this.courses.get(n).getExpiryDate();
        if (expiryDate == null || expiryDate.isEmpty()) {
            courseSearchViewHolder.binding.expiryDate.setVisibility(View.GONE);
        } else {
            // Set to visible explicitly because a recycled holder may still be hidden from a
            // course without an expiry date.
            courseSearchViewHolder.binding.expiryDate.setVisibility(View.VISIBLE);
            final TextView expiryDate2 = courseSearchViewHolder.binding.expiryDate;
            String text;
            // When AppUtils.isOlderThanTwoYears returns true, a fixed validity text replaces the
            // formatted date.
            if (AppUtils.isOlderThanTwoYears(expiryDate)) {
                text = "Validity till exam";
            } else {
                text = String.format("Expiry Date: %s", AppUtils.formatDate(expiryDate));
            }
            expiryDate2.setText(text);
        }
        ImageUtils.loadImageUrl(this.activity, (ImageView) courseSearchViewHolder.binding.thumbnail, this.courses.get(n).getCourseThumbnail());
        courseSearchViewHolder.binding.cardContainer.setOnClickListener(new PositionClickListener(this, n));
        courseSearchViewHolder.binding.viewDetails.setOnClickListener(new BrowseCourseListener(courseSearchViewHolder));
    }

    public static class CourseSearchViewHolder extends RecyclerView.ViewHolder {
        public final CourseSearchBinding binding;

        public CourseSearchViewHolder(final CourseSearchBinding binding) {
            super(binding.cardView);
            this.binding = binding;
        }
    }
}
