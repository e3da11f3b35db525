/*
 * Shows course cards with a title, teacher name and picture, thumbnail, exam logo, an animated
 * live badge and a buy-or-purchased button. Two constructors set it up. The
 * GoogleDriveCourseActivity one can narrow the list to one sub exam category. The
 * TeacherDetailsActivity one keeps the list as given, takes the live flag and marks the adapter
 * sharable. onBindViewHolder fills a CourseViewHolder and builds four click listeners per row from
 * this adapter and the course or its position.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.GoogleDriveView;
import app.listeners.PositionClickListener;
import app.listeners.ResourceTextBinder;
import app.util.ImageUtils;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.bumptech.glide.Glide;
import com.reed.learning.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GoogleDriveCourseAdapter extends RecyclerView.Adapter {
    public List<GoogleDriveCourseModel> courses;
    /**
     * Only the first constructor sets this field and only the second sets teacherActivity, so one
     * of the two stays null. context always refers to whichever activity was passed.
     */
    public GoogleDriveCourseActivity activity;
    public TeacherDetailsActivity teacherActivity;
    public GoogleDriveView listener;
    public Context context;
    /**
     * This flag only chooses the view type, and both view types inflate the same layout.
     */
    public boolean isLiveMode;
    public boolean isSharable;

    public String subExamCategory = "";

    public class CourseViewHolder extends RecyclerView.ViewHolder {
        public CardView courseCard;
        public ImageView thumbnail;
        public TextView title;
        public TextView teacherLabel;
        public TextView teacherName;
        public CircleImageView teacherImage;
        public TextView buyButton;
        public TextView viewDetails;
        public ImageView examLogo;
        public ImageView liveBadge;
        public LinearLayout shareLayout;

        public CourseViewHolder(View itemView) {
            super(itemView);
            courseCard = itemView.findViewById(R.id.course_cardview);
            CardView teacherCard = itemView.findViewById(R.id.teacher_card);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            liveBadge = itemView.findViewById(R.id.live_course);
            title = itemView.findViewById(R.id.name);
            teacherLabel = itemView.findViewById(R.id.teacher);
            teacherName = itemView.findViewById(R.id.teacher_name);
            teacherImage = itemView.findViewById(R.id.teacher_image);
            viewDetails = itemView.findViewById(R.id.view_details);
            TextView feature1 = itemView.findViewById(R.id.feature_1);
            TextView feature2 = itemView.findViewById(R.id.feature_2);
            TextView feature3 = itemView.findViewById(R.id.feature_3);
            TextView feature4 = itemView.findViewById(R.id.feature_4);
            TextView feature5 = itemView.findViewById(R.id.feature_5);
            TextView feature5a = itemView.findViewById(R.id.feature_5);
            examLogo = itemView.findViewById(R.id.exam_logo);
            buyButton = itemView.findViewById(R.id.course_button);
            shareLayout = itemView.findViewById(R.id.share_layout);
            // The share row starts GONE for every holder. onBindViewHolder gives it a click
            // listener but does not change its visibility.
            shareLayout.setVisibility(View.GONE);
        }
    }

    public GoogleDriveCourseAdapter(GoogleDriveCourseActivity driveCourseActivity, GoogleDriveView googleDriveView, List<GoogleDriveCourseModel> list, boolean isUpcomingCourse, String mainExamCategory, String subExamCategory2) {
        courses = list;
        activity = driveCourseActivity;
        listener = googleDriveView;
        isLiveMode = false;
        subExamCategory = subExamCategory2;
        context = driveCourseActivity;
        // Filtering runs only for a non-empty category. It keeps the courses whose sub exam
        // category matches ignoring case, so "NEET" keeps "neet" and drops "JEE".
        if (!subExamCategory2.equalsIgnoreCase("")) {
            ArrayList arrayList = new ArrayList();
            for (GoogleDriveCourseModel next : courses) {
                if (next.getSubExamCategory().equalsIgnoreCase(subExamCategory)) {
                    if (!subExamCategory.isEmpty() && next.getSubExamCategory().equalsIgnoreCase(subExamCategory)) {
                        arrayList.add(next);
                    } else if (subExamCategory.isEmpty()) {
                        arrayList.add(next);
                    }
                }
            }
            // courses now refers to a new filtered list, so the list the caller passed in is not
            // modified.
            courses = arrayList;
        }
    }

    /**
     * This constructor never filters, and it sets isSharable to true.
     */
    public GoogleDriveCourseAdapter(TeacherDetailsActivity teacherDetailsActivity, GoogleDriveView googleDriveView, List<GoogleDriveCourseModel> list, boolean isUpcomingCourse, boolean isLive) {
        courses = list;
        teacherActivity = teacherDetailsActivity;
        context = teacherDetailsActivity;
        listener = googleDriveView;
        isLiveMode = isLive;
        isSharable = true;
    }

    @Override
    public int getItemCount() {
        return this.courses.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Every position gets the same type: 0 in live mode and 1 otherwise.
        return isLiveMode ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CourseViewHolder holder = (CourseViewHolder) viewHolder;
        GoogleDriveCourseModel singleCourse = courses.get(i);
        holder.title.setText(singleCourse.getTitle());
        holder.teacherLabel.setText(String.format("by %s", singleCourse.getTeacherName()));
        holder.teacherName.setText(singleCourse.getTeacherName());
        ImageUtils.loadImageUrl(context, holder.teacherImage, singleCourse.getTeacherImage());
        ImageUtils.loadImageUrl(context, holder.thumbnail, singleCourse.getThumbnail());
        ImageUtils.loadImageUrl(context, holder.examLogo, singleCourse.getExamLogo());
        Glide.with(context).asGif().load(R.drawable.live_gif).into(holder.liveBadge);
        // String.valueOf makes the check match whether getIsPaid returns the number 1 or the
        // string "1".
        boolean equals2 = "1".equals(String.valueOf(singleCourse.getIsPaid()));
        String price = singleCourse.getPrice();
        // A course counts as owned when it is paid or its price is exactly "0", so a price of
        // "0.00" still shows the buy text. Owned courses show the purchased text and hide view
        // details.
        if (equals2 || "0".equals(price)) {
            holder.buyButton.setText(context.getResources().getText(R.string.purchased));
            holder.viewDetails.setVisibility(View.GONE);
        } else {
            ResourceTextBinder.setTextFromResource(context, R.string.buy_course, holder.buyButton);
            // 0 is the value of View.VISIBLE. Each branch sets both views, so a recycled holder
            // never keeps the previous course's state.
            holder.viewDetails.setVisibility(0);
        }
        // The listeners are created on every bind, so each one captures the course currently
        // bound. The share listener gets the position rather than the model.
        holder.buyButton.setOnClickListener(new CoursePurchaseClickListener(this, singleCourse));
        holder.viewDetails.setOnClickListener(new DriveCourseClickListener(this, singleCourse));
        holder.shareLayout.setOnClickListener(new PositionClickListener(this, i));
        holder.courseCard.setOnClickListener(new GoogleDriveCourseClickListener(this, singleCourse));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            View inflate = ViewInflater.inflate(viewGroup, R.layout.element_google_drive_course, viewGroup, false);
            return new CourseViewHolder(inflate);
        }
        View inflate2 = ViewInflater.inflate(viewGroup, R.layout.element_google_drive_course, viewGroup, false);
        return new CourseViewHolder(inflate2);
    }
}
