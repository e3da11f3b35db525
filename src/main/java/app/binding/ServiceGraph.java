/*
 * Holds the views of two layouts under one set of fields, with variant recording which constructor
 * filled them. Variant 0 assigns each argument to the field of the same name and also copies
 * fifteen of them into a second group of fields, from monitor to chain. Variant 1 stores views
 * with other names and types in the same 26 fields from rlStudents to addExamPlus, for example a
 * SeeMoreTextView in rlUsers and a PlayerView in addSchedulePlus, and leaves the second group
 * null. Callers must check variant before casting any field.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.utils.SeeMoreTextView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textfield.TextInputEditText;


public final class ServiceGraph {
    /**
     * 0 from the constructor taking tvStudent7, 1 from the one taking rlCourse.
     */
    public final int variant;
    /**
     * A RelativeLayout in both variants, though it is typed Object.
     */
    public final Object root;
    /**
     * Object because variant 0 stores a RelativeLayout here and variant 1 stores the
     * RelativeLayout passed as rlCourse; other fields change type between variants.
     */
    public Object rlStudents;
    public Object searchIcon;
    public Object addStudent;
    public Object rlUsers;
    public Object tvStudent7;
    public Object analyticChart;
    public Object addCoursePlus;
    public Object nonPayment;
    public Object tvStudent;
    public Object batchContent;
    public Object batchAmount;
    public Object batchName;
    public Object back;
    public Object endDate;
    public Object addStudentTxt;
    public Object tvActiveUser;
    public Object tvActiveCount;
    public Object searchView;
    public Object batchTitle;
    public Object uploadImg;
    public Object recView;
    public Object addSchedulePlus;
    public Object activeUserView;
    public Object uploadBox;
    public Object startDate;
    public Object addExamPlus;
    /**
     * Assigned only by the variant 0 constructor, each one as a second reference to a view that
     * also sits in a named field; null in variant 1.
     */
    public Object monitor, limiter, keeper, dispatcher, session, scheduler, handle, flow, guard, provider, mapper, counter, tracker, sourceWrapper, chain;

    /**
     * Variant 0: a plain one-to-one assignment of every parameter to the field of the same name.
     */
    public ServiceGraph(RelativeLayout root, TextView tvStudent7, TextView tvStudent, RelativeLayout rlStudents, TextView batchContent, TextView batchAmount, TextView batchName, TextView batchTitle, TextView uploadImg, TextView uploadBox, LinearLayout nonPayment, TextView startDate, TextView endDate, RelativeLayout rlUsers, TextInputEditText searchView, SwipeRefreshLayout recView, Button addStudent, TextView addStudentTxt, RelativeLayout analyticChart, TextView tvActiveUser, TextView tvActiveCount, ImageView searchIcon, ImageView addCoursePlus, ImageView addExamPlus, ImageView addSchedulePlus, ImageView activeUserView, RelativeLayout back) {
        this.variant = 0;
        this.root = root;
        this.tvStudent7 = tvStudent7;
        this.tvStudent = tvStudent;
        this.rlStudents = rlStudents;
        this.batchContent = batchContent;
        this.batchAmount = batchAmount;
        this.batchName = batchName;
        this.batchTitle = batchTitle;
        this.uploadImg = uploadImg;
        this.uploadBox = uploadBox;
        this.nonPayment = nonPayment;
        this.startDate = startDate;
        this.endDate = endDate;
        this.rlUsers = rlUsers;
        this.searchView = searchView;
        this.recView = recView;
        this.addStudent = addStudent;
        this.addStudentTxt = addStudentTxt;
        this.analyticChart = analyticChart;
        this.tvActiveUser = tvActiveUser;
        this.tvActiveCount = tvActiveCount;
        this.searchIcon = searchIcon;
        this.addCoursePlus = addCoursePlus;
        this.addExamPlus = addExamPlus;
        this.addSchedulePlus = addSchedulePlus;
        this.activeUserView = activeUserView;
        this.back = back;
        // Second references: for example, monitor and endDate point to the same TextView, and
        // chain and back point to the same RelativeLayout.
        this.monitor = endDate;
        this.limiter = startDate;
        this.keeper = uploadBox;
        this.dispatcher = addStudentTxt;
        this.session = searchView;
        this.scheduler = tvActiveUser;
        this.handle = nonPayment;
        this.flow = rlUsers;
        this.guard = recView;
        this.provider = addStudent;
        this.mapper = tvActiveCount;
        this.counter = tvStudent7;
        this.tracker = tvStudent;
        this.sourceWrapper = analyticChart;
        this.chain = back;
    }

    /**
     * Variant 1: positional arguments fill the variant 0 fields in declaration order, so the field
     * names do not describe what they hold here.
     */
    public ServiceGraph(RelativeLayout root, RelativeLayout rlCourse, ImageView courseImage, Button courseEnroll, SeeMoreTextView courseTitle, TextView coursePrice, CardView rlEnrollmentCourse, ImageView enrollCourseImage, LinearLayout courseOfferLayout, TextView courseOfferTxt, TextView courseStartDay, TextView courseStartDate, TextView enroltxt, LinearLayout courseEnrollLayout, RecyclerView courseRecyclerView, LinearLayout liveLayout, RecyclerView liveRecyclerView, LinearLayout certificateLayout, Button markComCourseBtn, TextView argumentedTxt1, TextView augmentedTxt2, NestedScrollView courseFaqTxt, PlayerView videoPlayerView, LinearLayout gtForum, TextView headingTxt, TextView tvImages, ImageView discountTxt) {
        this.variant = 1;
        this.root = root;
        this.rlStudents = rlCourse;
        this.searchIcon = courseImage;
        this.addStudent = courseEnroll;
        // rlUsers holds a SeeMoreTextView here, not a RelativeLayout as in variant 0.
        this.rlUsers = courseTitle;
        this.tvStudent7 = coursePrice;
        this.analyticChart = rlEnrollmentCourse;
        this.addCoursePlus = enrollCourseImage;
        this.nonPayment = courseOfferLayout;
        this.tvStudent = courseOfferTxt;
        this.batchContent = courseStartDay;
        this.batchAmount = courseStartDate;
        this.batchName = enroltxt;
        this.back = courseEnrollLayout;
        // endDate holds a RecyclerView in this variant, while variant 0 stores a TextView in it.
        this.endDate = courseRecyclerView;
        this.addStudentTxt = liveLayout;
        this.tvActiveUser = liveRecyclerView;
        this.tvActiveCount = certificateLayout;
        this.searchView = markComCourseBtn;
        this.batchTitle = argumentedTxt1;
        this.uploadImg = augmentedTxt2;
        this.recView = courseFaqTxt;
        // addSchedulePlus holds a PlayerView here, while variant 0 stores an ImageView in it.
        this.addSchedulePlus = videoPlayerView;
        this.activeUserView = gtForum;
        this.uploadBox = headingTxt;
        this.startDate = tvImages;
        this.addExamPlus = discountTxt;
    }
}
