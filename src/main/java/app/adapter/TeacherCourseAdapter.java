/*
 * Shows a teacher's paid courses, using element_course for every row. Each holder hides the
 * details, share and teacher sections and makes its thumbnail taller. Binding fills in the name
 * and two images, loads an animated gif, and chooses a view or buy label from the paid flag and
 * the price. Clicks on the button, the details view, the share area and the card go to separate
 * listener classes that hold this adapter together with the course, or with the position for
 * share.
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

import app.contract.TeacherCourseListView;
import app.listeners.PositionClickListener;
import app.listeners.ResourceTextBinder;
import app.util.ImageUtils;

import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.reed.learning.R;

import java.util.List;

public class TeacherCourseAdapter extends RecyclerView.Adapter {
    public List<TeacherPaidCourseModel> myCbdModelList;
    public Context mCtx;
    public boolean isLive;
    public UpTeacherDetailsActivity activity;
    public TeacherCourseListView myCourseListView;

    public TeacherCourseAdapter(Context mCtx, TeacherCourseListView myCourseListView,
                                List<TeacherPaidCourseModel> myCbdModelList, boolean isPast, boolean isLive, UpTeacherDetailsActivity activity) {
        this.myCbdModelList = myCbdModelList;
        this.mCtx = mCtx;
        this.myCourseListView = myCourseListView;
        this.isLive = isLive;
        mCtx.getSharedPreferences("login-check",0).edit();
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type, 0 when isLive and 1 otherwise; both cases inflate the same
        // layout, so in this adapter the flag changes no row's appearance.
        return isLive ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                final View view1 = ViewInflater.inflate(parent, R.layout.element_course, parent, false);
                return new CourseViewHolder(view1);
            default:
                final View view = ViewInflater.inflate(parent, R.layout.element_course, parent, false);
                return new CourseViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        final CourseViewHolder holder = (CourseViewHolder) holders;
        final TeacherPaidCourseModel myCbd = myCbdModelList.get(position);

        holder.name.setText(myCbd.getCourseName());

        ImageUtils.loadImageUrl(mCtx, holder.thumbnail, myCbd.getCourseThumbnail());
        ImageUtils.loadImageUrl(mCtx, holder.examLogo, myCbd.getExamLogo());

        // Hidden again on each bind, so recycled rows stay consistent.
        holder.teacherLayout.setVisibility(View.GONE);

        // The live gif is loaded for every course, whatever the value of isLive.
        com.bumptech.glide.Glide.with(mCtx)
                .asGif()
                .load(R.drawable.live_gif)
                .into(holder.liveGif);

        // getIsPaid is passed through String.valueOf, so a numeric 1 and the string "1" both
        // match, while null becomes "null" and does not. A price of exactly "0" also selects
        // view_course; "0.00" or "" does not.
        if ("1".equals(String.valueOf(myCbd.getIsPaid())) || "0".equals(myCbd.getPrice())) {
            ResourceTextBinder.setTextFromResource(mCtx, R.string.view_course, holder.courseButton);
        } else {
            ResourceTextBinder.setTextFromResource(mCtx, R.string.buy_course, holder.courseButton);
        }

        // Listeners are rebuilt on each bind so they capture this row's course; the share listener
        // instead receives the position as it was at bind time.
        holder.courseButton.setOnClickListener(new PaidCourseClickListener(this, myCbd));

        holder.viewDetails.setOnClickListener(new TeacherCourseClickListener(this,myCbd));
        holder.shareLayout.setOnClickListener(new PositionClickListener(this,position));
        holder.cardView.setOnClickListener(new CardClickListener(this,myCbd));

    }

    @Override
    public int getItemCount() {
        return myCbdModelList.size();
    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView liveGif;
        public TextView name, viewDetails, courseButton;
        public ImageView examLogo;
        public LinearLayout shareLayout, teacherLayout;
        public CardView cardView;

        public CourseViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.course_cardview);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            liveGif = itemView.findViewById(R.id.live_course);
            name = itemView.findViewById(R.id.name);
            viewDetails = itemView.findViewById(R.id.view_details);
            teacherLayout = itemView.findViewById(R.id.teacherLayout);
            TextView category = itemView.findViewById(R.id.feature_1);
            TextView feature2 = itemView.findViewById(R.id.feature_2);
            TextView feature3 = itemView.findViewById(R.id.feature_3);
            TextView feature4 = itemView.findViewById(R.id.feature_4);
            TextView totalLecture = itemView.findViewById(R.id.feature_5);
            // feature_5 is looked up twice, so totalLecture and totalSubCat are the same view.
            TextView totalSubCat = itemView.findViewById(R.id.feature_5);
            examLogo = itemView.findViewById(R.id.exam_logo);
            courseButton = itemView.findViewById(R.id.course_button);
            shareLayout = itemView.findViewById(R.id.share_layout);

            // These views are hidden once at creation, and binding only sets their listeners
            // without making them visible again.
            viewDetails.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);

            // The thumbnail's layout params must be LinearLayout params and its height a fixed
            // pixel value. The cast truncates, so a height of 101 becomes 131 (from 131.3), while
            // the width is left unchanged.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) thumbnail.getLayoutParams();
            params.height = (int) (params.height * 1.3);
            params.width = params.width;
            thumbnail.setLayoutParams(params);

        }
    }
}
