/*
 * Binds a list of course cards into a RecyclerView and routes taps on them to click handlers and
 * to the hosting activity. Each constructor fixes the activity, the course listener and the
 * display flags, and one also narrows the list to a single exam category. onBindViewHolder works
 * out the visibility and labels of the price, free, demo and detail controls from the course's
 * isPaid and price strings. It also attaches listeners that carry a numeric action code.
 * openCourseDetail and openSliderCourse are the navigation targets; the first notifies
 * courseListener before showing the detail screen.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CourseItemBinding;
import app.contract.BitmapShareView;
import app.contract.CourseListLoadView;
import app.ui.CourseDetailFragment3;
import app.util.AppUtils;
import app.util.ImageUtils;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.CourseModel;
import com.bumptech.glide.Glide;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CourseAdapter2 extends RecyclerView.Adapter {

    public final Activity activity;
    public final CourseListLoadView courseListener;
    /**
     * When true, getItemViewType reports 0 for every row, otherwise 1; onCreateViewHolder inflates
     * the same layout for both.
     */
    public final boolean singleColumn;
    public List<CourseModel> courses;
    public BitmapShareView selectionListener;
    public String examCategory;
    /**
     * Read in the CourseViewHolder constructor, so it only affects holders created after it is
     * set.
     */
    public boolean resizeCards;
    public boolean hideDemoButton = false;

    /**
     * Keeps every course and sets examCategory to empty; selectionListener stays null.
     */
    public CourseAdapter2(Activity activity, CourseListLoadView courseListener, List<CourseModel> courses, boolean resizeCards, boolean singleColumn) {
        this.courses = courses;
        this.activity = activity;
        this.courseListener = courseListener;
        this.resizeCards = resizeCards;
        this.examCategory = "";
        this.singleColumn = singleColumn;
    }

    /**
     * Leaves examCategory unset, so it stays null, and always uses the multi-column view type.
     */
    public CourseAdapter2(Activity activity, CourseListLoadView courseListener, List<CourseModel> courses, BitmapShareView selectionListener, boolean resizeCards) {
        this.courses = courses;
        this.activity = activity;
        this.courseListener = courseListener;
        this.singleColumn = false;
        this.selectionListener = selectionListener;
        this.resizeCards = resizeCards;
    }

    public CourseAdapter2(Activity activity, CourseListLoadView courseListener, List<CourseModel> courses, String examCategory, BitmapShareView selectionListener, boolean hideDemoButton) {
        this.courses = courses;
        this.activity = activity;
        this.courseListener = courseListener;
        this.examCategory = examCategory;
        this.singleColumn = false;
        this.selectionListener = selectionListener;
        this.resizeCards = false;
        this.hideDemoButton = hideDemoButton;
        // Copies only the courses that AppUtils.matchesCategory accepts into a new list, so the
        // caller's list is left as it was; an empty input gives an adapter with no rows.
        ArrayList<CourseModel> filteredCourses = new ArrayList<>();
        for (CourseModel course : this.courses) {
            if (AppUtils.matchesCategory(course.getExamCategory(), this.examCategory)) {
                filteredCourses.add(course);
            }
        }
        this.courses = filteredCourses;
    }

    /**
     * resizeCards is left false here, so cards keep their layout width.
     */
    public CourseAdapter2(Activity activity, CourseListLoadView courseListener, List<CourseModel> courses, boolean singleColumn, BitmapShareView selectionListener, boolean hideDemoButton) {
        this.courses = courses;
        this.activity = activity;
        this.courseListener = courseListener;
        this.selectionListener = selectionListener;
        this.examCategory = "";
        this.hideDemoButton = hideDemoButton;
        this.singleColumn = singleColumn;
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public int getItemViewType(int position) {
        return singleColumn ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CourseViewHolder holder = (CourseViewHolder) viewHolder;
        final CourseModel course = courses.get(position);

        ((TextView) holder.binding.name).setText(course.getCourseName());
        ((TextView) holder.binding.name).setSelected(true);
        holder.binding.coursePrice.setText(course.getPrice());

        ((TextView) holder.binding.feature1).setText(course.getCourseFeature1());
        ((TextView) holder.binding.feature2).setText(course.getCourseFeature2());
        ((TextView) holder.binding.feature3).setText(course.getCourseFeature3());
        ((TextView) holder.binding.feature4).setText(course.getCourseFeature4());
        ((TextView) holder.binding.feature5).setText(course.getCourseFeature5());

        // The installment button shows only when showEmiPay is 1; its label depends on whether the
        // course is already paid.
        holder.binding.courseInstallment.setVisibility(course.getShowEmiPay() == 1 ? View.VISIBLE : View.GONE);
        holder.binding.courseInstallment.setOnClickListener(new CourseClickListener(this, course, 0));
        if ("1".equals(course.getIsPaid())) {
            holder.binding.courseInstallment.setText("Show Installment");
        } else {
            holder.binding.courseInstallment.setText("Buy with Installment");
        }
        // A price of "-3" or a paid course hides the price block; any other price on an unpaid
        // course shows it.
        if (!"-3".equals(course.getPrice()) && !"1".equals(course.getIsPaid())) {
            holder.binding.priceLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.priceLayout.setVisibility(View.GONE);
        }
        holder.binding.teacherLayout.setVisibility(View.GONE);

        ImageUtils.loadImageUrl(activity, (ImageView) holder.binding.thumbnail, course.getCourseThumbnail());
        ImageUtils.loadImageUrl(activity, holder.binding.examLogo, course.getExamLogo());

        // Both GIF badges are loaded on every bind; whether they are visible is decided further
        // down.
        Glide.with(activity)
                .asGif()
                .load(R.drawable.live_gif)
                .into(holder.binding.liveCourse);

        Glide.with(activity)
                .asGif()
                .load(R.drawable.newbatch)
                .into(holder.binding.liveTag);

        // Only price "-10" together with isPaid "0" swaps the view-course button for the free
        // button; for example, price "-10" with isPaid "1" still shows the view-course button.
        if ("-10".equals(course.getPrice()) && "0".equals(course.getIsPaid())) {
            holder.binding.free.setVisibility(View.VISIBLE);
            holder.binding.viewCourse.setVisibility(View.GONE);
        } else {
            holder.binding.free.setVisibility(View.GONE);
            holder.binding.viewCourse.setVisibility(View.VISIBLE);
        }
        // Paid courses and prices of "0" or "-3" hide the demo and details buttons and label the
        // main button as view course; all other courses label it as a demo and show the demo
        // button unless hideDemoButton is set.
        if ("1".equals(course.getIsPaid()) || "0".equals(course.getPrice()) || "-3".equals(course.getPrice())) {
            holder.binding.courseButton.setVisibility(View.GONE);
            holder.binding.viewCourse.setText(activity.getResources().getString(R.string.view_course));
            ((Button) holder.binding.viewDetails).setVisibility(View.GONE);
        } else {
            holder.binding.courseButton.setVisibility(hideDemoButton ? View.GONE : View.VISIBLE);
            holder.binding.viewCourse.setText(activity.getResources().getString(R.string.view_demo));
            ((Button) holder.binding.viewDetails).setVisibility(View.VISIBLE);
        }

        // Each control gets its own code passed to CourseClickListener, 1 through 5 here, with 0
        // already used on the installment button above.
        holder.binding.courseButton.setOnClickListener(new CourseClickListener(this, course, 1));
        holder.binding.free.setOnClickListener(new CourseClickListener(this, course, 2));
        holder.binding.viewCourse.setOnClickListener(new CourseClickListener(this, course, 3));
        ((Button) holder.binding.viewDetails).setOnClickListener(new CourseClickListener(this, course, 4));
        // The share row gets a listener with the row position, but the row is hidden at the end of
        // every bind.
        holder.binding.shareLayout.setOnClickListener(new RowClickListener(this, course, position));
        ((CardView) holder.binding.container).setOnClickListener(new CourseClickListener(this, course, 5));

        // A null, empty or non-numeric count hides the live badge.
        if (AppUtils.hasLiveClasses(course.getLiveClassCount())) {
            holder.binding.liveCourse.setVisibility(View.VISIBLE);
        } else {
            holder.binding.liveCourse.setVisibility(View.GONE);
        }

        // A null or empty value leaves liveTag's visibility untouched, so a recycled view keeps
        // whatever the previous course set; only "0" hides it.
        if (course.getGifdisplay() != null) {
            if (!course.getGifdisplay().isEmpty()) {
                if ("0".equals(course.getGifdisplay())) {
                    holder.binding.liveTag.setVisibility(View.GONE);
                } else {
                    holder.binding.liveTag.setVisibility(View.VISIBLE);
                }
            }
        }

        holder.binding.shareLayout.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.element_course, parent, false);
        return new CourseViewHolder(view);
    }

    /**
     * Hands the course to courseListener first, then opens the detail screen in a way that depends
     * on the concrete activity; for any other activity type only the listener call happens.
     */
    public final void openCourseDetail(CourseModel course) {
        courseListener.showCourse(course);
        if (activity instanceof CourseActivity) {
            ((CourseActivity) activity).showCourseDetail();
        } else if (activity instanceof MainActivity) {
            // Creates a new CourseDetailFragment3 on each call and stores it and the transaction
            // on the activity. It adds the fragment to the content container under the tag
            // "COURSE_DETAIL" with a back-stack entry, so Back removes it.
            MainActivity mainActivity = (MainActivity) activity;
            Objects.requireNonNull(mainActivity);
            mainActivity.courseDetailFragment = new CourseDetailFragment3();
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            mainActivity.fragmentTransaction = fragmentTransaction;
            fragmentTransaction.add(com.razorpay.R.id.content, mainActivity.courseDetailFragment, "COURSE_DETAIL");
            mainActivity.fragmentTransaction.addToBackStack("COURSE_DETAIL");
            mainActivity.fragmentTransaction.commit();
        } else if (activity instanceof UpTeacherDetailsActivity) {
            ((UpTeacherDetailsActivity) activity).showCourseDetail();
        }
    }

    public final void openSliderCourse(CourseModel course) {
        // Passes only the course id, under the key "id", to SliderCourseActivity.
        Intent intent = new Intent(activity, SliderCourseActivity.class);
        intent.putExtra("id", course.getId());
        activity.startActivity(intent);
    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {

        public final CourseItemBinding binding;

        public CourseViewHolder(View itemView) {
            super(itemView);
            binding = CourseItemBinding.bind(itemView);
            if (resizeCards) {
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Cards take the screen width divided by 1.45, truncated: on a 1080-pixel-wide
                // display that is 744.8, giving 744 pixels.
                double screenWidth = metrics.widthPixels / 1.45;
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ((CardView) binding.container).getLayoutParams();
                layoutParams.width = (int) screenWidth;
                ((CardView) binding.container).setLayoutParams(layoutParams);
            }
        }
    }
}
