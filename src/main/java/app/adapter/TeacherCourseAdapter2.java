/*
 * Lists a teacher's courses as cards showing the name, five feature lines, a thumbnail, an exam
 * logo and an animated live icon. Each bind picks the button text by whether the course is owned
 * or free. It also wires four click listeners, each given this adapter and either the course or
 * its position. Images and strings go through the TeacherDetailsActivity passed in.
 * getItemViewType returns one constant for the whole list, based on isPaid.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.TeacherCourseListView;
import app.listeners.PositionClickListener;
import app.util.ImageUtils;

import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.bumptech.glide.Glide;
import com.reed.learning.R;

import java.util.List;

public class TeacherCourseAdapter2 extends RecyclerView.Adapter {

    public Context context;
    /**
     * Set once in the constructor and used only to choose the view type; the per-course paid state
     * comes from each course instead.
     */
    public boolean isPaid;
    public TeacherCourseListView listener;
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must hold at least as many entries
     * as the RecyclerView was last told about.
     */
    public List<TeacherPaidCourseModel> courses;
    /**
     * Used for resources and image loading in onBindViewHolder, so it must be non-null whenever
     * rows are bound.
     */
    public TeacherDetailsActivity activity;

    public TeacherCourseAdapter2(Context context, TeacherCourseListView listener, List<TeacherPaidCourseModel> courses, boolean isLive, boolean isPaid, TeacherDetailsActivity activity) {
        this.courses = courses;
        this.context = context;
        this.listener = listener;
        this.isPaid = isPaid;
        SharedPreferences prefs = context.getSharedPreferences("login-check", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseViewHolder courseViewHolder = (CourseViewHolder) holder;
        TeacherPaidCourseModel course = courses.get(position);
        courseViewHolder.courseName.setText(course.getCourseName());
        courseViewHolder.feature1.setText(course.getCourseFeature1());
        courseViewHolder.feature2.setText(course.getCourseFeature2());
        courseViewHolder.feature3.setText(course.getCourseFeature3());
        courseViewHolder.feature4.setText(course.getCourseFeature4());
        courseViewHolder.feature5.setText(course.getCourseFeature5());
        ImageUtils.loadImageUrl(this.activity, courseViewHolder.thumbnail, course.getCourseThumbnail());
        ImageUtils.loadImageUrl(this.activity, courseViewHolder.examLogo, course.getExamLogo());
        // The live GIF is loaded into every row; asGif makes Glide decode it as an animated
        // drawable.
        Glide.with(this.activity).asGif().load(R.drawable.live_gif).into(courseViewHolder.liveIcon);
        // A course counts as owned or free when getIsPaid is 1 or the price string is exactly "0".
        // For example, isPaid 0 with price "499", or price "0.00", takes the buy branch and shows
        // view_details. A null price just fails the equals check.
        if (1 == course.getIsPaid() || "0".equals(course.getPrice())) {
            courseViewHolder.courseButton.setText(this.activity.getResources().getString(R.string.view_course));
            courseViewHolder.viewDetails.setVisibility(View.GONE);
        } else {
            courseViewHolder.courseButton.setText(this.activity.getResources().getString(R.string.buy_course));
            courseViewHolder.viewDetails.setVisibility(View.VISIBLE);
        }
        // Listeners are recreated on every bind, so a recycled card always refers to the course
        // now bound to it.
        courseViewHolder.courseButton.setOnClickListener(new CourseDetailsClickListener(this, course));
        courseViewHolder.viewDetails.setOnClickListener(new CourseBuyClickListener(this,course));
        // shareLayout is set to GONE when the holder is built and never shown here, so this
        // listener fires only if its visibility is changed elsewhere.
        courseViewHolder.shareLayout.setOnClickListener(new PositionClickListener(this, position));
        courseViewHolder.courseCardView.setOnClickListener(new CourseGuideClickListener(this,course));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // Both view types inflate the same element_course layout into a CourseViewHolder. The type
        // only affects RecyclerView's view pool, and the cast in onBindViewHolder always holds.
        if (viewType == 0) {
            View view = ViewInflater.inflate(parent, R.layout.element_course, parent, false);
            vh = new CourseViewHolder(view);
        } else {
            View view = ViewInflater.inflate(parent, R.layout.element_course, parent, false);
            vh = new CourseViewHolder(view);
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type: 0 when the adapter was built with isPaid true, 1
        // otherwise.
        if (isPaid) {
            return 0;
        } else {
            return 1;
        }
    }


    /**
     * Looks up each child view once per inflated card, so binding does no findViewById calls.
     */
    public class CourseViewHolder extends RecyclerView.ViewHolder {

        public TextView feature1;
        public TextView feature2;
        public TextView feature3;
        public TextView feature4;
        public TextView feature5;
        public ImageView thumbnail;
        public TextView viewDetails;
        public ImageView liveIcon;
        public TextView courseName;
        public TextView courseButton;
        public ImageView examLogo;
        public CardView courseCardView;
        public LinearLayout shareLayout;

        public CourseViewHolder(View cellView) {
            super(cellView);
            this.courseCardView = cellView.findViewById(R.id.course_cardview);
            this.thumbnail = cellView.findViewById(R.id.thumbnail);
            this.liveIcon = cellView.findViewById(R.id.live_course);
            this.courseName = cellView.findViewById(R.id.name);
            this.viewDetails = cellView.findViewById(R.id.view_details);
            this.feature1 = cellView.findViewById(R.id.feature_1);
            this.feature2 = cellView.findViewById(R.id.feature_2);
            this.feature3 = cellView.findViewById(R.id.feature_3);
            this.feature4 = cellView.findViewById(R.id.feature_4);
            this.feature5 = cellView.findViewById(R.id.feature_5);
            this.feature5 = cellView.findViewById(R.id.feature_5);
            this.examLogo = cellView.findViewById(R.id.exam_logo);
            this.courseButton = cellView.findViewById(R.id.course_button);
            this.shareLayout = cellView.findViewById(R.id.share_layout);
            // Every card starts with its share area hidden.
            this.shareLayout.setVisibility(View.GONE);
        }
    }
}
